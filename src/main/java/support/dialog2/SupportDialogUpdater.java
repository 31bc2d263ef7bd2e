/*
 * Zero-argument callback that tells the support dialog fragment it was created for to refresh,
 * then returns Unit.
 */
package support.dialog2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;

import kotlin.jvm.internal.Lambda;

public final class SupportDialogUpdater extends Lambda implements Function0 {
    public final SupportDialogFragment fragment;

    public SupportDialogUpdater(SupportDialogFragment supportDialogFragment) {
        super(0);
        this.fragment = supportDialogFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
