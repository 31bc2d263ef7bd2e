/*
 * A no-argument callback that calls refresh on the captured ArbitraryServiceDetailFragment and
 * returns Unit, so it can be passed wherever Kotlin code expects a () -> Unit.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.ArbitraryServiceDetailFragment;

public final class ArbitraryServiceDetailReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final ArbitraryServiceDetailFragment fragment;

    public ArbitraryServiceDetailReloadAction(final ArbitraryServiceDetailFragment arbitraryServiceDetailFragment) {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
        this.fragment = arbitraryServiceDetailFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final ArbitraryServiceDetailFragment serviceFragment = fragment;
        serviceFragment.refresh();
        return Unit.INSTANCE;
    }

}
