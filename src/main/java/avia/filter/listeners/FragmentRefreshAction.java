/*
 * Zero-argument callback that asks the detailed avia filter fragment to refresh and returns Unit,
 * so Kotlin code taking a () -> Unit can trigger the refresh.
 */
package avia.filter.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

public final class FragmentRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final AviaDetailedFilterFragment fragment;

    public FragmentRefreshAction(AviaDetailedFilterFragment aviaDetailedFilterFragment) {
        super(0);
        this.fragment = aviaDetailedFilterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
