/*
 * Fetches payment HTML from AppNoticeService and shows it in a WebView while a loading dialog
 * covers the wait. onCreate shows the dialog, subscribes to the fetch, and on a non-empty result
 * loads the HTML and attaches PaymentWebViewClient. The dialog can be dismissed from three places:
 * onCompleted, onError, or the client's onPageFinished.
 */
package com.nornelix.flight.activities.Order;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.base.Strings;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.AppNoticeService;
import com.nornelix.flight.views.LoadingDialog;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Subscriber;

public class ActOrderPayments extends BaseNavActivity {
    /**
     * Created in onCreate and shared by the subscriber and PaymentWebViewClient, so either of them
     * may be the one to dismiss it.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_payments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebView webView = (WebView)findViewById(R.id.webview_order_payment);
        loadingDialog = LoadingDialog.create(this, false);

        loadingDialog.show();
        // Binding to lifecycleSubject until DESTROY unsubscribes when the activity is destroyed,
        // so later callbacks never touch its views or dialog.
        AppNoticeService.getInstance().fetchProductsControlText("12")
                        .compose(RxLifecycle.bindUntilActivityEvent(lifecycleSubject, ActivityEvent.DESTROY))
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                AlertDialogHelper.showError(ActOrderPayments.this, e);
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onNext(String paymentHtml) {
                                // A null or empty result leaves the WebView blank, and then only
                                // onCompleted closes the dialog.
                                if(!Strings.isNullOrEmpty(paymentHtml)) {
                                    webView.loadDataWithBaseURL("", paymentHtml, "text/html", "utf-8", "");
                                    webView.setWebViewClient(new PaymentWebViewClient());
                                }
                            }
                        });
    }

    /**
     * Closes the loading dialog once the WebView has finished rendering the payment HTML.
     */
    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            loadingDialog.dismiss();
        }
    }
}
