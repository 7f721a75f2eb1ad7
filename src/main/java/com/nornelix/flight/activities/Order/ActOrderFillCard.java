/*
 * Hosts the card-payment web page for an order and turns the page's custom-scheme redirects into
 * order status changes and navigation. onCreate reads the order from the intent, asks
 * TicketService for the page URL built from year, order number and total amount, and loads it in a
 * JavaScript-enabled WebView. FillCardWebClient intercepts links to the app scheme and parses
 * their query pairs. Depending on the approval flag and the order's issue and auto-transfer flags,
 * it runs an optional ticket-issue or auto-transfer request that ends in the payment dialog, or it
 * shows a pending message. The client and the activity share one OrderModel, so statuses set in
 * either are what reach ActMemberOrderDetail or ActOrderComplete, chosen by currentPage.
 */
package com.nornelix.flight.activities.Order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Member.ActMemberOrderDetail;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.AutoTran;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.viewmodels.OrderModel;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.Map;

public class ActOrderFillCard
        extends BaseNavActivity
{
	/**
	 * Shared with FillCardWebClient through setOrderModel; every exit path wraps it, or its Order,
	 * into the next screen's extras.
	 */
	private OrderModel orderModel;
	/**
	 * Close button in the nav bar. It is disabled while an intercepted navigation is handled and
	 * re-enabled when a page finishes loading.
	 */
	private LinearLayout navRightLayout;


	@Override
	protected int getLayoutId() {
		return R.layout.act_order_fill_card;
	}

	//----------------------------------------------------------------------------------------------
	//Function

	private void showPaymentKindDialog() {
		// The dialog cannot be cancelled and has only one button, so the user can leave it only
		// through onPayConfirmed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.alert_order_fill_card_paykind_commit_title))
				.setCancelable(false)
				.setNegativeButton(getString(R.string.alert_member_other_feedback_commit), this::onPayConfirmed);

		builder.create().show();
	}

	//----------------------------------------------------------------------------------------------
	//Event
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//1. Super
		super.onCreate(savedInstanceState);

		setNavLeftText("");
		navRightLayout = (LinearLayout)this.navView.findViewById(R.id.uc_nav_layout_right);
		navRightLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_icon_close));
		navRightLayout.setOnClickListener(this::showExitDialog);

		// With the left nav hidden and the back key swallowed in onKeyDown, the close button is
		// the only way out of this screen.
		navLeftLayout.setVisibility(View.GONE);
		//2. find UI
		WebView webView = (WebView) findViewById(R.id.webview_order_fill_card);

		//3. get data
		if (this.getIntent().getExtras() != null) {
			// One of the two extras must be present. When "Order" is also given, it replaces the
			// unwrapped model with a new one built around that order.
			orderModel = Parcels.unwrap((Parcelable) getIntent().getExtras().get("OrderModel"));

			if (getIntent().getExtras().get("Order") != null) {
				Order order = Parcels.unwrap((Parcelable) getIntent().getExtras().get("Order"));
				orderModel = new OrderModel();
				orderModel.setOrder(order);
			}
		}
		//--------------------------------------------------------------------------------------------
		//4. get URL
		String fillCardUrl = TicketService.getInstance().getPayFillCardUrl(orderModel.getOrder().getWtYear(), orderModel.getOrder().getWtOrdr(), orderModel.getOrder().getTotalamount());

		//5. loadUrl
		FillCardWebClient webClient = new FillCardWebClient();
		// Passes the same instance, so status changes made by the client are seen by the
		// activity's handlers.
		webClient.setOrderModel(this.orderModel);

		webView.getSettings().setJavaScriptEnabled(true);

		//-------------------------------------------------------------------
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSupportZoom(true);
		//-------------------------------------------------------------------

		webView.loadUrl(fillCardUrl);
		webView.setWebChromeClient(new WebChromeClient()); //support alert
		webView.setWebViewClient(webClient);

	}

	private void showExitDialog(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Opened from member order detail, exit just closes this screen; otherwise it continues to
		// ActOrderComplete with the order unchanged. The positive button has no listener and only
		// dismisses the dialog.
		builder.setTitle(getString(R.string.alert_order_fill_card_title)).setMessage(getString(R.string.alert_order_fill_card_msg)).setCancelable(false)
				.setNegativeButton(getString(R.string.alert_order_fill_card_exit), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						if (currentPage == ActivityId.ActMemberOrderDetail) {
							finish();
						} else {
							Bundle bundle = new Bundle();
							bundle.putParcelable("OrderModel", Parcels.wrap(orderModel));

							Intent intent = new Intent(ActOrderFillCard.this, ActOrderComplete.class);
							intent.putExtras(bundle);

							startActivity(intent);
						}
					}
				})
				.setPositiveButton(getString(R.string.alert_order_fill_card_commit), null);

		builder.create().show();
	}

	final void onPayConfirmed(DialogInterface dialog, int id) {
		// The status is set before wrapping, so the next screen receives "02".
		orderModel.getOrder().setWpaySts("02");
		Bundle bundle = new Bundle();

		if (currentPage == ActivityId.ActMemberOrderDetail) {
			Intent intent = new Intent(this, ActMemberOrderDetail.class);

			bundle.putParcelable("Order", Parcels.wrap(orderModel.getOrder()));

			intent.putExtras(bundle);
			// Result code 0 carries the updated Order back to the caller, and then this screen
			// closes. The other branch starts ActOrderComplete without finishing this activity.
			setResult(0, intent);
			finish();
		} else {
			bundle.putParcelable("OrderModel", Parcels.wrap(orderModel));

			startActivity(new Intent(ActOrderFillCard.this, ActOrderComplete.class).putExtras(bundle));
		}
	}


	//Swallow the back key, the page can only be left through the close button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	class FillCardWebClient
			extends WebViewClient
	{
		/**
		 * Replaced by setOrderModel with the activity's model before the page loads.
		 */
		private OrderModel orderModel = new OrderModel();

		private FillCardWebClient() {}

		public void setOrderModel(OrderModel orderModel) {
			this.orderModel = orderModel;
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			boolean isOverriden = true;
			// Blocks closing while the intercepted request runs; onPageFinished turns it back on.
			navRightLayout.setEnabled(false);


			// Lowercased before matching and parsing, so keys and values are compared in lower
			// case.
			final String lowerUrl = url.toLowerCase();
			if (lowerUrl.contains("lionhotelapp://")) {
				Map<String, String> maps = new HashMap<String, String>();

				// Each &-separated piece is split at '=' into a map entry; e.g. "sapprove=1" maps
				// "sapprove" to "1". A later duplicate key overwrites an earlier one.
				String[] params = lowerUrl.split("&");
				for (String s : params) {
					String[] values = s.split("=");
					maps.put(values[0], values[1]);
				}

				// Approved: issue the ticket when canIssueTkt is "0"; otherwise auto-transfer when
				// canAutoTranLine8 is "1"; otherwise go straight to the payment dialog. Success
				// and failure of either request both end in that dialog.
				if (maps.get("sapprove").equals("1")) {
					if (orderModel.getOrder().getCanIssueTkt().equals("0")) {
						TicketService.getInstance().issueTicket(orderModel.getOrder().getWtYear(), orderModel.getOrder().getWtOrdr()).subscribe(this::onTicketIssued, this::onPaymentFailed);
					} else {
						if (orderModel.getOrder().getCanAutoTranLine8().equals("1")) {
							TicketService.getInstance().postAutoTran(orderModel.getOrder().getWtYear(), orderModel.getOrder().getWtOrdr(), orderModel.getOrder().getProdprof()).subscribe(this::onAutoTranSuccess, this::onRequestFailed);
						} else {
							showPaymentKindDialog();
						}
					}
				} else {
					// Not approved: a message whose confirm button marks the order pending in
					// onPendingConfirmed.
					AlertDialogHelper.showMessageWithListener(ActOrderFillCard.this, getString(R.string.alert_order_fill_card_paykind_title), getString(R.string.alert_order_fill_card_paykind_msg), this::onPendingConfirmed);
				}
			} else {
				// Any other URL is left to the WebView to load normally.
				isOverriden = false;
			}

			return isOverriden;
		}

		void onTicketIssued(Boolean issueTkts) {
			// Only a true result marks the tickets as issued; the payment dialog follows either
			// way.
			if (issueTkts) {
				ActOrderFillCard.this.orderModel.getOrder().setIsIssueTkt("1");
			}
			showPaymentKindDialog();
		}


		final void onPaymentFailed(Throwable e) {
			showPaymentKindDialog();
		}

		void onAutoTranSuccess(AutoTran autoTran) {
			showPaymentKindDialog();
		}

		void onRequestFailed(Throwable e) {
			showPaymentKindDialog();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			navRightLayout.setEnabled(true);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			navRightLayout.setEnabled(true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			AlertDialogHelper.showMessageWithListener(ActOrderFillCard.this, getString(R.string.alert_error_title), getString(R.string.alert_order_fill_card_netwrok_msg), this::onCancelConfirmed);
		}

		final void onPendingConfirmed(DialogInterface dialog, int id) {
			// Same status-and-navigate pattern as onPayConfirmed, with "ZY", but this version also
			// finishes after opening ActOrderComplete.
			orderModel.getOrder().setWpaySts("ZY"); 
			Intent intent;
			Bundle bundle = new Bundle();
			if (currentPage == ActivityId.ActMemberOrderDetail) {
				intent = new Intent(ActOrderFillCard.this, ActMemberOrderDetail.class);
				bundle.putParcelable("Order", Parcels.wrap(orderModel.getOrder()));

				intent.putExtras(bundle);
				setResult(0, intent);
				ActOrderFillCard.this.finish();
			} else { 
				bundle.putParcelable("OrderModel", Parcels.wrap(orderModel));
					
				startActivity(new Intent(ActOrderFillCard.this, ActOrderComplete.class).putExtras(bundle));
				ActOrderFillCard.this.finish();
			}
		}

		//After a load error: leave, or mark the order "06" and open ActOrderComplete
		final void onCancelConfirmed(DialogInterface dialog, int id) {
			if (currentPage == ActivityId.ActMemberOrderDetail) {
				finish();
			} else {
				orderModel.getOrder().setWpaySts("06");
				Bundle bundle = new Bundle();
				bundle.putParcelable("OrderModel", Parcels.wrap(ActOrderFillCard.this.orderModel));

				startActivity(new Intent(ActOrderFillCard.this, ActOrderComplete.class).putExtras(bundle));
			}
		}
	}

}
