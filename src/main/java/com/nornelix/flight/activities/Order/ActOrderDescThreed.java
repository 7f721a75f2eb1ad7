/*
 * Renders an HTML fragment from the "UrlString" extra inside a styled WebView and keeps link taps
 * out of that WebView. The WebViewClient intercepts every navigation with a confirmation dialog,
 * which can open the link in an external app. A load error shows a connection dialog whose button
 * closes the screen.
 */
package com.nornelix.flight.activities.Order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;

public class ActOrderDescThreed extends BaseNavActivity {

    private WebView webView;
    private WebViewClient webViewClient;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_desc_threed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This wraps the fragment with inline styles and turns off phone-number detection.
        String warn = "<meta name=\"format-detection\" content=\"telephone=no\">" +
                "<style>div{font-size:14px;color:#555;text-align:justify;line-height:26px;font-weight:bold;}" +
                "a{color:#0072FF;font-weight: bold;}" +
                " </style><div>" + getIntent().getStringExtra("UrlString") + "</div>";

        webView = (WebView)findViewById(R.id.webview_order_desc_threed);
        // Loads the markup from the string rather than from a URL, with an empty base URL and an
        // empty history URL.
        webView.loadDataWithBaseURL("", warn, "text/html", "utf-8", "");

        // One builder serves every link tap. Each tap sets the title, message and both buttons
        // again before calling show().
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                builder.setTitle(getResources().getString(R.string.order_desc_threed_webview_click_title))
                        .setMessage(getResources().getString(R.string.order_desc_threed_webview_click_desc))
                        .setNegativeButton(getResources().getString(R.string.order_desc_threed_webview_click_goweb),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Hands the tapped URL to whatever app handles ACTION_VIEW
                                        // for it.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }
                                })
                        .setPositiveButton(getResources().getString(R.string.order_desc_trheed_webview_click_order), null).show();

                // Returning true means the WebView never loads the tapped URL itself. The positive
                // button has no listener, so it only closes the dialog.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Tapping this dialog's button finishes the activity.
                AlertDialogHelper.showConnectionErrorWithListener(ActOrderDescThreed.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        };

        webView.setWebViewClient(webViewClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView history. It falls through to the default handling
        // only when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
