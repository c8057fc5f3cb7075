/*
 * Exercises DataManager on the Robolectric application context by saving tariff lists, reading
 * them back, looking up one fare from trip data, and checking that reads leave nothing unclosed.
 * The tests require saveTariffs to replace the whole stored set instead of appending to it. They
 * also require readTariffFare to return a result whose "Fare" and "FareDiscount" entries are 0
 * when no stored tariff matches the category, day, route and time window.
 */
package com.zendetix.m11_15_58.calc.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zendetix.m11_15_58.calc.model.Tariff;
import com.zendetix.m11_15_58.calc.model.TripData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());

    /**
     * Every tariff built here gets the window "0700" to "1000", so lookups below are judged
     * against that window; fare and discount are set as fields after construction.
     */
    private static Tariff tariff(int vehicleCategory, int day, String departure, String destination, int fare, int fareDiscount) {
        Tariff tariff = new Tariff(vehicleCategory, day, departure, destination, "0700", "1000");
        tariff.fare = fare;
        tariff.fareDiscount = fareDiscount;
        return tariff;
    }

    @Test
    public void savedTariffsReadBackAndReplaceTheOldOnes() {
        dataManager.saveTariffs(new ArrayList<>(Arrays.asList(tariff(1, 1, "A", "B", 1, 1), tariff(1, 2, "A", "B", 2, 2))));
        // The second save must discard both tariffs from the first, which is why exactly one row
        // is expected back.
        dataManager.saveTariffs(new ArrayList<>(Collections.singletonList(tariff(3, 6, "Zelenograd", "Sheremetyevo-1", 150, 120))));

        ArrayList<Tariff> tariffs = dataManager.readTariffs();
        assertEquals(1, tariffs.size());
        Tariff read = tariffs.get(0);
        assertEquals(3, read.vehicleCategory);
        assertEquals(6, read.day);
        assertEquals("Zelenograd", read.departure);
        assertEquals("Sheremetyevo-1", read.destination);
        assertEquals("0700", read.timeBeg);
        assertEquals("1000", read.timeEnd);
        assertEquals(150, read.fare);
        assertEquals(120, read.fareDiscount);

        // An empty list must clear all stored tariffs, not leave the previous one in place.
        dataManager.saveTariffs(new ArrayList<>());
        assertEquals(0, dataManager.readTariffs().size());
    }

    /**
     * Reads only the "Fare" entry, so a non-matching trip shows up as 0.
     */
    private int fare(int vehicleCategory, int day, String departure, String destination, String timeBeg, String timeEnd) {
        return dataManager.readTariffFare(new TripData(vehicleCategory, day, departure, destination, timeBeg, timeEnd)).getAsInteger("Fare");
    }

    @Test
    public void fareMatchesCategoryDayRouteAndCoveringWindow() {
        dataManager.saveTariffs(new ArrayList<>(Collections.singletonList(tariff(2, 3, "A", "B", 150, 120))));

        assertEquals(120, (int) dataManager.readTariffFare(new TripData(2, 3, "A", "B", "0700", "1000")).getAsInteger("FareDiscount"));
        assertEquals(150, fare(2, 3, "A", "B", "0700", "1000"));
        // A trip window of 0800 to 0900 lies inside the stored 0700 to 1000, so it still matches.
        assertEquals(150, fare(2, 3, "A", "B", "0800", "0900"));
        // Each of the next three lookups changes one key (category, day, then reversed direction),
        // and any single mismatch must give 0.
        assertEquals(0, fare(1, 3, "A", "B", "0700", "1000"));
        assertEquals(0, fare(2, 4, "A", "B", "0700", "1000"));
        assertEquals(0, fare(2, 3, "B", "A", "0700", "1000"));
        // A trip starting before 0700 or ending after 1000 is not covered by the stored window, so
        // no fare is found.
        assertEquals(0, fare(2, 3, "A", "B", "0600", "0900"));
        assertEquals(0, fare(2, 3, "A", "B", "0800", "1100"));
    }

    @Test
    public void readingTariffsLeavesNoCursorOpen() {
        dataManager.saveTariffs(new ArrayList<>(Collections.singletonList(tariff(2, 3, "A", "B", 150, 120))));
        // Takes a baseline so that only close-guard errors raised by the reads below are counted.
        int openBefore = ShadowCloseGuard.getErrors().size();

        dataManager.readTariffs();
        fare(2, 3, "A", "B", "0700", "1000");

        // An unchanged count means neither readTariffs nor readTariffFare recorded a new
        // close-guard error.
        assertEquals(openBefore, ShadowCloseGuard.getErrors().size());
    }
}
