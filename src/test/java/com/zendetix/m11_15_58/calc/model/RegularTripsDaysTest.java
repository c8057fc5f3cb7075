/*
 * Tests RegularTripsDays, which holds RegularTripsDay entries and keeps separate counts of work
 * days and days off. The counts are judged from the dayOfWeek argument: Saturday and Sunday are
 * days off, other days are work days. clear must empty the list and reset both counters. A Parcel
 * round trip must keep the list order and both counters.
 */
package com.zendetix.m11_15_58.calc.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RegularTripsDaysTest {

    @Test
    public void countsWeekendsAsDaysOffAndClearsBoth() {
        RegularTripsDays days = new RegularTripsDays();
        // Saturday and Sunday count as days off, Monday and Friday as work days, so each count is
        // 2.
        days.addDay(new RegularTripsDay(2026, Calendar.DECEMBER, 19, Calendar.SATURDAY));
        days.addDay(new RegularTripsDay(2026, Calendar.DECEMBER, 20, Calendar.SUNDAY));
        days.addDay(new RegularTripsDay(2026, Calendar.DECEMBER, 21, Calendar.MONDAY));
        days.addDay(new RegularTripsDay(2026, Calendar.DECEMBER, 25, Calendar.FRIDAY));

        assertEquals(2, days.getWorkDayCount());
        assertEquals(2, days.getDaysOffCount());

        days.clear();
        // Summing all three values makes any one that is left over fail the check.
        assertEquals(0, days.getWorkDayCount() + days.getDaysOffCount() + days.getDays().size());
    }

    @Test
    public void parcelKeepsDaysAndCounters() {
        RegularTripsDays days = new RegularTripsDays();
        days.addDay(new RegularTripsDay(2026, Calendar.DECEMBER, 19, Calendar.SATURDAY));
        days.addDay(new RegularTripsDay(2027, Calendar.JANUARY, 4, Calendar.MONDAY));

        Parcel parcel = Parcel.obtain();
        days.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed, or createFromParcel would start reading after the
        // written data.
        parcel.setDataPosition(0);
        RegularTripsDays read = RegularTripsDays.CREATOR.createFromParcel(parcel);

        assertEquals(1, read.getWorkDayCount());
        assertEquals(1, read.getDaysOffCount());
        // Index 1 is the second day added, so this also checks that the order survives.
        RegularTripsDay day = read.getDays().get(1);
        assertEquals(2027, day.year);
        assertEquals(Calendar.JANUARY, day.month);
        assertEquals(4, day.dayOfMonth);
        assertEquals(Calendar.MONDAY, day.dayOfWeek);
    }
}
