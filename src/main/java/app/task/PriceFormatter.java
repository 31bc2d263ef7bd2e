package app.task;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Formats prices for display and parses the server's date-time text into dates. */
public final class PriceFormatter {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private PriceFormatter() {
    }

    /**
     * Groups thousands with a space. With withFraction the two decimals always show; without it
     * they show only when the amount is not whole. Example: 1234.5 gives "1 234.50" or "1 234.5".
     */
    public static String format(BigDecimal price, boolean withFraction) {
        if (price == null) return "";
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator('.');
        DecimalFormat format = new DecimalFormat(withFraction ? "#,##0.00" : "#,##0.##", symbols);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(price);
    }

    public static String formatPrice(BigDecimal price, boolean withFraction) {
        return format(price, withFraction);
    }

    private static Date parse(String value, TimeZone zone) {
        if (value == null || value.trim().isEmpty()) return new Date(0);
        SimpleDateFormat format = new SimpleDateFormat(value.length() > 10 ? SERVER_PATTERN : "yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(zone);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** Local server time; blank or unreadable text gives the epoch, which toLocalDateTime maps to MIN. */
    public static Date parse(String value) {
        return parse(value, TimeZone.getDefault());
    }

    public static Date parseDate(String value) { return parse(value); }

    public static Date toDate(String value) { return parse(value); }

    public static Date parseUtcDate(String value) {
        return parse(value, TimeZone.getTimeZone("UTC"));
    }
}
