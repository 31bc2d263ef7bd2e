package app.hotel.variantlist;

import bd.Function1;

import cd.Intrinsics;
import cd.Lambda;

import app.flow.KotlinExtensionsKt;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

import tf.StringsKt;

public final class VariantNameFilter extends Lambda implements Function1 {
    public final String name;

    public VariantNameFilter(String str) {
        super(1);
        this.name = str;
    }

    @Override
    public final Object invoke(Object hotelVariant) {
        HotelVariant variant = (HotelVariant) hotelVariant;
        Intrinsics.g(variant, "variant");
        // When nullIfBlank gives null, every variant passes. Otherwise StringsKt.P matches the
        // query against the variant name.
        String nullIfBlank = KotlinExtensionsKt.nullIfBlank(StringsKt.s0(this.name).toString());
        return Boolean.valueOf(nullIfBlank != null ? StringsKt.P(variant.getName(), nullIfBlank, true) : true);
    }
}
