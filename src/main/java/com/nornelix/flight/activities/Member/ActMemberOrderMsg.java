/*
 * Lets the member send a text message about one order. The order codes arrive as a Parcels-wrapped
 * list under the "OrderCodeList" extra; the order number is shown, and the send button checks the
 * text before calling MemberService.sendMessage. The loading dialog opens when the send Observable
 * is subscribed and closes when it ends. The Boolean result leads either to a success dialog that
 * closes the screen or to a data error, and a thrown error is shown through showError.
 */
package com.nornelix.flight.activities.Member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.model.account.MemberService;
import com.nornelix.flight.views.LoadingDialog;

import org.parceler.Parcels;

import java.util.ArrayList;

import rx.Observable;

public class ActMemberOrderMsg extends BaseNavActivity {

    private LoadingDialog loadingDialog = null;

    private TextView txtOrderNo;
    private EditText edtMessage;

    private ArrayList<String> orderCodeList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_order_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavLeftText(this.getString(R.string.title_activity_act_member_order_detail));
        // The list must hold at least two codes, and the first must be at least four characters
        // long: the order number shows the character at index 3 of the first code, a dash, then
        // the second code, and both codes are sent with the message.
        orderCodeList = Parcels.unwrap((Parcelable)getIntent().getExtras().get("OrderCodeList"));

        txtOrderNo = (TextView) findViewById(R.id.txt_member_order_msg_order_no);
        edtMessage = (EditText) findViewById(R.id.edit_member_order_msg_msg);
        Button btnMsgSend = (Button) findViewById(R.id.btn_member_order_msg_send);

        loadingDialog = LoadingDialog.create(this, false);

        // 填入訂單編號
        txtOrderNo.setText(orderCodeList.get(0).substring(3, 4) + "-" + orderCodeList.get(1));

        // 發送訊息
        btnMsgSend.setOnClickListener(this::onSendClick);
    }

    /**
     * Checks run in order, and only text that passes all of them is sent; the message counts as
     * empty only when it has no characters at all, so whitespace alone is accepted.
     */
    void onSendClick(View view) {

        if (String.valueOf(edtMessage.getText()).equals("")) {
            AlertDialogHelper.showFeedbackError(this, this.getString(R.string.alert_member_order_msg_emptycontent));
        } else if (edtMessage.getText().length() > 300) {
            AlertDialogHelper.showFeedbackError(this, this.getString(R.string.alert_member_order_msg_error_toomanywords));
        } else {

            String strMessage = String.valueOf(edtMessage.getText());

            // 發送留言
            if (orderCodeList != null) {
                Observable<Boolean> obsSend = MemberService.getInstance().sendMessage(
                        orderCodeList.get(0),
                        orderCodeList.get(1),
                        strMessage,
                        memberModel.getAccount_for_message());
                // doOnTerminate runs on both completion and error, so the dialog opened at
                // subscription is closed whichever way the send ends.
                obsSend.doOnSubscribe(loadingDialog::show)
                .doOnTerminate(loadingDialog::dismiss)
                .subscribe(this::showSendResult, this::showError);
            }
        }
    }
    /**
     * true shows a success dialog whose button closes this screen; false shows the generic data
     * error and keeps the typed message.
     */
    void showSendResult(Boolean result) {

        if (result) {
            AlertDialogHelper.showMessageWithListener(this,
                    getString(R.string.alert_member_order_msg_success_title),
                    getString(R.string.alert_member_order_msg_success),
                    this::onResultDialogClosed);
        } else {
            AlertDialogHelper.showDataError(this);
        }
    }

    /**
     * Runs when the success dialog's button is pressed and closes this screen.
     */
    final void onResultDialogClosed(DialogInterface dialog, int which) {
        // 發送留言成功
        finish();
    }
    void showError(Throwable error) {
        AlertDialogHelper.showError(this, error);
    }
}
