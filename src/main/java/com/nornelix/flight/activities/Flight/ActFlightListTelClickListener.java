/*
 * Click listener passing each click and its View to ActFlightList.onServiceCallClick; it is built
 * through the static create factory and keeps a strong reference to that activity.
 */
package com.nornelix.flight.activities.Flight;

import android.view.View;

final class ActFlightListTelClickListener
    implements View.OnClickListener
{

    private final ActFlightList flightList;

    private ActFlightListTelClickListener(ActFlightList actflightlist)
    {
        flightList = actflightlist;
    }

    public static android.view.View.OnClickListener create(ActFlightList actflightlist)
    {
        return new ActFlightListTelClickListener(actflightlist);
    }

    public void onClick(View view)
    {
        flightList.onServiceCallClick(view);
    }
}
