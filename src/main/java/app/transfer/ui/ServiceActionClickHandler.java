/*
 * Forwards a click on a service action button to the owning TransferServiceItem's actionListener,
 * paired with that item's TransferService model. TransferServiceItem creates one per bind and
 * passes it to ServiceActionButtons.populateActionButtons.
 */
package app.transfer.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.transfer.TransferService;

/**
     * Обработчик для случаев нажатия на кнопки.
     */
public final class ServiceActionClickHandler extends Lambda implements Function1 {

    /**
     * The item whose model and listener are used when a click arrives.
     */
    public final TransferServiceItem transferItem;

    public ServiceActionClickHandler(TransferServiceItem transferItem) {
        super(1);
        this.transferItem = transferItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceAction serviceAction = (ServiceAction) obj;
        Intrinsics.checkNotNullParameter(serviceAction, "it");
        // The model is read at click time, so the listener gets whatever model the item holds
        // then, not the one at bind time.
        TransferService linkedService = (TransferService) this.transferItem.getModel();
        this.transferItem.actionListener.invoke(linkedService, serviceAction);
        return Unit.INSTANCE;
    }

}
