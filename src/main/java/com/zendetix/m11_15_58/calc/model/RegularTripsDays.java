/*
 * Holds a list of calendar days and keeps running counts of weekend days and other days beside it.
 * The days travel through an Android Parcel as one length-prefixed byte array, with each day
 * stored as a 16-byte record of year, month, day of month and day of week. The counts are never
 * written out: reading re-adds every decoded day through addDay, so the counts are rebuilt from
 * the days themselves.
 */
package com.zendetix.m11_15_58.calc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class RegularTripsDays implements Parcelable
{
	/**
	 * Kept in step with the list only by addDay and clear; days appended through the list returned
	 * by getDays are not counted.
	 */
	private int								workDayCount= 0;
	private int								daysOffCount= 0;							
	private ArrayList<RegularTripsDay>		days		= new ArrayList<RegularTripsDay>();

	public RegularTripsDays()
	{	
	}
	
	public int getWorkDayCount()
	{
		return workDayCount;
	}

	public int getDaysOffCount()
	{
		return daysOffCount;
	}

	public ArrayList<RegularTripsDay> getDays()
	{
		return days;
	}

	/**
	 * Sets the record count when reading: for example, 48 bytes give 3 days, and any tail shorter
	 * than 16 bytes is ignored.
	 */
	private static final int DAY_CONTENT_LENGTH = 4 + 4 + 4 + 4; //four ints of 4 bytes each
    private byte[] writeDaysToByteArray()
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); 
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try
		{
        	// The four ints are written in this fixed order, which readDaysFromByteArray must
        	// mirror.
        	for(RegularTripsDay day : days)
            {
            	dataOutputStream.writeInt(day.year);
            	dataOutputStream.writeInt(day.month);
            	dataOutputStream.writeInt(day.dayOfMonth);
            	dataOutputStream.writeInt(day.dayOfWeek);
            }	
			// Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
			// every written byte.
			dataOutputStream.close();
		}
		catch (IOException e)
		{
			// After an exception, the bytes written so far are still returned.
			e.printStackTrace();
		}      
        return byteArrayOutputStream.toByteArray();        
    }
    
	private void readDaysFromByteArray(byte[] daysByteArray)
    {
		//drop current days and counters before reading
		clear();
		
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(daysByteArray); 
        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        
        try
		{
			for(int i = 0; i < (daysByteArray.length / DAY_CONTENT_LENGTH); i++)
			{
				int year =  dataInputStream.readInt();
				int month = dataInputStream.readInt();
				int dayOfMonth = dataInputStream.readInt();
				int dayOfWeek = dataInputStream.readInt();
				
				RegularTripsDay day = new RegularTripsDay(year, month, dayOfMonth, dayOfWeek);
				// Going through addDay rather than the list rebuilds workDayCount and daysOffCount
				// from each day's dayOfWeek.
				addDay(day);
			}
		}
        catch (IOException e)
		{
			e.printStackTrace();
		}         
    }
	
	protected RegularTripsDays(Parcel in )
	{
		this();
        
        // The length written by writeToParcel sizes this array, because Parcel.readByteArray fails
        // when the array length differs from the stored one.
        byte[] daysByteArray = new byte[in.readInt()];
		in.readByteArray(daysByteArray);
		readDaysFromByteArray(daysByteArray);
	}
	
	public void addDay(RegularTripsDay day)
	{
		days.add(day);
		
		// Calendar.SUNDAY and Calendar.SATURDAY count as days off; every other value, including
		// one outside 1–7, counts as a work day.
		switch (day.dayOfWeek)
        {
            case Calendar.SUNDAY:
            case Calendar.SATURDAY:
            	daysOffCount++;
            	break;
                
            default:
            	workDayCount++;
        }
	}
	
	public void clear()
	{
		days.clear();
		workDayCount = 0;
		daysOffCount = 0;
	}
	
	@Override
	public int describeContents() {	return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		byte[] daysByteArray = writeDaysToByteArray();
		// The length must precede the bytes, matching the order the Parcel constructor reads them.
		dest.writeInt(daysByteArray.length);
        dest.writeByteArray(daysByteArray);  
	}
	
	/**
	 * Android calls this to rebuild instances from a Parcel, via the Parcel constructor.
	 */
	public static final Parcelable.Creator<RegularTripsDays> CREATOR =
		    new Parcelable.Creator<RegularTripsDays>()
			{
		        @Override
		        public RegularTripsDays createFromParcel(Parcel in) {
		            return new RegularTripsDays(in);
		        }
		
		        @Override
		        public RegularTripsDays[] newArray(int size) {
		            return new RegularTripsDays[size];
		        }
		    };
}
