/*
 * Displays the note markup passed in the "StrUrl" extra, which ActOrderETicket fills from the
 * e-ticket description request. A loading dialog covers the screen until NoteWebClient sees the
 * page finish.
 */
package com.nornelix.flight.activities.Order;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.views.LoadingDialog;

public class ActOrderNote
        extends BaseNavActivity
{
	//UI
	private LoadingDialog loadingDialog = null;

	@Override
	protected int getLayoutId() {
		return R.layout.act_order_note;
	}

	//----------------------------------------------------------------------------------------------
	//Event
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//1. Super
		super.onCreate(savedInstanceState);

		//3. find UI
		WebView webView = (WebView) findViewById(R.id.webview_order_note);

		//4. get data
		String strUrl = getIntent().getStringExtra("StrUrl");

		//5. new dialog
		this.loadingDialog = LoadingDialog.create(this, false);
		// Shown before loading starts; NoteWebClient.onPageFinished dismisses it.
		loadingDialog.show();
		// The extra is loaded as HTML content, not fetched as a URL.
		webView.loadDataWithBaseURL("", strUrl, "text/html", "utf-8", "");
		webView.setWebViewClient(new NoteWebClient());

		webView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	private class NoteWebClient
			extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			loadingDialog.dismiss();
		}
	}
}
