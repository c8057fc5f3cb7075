package com.zendetix.m11_15_58.calc.model;

/**
 * One chosen trip day: month is 0-based (Calendar.MONTH) and dayOfWeek is a Calendar constant
 * (SUNDAY = 1 … SATURDAY = 7).
 */
public class RegularTripsDay
{
	public int year       = 0;
	public int month      = 0;
	public int dayOfMonth = 0;
	public int dayOfWeek  = 0;
	
	public RegularTripsDay(int year, int month, int dayOfMonth, int dayOfWeek)
	{
		this.year = year;
		this.month = month;
		this.dayOfMonth = dayOfMonth;
		this.dayOfWeek = dayOfWeek;
	}
}
