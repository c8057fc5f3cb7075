/*
 * Tests Utils.tariffsDataMustBeUpdate, which decides from a last-update time in milliseconds
 * whether tariffs should be fetched again, and checks that StreamToString does not swallow a read
 * failure. An update is required for 0, for a time in the future, and for data at least seven days
 * old. No update is expected for data under a day old. Between a day and a week, an update happens
 * only near the start or end of the month.
 */
package com.zendetix.m11_15_58.calc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.SocketTimeoutException;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * One hour in milliseconds, as a long so it adds directly to getTimeInMillis values.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void tariffsUpdateWhenNeverDoneInTheFutureOrAWeekOld() {
        long now = Utils.getTimeInMillis();
        assertTrue(Utils.tariffsDataMustBeUpdate(0));
        // A timestamp an hour ahead of now is treated as needing an update.
        assertTrue(Utils.tariffsDataMustBeUpdate(now + HOUR));
        assertTrue(Utils.tariffsDataMustBeUpdate(now - 7 * 24 * HOUR));
        assertFalse(Utils.tariffsDataMustBeUpdate(now - 23 * HOUR));
    }

    @Test
    public void tariffsBetweenADayAndAWeekOldUpdateOnlyAtTheEdgesOfTheMonth() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Mirrors the expected month-edge rule: days 1 and 2, or the last five days, such as 27 to
        // 31 in a 31-day month; the expected value depends on the date the test runs.
        boolean monthEdge = day <= 2 || day > today.getActualMaximum(Calendar.DAY_OF_MONTH) - 5;

        assertEquals(monthEdge, Utils.tariffsDataMustBeUpdate(Utils.getTimeInMillis() - 2 * 24 * HOUR));
    }

    @Test(expected = IOException.class)
    public void aStreamThatBreaksOffIsNotReadAsComplete() throws IOException {
        // The sequence yields the HTML bytes first and then a timeout, so StreamToString must
        // throw instead of returning the partial "<html><body>".
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new SocketTimeoutException();
            }
        };
        Utils.StreamToString(new SequenceInputStream(new ByteArrayInputStream("<html><body>".getBytes()), broken));
    }
}
