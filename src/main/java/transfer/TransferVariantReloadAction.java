/*
 * Adapts the list fragment's refresh to two callback shapes, a Kotlin no-argument function and a
 * view click listener. onClick simply calls invoke, so both paths refresh the same fragment and do
 * the same thing.
 */
package transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.transfer.list.TransferVariantListFragment;

public final class TransferVariantReloadAction extends Lambda implements Function0, android.view.View.OnClickListener {

    public final TransferVariantListFragment fragment;

    public TransferVariantReloadAction(TransferVariantListFragment fragment) {
        // Arity 0 matches the parameterless invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        // Unit is returned because Function0 requires an Object result.
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }
}
