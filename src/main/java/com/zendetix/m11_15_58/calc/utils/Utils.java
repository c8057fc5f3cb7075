package com.zendetix.m11_15_58.calc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Calendar;

public class Utils
{
	/**
	 * Returns false when there is no active network and also on any exception.
	 */
	public static boolean checkInternetConnection(Context context)
	{
		try
		{
			ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
			
			// ARE WE CONNECTED TO THE NET
			if (networkInfo != null && networkInfo.isConnected())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	

	public static long getTimeInMillis()
	{
		return Calendar.getInstance().getTimeInMillis();
	}
	
	/**
	 * No record or a future time forces an update; a week or more always updates; under a day
	 * never does; otherwise only on days 1-2 or the last 5 days of the month.
	 */
	public static boolean tariffsDataMustBeUpdate(long lastUpdateSuccess)
	{
		//Update in first moment, if not update yet, or updated successfully but in future
		if (lastUpdateSuccess == 0)
			return true;
		
		// 86,400,000 ms; the week, 604,800,000, still fits in int arithmetic.
		final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
		final long ONE_WEEK_MILLIS = 7 * ONE_DAY_MILLIS;
		
		long currentTimeInMillis = getTimeInMillis();
		if (lastUpdateSuccess > currentTimeInMillis) //Updated successfully but in future
			return true;
		
		if (currentTimeInMillis >= (lastUpdateSuccess + ONE_WEEK_MILLIS))
			return true;
		
		if (currentTimeInMillis < (lastUpdateSuccess + ONE_DAY_MILLIS))
			return false;
		
		//Update each day if few days to the end or to the beginning of current month
		Calendar currDate = Calendar.getInstance();
		int currDay    = currDate.get(Calendar.DAY_OF_MONTH);
		final int DAYS_THAT_CONSIDER_AS_END_OF_MONTH = 5;
		
		//Beginning of the month
		if (currDay <= 2)
			return true;
		
		//day of month that is five days before the end of current month
		currDate.set(Calendar.DAY_OF_MONTH, 1);
		// Day is set to 1 first so adding a month cannot clamp; for a 30-day month this gives day
		// 26, for a 31-day month day 27.
		currDate.add(Calendar.MONTH, 1);
		currDate.add(Calendar.DAY_OF_MONTH, -DAYS_THAT_CONSIDER_AS_END_OF_MONTH);
		
		int almostEndDay = currDate.get(Calendar.DAY_OF_MONTH);
		
		if (currDay >= almostEndDay)
			return true;
		
		return false;
	}
		
	public static String getPackageVersionName(Context context)
	{
		// Stays null if the package info cannot be found.
		String versionName = null;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	public static String StreamToString(InputStream inputStream) throws IOException
	{
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
	    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	    String readLine = null;
	    StringBuilder sBuilder = new StringBuilder();
	    
	    try
	    {
	    	while ((readLine = bufferedReader.readLine()) != null)
	    	{
	    		// readLine drops line terminators, so lines are joined with no separator.
	    		sBuilder.append(readLine);
	        }
	    }
	    catch (IOException e)
	    {
	    	// Socket errors are not printed; every error reaches the caller, so text cut short is
	    	// never returned as complete.
	    	if (!(e instanceof SocketException) && !(e instanceof SocketTimeoutException))
	    	{
	    		e.printStackTrace();	
	    	}
	    	throw e;
	    }
	    finally
	    {
	    	try
	    	{
	    		bufferedReader.close();
	    		inputStreamReader.close();
	    	}
	    	catch (IOException e)
	    	{
	    		e.printStackTrace();
	    	}
	    }
		
	    return sBuilder.toString();
	}
}
