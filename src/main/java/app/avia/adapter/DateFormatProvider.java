/*
 * Each call returns a new SimpleDateFormat with pattern "dd MMMM, EE" in the app's current locale;
 * it serves as the lazy initializer for AviaSegmentItem's date formatter.
 */
package app.avia.adapter;

import java.text.SimpleDateFormat;

import app.locale.LocalizedStrings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DateFormatProvider extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DateFormatProvider INSTANCE = new DateFormatProvider();

    public DateFormatProvider() {
        super(0);
    }

    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("dd MMMM, EE", LocalizedStrings.INSTANCE.getCurrentLocale());
    }
}
