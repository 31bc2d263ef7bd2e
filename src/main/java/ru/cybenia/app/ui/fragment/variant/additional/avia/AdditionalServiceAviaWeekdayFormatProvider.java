/*
 * Supplies a new SimpleDateFormat that renders a date as the full weekday name in the app's
 * current locale; the fragment puts it after the date and tints it with the secondary color.
 */
package ru.cybenia.app.ui.fragment.variant.additional.avia;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

import app.locale.LocalizedStrings;

public final class AdditionalServiceAviaWeekdayFormatProvider extends Lambda implements Function0 {
    public static final AdditionalServiceAviaWeekdayFormatProvider INSTANCE = new AdditionalServiceAviaWeekdayFormatProvider();

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("EEEE", LocalizedStrings.INSTANCE.getCurrentLocale());
    }

    public AdditionalServiceAviaWeekdayFormatProvider() {
        super(0);
    }
}
