package com.nornelix.flight.activities.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Click listener bound to one passenger's input row. It keeps the row's fields, its gender spinner
 * and its index.
 */
final class PaxInfoClickListener implements View.OnClickListener {
    private final ActOrderPaxInfo paxInfo;
    private final EditText firstField;
    private final EditText secondField;
    private final EditText thirdField;
    private final Spinner genderSpinner;
    private final EditText fourthField;
    /**
     * Passed through unchanged so onPaxInputClick can tell which passenger row was clicked.
     */
    private final int index;

    private PaxInfoClickListener(ActOrderPaxInfo paxInfo, EditText firstField, EditText secondField, EditText thirdField, Spinner genderSpinner, EditText fourthField, int index) {
        this.paxInfo = paxInfo;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.genderSpinner = genderSpinner;
        this.fourthField = fourthField;
        this.index = index;
    }

    public static View.OnClickListener create(ActOrderPaxInfo paxInfo, EditText firstField, EditText secondField, EditText thirdField, Spinner genderSpinner, EditText fourthField, int index) {
        return new PaxInfoClickListener(paxInfo,firstField,secondField,thirdField,genderSpinner,fourthField,index);
    }

    @Override
    public void onClick(View v) {
        paxInfo.onPaxInputClick(firstField,secondField,thirdField,genderSpinner,fourthField,index,v);
    }
}
