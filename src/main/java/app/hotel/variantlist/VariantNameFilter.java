/*
 * Predicate used with Kotlin sequence filtering. It keeps a hotel variant when the variant's name
 * contains the trimmed query, ignoring case. When nullIfBlank yields null, every variant passes.
 */
package app.hotel.variantlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.flow.KotlinExtensionsKt;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

import kotlin.text.StringsKt;

public final class VariantNameFilter extends Lambda implements Function1 {
    public final String name;

    public VariantNameFilter(String str) {
        super(1);
        this.name = str;
    }

    @Override
    public final Object invoke(Object hotelVariant) {
        HotelVariant variant = (HotelVariant) hotelVariant;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // The query is trimmed and checked on every call, once per variant. Example: the query "
        // hil " becomes "hil", which matches a name containing "Hil".
        String nullIfBlank = KotlinExtensionsKt.nullIfBlank(StringsKt.trim(this.name).toString());
        return Boolean.valueOf(nullIfBlank != null ? StringsKt.contains(variant.getName(), nullIfBlank, true) : true);
    }
}
