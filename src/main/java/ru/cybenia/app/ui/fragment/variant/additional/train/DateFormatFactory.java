/*
 * Creates, when first asked, the date format used for the first part of the train page's date
 * line: day, full month name and year, in the LocalizedStrings locale current at creation time.
 */
package ru.cybenia.app.ui.fragment.variant.additional.train;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.locale.LocalizedStrings;

public final class DateFormatFactory extends Lambda implements Function0 {
    public static final DateFormatFactory INSTANCE = new DateFormatFactory();

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("d MMMM yyyy", LocalizedStrings.INSTANCE.getCurrentLocale());
    }

    public DateFormatFactory() {
        super(0);
    }
}
