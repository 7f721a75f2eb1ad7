/*
 * Shows one promotion passed in as a parceled PromoteEvent: its banner, date range, optional notes
 * and prize-list rows, and one card per description holding up to three web views. The text and
 * enabled state of the participate button come from updateButtonState, which checks the event's
 * participation flag and compares the current time with its valid window. Tapping the button
 * either sends a signed-out user to the login screen for a result, or registers the account with
 * the promotion through PromotionRepository. When the screen returns from login, onActivityResult
 * fetches the event again so the button reflects that account. promoteEvent is the shared state
 * that these paths read and replace.
 */
package com.nornelix.flight.activities.Promotion;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.activities.Member.ActMemberLogin;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.PromotionRepository;
import com.nornelix.flight.model.datamodels.PromoteDescription;
import com.nornelix.flight.model.datamodels.PromoteEvent;
import com.nornelix.flight.views.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcels;

import rx.Subscriber;

public class ActPromotion extends BaseNavActivity {
    private LoadingDialog loadingDialog = null;

    private Button participateButton;
    private TextView dateText;
    /**
     * Replaced in onCreate by the unwrapped extra and again in onActivityResult by the server
     * copy; updateButtonState reads whichever value is current.
     */
    private PromoteEvent promoteEvent = new PromoteEvent();
    /**
     * Passed to startActivityForResult for login; onActivityResult does not compare it, so any
     * returning result leads to a refresh if a member is signed in.
     */
    private int requestCode = 1;

    /**
     * Captured once when the activity object is built, so the window checks in updateButtonState
     * use that moment for as long as the screen lives.
     */
    private Date now = new Date();
    private Date validStartDate;
    private Date validEndDate;

    /**
     * Expects local date-time text with a literal T and no zone or fraction, read in the device's
     * default time zone; parse(String) ignores any text after the seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    protected int getLayoutId() {
        return R.layout.act_promotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialog.create(this, false);
        // The launching Intent must carry a Parceler-wrapped PromoteEvent under the key
        // "PromoteEvent"; everything below reads from it.
        promoteEvent = Parcels.unwrap((Parcelable) getIntent().getExtras().get("PromoteEvent"));
        navTitleText.setText(promoteEvent.getPromotionName());

        dateText = ((TextView) findViewById(R.id.txt_sell_promotion_double_date));
        ImageView image = ((ImageView) findViewById(R.id.img_sell_promotion_double));
        imageLoader.displayImage(promoteEvent.getBannerImageURL(), image);
        participateButton = (Button) findViewById(R.id.btn_sell_promotion_double);
        final LinearLayout webviewLayout = (LinearLayout) findViewById(R.id.layout_add_webview);
        final LinearLayout lineWarn = (LinearLayout) findViewById(R.id.layout_sell_promotion_double_warn);
        final LinearLayout lineWin = (LinearLayout) findViewById(R.id.layout_sell_promotion_double_win);
        // The notes and prize rows are hidden only when the value is null; an empty string still
        // shows the row.
        lineWarn.setVisibility(promoteEvent.getImportantNote() == null ? View.GONE : View.VISIBLE);
        lineWin.setVisibility(promoteEvent.getPrizeList() == null ? View.GONE : View.VISIBLE);

        try {
            // The first ten characters are the yyyy-MM-dd part; replacing dashes gives a header
            // like "yyyy/MM/dd - yyyy/MM/dd". A null or shorter value is caught and logged, and
            // the header keeps its layout text.
            String beginDate = promoteEvent.getPromotionStartTime().substring(0, 10);
            String endDate = promoteEvent.getPromotionEndTime().substring(0, 10);
            dateText.setText(beginDate.replace("-", "/") + " - " + endDate.replace("-", "/"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run after dateText and participateButton are looked up, because it writes to both.
        updateButtonState();

        if (promoteEvent.getDescriptions() != null) {
            for (PromoteDescription descript : promoteEvent.getDescriptions()) {
                // Each description gets its own inflated card, appended to webviewLayout in list
                // order.
                View view = LayoutInflater.from(this).inflate(R.layout.uc_promote_content, null);
                LinearLayout bg = (LinearLayout) view.findViewById(R.id.webview_bg);
                WebView subtitleWeb = (WebView) view.findViewById(R.id.webview_subtitle);
                WebView videoWeb = (WebView) view.findViewById(R.id.webview_promotion);
                WebView web = (WebView) view.findViewById(R.id.webview_html);
                subtitleWeb.setHorizontalScrollbarOverlay(false);
                subtitleWeb.setVerticalScrollbarOverlay(true);

                // 有值的去渲染，沒有值的隱藏TAG
                subtitleWeb.setVisibility(descript.getDescription().equals("") ? View.GONE : View.VISIBLE);
                // The HTML fragment is loaded with an empty base URL even when the view is hidden.
                subtitleWeb.loadDataWithBaseURL("", descript.getDescription(), "text/html", "utf-8", "");

                // 有值的去渲染，沒有值的隱藏整個VIDEO TAG跟BACKGROUND
                videoWeb.setVisibility(descript.getEmbededURL().equals("") ? View.GONE : View.VISIBLE);
                // The background container copies the video view's visibility, so an empty embed
                // hides both.
                bg.setVisibility(videoWeb.getVisibility());
                videoWeb.loadDataWithBaseURL("", descript.getEmbededURL(), "text/html", "utf-8", "");

                // 有值的去渲染，沒有值的隱藏TAG
                web.setVisibility(descript.getInnerURL().equals("") ? View.GONE : View.VISIBLE);
                WebSettings set = web.getSettings();
                // JavaScript is turned on only for the inner-URL view; the subtitle and video
                // views keep their default settings.
                set.setJavaScriptEnabled(true);
                web.loadUrl(descript.getInnerURL());
                // With PromotionWebViewClient, links followed inside this page load in the same
                // card.
                web.setWebViewClient(new PromotionWebViewClient());
                webviewLayout.addView(view);
            }
        }

        participateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onParticipateClick(v);
            }
        });

        lineWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotesClick(v);
            }
        });

        lineWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrizeListClick(v);
            }
        });
    }

    /**
     * With no member data the screen records itself in currentPage and opens login for a result;
     * otherwise it shows the loading dialog and registers the account for this promotion.
     */
    final void onParticipateClick(View view) {
        if (memberModel.getMemberData() == null) {
            currentPage = ActivityId.ActPromotion;
            startActivityForResult(new Intent(ActPromotion.this, ActMemberLogin.class), requestCode);
        } else {
            this.loadingDialog.show();
            PromotionRepository.getInstance().putPromotionAccount(promoteEvent.getPromotionID(), memberModel.getMemberData().getMemberData().getAccount())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActPromotion.this, e);
                        }

