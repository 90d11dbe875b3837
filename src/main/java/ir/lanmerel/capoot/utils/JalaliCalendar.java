package ir.lanmerel.capoot.utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows dates in the Persian (Jalali) calendar, with Latin digits like the rest of the app's
 * numbers, e.g. "1403/01/01 12:30".
 */
public class JalaliCalendar {

    // Days before each Gregorian month in a non-leap year
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /**
     * Jalali date and time of the moment, in the device's time zone.
     */
    public static String getDateAndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int[] jalali = toJalali(calendar);
        return String.format(Locale.US, "%04d/%02d/%02d %02d:%02d", jalali[0], jalali[1], jalali[2],
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Jalali date of a server date ("yyyy-MM-dd", a time after it is ignored).
     */
    public static String getDate(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Utilities.parseMysqlJustDate(date));
        int[] jalali = toJalali(calendar);
        return String.format(Locale.US, "%04d/%02d/%02d", jalali[0], jalali[1], jalali[2]);
    }

    private static int[] toJalali(Calendar calendar) {
        return gregorianToJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Counts the days since a fixed epoch and splits them into Jalali 33-year cycles, 4-year
     * groups and years; the first six months have 31 days, the next five 30, Esfand 29 or 30.
     */
    static int[] gregorianToJalali(int gy, int gm, int gd) {
        // Leap days are counted up to the year of the date, or the one after when March has come
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }
}
