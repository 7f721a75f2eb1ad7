/*
 * A compound view that inflates the uc_airport layout into itself and shows one airport as a
 * titled row with an icon and English and Chinese names. Every constructor runs initViews, so the
 * child views are bound before setAirport is called. setAirport then picks the title and icon from
 * the direction and fills both name fields.
 */
package com.nornelix.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelix.flight.R;
import com.nornelix.flight.enums.AirportDirection;

public class AirportBtn extends LinearLayout {

    private TextView title;
    private TextView enAirport, chAirport;
    private ImageView icon;

    public AirportBtn(Context context) {
        super(context);

        this.initViews();
    }

    public AirportBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initViews();
    }

    public AirportBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initViews();
    }

    /**
     * The layout is inflated with this as parent, so its children attach here. The findViewById
     * lookups below only succeed after that.
     */
    public void initViews() {
        inflate(getContext(), R.layout.uc_airport, this);
        title = (TextView) findViewById(R.id.uc_airport_txt);
        enAirport = (TextView) findViewById(R.id.uc_airport_txt_enairport);
        chAirport = (TextView) findViewById(R.id.uc_airport_txt_chairport);
        icon = (ImageView) findViewById(R.id.uc_airport_img);
    }

    public void setAirport(String enName, String cName, AirportDirection airportDirection) {
        // Any direction other than Departure, null included, gets the destination title and
        // arrival icon. The two name texts are set the same way in both branches.
        if(airportDirection == AirportDirection.Departure){
            this.title.setText(getResources().getString(R.string.uc_airport_btn_departure));
            this.icon.setImageDrawable(getResources().getDrawable(R.drawable.airplane_departure));
            this.enAirport.setText(enName);
            this.chAirport.setText(cName);
        }else{
            this.title.setText(getResources().getString(R.string.uc_airport_btn_destination));
            this.icon.setImageDrawable(getResources().getDrawable(R.drawable.airplane_arrival));
            this.enAirport.setText(enName);
            this.chAirport.setText(cName);
        }
    }

}
