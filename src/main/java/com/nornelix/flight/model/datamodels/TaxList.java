/*
 * Holds one tax entry as three BigDecimals and a currency code string, with plain getters and
 * setters. TaxList$$Parcelable reads and writes the package-private fields directly.
 */
package com.nornelix.flight.model.datamodels;

import java.math.BigDecimal;

import org.parceler.Parcel;

@Parcel
public class TaxList
{

    BigDecimal TaxType;     //稅費類型
    BigDecimal TaxAmount;   //稅費總金額
    BigDecimal TaxDecimail; //稅費小數位數
    String TaxCurrencyCode; //稅費幣別

	public String getTaxCurrencyCode()
	{
		return TaxCurrencyCode;
	}

	public void setTaxCurrencyCode(String taxCurrencyCode)
	{
		TaxCurrencyCode = taxCurrencyCode;
	}

	public BigDecimal getTaxDecimail()
	{
		return TaxDecimail;
	}

	public void setTaxDecimail(BigDecimal taxDecimail)
	{
		TaxDecimail = taxDecimail;
	}

	public BigDecimal getTaxType()
	{
		return TaxType;
	}

	public void setTaxType(BigDecimal taxType)
	{
		TaxType = taxType;
	}

	public BigDecimal getTaxAmount()
	{
		return TaxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		TaxAmount = taxAmount;
	}


	/**
	 * TaxList$$Parcelable.read creates every instance through this no-arg constructor before
	 * setting the fields.
	 */
	public TaxList()
    {




    }
}
