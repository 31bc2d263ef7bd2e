/*
 * Acts as a one-argument Kotlin function that sends error text as an alert through the presenter's
 * message sender unless the text contains root_cause.
 */
package app.presentation.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import message.SystemMessageSender;
import ru.cybenia.app.presentation.selector.HotelCitySelectorPresenter;

// Forwards error texts to the presenter's message sender as alerts.
public final class HotelCitySelectorErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final HotelCitySelectorPresenter presenter;

    @Override
    public final Unit invoke(String errorText) {
        // The match is case-sensitive: root_cause: timeout is dropped, while Root_Cause is still
        // sent as an alert.
        if(!StringsKt.contains(errorText, "root_cause", false)) {
            ((SystemMessageSender) this.presenter.systemMessageSender.getValue()).sendAlert(errorText);
        }

        return Unit.INSTANCE;
    }

    public HotelCitySelectorErrorHandler(HotelCitySelectorPresenter presenter) {
        // Passes arity 1 to Kotlin's lambda base.
        super(1);
        this.presenter = presenter;
    }
}
