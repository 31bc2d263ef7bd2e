/*
 * Zero-argument Kotlin callback that asks the held additional-services fragment to refresh, for
 * callers that take a Function0 and expect Unit back.
 */
package app.ui.click2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment;

public final class AdditionalServicesRefreshAction extends Lambda implements Function0 {
    public final AdditionalServicesFragment fragment;

    public AdditionalServicesRefreshAction(AdditionalServicesFragment additionalServicesFragment) {
        super(0);
        this.fragment = additionalServicesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.refresh();
        // Function0 has to return an object, so Unit stands in for Kotlin's void result.
        return Unit.INSTANCE;
    }
}
