package com.pelmelio.ops.mvp.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Age in whole years from a "yyyy-MM-dd" birth date.
 */
public class AgeUtil {

    /**
     * Parses "yyyy-MM-dd" (a longer string is read up to the day); null when it does not parse.
     */
    public static Date getDateAge(String birth) {
        if (birth == null) {
            return null;
        }
        try {
            // A new format is made per call because SimpleDateFormat is not thread-safe. It is
            // lenient, so "2020-13-01" rolls over to the first of January of the next year.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birth);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole years between the birth date and today; 0 for a null or future date.
     */
    public static int getAgeFromBirthTime(Date birth) {
        if (birth == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        if (born.after(now)) {
            return 0;
        }
        // The age starts as the plain year difference and drops by one below if this year's
        // birthday is still ahead.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int bornMonth = born.get(Calendar.MONTH);
        // Born on the 20th, checked on the 19th of the same month: one year fewer. A 29 February
        // birthday counts only from 1 March in other years.
        if (nowMonth < bornMonth || (nowMonth == bornMonth && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
