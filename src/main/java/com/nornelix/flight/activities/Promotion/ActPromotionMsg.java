/*
 * Shows a title and an HTML body taken from the "title" and "detail" string extras; the promotion
 * screen opens it for its notes and prize list.
 */
package com.nornelix.flight.activities.Promotion;

import android.os.Bundle;
import android.webkit.WebView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;

public class ActPromotionMsg extends BaseNavActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_promotion_msg;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //set title and message
        String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        navTitleText.setText(title);
        WebView webMsg = (WebView) findViewById(R.id.web_promotion_msg);
        // The detail is rendered as HTML with an empty base URL.
        webMsg.loadDataWithBaseURL("", detail, "text/html", "utf-8","");
    }
}
