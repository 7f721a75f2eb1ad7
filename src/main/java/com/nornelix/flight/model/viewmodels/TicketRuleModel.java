/*
 * Plain Parceler model holding a ticket rule's Title and Content strings, with package-private
 * fields that TicketRuleModel$$Parcelable reads and writes directly.
 */
package com.nornelix.flight.model.viewmodels;

import org.parceler.Parcel;

@Parcel
public class TicketRuleModel {
    String Title,Content;

    public TicketRuleModel() {
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
