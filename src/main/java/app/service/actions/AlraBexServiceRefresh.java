/*
 * Callback that calls refresh on the held AlraBexServiceFragment and returns Unit, so it fits
 * anywhere a no-argument action is expected.
 */
package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;

public final class AlraBexServiceRefresh extends Lambda implements Function0 {
    public final AlraBexServiceFragment $this_introduceService;

    public AlraBexServiceRefresh(AlraBexServiceFragment alraBexServiceFragment) {
        super(0);
        this.$this_introduceService = alraBexServiceFragment;
    }

    @Override
    public final Object invoke() {
        this.$this_introduceService.refresh();
        return Unit.INSTANCE;
    }
}
