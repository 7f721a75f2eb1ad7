/*
 * Shows the terms and privacy page in a WebView, with a loading dialog covering the screen until
 * the page has loaded.
 */
package com.nornelix.flight.activities.Member;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.views.LoadingDialog;

public class ActMemberMustKnow extends BaseNavActivity {
    private LoadingDialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavLeftText(getString(R.string.title_activity_act_member_registration));

        loadingDialog = LoadingDialog.create(this, false);
        loadingDialog.show();
        WebView webView = (WebView) findViewById(R.id.webview_member_must_know);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Zoom is enabled with built-in controls. JavaScript stays off, so the page is rendered
        // without running its scripts.
        webSettings.setJavaScriptEnabled(false);
        webView.setWebViewClient(new TermsWebViewClient());
        webView.loadUrl("http://www.flight-booking.example/info/notice/termsofserviceandprivacypolicy.asp");// 加载url
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_must_know;
    }

    /**
     * Its only override, onPageFinished, dismisses the dialog opened in onCreate. It is the one
     * place in this activity that dismisses it.
     */
    private class TermsWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            loadingDialog.dismiss();
        }

    }
}
