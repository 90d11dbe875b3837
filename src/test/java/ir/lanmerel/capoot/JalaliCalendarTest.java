/*
 * Checks that Gregorian dates convert to Jalali strings around Nowruz, at leap-year and
 * common-year Esfand ends, and at the switch from 31-day to 30-day months. It also checks that
 * server date text, with or without a time, parses to a Jalali date, and that unreadable text
 * throws. It checks that MySQL date formatting keeps Latin digits under a Persian default locale.
 * The date helper builds each input as a local-time Date.
 */
package ir.lanmerel.capoot;

import static org.junit.Assert.assertEquals;

import ir.lanmerel.capoot.utils.JalaliCalendar;
import ir.lanmerel.capoot.utils.Utilities;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gregorian dates against their known Jalali dates; Robolectric because getDate goes through Utilities. */
@RunWith(RobolectricTestRunner.class)
public class JalaliCalendarTest {

    /**
     * Month is 1-based here and shifted for Calendar, so date(2024, 3, 20, 12, 30) sets month
     * index 2 (March). clear() first zeroes seconds and millis, so the time is exactly
     * 12:30:00.000.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void dateAndTime() {
        // Nowruz
        assertEquals("1403/01/01 12:30", JalaliCalendar.getDateAndTime(date(2024, 3, 20, 12, 30)));
        assertEquals("1402/01/01 00:00", JalaliCalendar.getDateAndTime(date(2023, 3, 21, 0, 0)));
        // last day of a common year (1402 has 29 Esfand days)
        assertEquals("1402/12/29 23:59", JalaliCalendar.getDateAndTime(date(2024, 3, 19, 23, 59)));
        // 1403 is a leap year: Esfand 30, then Nowruz 1404
        assertEquals("1403/12/30 08:05", JalaliCalendar.getDateAndTime(date(2025, 3, 20, 8, 5)));
        assertEquals("1404/01/01 08:05", JalaliCalendar.getDateAndTime(date(2025, 3, 21, 8, 5)));
        // first day after the six 31-day months
        assertEquals("1403/07/01 18:00", JalaliCalendar.getDateAndTime(date(2024, 9, 22, 18, 0)));
    }

    @Test
    public void dateFromServerText() throws ParseException {
        // Text with a time part and text with only a date must both parse.
        assertEquals("1403/01/01", JalaliCalendar.getDate("2024-03-20 10:00:00"));
        // 1399 is a leap year, so 2021-03-20 is Esfand 30 and the next day is Nowruz 1400.
        assertEquals("1399/12/30", JalaliCalendar.getDate("2021-03-20"));
        assertEquals("1400/01/01", JalaliCalendar.getDate("2021-03-21"));
    }

    @Test
    public void mysqlDateHasLatinDigitsOnAPersianDevice() throws ParseException {
        Locale device = Locale.getDefault();
        // The default locale is switched to Persian, and the assertion expects ASCII digits
        // regardless.
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            assertEquals("2024-03-20 12:30:00", Utilities.toMysqlDate(date(2024, 3, 20, 12, 30)));
        } finally {
            // The device locale is restored even on failure, so later tests in the same JVM format
            // normally.
            Locale.setDefault(device);
        }
    }

    @Test(expected = ParseException.class)
    public void unreadableDateThrows() throws ParseException {
        // Bad input must raise ParseException rather than return a value.
        JalaliCalendar.getDate("not a date");
    }
}
