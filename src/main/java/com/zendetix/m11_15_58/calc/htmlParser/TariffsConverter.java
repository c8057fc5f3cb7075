package com.zendetix.m11_15_58.calc.htmlParser;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.zendetix.m11_15_58.calc.R;
import com.zendetix.m11_15_58.calc.model.Tariff;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flattens nested JSON: category, then day, then time range, then departure, then destination,
 * ending in a [fare, fareDiscount] array. Each combination becomes one Tariff.
 */
public class TariffsConverter {
    public static ArrayList<Tariff> convert(JSONObject jsonTariffs) {
        ArrayList<Tariff> tariffs = new ArrayList<>();
        Iterator<?> vehicleCategories = jsonTariffs.keys();
        while (vehicleCategories.hasNext()) {
            String vehicleCategoriesKey = vehicleCategories.next().toString();
            // Top-level keys must be integer strings. A NumberFormatException here is not caught
            // by the JSONException handlers and leaves convert.
            int vehicleCategory = Integer.parseInt(vehicleCategoriesKey);
            try{
                // Entries that are not objects are skipped silently. A JSONException skips only
                // the branch it occurs in, and the rest keeps converting.
                if (jsonTariffs.get(vehicleCategoriesKey) instanceof JSONObject) {
                    JSONObject jsonDays = (JSONObject) jsonTariffs.get(vehicleCategoriesKey);
                    Iterator<?> days = jsonDays.keys();
                    while (days.hasNext()) {
                        String daysKey = days.next().toString();
                        int day = convertDay(daysKey);
                        JSONObject jsonTime;
                        try{
                            if (jsonDays.get(daysKey) instanceof JSONObject) {
                                jsonTime = (JSONObject) jsonDays.get(daysKey);
                                Iterator<?> time = jsonTime.keys();
                                while (time.hasNext()) {
                                    String timeKey = time.next().toString();
                                    String timeBeg = extractTimeBeg(timeKey);
                                    String timeEnd = extractTimeEnd(timeKey);
                                    JSONObject jsonDepartures;
                                    try{
                                        if (jsonTime.get(timeKey) instanceof JSONObject) {
                                            jsonDepartures = (JSONObject) jsonTime.get(timeKey);
                                            Iterator<?> departures = jsonDepartures.keys();
                                            while (departures.hasNext()) {
                                                String departuresKey = departures.next().toString();
                                                String departure = convertDestination(departuresKey);
                                                JSONObject jsonDestinations;
                                                try{
                                                    if (jsonDepartures.get(departuresKey) instanceof JSONObject) {
                                                        jsonDestinations = (JSONObject) jsonDepartures.get(departuresKey);
                                                        Iterator<?> destinations = jsonDestinations.keys();
                                                        while (destinations.hasNext()) {
                                                            String destinationsKey = destinations.next().toString();
                                                            String destination = convertDestination(destinationsKey);
                                                            try{
                                                                if (jsonDestinations.get(destinationsKey) instanceof JSONArray) {
                                                                    JSONArray jsonFare = (JSONArray) jsonDestinations.get(destinationsKey);
                                                                    // Fare arrays of any other length are ignored.
                                                                    if (jsonFare.length() == 2) {
                                                                        // The long is narrowed to int, so values outside the
                                                                        // int range wrap.
                                                                        int fare = (int)jsonFare.getLong(0);
                                                                        int fareDiscount = (int)jsonFare.getLong(1);
                                                                        Tariff tariff = new Tariff(vehicleCategory, day, departure, destination, timeBeg, timeEnd);
                                                                        tariff.fare = fare;
                                                                        tariff.fareDiscount = fareDiscount;
                                                                        tariffs.add(tariff);
                                                                    }
                                                                }
                                                            } catch (JSONException e) { e.printStackTrace(); }
                                                        }
                                                    }
                                                } catch (JSONException e) { e.printStackTrace(); }
                                            }
                                        }
                                    } catch (JSONException e) { e.printStackTrace(); }
                                }
                            }
                        } catch (JSONException e) { e.printStackTrace(); }
                    }
                }
            } catch (JSONException e) { e.printStackTrace(); }
        }
        return tariffs;
    }
    /**
     * Case-insensitive match, giving 1 for "ponedelnik" up to 7 for "voskresene". Any other key
     * gives 0. getDayOfWeekColor treats 6 and 7 as weekend.
     */
    private static int convertDay(String dayKey) {
        int day = 0;
        if (dayKey.compareToIgnoreCase("ponedelnik") == 0)
            day = 1;
        else if (dayKey.compareToIgnoreCase("vtornik") == 0)
            day = 2;
        else if (dayKey.compareToIgnoreCase("sreda") == 0)
            day = 3;
        else if (dayKey.compareToIgnoreCase("chetverg") == 0)
            day = 4;
        else if (dayKey.compareToIgnoreCase("pjatnitsa") == 0)
            day = 5;
        else if (dayKey.compareToIgnoreCase("subbota") == 0)
            day = 6;
        else if (dayKey.compareToIgnoreCase("voskresene") == 0)
            day = 7;
        return day;
    }
    /**
     * Unknown keys give "". These texts must equal those of convertDestination(int) so that names
     * parsed from keys match names chosen by index.
     */
    public static String convertDestination(String destinationKey) {
        String destination = "";
        if (destinationKey.compareToIgnoreCase("moskvamkadleviybereglihachevskoeshosse") == 0)
            destination = "Moscow (MKAD)";
        else if (destinationKey.compareToIgnoreCase("sheremetevo2") == 0)
            destination = "Sheremetyevo-2";
        else if (destinationKey.compareToIgnoreCase("sheremetevo1") == 0)
            destination = "Sheremetyevo-1";
        else if (destinationKey.compareToIgnoreCase("zelenograd") == 0)
            destination = "Zelenograd";
        else if (destinationKey.compareToIgnoreCase("moskovskoemaloekoltsoa107") == 0)
            destination = "Moskovskoye maloye koltso (A107)";
        else if (destinationKey.compareToIgnoreCase("solnechnogorskperesecheniesm10") == 0)
            destination = "Solnechnogorsk (intersection with M10)";
        return destination;
    }

