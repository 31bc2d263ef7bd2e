package profile.edit.items;

import kotlin.jvm.internal.Intrinsics;

public final class TelmeRoNumberWatcher implements hb.a_2.a_3 {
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
