/*
 * Trip data extended with return-trip time bounds and a set of travel days.
 */
package com.zendetix.m11_15_58.calc.model;

public class RegularTripsData extends TripData
{
	private int day;
	public String timeBegBack = "";
	public String timeEndBack = "";
	public RegularTripsDays days = null;
}
