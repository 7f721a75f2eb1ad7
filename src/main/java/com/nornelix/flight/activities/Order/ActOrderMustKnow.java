/*
 * Shows the purchase notice page whose URL arrives in the "BuyKnow" extra, with a loading dialog
 * while pages load. MustKnowWebClient enlarges each finished page through CSS zoom. It also keeps
 * the user on the page: every link tap is held back in the WebView, and a dialog asks whether to
 * open the link outside through TravelUtils.openUrl.
 */
package com.nornelix.flight.activities.Order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.views.LoadingDialog;

public class ActOrderMustKnow
        extends BaseNavActivity
{
	//region variable
	//Dialog
	private LoadingDialog loadingDialog = null;

	@Override
	protected int getLayoutId() {
		return R.layout.act_order_must_know;
	}

	//----------------------------------------------------------------------------------------------
	//Function
	private class MustKnowWebClient
			extends WebViewClient
	{
		private LoadingDialog loadingDialog;
		private Context context;
		private ActOrderMustKnow activity;

		public MustKnowWebClient(LoadingDialog loadingDialog, Context context, ActOrderMustKnow activity) {
			this.loadingDialog = loadingDialog;
			this.context = context;
			this.activity = activity;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// Paired with the dismiss in onPageFinished; the client uses the same dialog instance
			// as the activity.
			this.loadingDialog.show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			//Enlarge the page through CSS zoom
			String JS = "javascript:" + "document.body.style.zoom = " + 1.5 + ";";
			// Runs the zoom script inside the loaded page, which relies on JavaScript being
			// enabled in onCreate.
			view.loadUrl(JS);

			loadingDialog.dismiss();
		}

		//切换到別的網頁去前會出現的對話盒
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			AlertDialog alertDialog = new AlertDialog.Builder(ActOrderMustKnow.this).create();

			alertDialog.setTitle(getResources().getString(R.string.alert_webview_title));
			alertDialog.setMessage(getResources().getString(R.string.alert_webview_msg));
			alertDialog.setCancelable(false);

			// The positive button only closes the dialog, leaving the current page in place.
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.alert_webview_rightbtn), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});

			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.alert_webview_leftbtn), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The negative button hands the tapped URL to TravelUtils.openUrl.
					TravelUtils.openUrl(ActOrderMustKnow.this, url);
				}
			});
			alertDialog.show();

			return true; //the link is never loaded in this WebView
		}
	}

	//----------------------------------------------------------------------------------------------
	//Event
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setNavLeftText(getString(R.string.order_placement_back));

		//3. find UI
		WebView webView_order_must_know = (WebView) findViewById(R.id.webview_order_must_know);

		//4. get data
		String strBuyKnow = getIntent().getStringExtra("BuyKnow");

		//---------------------
		//new dialog
		loadingDialog = LoadingDialog.create(this, false);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		//---------------------
		webView_order_must_know.setWebViewClient(new MustKnowWebClient(loadingDialog, getBaseContext(), this));

		webView_order_must_know.getSettings().setJavaScriptEnabled(true);

		webView_order_must_know.getSettings().setSavePassword(false);
		webView_order_must_know.getSettings().setSaveFormData(false);

		// A wide viewport with overview mode fits the page to the screen width, while zoom stays
		// available to the user.
		webView_order_must_know.getSettings().setUseWideViewPort(true);
		webView_order_must_know.getSettings().setLoadWithOverviewMode(true);
		webView_order_must_know.getSettings().setBuiltInZoomControls(true);
        webView_order_must_know.getSettings().setSupportZoom(true);

		// Loaded after the client is set, so the first page's start and finish already drive the
		// loading dialog.
		webView_order_must_know.loadUrl(strBuyKnow);
	}
}
