/*
 * Thin static wrappers over the default SharedPreferences: one long for the last successful update
 * time, and ints stored under caller-chosen keys. Each setter makes its own editor and commits
 * with apply.
 */
package com.zendetix.m11_15_58.calc.utils;

import static com.zendetix.m11_15_58.calc.utils.Consts.PREF_LAST_UPDATE_SUCCESS;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences
{
	//returns 0 if not updated yet
	public static long getLastUpdateSuccess(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(PREF_LAST_UPDATE_SUCCESS, 0);
	}
	
	public static void setLastUpdateSuccess(Context context, long val)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putLong(PREF_LAST_UPDATE_SUCCESS, val);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a following get already sees the new value.
		prefsEditor.apply();
	}
	
	public static int getLastVehicleCategory(Context context, String tab)
	{
		// Any String works as the key, and a category never stored reads as 1.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(tab, 1);
	}
	
	public static void setLastVehicleCategory(Context context, String tab, int val)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putInt(tab, val);
		prefsEditor.apply();
	}
}
