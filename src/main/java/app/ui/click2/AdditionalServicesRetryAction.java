/*
 * Zero-argument Kotlin callback used on retry: it calls refresh on the held additional-services
 * fragment, just as the refresh action does, and returns Unit.
 */
package app.ui.click2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment;

public final class AdditionalServicesRetryAction extends Lambda implements Function0 {
    public final AdditionalServicesFragment fragment;

    public AdditionalServicesRetryAction(AdditionalServicesFragment additionalServicesFragment) {
        super(0);
        this.fragment = additionalServicesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.refresh();
        // Unit is returned because Function0 must yield an object.
        return Unit.INSTANCE;
    }
}
