/*
 * Holds one flight leg as mostly string fields, with getters and setters. Four getters derive
 * their result from fallbacks: getTcity and getFcity prefer the airport code over the city, and
 * getfCityName and gettCityName try the city name, then the airport name, then a default. The
 * plain getters (getTcityName, getFcityName, getTairport, getFairport) return the raw fields.
 * Segment$$Parcelable reads and writes the package-private fields directly, so the parcel carries
 * the raw values.
 */
package com.nornelix.flight.model.datamodels;

import com.google.common.base.Strings;

import org.parceler.Parcel;

@Parcel
public class Segment
{

	int stopquantity;

    String seq;
    /**
     * comback is a boolean and comeback, further down, is a separate String. The parcel stores
     * both.
     */
    boolean comback;
    String cls;
    String flightno;
    String tcity;
    /**
     * Starts as "", so getFcity returns "" rather than null when neither fairport nor fcity has
     * been set.
     */
    String fcity = "";
    String fcity2;
    String tcity2;
    String fdate; // Date
    String ftime; // Time

    String carr_icon = "";
    String carr; // Carrier
    String carrName; // Carrier
    int flyTime;

    String equipment; // airtype
    String equipment_type; // airtype
    String equipment_Manufacturer; // airtype
    String tdate;
    String ttime;

    String fairport;
    String tairport;

    String fcityName;
    String tcityName;

    String fairportName;
    String tairportName;

    String sts;

    /**
     * Last fallback of getfCityName, reached only when fcityName and fairportName are both null or
     * empty. The "" start keeps that result non-null unless set to null.
     */
    String fCityName = "";

    String tCityName = "";

    String fTerminal;
    String tTerminal;
    String flightNum;
    String comeback;
    String seatcount;
    String flyday;
    String CodeShareCarrier;
    String CodeShareFlightNum;

	public String getTcity2()
	{
		return tcity2;
	}

	public void setTcity2(String tcity2)
	{
		this.tcity2 = tcity2;
	}

	public String getCarr_icon()
	{
		return carr_icon;
	}

	public void setCarr_icon(String carr_icon)
	{
		this.carr_icon = carr_icon;
	}

	public String getCarr()
	{
		return carr;
	}

	public void setCarr(String carr)
	{
	}





	public String getFcity2()
	{
		return fcity2;
	}

	public void setFcity2(String fcity2)
	{
		this.fcity2 = fcity2;
	}

	/**
	 * Null and "" both count as missing. For example, tairport "X" with tcity "Y" gives "X", and
	 * tairport "" gives "Y". tcity has no default, so it may be null.
	 */
	public String getTcity()
	{

		if (!Strings.isNullOrEmpty(tairport))
		{
			return tairport;

		} else
		{
			return tcity;
		}

	}

	public void setTcity(String tcity)
	{
		this.tcity = tcity;
	}

	public String getTdate()
    {
        return tdate;
    }

	public void setTdate(String tdate)
	{
		this.tdate = tdate;
	}

	public String getTtime()
	{
		return ttime;
	}

	public void setTtime(String ttime)
	{
		this.ttime = ttime;
	}

	public String getCls()
	{
		return cls;
	}

	public void setCls(String cls)
	{
		this.cls = cls;
	}

	public String getCodeShareCarrier()
	{
		return CodeShareCarrier;
	}

	public void setCodeShareCarrier(String codeShareCarrier)
	{
		CodeShareCarrier = codeShareCarrier;
	}

	public String getCodeShareFlightNum()
	{
		return CodeShareFlightNum;
	}

	public void setCodeShareFlightNum(String codeShareFlightNum)
	{
		CodeShareFlightNum = codeShareFlightNum;
	}

	/**
	 * Same rule as getTcity. With fairport null and fcity never set, the result is the field's
	 * starting "".
	 */
	public String getFcity()
    {

        if (!Strings.isNullOrEmpty(fairport))
        {
            return fairport;

        } else
        {
            return fcity;
        }


    }

	public void setFcity(String fcity)
	{
		this.fcity = fcity;
	}

	/**
	 * Tries fcityName, then fairportName, then fCityName, skipping null or empty values. For
	 * example, fcityName "" and fairportName "A" give "A".
	 */
	public String getfCityName()
	{

		if (!Strings.isNullOrEmpty(fcityName))
		{
			return fcityName;
		}
		else if (!Strings.isNullOrEmpty(fairportName))
		{
			return fairportName;
		} else
		{
			return fCityName;
		}


	}

