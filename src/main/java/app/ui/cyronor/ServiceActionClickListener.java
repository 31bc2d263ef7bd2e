/*
 * Adapts a one-argument action-button click into the card's two-argument actionCallback by adding
 * the card's model.
 */
package app.ui.cyronor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;

public final class ServiceActionClickListener extends Lambda implements Function1 {

    public final CyroNorServiceItem item;

    public ServiceActionClickListener(CyroNorServiceItem cyroNorServiceItem) {
        super(1);
        this.item = cyroNorServiceItem;
    }

    @Override
    public Object invoke(Object serviceAction) {
        ServiceAction action = (ServiceAction) serviceAction;
        // A null action throws here, before the callback is reached.
        Intrinsics.checkNotNullParameter(action, "it");
        final var invoke = this.item.actionCallback;
        // Passes the model, not the service field, although both hold the same object.
        invoke.invoke((CyroNorService) this.item.getModel(), action);
        return Unit.INSTANCE;
    }
}
