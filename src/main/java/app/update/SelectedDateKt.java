/*
 * Formats a LocalDate with a DateTimeFormatter pattern in the default locale; time letters in the
 * pattern throw.
 */
package app.update;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Date labels of the search screens. */
public final class SelectedDateKt {
    private SelectedDateKt() {
    }

    public static String formatDate(LocalDate date, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(date);
    }
}
