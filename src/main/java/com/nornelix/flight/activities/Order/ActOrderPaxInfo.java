/*
 * Edits one passenger of an order. onCreate unwraps the OrderModel from the intent, finds the
 * passenger at the tag's index, fills the form, and hands the views and index to the commit
 * listener. onPaxInputClick checks the Chinese name, then the English names, then the birthday,
 * and stops at the first failure with an alert. On success it writes the values into the same pax
 * object inside orderModel. It then derives the title code from the age on the first segment's
 * date and returns the whole model as the result.
 */
package com.nornelix.flight.activities.Order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.nornelix.flight.R;
import com.nornelix.flight.activities.BaseNavActivity;
import com.nornelix.flight.helper.AlertDialogHelper;
import com.nornelix.flight.helper.TravelUtils;
import com.nornelix.flight.model.account.MemberService;
import com.nornelix.flight.model.datamodels.pax;
import com.nornelix.flight.model.format.DateFormatPattern;
import com.nornelix.flight.model.viewmodels.OrderModel;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Edits the passenger at the "CellTag" index of the "OrderModel" extra and returns the model with
 * RESULT_OK under the same key.
 */
public class ActOrderPaxInfo extends BaseNavActivity {
    /**
     * Shared by onCreate and onPaxInputClick; edits go into this instance, which is then wrapped
     * back into the result.
     */
    private OrderModel orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavLeftText(getString(R.string.title_activity_act_order_placement));

        EditText cNameEdit = (EditText) findViewById(R.id.edit_order_pax_info_cname);
        EditText eLastNameEdit = (EditText) findViewById(R.id.edit_order_pax_info_elastname);
        EditText eFirstNameEdit = (EditText) findViewById(R.id.edit_order_pax_info_efirstname);
        Spinner sexSpinner = (Spinner) findViewById(R.id.spinner_order_pax_info_sex);
        EditText birthEdit = (EditText) findViewById(R.id.edit_order_pax_info_birthday);

        orderModel = Parcels.unwrap((Parcelable) getIntent().getExtras().get("OrderModel"));
        // The tag arrives as the passenger index in text form.
        int index = Integer.parseInt(getIntent().getStringExtra("CellTag"));
        // A tag that is not a number, or that is outside the passenger list, makes onCreate throw.
        pax pax = orderModel.getPostOrderData().getPaxs().get(index);

        cNameEdit.setText(pax.getCname());
        eLastNameEdit.setText(pax.getEnamel());
        eFirstNameEdit.setText(pax.getEname());
        // The sex spinner lists male first, then female; a blank sex shows male.
        sexSpinner.setSelection("F".equals(pax.getSex()) ? 1 : 0);
        birthEdit.setText(pax.getBirth());

        // The views and index go to the listener, so the commit handler receives them as arguments
        // instead of reading fields.
        findViewById(R.id.btn_order_pax_info_commit).setOnClickListener(
                PaxInfoClickListener.create(this, cNameEdit, eLastNameEdit, eFirstNameEdit, sexSpinner, birthEdit, index));
    }

    final void onPaxInputClick(EditText cNameEdit, EditText eLastNameEdit, EditText eFirstNameEdit, Spinner sexSpinner, EditText birthEdit, int index, View v) {
        String cName = cNameEdit.getText().toString().trim();
        String eLastName = eLastNameEdit.getText().toString().trim();
        String eFirstName = eFirstNameEdit.getText().toString().trim();
        // Unlike the names, the birthday text is not trimmed; it is stored exactly as typed.
        String birth = birthEdit.getText().toString();
        // A null result marks text that could not be read as a date; it is checked only after both
        // name checks pass.
        Calendar birthday = MemberService.parseBirthday(birth);

        if (cName.equals("")) {
            AlertDialogHelper.showFeedbackError(this, getString(R.string.alert_order_pax_info_cname_null));
        } else if (!eLastName.matches("^[A-Za-z]+$") || !eFirstName.matches("^[A-Za-z]+$")) {
            AlertDialogHelper.showFeedbackError(this, getString(R.string.alert_order_pax_info_ename_error));
        } else if (birthday == null) {
            AlertDialogHelper.showFeedbackError(this, getString(R.string.alert_order_pax_info_birthday_error));
        } else {
            // This is the same pax instance read in onCreate, so setting its fields changes
            // orderModel directly.
            pax pax = orderModel.getPostOrderData().getPaxs().get(index);
            pax.setCname(cName);
            // English names are stored upper-case, as the member prefill in ActOrderPlacement does.
            pax.setEnamel(eLastName.toUpperCase());
            pax.setEname(eFirstName.toUpperCase());
            pax.setSex(sexSpinner.getSelectedItemPosition() == 0 ? "M" : "F");
            pax.setBirth(birth);
            try {
                // The title code follows the age at the first flight's date: adult "M", child "C",
                // infant "I".
                SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormatPattern.Format_yyyyMMdd.getPattern());
                // Only the first segment's date counts, parsed with the Format_yyyyMMdd pattern. A
                // Not category matches no case and leaves the title code unchanged.
                switch (TravelUtils.getPassengerType(birthday.getTime(), dateFormat.parse(orderModel.getPreOrderData().getSegments().get(0).getFdate()))) {
                    case Adult:
                        pax.setEtit("M");
                        break;
                    case Child:
                        pax.setEtit("C");
                        break;
                    case Infant:
                        pax.setEtit("I");
                        break;
                }
            } catch (ParseException e) {
                // If the flight date cannot be parsed, the title code keeps its previous value and
                // the result is still returned.
                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("OrderModel", Parcels.wrap(orderModel));
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            // Reached only after every check passes; an invalid form keeps the screen open and
            // returns nothing.
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_pax_info;
    }
}