                        @Override
                        public void onNext(Boolean result) {
                            // Only a true result marks the event as participated and shows the
                            // confirmation; false still refreshes the button, but with the state
                            // unchanged.
                            if (result) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ActPromotion.this);
                                builder.setTitle(getString(R.string.promotion_title))
                                        .setMessage(getString(R.string.promotion_msg))
                                        .setCancelable(false)
                                        .setNegativeButton(getString(R.string.alert_promote_ok), null);
                                AlertDialog dialog = builder.create();
                                dialog.show();
                                // Set before updateButtonState so the button switches to the
                                // participated label and becomes disabled.
                                promoteEvent.setParticipated(true);
                            }

                            updateButtonState();

                        }
                    });
        }
    }

    /**
     * Hands the notes HTML and a title to ActPromotionMsg, which renders it in a web view.
     */
    final void onNotesClick(View view) {
        startActivity(new Intent(ActPromotion.this, ActPromotionMsg.class)
                .putExtra("title", getString(R.string.promotion_notes))
                .putExtra("detail", promoteEvent.getImportantNote()));
    }

    private void onPrizeListClick(View view) {
        startActivity(new Intent(ActPromotion.this, ActPromotionMsg.class)
                .putExtra("title", getString(R.string.promotion_list))
                .putExtra("detail", promoteEvent.getPrizeList()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (memberModel.getMemberData() != null) {
            this.loadingDialog.show();
            PromotionRepository.getInstance().getPromotionDetail(promoteEvent.getPromotionID(), memberModel.getMemberData().getMemberData().getAccount())
                    .subscribe(new Subscriber<PromoteEvent>() {
                        @Override
                        public void onCompleted() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            AlertDialogHelper.showError(ActPromotion.this, e);
                        }

                        @Override
                        public void onNext(PromoteEvent result) {
                            // The whole event is replaced, so the participation flag, state labels
                            // and valid window all come from the server copy.
                            promoteEvent = result;
                            updateButtonState();
                        }
                    });
        }
    }


    /**
     * Hides the button when there is no PromotionState. Otherwise the first matching case wins:
     * participated, not yet started, ended, or open. For example, an event not participated in
     * with now between start and end gets the can-participate label, and its enabled state is left
     * as it was.
     */
    private void updateButtonState() {
        if (promoteEvent.getPromotionState() == null) {
            participateButton.setVisibility(View.GONE);
        } else {
            try {
                // If parsing fails the error is only logged, and the date fields keep the values
                // from the previous call.
                validStartDate = dateFormat.parse(promoteEvent.getValidStartTime());
                validEndDate = dateFormat.parse(promoteEvent.getValidEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (promoteEvent.isParticipated()) {
                participateButton.setText(promoteEvent.getPromotionState().getHasParticipated());
                participateButton.setEnabled(false);
                // In the participated case the header shows the valid window instead of the
                // promotion's start and end.
                String beginDate = promoteEvent.getValidStartTime().substring(0, 10);
                String endDate = promoteEvent.getValidEndTime().substring(0, 10);
                dateText.setText(beginDate.replace("-", "/") + " - " + endDate.replace("-", "/"));
            } else if (now.before(validStartDate)) {
                participateButton.setText(promoteEvent.getPromotionState().getNotStart());
                participateButton.setEnabled(false);
            } else if (now.after(validEndDate)) {
                participateButton.setText(promoteEvent.getPromotionState().getFinished());
                participateButton.setEnabled(false);
            } else {
                participateButton.setText(promoteEvent.getPromotionState().getCanParticipate());
            }

        }
    }

    /**
     * Loads each requested URL into the same WebView and returns true, so link taps stay in the
     * card instead of going to another app.
     */
    class PromotionWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
