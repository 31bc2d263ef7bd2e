/*
 * Zero-argument callback that asks the variant list fragment to refresh and returns Unit, so it
 * fits wherever a Kotlin () -> Unit action is expected.
 */
package app.alrabex.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.alrabex.list.AlraBexVariantListFragment;

public final class AlraBexVariantListRefreshAction extends Lambda implements Function0 {

    public final AlraBexVariantListFragment fragment;

    @Override
    public final Object invoke() {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public AlraBexVariantListRefreshAction(AlraBexVariantListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
