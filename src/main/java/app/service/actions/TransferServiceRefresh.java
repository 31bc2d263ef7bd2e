/*
 * Callback that calls refresh on the held TransferServiceFragment and returns Unit, so it can
 * serve as a no-argument action.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.TransferServiceFragment;

public final class TransferServiceRefresh extends Lambda implements Function0 {
    public final TransferServiceFragment $this_introduceService;

    public TransferServiceRefresh(TransferServiceFragment transferServiceFragment) {
        super(0);
        this.$this_introduceService = transferServiceFragment;
    }

    @Override
    public final Object invoke() {
        this.$this_introduceService.refresh();
        return Unit.INSTANCE;
    }
}
