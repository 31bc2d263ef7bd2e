/*
 * Value listener for the masked number input: on each change it calls k_2.g on both strings. It
 * then hands the id of item's card and the extracted, unformatted value to owner's onNumberChanged
 * through I.
 */
package profile.edit.items;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import kotlin.jvm.internal.Intrinsics;

public final class TelmeRoNumberWatcher implements com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener {
    public final TelmeRoInputItem item;
    public final TelmeRoInputItem owner;

    public TelmeRoNumberWatcher(TelmeRoInputItem owner, TelmeRoInputItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onTextChanged(String extractedValue, String formattedValue) {
        k_2.g(extractedValue, "extractedValue");
        k_2.g(formattedValue, "formattedValue");
        this.owner.onNumberChanged.I(this.item.card.getId(), extractedValue);
    }
}
