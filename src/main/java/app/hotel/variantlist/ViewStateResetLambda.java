/*
 * A callback with no arguments that resets the presenter's view state and returns Unit. It fetches
 * the view state afresh on each call.
 */
package app.hotel.variantlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;

public final class ViewStateResetLambda extends Lambda implements Function0 {

    public final HotelVariantListPresenter presenter;

    public ViewStateResetLambda(HotelVariantListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Calls getViewState on every invocation, so the current view state is reset.
        this.presenter.getViewState().reset();
        return Unit.INSTANCE;
    }
}
