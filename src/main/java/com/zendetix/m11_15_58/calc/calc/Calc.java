/*
 * Prices trips from the tariff table through DataManager and returns the results as ContentValues.
 * A single trip is one tariff lookup tagged with its route and a trip count of 1. Regular trips
 * are grouped by year and month, and each day is priced as an outbound trip and a return trip. A
 * trip is counted only when a tariff matches it, and its discount rate rises with the number of
 * priced trips so far in its month. The summed figures, rounded up, come back together with the
 * route.
 */
package com.zendetix.m11_15_58.calc.calc;

import android.content.ContentValues;
import android.content.Context;
import android.util.SparseArray;

import com.zendetix.m11_15_58.calc.db.DataManager;
import com.zendetix.m11_15_58.calc.model.RegularTripsData;
import com.zendetix.m11_15_58.calc.model.RegularTripsDay;
import com.zendetix.m11_15_58.calc.model.TripData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Calc {

    public static ContentValues calcSingleTripFare(Context applicationContext, TripData tripData) {
        DataManager dataManager = new DataManager(applicationContext);

        // The map always has Fare and FareDiscount, both 0 when no tariff matches; the route keys
        // added below go into the same map.
        ContentValues fare = dataManager.readTariffFare(tripData);

        fare.put("Departure", tripData.departure);
        fare.put("Destination", tripData.destination);
        fare.put("VehicleCategory", tripData.vehicleCategory);
        fare.put("TripsCount", 1);

        return fare;
    }

    public static ContentValues calcRegularTripsFare(Context applicationContext, RegularTripsData regularTripsData) {
        ContentValues regularTripsFare = new ContentValues();

        // группируем дни поездок по месяцам
        final SparseArray<ArrayList<RegularTripsDay>> monthArray = new SparseArray<>();
        // A null days list leaves no month groups, so the loop below prices nothing and tripsCount
        // stays 0.
        if (regularTripsData != null && regularTripsData.days != null) for (RegularTripsDay day : regularTripsData.days.getDays()) {
            ArrayList<RegularTripsDay> monthDays;
            // The key holds the year and the month, so the same month of different years makes
            // two groups.
            final int monthKey = day.year * 12 + day.month;
            if (monthArray.indexOfKey(monthKey) >= 0)
                monthDays = monthArray.get(monthKey);
            else {
                monthDays = new ArrayList<>();
                monthArray.append(monthKey, monthDays);
            }
            monthDays.add(day);
        }

        DataManager dataManager = new DataManager(applicationContext);

        int sum = 0;
        float sumDiscount = 0;
        int tripsCount = 0;
        for (int i = 0; i < monthArray.size(); i++) {
            int monthKey = monthArray.keyAt(i);
            ArrayList<RegularTripsDay> monthDays = monthArray.get(monthKey);
            // Sorting puts each month's days in date order, so the discount tiers count trips in
            // the order they happen rather than the order they were picked.
            Collections.sort(monthDays, new Comparator<RegularTripsDay>() {
                @Override
                public int compare(RegularTripsDay day1, RegularTripsDay day2) {
                    int ret = 0;
                    if (day1.year < day2.year) ret = -1;
                    else if (day1.year == day2.year) ret = 0;
                    else ret = 1;
                    if (ret == 0) {
                        if (day1.month < day2.month) ret = -1;
                        else if (day1.month == day2.month) ret = 0;
                        else ret = 1;
                    }
                    if (ret == 0) {
                        if (day1.dayOfMonth < day2.dayOfMonth) ret = -1;
                        else if (day1.dayOfMonth == day2.dayOfMonth) ret = 0;
                        else ret = 1;
                    }
                    return ret;
                }
            });

            // The count restarts at 0 for every month, so the discount tiers start over each
            // month.
            int monthTripsCount = 0;
            final int monthDaysSize = monthDays.size();
            for (int j = 0; j < monthDaysSize; j++) {
                RegularTripsDay day = monthDays.get(j);

                // поездка на работу
                TripData tripData = new TripData();
                tripData.vehicleCategory = regularTripsData.vehicleCategory;
                // Shifts the day number down by one and wraps 0 to 7, so dayOfWeek 1 becomes
                // tariff day 7 and dayOfWeek 2 becomes tariff day 1.
                tripData.day = (day.dayOfWeek - 1);
                if (tripData.day < 1) tripData.day = 7;
                tripData.departure = regularTripsData.departure;
                tripData.destination = regularTripsData.destination;
                tripData.timeBeg = regularTripsData.timeBeg;
                tripData.timeEnd = regularTripsData.timeEnd;
                ContentValues fare = dataManager.readTariffFare(tripData);
                int tariffFare = fare.getAsInteger("Fare");
                // A fare of 0 means no tariff matched this trip, so the trip adds nothing to the
                // counts, the sums or the tier position.
                if (tariffFare > 0) {
                    monthTripsCount++;
                    // The count rises before the rate is chosen, so the 21st priced trip of a
                    // month is the first one charged at the 0.5 rate.
                    float monthDiscount = getMonthDiscount(monthTripsCount);
                    tripsCount++;
                    sum += tariffFare;
                    // The discounted cost is fare × (1 − rate), so a fare of 100 at rate 0.2 adds
                    // 80.
                    sumDiscount += (tariffFare - tariffFare * monthDiscount);
                }

                // поездка с работы
                tripData.departure = regularTripsData.destination;
                tripData.destination = regularTripsData.departure;
                tripData.timeBeg = regularTripsData.timeBegBack;
                tripData.timeEnd = regularTripsData.timeEndBack;
                fare = dataManager.readTariffFare(tripData);
                tariffFare = fare.getAsInteger("Fare");
                if (tariffFare > 0) {
                    monthTripsCount++;
                    float monthDiscount = getMonthDiscount(monthTripsCount);
                    tripsCount++;
                    sum += tariffFare;
                    sumDiscount += (tariffFare - tariffFare * monthDiscount);
                }
            }
        }

        regularTripsFare.put("Departure", regularTripsData.departure);
        regularTripsFare.put("Destination", regularTripsData.destination);
        regularTripsFare.put("VehicleCategory", regularTripsData.vehicleCategory);
        // Example: sumDiscount 1234.5 over 15 trips gives 82.3, rounded up to 83. With 0 trips the
        // float division gives NaN, and the int cast turns that into 0.
        int avgFare = (int) Math.ceil(sumDiscount / tripsCount);
        int totalCosts = (int) Math.ceil(sumDiscount);
        // The saving is the undiscounted sum minus the discounted total rounded up.
        int delta = sum - totalCosts;
        regularTripsFare.put("FareDiscount", avgFare);
        regularTripsFare.put("TotalCosts", totalCosts);
        regularTripsFare.put("Delta", delta);
        regularTripsFare.put("TripsCount", tripsCount);

        return regularTripsFare;
    }

    /**
     * Maps a trip's position within its month to the fraction taken off the fare. Positions 21–30
     * get 0.5, 31–44 get 0.6 and 45–50 get 0.7. Positions 1–20 and anything above 50 get 0.2.
     */
    private static float getMonthDiscount(int tripsCount) {
        float discount;
        if (tripsCount > 20 && tripsCount <= 30)
            discount = 0.5f;
        else if (tripsCount > 30 && tripsCount <= 44)
            discount = 0.6f;
        else if (tripsCount > 44 && tripsCount <= 50)
            discount = 0.7f;
        else discount = 0.2f;
        return discount;
    }
}
