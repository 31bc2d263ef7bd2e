/*
 * A one-argument callback that forwards a chosen service action to the train service item's action
 * handler, together with the item's model, and returns Unit.
 */
package telsalia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.domain.model.service.ServiceAction;

public final class ServiceActionSelectionHandler extends Lambda implements Function1 {
    public final TrainServiceItem this$0;

    public ServiceActionSelectionHandler(TrainServiceItem trainServiceItem) {
        super(1);
        this.this$0 = trainServiceItem;
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceAction serviceAction = (ServiceAction) obj;
        Intrinsics.checkNotNullParameter(serviceAction, "it");
        Function2 actionHandler = this.this$0.actionHandler;
        // The model is read when the callback runs, not when it is constructed, so the handler
        // receives whatever service the item holds at the moment of the press.
        Object service = this.this$0.getModel();
        actionHandler.invoke(service, serviceAction);
        return Unit.INSTANCE;
    }
}
