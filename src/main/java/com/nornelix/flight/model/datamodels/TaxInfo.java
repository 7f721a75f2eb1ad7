/*
 * Holds two BigDecimal tax amounts. Its package-private fields are copied directly by
 * TaxInfo$$Parcelable, which builds instances through the no-arg constructor.
 */
package com.nornelix.flight.model.datamodels;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class TaxInfo
{

	BigDecimal tax1;
	BigDecimal tax2;


	public TaxInfo()
	{

	}


	public BigDecimal getTax2()
	{
		return tax2;
	}

	public void setTax2(BigDecimal tax2)
	{
		this.tax2 = tax2;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public void setTax1(BigDecimal tax1)
	{
		this.tax1 = tax1;
	}




}
