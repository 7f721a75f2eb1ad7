/*
 * Click listener that holds one passenger's input widgets plus an index and, on each click, passes
 * them with the clicked view to ActOrderPaxInfo.onPaxInputClick. Every field is final and set once
 * in create, so an instance always reports the same widgets and index. A different set of widgets
 * therefore needs its own listener.
 */
package com.nornelix.flight.activities.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

final class PaxInfoClickListener implements View.OnClickListener {
    private final ActOrderPaxInfo paxInfo;
    private final EditText cNameEdit;
    private final EditText eLastNameEdit;
    private final EditText eFirstNameEdit;
    private final Spinner genderSpinner;
    private final EditText birthEdit;
    /**
     * Passed through unchanged to onPaxInputClick; this class never reads it.
     */
    private final int index;

    private PaxInfoClickListener(ActOrderPaxInfo paxInfo, EditText cNameEdit, EditText eLastNameEdit, EditText eFirstNameEdit, Spinner genderSpinner, EditText birthEdit, int index) {
        this.paxInfo = paxInfo;
        this.cNameEdit = cNameEdit;
        this.eLastNameEdit = eLastNameEdit;
        this.eFirstNameEdit = eFirstNameEdit;
        this.genderSpinner = genderSpinner;
        this.birthEdit = birthEdit;
        this.index = index;
    }

    public static View.OnClickListener create(ActOrderPaxInfo paxInfo, EditText cNameEdit, EditText eLastNameEdit, EditText eFirstNameEdit, Spinner genderSpinner, EditText birthEdit, int index) {
        return new PaxInfoClickListener(paxInfo,cNameEdit,eLastNameEdit,eFirstNameEdit,genderSpinner,birthEdit,index);
    }

    @Override
    public void onClick(View v) {
        // Argument order must match onPaxInputClick's parameters, with the clicked view last.
        paxInfo.onPaxInputClick(cNameEdit,eLastNameEdit,eFirstNameEdit,genderSpinner,birthEdit,index,v);
    }
}