    /**
     * Valid indexes are 0 to 5. Any other index gives "".
     */
    public static String convertDestination(int destinationIndex) {
        String destination = "";
        switch (destinationIndex) {
            // Moscow (MKAD)
            case 0:
                destination = "Moscow (MKAD)";
                break;
            // Aeroport Sheremetyevo-2
            case 1:
                destination = "Sheremetyevo-2";
                break;
            // Aeroport Sheremetyevo-1
            case 2:
                destination = "Sheremetyevo-1";
                break;
            // Zelenograd
            case 3:
                destination = "Zelenograd";
                break;
            //
            case 4:
                destination = "Moskovskoye maloye koltso (A107)";
                break;
            // SOLNECHNOGORSK
            case 5:
                destination = "Solnechnogorsk (intersection with M10)";
                break;
        }
        return destination;
    }

    /**
     * Maps index 0..3 to category 1..4 and anything else to 0. For example, index 2 gives 3.
     */
    public static int convertVehicleCategory(int vehicleCategoryIndex) {
        int vehicleCategory = 0;
        if (vehicleCategoryIndex >=0 && vehicleCategoryIndex <= 3) {
            vehicleCategory = vehicleCategoryIndex + 1;
        }
        return vehicleCategory;
    }

    /**
     * A time key is begin plus end, four characters each, e.g. "07002300". Keys of any other
     * length make both extract methods return "".
     */
    private static boolean checkTimeKey(String timeKey) {
        final int reqLength = 8;
        return timeKey.length() == reqLength;
    }

    public static String extractTimeBeg(String timeKey) {
        final int beginIndex = 0;
        final int endIndex = 4;
        String timeBeg = "";
        if (checkTimeKey(timeKey)) {
            timeBeg = timeKey.substring(beginIndex, endIndex);
        }
        return timeBeg;
    }

    public static String extractTimeEnd(String timeKey) {
        final int beginIndex = 4;
        final int endIndex = 8;
        String timeEnd = "";
        if (checkTimeKey(timeKey)) {
            timeEnd = timeKey.substring(beginIndex, endIndex);
        }
        return timeEnd;
    }

    private static boolean checkTime(String time) {
        final int reqLength = 4;
        return time.length() == reqLength;
    }

    /**
     * Expects "HHMM" and drops one leading zero: "0730" gives "7", "1230" gives "12", "0005" gives
     * "0". A string that is not 4 characters long gives "".
     */
    public static String extractTimeHour(String time) {
        String hour = "";
        if (checkTime(time)) {
            final int beginIndex = 0;
            final int endIndex = 1;
            String s = time.substring(beginIndex, endIndex);
            if (s.equalsIgnoreCase("0"))
                hour = time.substring(beginIndex + 1, endIndex + 1);
            else
                hour = time.substring(beginIndex, endIndex + 1);
        }
        return hour;
    }

    /**
     * "0730" gives "30". A string that is not 4 characters long gives "".
     */
    public static String extractTimeMinutes(String time) {
        String minutes = "";
        if (checkTime(time)) {
            final int beginIndex = 2;
            final int endIndex = 4;
            minutes = time.substring(beginIndex, endIndex);
        }
        return minutes;
    }

    public static String getDayOfWeekDisplayNameLong(Context context, int dayOfWeek) {
        Resources resources = context.getResources();
        // Builds a resource name such as "day3Long" for dayOfWeek 3. If no such string exists,
        // getIdentifier returns 0 and getString throws Resources.NotFoundException.
        String stringResName = "day" + Integer.toString(dayOfWeek) + "Long";
        int resId = resources.getIdentifier(stringResName, "string", context.getPackageName());
        String dayOfWeekDisplayNameLong = resources.getString(resId);
        return dayOfWeekDisplayNameLong;
    }

    public static int getDayOfWeekColor(Context context, int dayOfWeek) {
        int colorResId;
        // Uses the convertDay numbering, so 6 and 7 are weekend. Every other value, 0 included,
        // gets the work-day color.
        switch (dayOfWeek) {
            case 6: case 7:
                colorResId = R.color.colorWeekend;
                break;
            default:
                colorResId = R.color.colorWorkDay;
                break;
        }
        int color;
        // Context.getColor exists only from API 23; older versions use Resources.getColor.
        if (Build.VERSION.SDK_INT >= 23) {
            color = context.getColor(colorResId);
        } else {
            color = context.getResources().getColor(colorResId);
        }
        return color;
    }

    public static int getCalendarDayOfWeekColor(Context context, int calendarDayOfWeek) {
        int colorResId;
        // Uses java.util.Calendar numbering (SUNDAY = 1, SATURDAY = 7), not the convertDay
        // numbering, so the two color methods must not be given each other's values.
        switch (calendarDayOfWeek) {
            case Calendar.SATURDAY: case Calendar.SUNDAY:
                colorResId = R.color.colorWeekend;
                break;
            default:
                colorResId = R.color.colorWorkDay;
                break;
        }
        int color;
        if (Build.VERSION.SDK_INT >= 23) {
            color = context.getColor(colorResId);
        } else {
            color = context.getResources().getColor(colorResId);
        }
        return color;
    }
}
