/*
 * Adds no state to Banner; it gives Banner's fields a @Parcel type.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.Banner;

import org.parceler.Parcel;

@Parcel
public class BannerModel extends Banner
{
}
