/*
 * Plain holder of one trip's vehicle category, day, departure, destination and time range, in
 * public mutable fields that start at zero and empty strings.
 */
package com.zendetix.m11_15_58.calc.model;

public class TripData
{
	public int vehicleCategory = 0;
	public int day             = 0;
	public String departure    = "";
	public String destination  = "";
	
	public String timeBeg      = "";
	public String timeEnd      = "";
	
	public TripData()
	{
	}
	
	public TripData(int vehicleCategory, int day, String departure, String destination, String timeBeg, String timeEnd)
	{
		// Null arguments are stored as given, replacing the empty-string defaults set by the field
		// initializers.
		this();
		
		this.vehicleCategory = vehicleCategory;
		this.day = day;
		
		this.departure = departure;
		this.destination = destination;
		
		this.timeBeg = timeBeg;
		this.timeEnd = timeEnd;
	}
}