	public void setfCityName(String fCityName)
	{
		this.fCityName = fCityName;
	}

	public String getFdate()
	{
		return fdate;
	}

	public void setFdate(String fdate)
	{
		this.fdate = fdate;
	}

	public String getFtime()
	{
		return ftime;
	}

	public void setFtime(String ftime)
	{
		this.ftime = ftime;
	}

	public String getEquipment()
	{
		return equipment;
	}

	public void setEquipment(String equipment)
	{
		this.equipment = equipment;
	}

	public String getEquipment_type()
	{
		return equipment_type;
	}

	public void setEquipment_type(String equipment_type)
	{
		this.equipment_type = equipment_type;
	}

	public String getEquipment_Manufacturer()
	{
		return equipment_Manufacturer;
	}

	public void setEquipment_Manufacturer(String equipment_Manufacturer)
	{
		this.equipment_Manufacturer = equipment_Manufacturer;
	}

	public String getFlightno()
	{
		return flightno;
	}

	public void setFlightno(String flightno)
	{
		this.flightno = flightno;
	}

	public int getFlytime()
	{
		return flyTime;
	}

	public void setFlytime(int flyTime)
	{
		this.flyTime = flyTime;
	}

	public int getStopquantity()
	{
		return stopquantity;
	}

	public void setStopquantity(int stopquantity)
	{
		this.stopquantity = stopquantity;
	}


	public boolean isComback()
	{
		return comback;
	}

	public void setComback(boolean comback)
	{
		this.comback = comback;
	}

	public String getSeq()
	{
		return seq;
	}

	public void setSeq(String seq)
	{
		this.seq = seq;
	}


	public String getCarrName()
    {
        return carrName;
    }

	public void setCarrName(String carrName)
	{
		this.carrName = carrName;
	}

	/**
	 * Same three-step fallback as getfCityName: tcityName, then tairportName, then tCityName.
	 */
	public String gettCityName()
	{

		if (!Strings.isNullOrEmpty(tcityName))
		{
			return tcityName;
		} else if (!Strings.isNullOrEmpty(tairportName))
		{
			return tairportName;
		} else
		{
			return tCityName;
		}

	}

	public void settCityName(String tCityName)
	{
		this.tCityName = tCityName;
	}

	public String getfTerminal()
	{
		return fTerminal;
	}

	public void setfTerminal(String fTerminal)
	{
		this.fTerminal = fTerminal;
	}

	public String gettTerminal()
	{
		return tTerminal;
	}

	public void settTerminal(String tTerminal)
	{
		this.tTerminal = tTerminal;
	}

	public String getFlyday()
	{
		return flyday;
	}

	public void setFlyday(String flyday)
	{
		this.flyday = flyday;
	}

	public String getComeback()
	{
		return comeback;
	}

	public void setComeback(String comeback)
	{
		this.comeback = comeback;
	}

	public String getSeatcount()
	{
		return seatcount;
	}

	public void setSeatcount(String seatcount)
	{
		this.seatcount = seatcount;
	}

	public String getFairport()
	{
		return fairport;
	}

	public void setFairport(String fairport)
	{
		this.fairport = fairport;
	}

	public String getTairport()
	{
		return tairport;
	}

	public void setTairport(String tairport)
	{
		this.tairport = tairport;
	}

	public String getSts()
	{
		return sts;
	}

	public void setSts(String sts)
	{
		this.sts = sts;
	}

	public String getFairportName()
	{
		return fairportName;
	}

	public void setFairportName(String fairportName)
	{
		this.fairportName = fairportName;
	}

	public String getTairportName()
	{
		return tairportName;
	}

	public void setTairportName(String tairportName)
	{
		this.tairportName = tairportName;
	}

	public String getFlightNum()
	{
		return flightNum;
	}

	public void setFlightNum(String flightNum)
	{
		this.flightNum = flightNum;
	}

	/**
	 * Returns tcityName as stored, with no fallback, unlike gettCityName.
	 */
	public String getTcityName()
	{
		return tcityName;
	}

	public void setTcityName(String tcityName)
	{
		this.tcityName = tcityName;
	}

	/**
	 * Returns the raw fcityName, unlike getfCityName, which falls back to the airport name and
	 * fCityName.
	 */
	public String getFcityName()
	{
		return fcityName;
	}

	public void setFcityName(String fcityName)
	{
		this.fcityName = fcityName;
	}
}
