package app.service.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment;

/**
 * No-argument callback that asks the cyronor fragment to refresh. The fragment is captured at
 * construction and held for as long as the callback lives.
 */
public final class CyroNorServiceReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final CyroNorServiceFragment fragment;

    public CyroNorServiceReloadAction(final CyroNorServiceFragment cyroNorServiceFragment) {
        super(0);
        this.fragment = cyroNorServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        final CyroNorServiceFragment serviceFragment = fragment;
        serviceFragment.refresh();
        return Unit.INSTANCE;
    }

}
