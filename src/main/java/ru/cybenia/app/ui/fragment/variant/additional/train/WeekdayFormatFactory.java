/*
 * Creates, when first asked, the format for the full weekday name in the LocalizedStrings locale
 * current at creation time; the train page shows this after the comma in its date line.
 */
package ru.cybenia.app.ui.fragment.variant.additional.train;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.locale.LocalizedStrings;

public final class WeekdayFormatFactory extends Lambda implements Function0 {
    public static final WeekdayFormatFactory INSTANCE = new WeekdayFormatFactory();

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("EEEE", LocalizedStrings.INSTANCE.getCurrentLocale());
    }

    public WeekdayFormatFactory() {
        super(0);
    }
}
