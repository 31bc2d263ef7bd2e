/*
 * A value-change callback for the hotel checkout screen. It ignores the old value, trims the new
 * one and stores the result in the presenter's promoCode field on every change. Whitespace-only
 * input therefore leaves an empty string there.
 */
package pelvovel;

import kotlin.jvm.internal.Intrinsics;

import valuechange.ValueChangeListener;

import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter;
import ru.cybenia.app.ui.fragment.variant.hotel.checkout.HotelVariantCheckoutFragment;

import kotlin.text.StringsKt;

public final class CheckoutCommentChangeListener extends ValueChangeListener {

    public CheckoutCommentChangeListener(HotelVariantCheckoutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final HotelVariantCheckoutFragment fragment;

    @Override
    public final void onValueChanged(String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        // StringsKt.trim returns a CharSequence, so toString is needed to get the String the field
        // takes.
        String comment = StringsKt.trim(newValue).toString();
        HotelVariantCheckoutPresenter presenter = this.fragment.getPresenter();
        Intrinsics.checkNotNullParameter(comment, "comment");
        // Each change overwrites the field, so it always holds the latest trimmed text.
        presenter.promoCode = comment;
    }
}
