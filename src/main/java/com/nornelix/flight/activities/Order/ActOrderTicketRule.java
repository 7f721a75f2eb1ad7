/*
 * Shows two HTML texts from the launching Intent in one WebView, and two buttons switch between
 * them like a two-segment toggle. The left button loads ticketRule and the right button loads
 * ticketRuleAll. Each button also swaps both buttons' backgrounds and text colours so the chosen
 * one shows white text. Links tapped inside the HTML are not followed in the WebView.
 * TicketRuleWebViewClient intercepts them and asks in a dialog before opening them through
 * TravelUtils.openUrl.
 */
package com.nornelix.flight.activities.Order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.TravelUtils;

public class ActOrderTicketRule extends BaseNavActivity {

    private Button leftButton;
    private Button rightButton;
    private WebView webView;
    /**
     * HTML from the "ticketRule" extra, shown on creation and whenever the left button is pressed.
     */
    private String ticketRule;
    /**
     * HTML from the "ticketRuleAll" extra, shown only after the right button is pressed.
     */
    private String ticketRuleAll;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_ticket_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavLeftText(getString(R.string.title_activity_act_order_placement));

        leftButton = (Button) findViewById(R.id.btn_order_ticket_rule_left);
        rightButton = (Button) findViewById(R.id.btn_order_ticket_rule_right);
        webView = (WebView) findViewById(R.id.uc_order_plecment_member_layout);
        ticketRule = getIntent().getStringExtra("ticketRule");
        ticketRuleAll= getIntent().getStringExtra("ticketRuleAll");

        //webview
        webView.setWebViewClient(new TicketRuleWebViewClient(this));

        // JavaScript runs in the rule HTML, the WebView stores no passwords or form data, and zoom
        // is off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportZoom(false);

        // The first page shown is the one the left button selects.
        webView.loadDataWithBaseURL("",ticketRule, "text/html", "utf-8", "");

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reloads the whole string on every click, so pressing the already-selected button
                // just redraws the same text.
                webView.loadDataWithBaseURL("", ticketRule, "text/html", "utf-8", "");

                // Selected state: the left button gets the "up" background and white text, the
                // right one the "down" background and grey text.
                leftButton.setBackgroundResource(R.drawable.select_left_up);
                rightButton.setBackgroundResource(R.drawable.select_right_down);
                leftButton.setTextColor(Color.parseColor("#FFFFFF"));
                rightButton.setTextColor(Color.parseColor("#777777"));
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadDataWithBaseURL("", ticketRuleAll, "text/html", "utf-8", "");

                // Mirror of the left handler, so exactly one button looks selected after either
                // click.
                rightButton.setBackgroundResource(R.drawable.search_select_right_down);
                leftButton.setBackgroundResource(R.drawable.select_left_down);
                leftButton.setTextColor(Color.parseColor("#777777"));
                rightButton.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
    }


    /**
     * Stops navigation out of the rule HTML and asks the user before showing a link outside the
     * WebView.
     */
    private class TicketRuleWebViewClient extends WebViewClient {
        /**
         * Used as the dialog context and as the target passed to TravelUtils.openUrl.
         */
        private Activity activity;

        public TicketRuleWebViewClient(Activity activity) {
            this.activity = activity;
        }

        /**
         * Pass-through override that adds no behaviour.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Returning true keeps the WebView from loading url itself. The dialog cannot be
         * cancelled, so the user must pick a button. The positive button only closes the dialog,
         * and the negative button opens the url.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(getString(R.string.alert_webview_title))
                    .setMessage(getString(R.string.alert_webview_msg))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.alert_webview_rightbtn),null)
                    .setNegativeButton(getString(R.string.alert_webview_leftbtn),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // url is declared final in the method signature so this
                                    // listener can capture it.
                                    TravelUtils.openUrl(activity, url);
                                }
                            });
                    builder.create().show();
            return true;
        }


    }
}
