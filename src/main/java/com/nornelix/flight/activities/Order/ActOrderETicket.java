/*
 * Shows an e-ticket passed in as a Parcels-wrapped intent extra. It displays the booking codes,
 * one row per passenger and per ticket number, and one row per carrier with a tappable phone
 * number. onCreate builds every view up front and wires click handlers that share the eTicket,
 * returnSegmentIndex, defaultHeight and expanded fields. The segments are copied into a fresh
 * OrderModel so OrderGoReturnView can bind them, and the same list decides whether a return
 * check-in row is shown. Taps on the note and check-in rows show the loading dialog and call
 * TicketService asynchronously; the callback dismisses the dialog on success and failure, and on
 * success opens ActOrderNote or ActOrderCheckInHelp.
 */
package com.nornelix.flight.activities.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.TicketService;
import com.nornelix.flight.model.datamodels.ECheckIn;
import com.nornelix.flight.model.datamodels.ETicket;
import com.nornelix.flight.model.datamodels.Segment;
import com.nornelix.flight.model.viewmodels.OrderModel;
import com.nornelix.flight.views.LoadingDialog;
import com.nornelix.flight.views.OrderGoReturnView;

import org.parceler.Parcels;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActOrderETicket
	extends BaseNavActivity
{
	/**
	 * Unwrapped from the "ETicket" extra in onCreate. Every click handler reads segments and
	 * carrier infos from it, so it must be set before any listener can fire.
	 */
	private ETicket eTicket;

	//region UI
	private LoadingDialog loadingDialog = null;
	/**
	 * detailLayout is the collapsible area whose height closeLayout toggles.
	 */
	private LinearLayout detailLayout, closeLayout;
	private OrderGoReturnView goReturnView;
	private TextView moreText;
	/**
	 * False while detailLayout has the height from its layout file; flipped on every tap of
	 * closeLayout.
	 */
	private boolean expanded;
	/**
	 * defaultHeight keeps detailLayout's original height so collapsing can restore it.
	 * returnSegmentIndex is the segment used for return check-in and stays 0 when no segment is a
	 * comeback.
	 */
	private int defaultHeight, returnSegmentIndex = 0;

	//End of UI


	@Override
	protected int getLayoutId() {
		return R.layout.act_order_eticket;
	}

	//----------------------------------------------------------------------------------------------
	//Event
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//1. Super
		super.onCreate(savedInstanceState);

		//2. widget information
		//2-1. main layout
		detailLayout = (LinearLayout) findViewById(R.id.layout_order_eticket_new);
		LinearLayout layoutPassenger = (LinearLayout) findViewById(R.id.layout_order_eticket_passenger);
		LinearLayout layoutTicketNo = (LinearLayout) findViewById(R.id.layout_order_eticket_ticketno);
		closeLayout = (LinearLayout) findViewById(R.id.layout_order_eticket_close);
		LinearLayout noteLayout = (LinearLayout) findViewById(R.id.layout_act_order_eticket_note);
		LinearLayout layoutHelpGo = (LinearLayout) findViewById(R.id.layout_act_order_eticket_help_go);
		LinearLayout layoutHelpReturn = (LinearLayout) findViewById(R.id.layout_act_order_eticket_help_return);

		LinearLayout cellphoneLayout = (LinearLayout) findViewById(R.id.layout_order_eticket_cellphone);

		goReturnView = (OrderGoReturnView) findViewById(R.id.layout_order_eticket_go);
		moreText = (TextView) findViewById(R.id.txt_order_eticket_more);
		TextView txtPnr = (TextView) findViewById(R.id.txt_order_eticket_pnr);
		TextView txtCarrPnr = (TextView) findViewById(R.id.txt_order_eticket_carrpnr);

		TextView helpGoText = (TextView) findViewById(R.id.txt_order_eticket_help_go);

		//2-2. new Dialog
		loadingDialog = LoadingDialog.create(this, false);

		//2-3. recieved
		eTicket = Parcels.unwrap(getIntent().getParcelableExtra("ETicket"));
		// Year and order number are only used later, by the note request.
		final String wtYear = getIntent().getStringExtra("WtYear");
		final String wtOrdr = getIntent().getStringExtra("WtOrdr");

		OrderModel orderModel = new OrderModel();
		// The view model gets the e-ticket's segment list so goReturnView can render the outbound
		// and return legs from it.
		orderModel.getOrder().setSegments(eTicket.getSegments());
		goReturnView.bind(orderModel, this);

		// Keeps the segments whose comeback string contains "1"; an empty result means a one-way
		// trip.
		ArrayList<Segment> comeBackList = Lists.newArrayList(Collections2.filter(orderModel.getOrder().getSegments(), new Predicate<Segment>() {
			@Override
			public boolean apply(Segment seg) {
				return isComeback(seg);
			}

			public boolean isComeback(Segment segment) {
				return segment.getComeback().contains("1");
			}
		}));

		// One-way: the outbound help row gets the generic help text and the return help row is
		// hidden, so its listener never fires with the default index 0.
		if (comeBackList.size() == 0) {
			helpGoText.setText(getResources().getString(R.string.order_eticket_help));
			layoutHelpReturn.setVisibility(View.GONE);
		} else {
			// Index of the first return segment, valid when the comeback segments sit at the end
			// of the list; e.g. 4 segments with 2 comebacks gives 4 - 2 = 2.
			returnSegmentIndex = orderModel.getOrder().getSegments().size() - comeBackList.size();
		}

		// Read before any expansion, so this is the height from the layout; the collapse branch
		// below puts it back.
		defaultHeight = ((LinearLayout.LayoutParams) detailLayout.getLayoutParams()).height;

		//2-4. use data to load view
		txtPnr.setText(eTicket.getOrderInfo().getPnr());
		txtCarrPnr.setText(eTicket.getOrderInfo().getCarrPnr());

		int passengerCount = eTicket.getOrderInfo().getPaxs().size();
		// The loop is 1-based so that i is the number shown in the formatted label, while get(i -
		// 1) reads the 0-based list; an empty pax list adds no rows.
		for (int i = 1; i <= passengerCount; i++) {
			View itemView = LayoutInflater.from(this).inflate(R.layout.uc_eticket_passenger_item, null);
			((TextView) itemView.findViewById(R.id.uc_txt_eticket_passenger)).setText(String.format(getString(R.string.order_eticket_passenger), i, eTicket.getOrderInfo().getPaxs().get(i - 1)));
			layoutPassenger.addView(itemView);
		}

		int tktNoCount = eTicket.getOrderInfo().getTktNumber().size();
		// Same numbering and row layout as the passengers, applied to ticket numbers.
		for (int i = 1; i <= tktNoCount; i++) {
			View itemView = LayoutInflater.from(this).inflate(R.layout.uc_eticket_passenger_item, null);
			((TextView) itemView.findViewById(R.id.uc_txt_eticket_passenger)).setText(String.format(getString(R.string.order_eticket_passenger), i, eTicket.getOrderInfo().getTktNumber().get(i - 1)));
			layoutTicketNo.addView(itemView);
		}

		int carrInfoCount = eTicket.getCarrInfos().size();
		for (int i = 0; i < carrInfoCount; i++) {
			final int index = i;
			View itemView = LayoutInflater.from(this).inflate(R.layout.uc_eticket_item, null);
			// The row's position is stored as its view tag; the click handler reads it back to
			// pick this row's phone number.
			itemView.setTag(index);
			TextView txtCarr = (TextView) itemView.findViewById(R.id.uc_txt_eticket_item_airlineNo);
			final TextView txtAirLine = (TextView) itemView.findViewById(R.id.uc_txt_eticket_item_phone);
			LinearLayout layoutAirLine = (LinearLayout) itemView.findViewById(R.id.uc_layout_eticket_item_phone);
			txtCarr.setText(eTicket.getCarrInfos().get(index).getCarr());
			// The divider under the last carrier row is hidden.
			if (index == carrInfoCount - 1) {
				View lineView = itemView.findViewById(R.id.uc_eticket_item_line);
				lineView.setVisibility(View.GONE);
			}
			txtAirLine.setText(eTicket.getCarrInfos().get(index).getPhone());
			layoutAirLine.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Parses the tag set above back into the carrier index.
					int index = Integer.parseInt(itemView.getTag().toString());
					TravelUtils.dialPhone(ActOrderETicket.this, eTicket.getCarrInfos().get(index).getPhone());
				}
			});

			cellphoneLayout.addView(itemView);
		}

		//----------------------------------------------------------------------------------------------
		//2-4. widget event
		//2-4-1. closeLayout.
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collapse: reuse the existing layout params with the saved height.
				if (expanded) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailLayout.getLayoutParams();
					params.height = defaultHeight;
					detailLayout.setLayoutParams(params);
					detailLayout.invalidate();

					closeLayout.setBackgroundResource(R.drawable.arrow_down);
					moreText.setText(R.string.order_eticket_more);
				} else {
					// Expand: replace the params with a wrap_content height so the whole detail
					// content shows.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					detailLayout.setLayoutParams(params);

					closeLayout.setBackgroundResource(R.drawable.arrow_up);
					moreText.setText(R.string.order_eticket_close);
				}
				// Toggled after either branch so the next tap takes the other one.
				expanded = !expanded;
			}
		});

		//2-4-2. noteLayout.
		noteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays up until the callback's success or failure path dismisses it.
				loadingDialog.show();

				TicketService.getInstance().getETicketDesc(wtYear, wtOrdr, new Callback<String>() {
					@Override
					public void success(String s, Response response) {
						showNote(s, response);
					}

					//------------------------------------------------------------------------------------------
					//Event
					public void showNote(String url, Response response) {
						loadingDialog.dismiss();
						// The string returned by the service is passed on as "StrUrl";
						// ActOrderNote loads it as HTML markup.
						startActivity(new Intent(ActOrderETicket.this, ActOrderNote.class).putExtra("StrUrl", url));
					}

					@Override
					public void failure(RetrofitError error) {
						loadingDialog.dismiss();
						AlertDialogHelper.showError(ActOrderETicket.this, error);
					}
				});
			}
		});

		//layoutHelpGo
		layoutHelpGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadingDialog.show();
				// Outbound check-in help is looked up by the carrier and from-city of the first
				// segment, so the segment list must not be empty.
				TicketService.getInstance().getECheckIn(
						eTicket.getSegments().get(0).getCarr(),
						eTicket.getSegments().get(0).getFcity(),
						new Callback<ECheckIn>() {
							@Override
							public void success(ECheckIn eCheckIn, Response response) {
								onCheckInLoaded(eCheckIn, response);
							}

							//------------------------------------------------------------------------------------------
							//Event
							public void onCheckInLoaded(ECheckIn eCheckIn, Response response) {
								loadingDialog.dismiss();
								// A null body is reported as a data error rather than a network
								// error, and no screen is opened.
								if (eCheckIn == null) {
									AlertDialogHelper.showDataError(ActOrderETicket.this);
									return;
								}

								Bundle bundle = new Bundle();
								// The check-in data travels Parcels-wrapped, together with the
								// carrier code of the same segment.
								bundle.putParcelable("ECheckIn", Parcels.wrap(eCheckIn));
								startActivity(new Intent(ActOrderETicket.this, ActOrderCheckInHelp.class)
										.putExtras(bundle)
										.putExtra("Carr", eTicket.getSegments().get(0).getCarr()));
							}

							@Override
							public void failure(RetrofitError error) {
								loadingDialog.dismiss();
								AlertDialogHelper.showError(ActOrderETicket.this, error);
							}
						});
			}
		});

		layoutHelpReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadingDialog.show();
				// Same request as the outbound row, but for the segment at returnSegmentIndex
				// computed in onCreate.
				TicketService.getInstance().getECheckIn(
						eTicket.getSegments().get(returnSegmentIndex).getCarr(),
						eTicket.getSegments().get(returnSegmentIndex).getFcity(),
						new Callback<ECheckIn>() {
							@Override
							public void success(ECheckIn eCheckIn, Response response) {
								onCheckInLoaded(eCheckIn, response);
							}

							//------------------------------------------------------------------------------------------
							//Event
							public void onCheckInLoaded(ECheckIn eCheckIn, Response response) {
								loadingDialog.dismiss();
								if (eCheckIn == null) {
									AlertDialogHelper.showDataError(ActOrderETicket.this);
									return;
								}

								Bundle bundle = new Bundle();
								bundle.putParcelable("ECheckIn", Parcels.wrap(eCheckIn));
								startActivity(new Intent(ActOrderETicket.this, ActOrderCheckInHelp.class)
										.putExtras(bundle)
										.putExtra("Carr", eTicket.getSegments().get(returnSegmentIndex).getCarr()));
							}

							@Override
							public void failure(RetrofitError error) {
								loadingDialog.dismiss();
								AlertDialogHelper.showError(ActOrderETicket.this, error);
							}
						});
			}
		});
	}
}
