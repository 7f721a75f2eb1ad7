/*
 * Parcel-annotated subtype of PromoteEvent that adds no members of its own.
 */
package com.nornelix.flight.model.viewmodels;

import com.nornelix.flight.model.datamodels.PromoteEvent;

import org.parceler.Parcel;

@Parcel
public class PromoteEventModel extends PromoteEvent {}
