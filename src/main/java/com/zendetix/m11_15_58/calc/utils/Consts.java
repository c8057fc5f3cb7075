/*
 * Shared string constants: a site address, preference keys, keys named after tariff fields,
 * destination names and ad identifiers. Everything else reads these values by name, so editing a
 * value changes behaviour wherever it is used, while renaming only changes the code.
 */
package com.zendetix.m11_15_58.calc.utils;

public class Consts
{
	public static final String M11_15_58_URL                    = "http://15-58m11.ru/";
	/**
	 * Preferences stores the last successful update time as a long under this key, so changing the
	 * value makes getLastUpdateSuccess return 0 and Utils.tariffsDataMustBeUpdate ask for an
	 * update at once.
	 */
	public static final String PREF_LAST_UPDATE_SUCCESS         = "last_update_success";
	/**
	 * Changing either vehicle-category key loses the stored choice; the Preferences getter then
	 * falls back to 1.
	 */
	public static final String PREF_LAST_VEHICLE_CATEGORY_SINGLE_TRIP  = "last_vehicle_category_single_trip";
	public static final String PREF_LAST_VEHICLE_CATEGORY_REGULAR_TRIPS  = "last_vehicle_category_regular_trips";
	
	public static final String M11_15_58_JS_VAR_TARIFFS      = "tariffs_tree";
	
	/**
	 * Text keys whose names pair with TripData, Tariff, RegularTripsData and RegularTripsDays
	 * members; any text keyed by the old values stops matching if they change.
	 */
	public static final String TARIFF_VEHICLE_CATEGORY      = "VehicleCategory";
	public static final String TARIFF_VEHICLE_CATEGORY_NAME = "VehicleCategoryName";
	public static final String TARIFF_DEPARTURE             = "Departure";
	public static final String TARIFF_DEPARTURE_NAME        = "DepartureName";
	public static final String TARIFF_DESTINATION           = "Destination";
	public static final String TARIFF_DESTINATION_NAME      = "DestinationName";
	public static final String TARIFF_DELTA                 = "Delta";
	public static final String TARIFF_FARE                  = "Fare";
	public static final String TARIFF_FARE_DISCOUNT         = "FareDiscount";
	public static final String TARIFF_COSTS                 = "TotalCosts";
	public static final String TARIFF_TRIPS_COUNT           = "TripsCount";
	public static final String TARIFF_TIME_OF_DAY_BEG       = "TimeOfDayBeg";
	public static final String TARIFF_TIME_OF_DAY_END       = "TimeOfDayEnd";
	public static final String TARIFF_TIME_OF_DAY_BEG_BACK  = "TimeOfDayBegBack";
	public static final String TARIFF_TIME_OF_DAY_END_BACK  = "TimeOfDayEndBack";
	public static final String TARIFF_DAY_OF_WEEK           = "DayOfWeek";
	public static final String TARIFF_WORK_DAYS_COUNT       = "WorkDaysCount";
	public static final String TARIFF_DAYS_OFF_COUNT        = "DaysOffCount";
	
	/**
	 * Destination names kept as English text; code that compares against them needs exactly these
	 * strings.
	 */
	public static final String DESTINATION_SHEREMETYEVO_1 = "Sheremetyevo-1";
	public static final String DESTINATION_SHEREMETYEVO_2 = "Sheremetyevo-2";
	public static final String DESTINATION_SOLNECHNOGORSK = "Solnechnogorsk (intersection with M10)";
	public static final String DESTINATION_ZELENOGRAD     = "Zelenograd";
	public static final String DESTINATION_MMK_A107       = "Moskovskoye maloye koltso (A107)";
	public static final String DESTINATION_MOSCOW_MKAD    = "Moscow (MKAD)";
	
	public static final String ADMOB_APP_ID          = "YOUR_ADMOB_APP_ID";
	
	public static final String ADMOB_TEST_DEVICE_1   = "YOUR_TEST_DEVICE_ID_1";
	public static final String ADMOB_TEST_DEVICE_2   = "YOUR_TEST_DEVICE_ID_2";
}
