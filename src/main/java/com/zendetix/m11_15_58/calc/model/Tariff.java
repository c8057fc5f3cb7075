/*
 * Trip data plus two fare amounts, full and discounted; the six-argument constructor passes its
 * route and time values on to TripData.
 */
package com.zendetix.m11_15_58.calc.model;

public class Tariff extends TripData
{	
	public int fare         = 0;
	public int fareDiscount = 0;
	
	public Tariff()
	{
		super();
	}
	
	public Tariff(int vehicleCategory, int day, String departure, String destination, String timeBeg, String timeEnd)
	{
		super(vehicleCategory, day, departure, destination, timeBeg, timeEnd);
	}
}
