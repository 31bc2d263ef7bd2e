/*
 * Supplies, on each call, a new SimpleDateFormat that renders a date as day number, full month
 * name and four-digit year in the app's current locale; the fragment wraps it in a lazy, so the
 * locale is read once per fragment.
 */
package ru.cybenia.app.ui.fragment.variant.additional.avia;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

import app.locale.LocalizedStrings;

public final class AdditionalServiceAviaDayMonthFormatProvider extends Lambda implements Function0 {
    public static final AdditionalServiceAviaDayMonthFormatProvider INSTANCE = new AdditionalServiceAviaDayMonthFormatProvider();

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("d MMMM yyyy", LocalizedStrings.INSTANCE.getCurrentLocale());
    }

    public AdditionalServiceAviaDayMonthFormatProvider() {
        super(0);
    }
}
