/*
 * Holds four package-private strings that ButtonStatus$$Parcelable reads and writes directly,
 * bypassing these accessors. Fields not yet set stay null.
 */
package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

@Parcel
public class ButtonStatus {
    String Finished;
    String HasParticipated;
    String CanParticipate;
    String NotStart;


    /**
     * read in ButtonStatus$$Parcelable uses this no-argument constructor before filling the
     * fields.
     */
    public ButtonStatus() {
    }

    public String getFinished() {
        return Finished;
    }

    public void setFinished(String finished) {
        this.Finished = finished;
    }

    public String getHasParticipated() {
        return HasParticipated;
    }

    public void setHasParticipated(String hasParticipated) {
        this.HasParticipated = hasParticipated;
    }

    public String getCanParticipate() {
        return CanParticipate;
    }

    public void setCanParticipate(String canParticipate) {
        this.CanParticipate = canParticipate;
    }

    public String getNotStart() {
        return NotStart;
    }

    public void setNotStart(String notStart) {
        this.NotStart = notStart;
    }

}
