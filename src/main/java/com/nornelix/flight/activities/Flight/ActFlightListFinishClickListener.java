package com.nornelix.flight.activities.Flight;

import android.view.View;

/**
 * Click listener that passes each click to ActFlightList.finish. It keeps a strong
 * reference to that activity.
 */
final class ActFlightListFinishClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Held for as long as this listener is, which may keep the activity alive while any view still
     * uses the listener.
     */
    private final ActFlightList flightList;

    private ActFlightListFinishClickListener(ActFlightList actflightlist)
    {
        flightList = actflightlist;
    }

    /**
     * A private constructor means instances are made only through this factory.
     */
    public static android.view.View.OnClickListener create(ActFlightList actflightlist)
    {
        return new ActFlightListFinishClickListener(actflightlist);
    }

    public void onClick(View view)
    {
        // The clicked view is ignored, so every view wired to this listener closes the screen.
        flightList.finish();
    }
}
