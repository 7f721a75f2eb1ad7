/*
 * Parcel-annotated subtype of ProductAlert that adds no members of its own.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.ProductAlert;

import org.parceler.Parcel;

@Parcel
public class ProductAlertModel extends ProductAlert {}
