/*
 * Shows check-in guidance pages in a WebView, with one tab for each check-in method that the
 * ECheckIn record enables. onCreate unwraps that record from the launching intent, finds the title
 * and the three buttons, and wires them to one shared listener. It then calls setupHelpers, which
 * builds the ordered list of titles and URLs and loads the first page. Later clicks pick a page by
 * its index in that same list and restyle the buttons so the chosen one looks selected.
 */
package com.nornelix.flight.activities.Order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.model.datamodels.ECheckIn;
import com.nornelix.flight.model.viewmodels.HelperModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class ActOrderCheckInHelp extends BaseNavActivity {

    private WebView webView;
    private WebSettings webSettings;
    /**
     * Holds the enabled methods in a fixed order: mobile, internet, then self-service. The click
     * listener's button positions map onto indexes in this list.
     */
    private List<HelperModel> helpers;
    private Button leftButton, centerButton, rightButton;
    private TextView titleView;
    private ECheckIn checkIn;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_check_in_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavLeftText("返回"); //設置自訂標頭左邊的Text

        // The launching intent must supply an ECheckIn parcel under "ECheckIn". setupHelpers reads
        // it without a null check.
        checkIn = Parcels.unwrap((Parcelable) this.getIntent().getExtras().get("ECheckIn"));

        titleView = (TextView) findViewById(R.id.txt_checkin_title);
        leftButton = (Button) findViewById(R.id.btn_checkin_left);
        centerButton = (Button) findViewById(R.id.btn_checkin_center);
        rightButton = (Button) findViewById(R.id.btn_checkin_right);

        //宣告元件WebView
        webView = (WebView) this.findViewById(R.id.web_view);
        //設定webSettings
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//啟動JavaScript
        // Pages that give no explicit size render at the WebView's usual default font size.
        webSettings.setDefaultFontSize(16);

        // All three buttons share one listener, which branches on the view id.
        leftButton.setOnClickListener(clickListener);
        centerButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        // This runs last because it loads a URL and sets text, so it needs the WebView and the
        // views found above.
        setupHelpers();
    }

    private void setupHelpers() {
        helpers = new ArrayList<HelperModel>();

        if (helpers.size() != 0) {
            helpers.clear();
        }

        // Methods are appended in this order, so index 0 is the first enabled one. Each URL uses
        // the carrier code from the "Carr" extra.
        if (checkIn.getMobile()) {
            HelperModel mobile = new HelperModel();
            mobile.setTitle("手機登機報到");
            mobile.setUrl(buildUrl(2, getIntent().getStringExtra("Carr")));
            helpers.add(mobile);
        }

        if (checkIn.getInternet()) {
            HelperModel internet = new HelperModel();
            internet.setTitle("網路報到");
            internet.setUrl(buildUrl(1, getIntent().getExtras().getString("Carr")));
            helpers.add(internet);
        }

        if (checkIn.getSelf()) {
            HelperModel self = new HelperModel();
            self.setTitle("自助報到機");
            self.setUrl(buildUrl(3, getIntent().getExtras().getString("Carr")));
            helpers.add(self);
        }

        // The layout depends on the count. One method shows a plain title. Two use the left and
        // right buttons, and three use all three buttons; both of these mark the left button
        // selected. Every matched case loads the first helper's page. With zero methods no case
        // matches and nothing is loaded here.
        switch (helpers.size()) {
            case 1:
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(helpers.get(0).getTitle().toString());
                webView.loadUrl(helpers.get(0).getUrl());
                break;
            case 2:
                titleView.setVisibility(View.GONE);
                webView.loadUrl(helpers.get(0).getUrl());
                leftButton.setBackgroundResource(R.drawable.select_checkin_left_down_2x);
                leftButton.setTextColor(Color.WHITE);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setText(helpers.get(0).getTitle().toString());
                rightButton.setText(helpers.get(1).getTitle().toString());
                break;
            case 3:
                titleView.setVisibility(View.GONE);
                webView.loadUrl(helpers.get(0).getUrl());
                leftButton.setBackgroundResource(R.drawable.select_checkin_left_down_2x);
                leftButton.setTextColor(Color.WHITE);
                leftButton.setVisibility(View.VISIBLE);
                centerButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setText(helpers.get(0).getTitle().toString());
                centerButton.setText(helpers.get(1).getTitle().toString());
                rightButton.setText(helpers.get(2).getTitle().toString());
                break;
        }
    }

    /**
     * Joins type and carrier without encoding. For example, type 2 with carrier "AB" ends in
     * "?stype=2&scarr=AB".
     */
    private String buildUrl(int type, String carrier) {
        return "https://www.flights.example/webtk/webtkor10.aspx?stype=" + type + "&scarr=" + carrier;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch restyles the buttons so that one visible button looks selected, then
            // loads that slot's helper URL.
            switch (v.getId()) {
                case R.id.btn_checkin_left:
                    if (helpers.size() == 3) {
                        setLeftSelected(leftButton);
                        setCenterUnselected(centerButton);
                        setRightUnselected(rightButton);
                    } else if (helpers.size() == 2) {
                        // In the two-method layout the right button holds the second slot, so it
                        // is styled with the center drawables rather than the right ones.
                        setLeftSelected(leftButton);
                        setCenterUnselected(rightButton);
                    }
                    // The left button maps to the first helper whatever the count.
                    webView.loadUrl(helpers.get(0).getUrl());

                    break;
                case R.id.btn_checkin_center:
                    // The center button acts only when all three methods exist. Otherwise the
                    // click does nothing.
                    if (helpers.size() == 3) {
                        setLeftUnselected(leftButton);
                        setCenterSelected(centerButton);
                        setRightUnselected(rightButton);
                        webView.loadUrl(helpers.get(1).getUrl());
                    }

                    break;
                case R.id.btn_checkin_right:
                    if (helpers.size() == 3) {
                        setLeftUnselected(leftButton);
                        setCenterUnselected(centerButton);
                        setRightSelected(rightButton);
                        webView.loadUrl(helpers.get(2).getUrl());
                    } else if (helpers.size() == 2) {
                        setLeftUnselected(leftButton);
                        setCenterSelected(rightButton);
                        webView.loadUrl(helpers.get(1).getUrl());
                    }

                    break;
            }
        }
    };

    /**
     * Selected buttons get the "down" drawable and white text. The unselected variants below get
     * the "up" drawable and the check_in_upColor resource.
     */
    private void setLeftSelected(Button button) {
        button.setBackgroundResource(R.drawable.select_checkin_left_down_2x);
        button.setTextColor(Color.WHITE);
    }

    private void setLeftUnselected(Button button) {
        button.setBackgroundResource(R.drawable.select_checkin_left_up_2x);
        button.setTextColor(getResources().getColor(R.color.check_in_upColor));
    }

    private void setCenterSelected(Button button) {
        button.setBackgroundResource(R.drawable.select_checkin_center_down_2x);
        button.setTextColor(Color.WHITE);
    }

    private void setCenterUnselected(Button button) {
        button.setBackgroundResource(R.drawable.select_checkin_center_up_2x);
        button.setTextColor(getResources().getColor(R.color.check_in_upColor));
    }

    private void setRightSelected(Button button) {
        button.setBackgroundResource(R.drawable.select_checkin_right_down_2x);
        button.setTextColor(Color.WHITE);
    }

    private void setRightUnselected(Button button) {
        button.setBackgroundResource(R.drawable.select_checkin_right_up_2x);
        button.setTextColor(getResources().getColor(R.color.check_in_upColor));
    }
}
