// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public enum Pattern {
        TIME("HH:mm");

        private final String template;

        Pattern(String template) { this.template = template; }

        public String get() { return template; }
    }

    private DateFormatter() {}

    public static String format(Date date, Pattern pattern) { return format(date, pattern.get()); }

    public static String format(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static boolean isSameDay(Date first, Date second) {
        // Null dates give false in this stub, unlike chatkit, which throws
        // IllegalArgumentException.
        if (first == null || second == null) return false;
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTime(first);
        b.setTime(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
