/*
 * Tests Calc.calcRegularTripsFare against tariffs saved through DataManager, reading the trip
 * count, total, average and delta from the returned ContentValues. Each case builds its days by
 * hand from RegularTripsDay objects. The trip is category 1, A to B at 07:00 - 10:00, with B to A
 * at 16:00 - 20:00 for the way back.
 */
package com.zendetix.m11_15_58.calc.calc;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import com.zendetix.m11_15_58.calc.db.DataManager;
import com.zendetix.m11_15_58.calc.model.RegularTripsData;
import com.zendetix.m11_15_58.calc.model.RegularTripsDay;
import com.zendetix.m11_15_58.calc.model.RegularTripsDays;
import com.zendetix.m11_15_58.calc.model.Tariff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalcTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The category is fixed at 1 to match trips(); fareDiscount is left unset because only the
     * regular-trip values are checked.
     */
    private static Tariff tariff(int day, String departure, String destination, String timeBeg, String timeEnd, int fare) {
        Tariff tariff = new Tariff(1, day, departure, destination, timeBeg, timeEnd);
        tariff.fare = fare;
        return tariff;
    }

    private static RegularTripsData trips(RegularTripsDays days) {
        RegularTripsData data = new RegularTripsData();
        data.vehicleCategory = 1;
        data.departure = "A";
        data.destination = "B";
        data.timeBeg = "0700";
        data.timeEnd = "1000";
        data.timeBegBack = "1600";
        data.timeEndBack = "2000";
        data.days = days;
        return data;
    }

    /**
     * The keys are the ContentValues names read back from Calc's result; FareDiscount is checked
     * against the per-trip average.
     */
    private static void assertFare(ContentValues fare, int trips, int total, int average, int delta) {
        assertEquals(trips, (int) fare.getAsInteger("TripsCount"));
        assertEquals(total, (int) fare.getAsInteger("TotalCosts"));
        assertEquals(average, (int) fare.getAsInteger("FareDiscount"));
        assertEquals(delta, (int) fare.getAsInteger("Delta"));
    }

    @Test
    public void discountTiersRiseWithinEachMonthAndTotalsRoundUp() {
        new DataManager(context).saveTariffs(new ArrayList<>(Arrays.asList(
                tariff(1, "A", "B", "0700", "1000", 10),
                tariff(1, "B", "A", "1600", "2000", 10))));
        RegularTripsDays days = new RegularTripsDays();
        // 25 Mondays in January give 50 trips: 20 at 8, 10 at 5, 14 at 4 and 6 at 3
        for (int dayOfMonth = 25; dayOfMonth >= 1; dayOfMonth--) {
            days.addDay(new RegularTripsDay(2027, Calendar.JANUARY, dayOfMonth, Calendar.MONDAY));
        }
        // a Saturday has no tariff and counts no trip
        days.addDay(new RegularTripsDay(2027, Calendar.JANUARY, 30, Calendar.SATURDAY));
        // January of the next year starts again at the first tier: 20 trips at 8 and 2 at 5
        for (int dayOfMonth = 1; dayOfMonth <= 11; dayOfMonth++) {
            // This month is counted apart from January 2027: 160 + 10 = 170 here, while the
            // earlier month gives 160 + 50 + 56 + 18 = 284.
            days.addDay(new RegularTripsDay(2028, Calendar.JANUARY, dayOfMonth, Calendar.MONDAY));
        }

        // 284 + 170 = 454 for 72 trips: 6.31 rounds up to 7, and 720 - 454 is saved
        assertFare(Calc.calcRegularTripsFare(context, trips(days)), 72, 454, 7, 266);
    }

    @Test
    public void tripBackTakesReversedRouteAndBackTimesOnTheTariffDay() {
        // The B to A tariff at the outward times, with fare 1000, would enter the total only if
        // the way back used the outward window.
        new DataManager(context).saveTariffs(new ArrayList<>(Arrays.asList(
                tariff(7, "A", "B", "0700", "1000", 10),
                tariff(7, "B", "A", "1600", "2000", 30),
                tariff(7, "B", "A", "0700", "1000", 1000))));
        RegularTripsDays days = new RegularTripsDays();
        // Calendar's Sunday is tariff day 7; Monday (day 1) has no tariff here
        days.addDay(new RegularTripsDay(2027, Calendar.JANUARY, 3, Calendar.SUNDAY));
        days.addDay(new RegularTripsDay(2027, Calendar.JANUARY, 4, Calendar.MONDAY));

        // The Sunday's two trips have undiscounted fares 10 + 30 = 40. The total 32 leaves a delta
        // of 8 and an average of 32 / 2 = 16, while the Monday adds nothing.
        assertFare(Calc.calcRegularTripsFare(context, trips(days)), 2, 32, 16, 8);
    }

    @Test
    public void noDaysGiveZeros() {
        // With no days every value must be 0, the average included.
        assertFare(Calc.calcRegularTripsFare(context, trips(new RegularTripsDays())), 0, 0, 0, 0);
    }
}
