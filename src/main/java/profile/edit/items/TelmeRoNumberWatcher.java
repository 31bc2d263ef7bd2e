package profile.edit.items;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import kotlin.jvm.internal.Intrinsics;

public final class TelmeRoNumberWatcher implements MaskedTextChangedListener.ValueListener {
    public final TelmeRoInputItem item;
    public final TelmeRoInputItem owner;

    public TelmeRoNumberWatcher(TelmeRoInputItem owner, TelmeRoInputItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void a(String extractedValue, String formattedValue) {
        Intrinsics.checkNotNullParameter(extractedValue, "extractedValue");
        Intrinsics.checkNotNullParameter(formattedValue, "formattedValue");
        this.owner.onNumberChanged.I(this.item.card.getId(), extractedValue);
    }
}
