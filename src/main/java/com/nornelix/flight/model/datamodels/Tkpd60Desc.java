package com.nornelix.flight.model.datamodels;

import org.parceler.Parcel;

/**
 * An entry of TicketRule's Tkpd60Desc list; only the list's size is ever read.
 */
@Parcel
public class Tkpd60Desc {
}
