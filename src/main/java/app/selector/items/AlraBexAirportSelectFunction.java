/*
 * Handles a tap on an airport row in the AlraBex point selector. The chosen AlraBexAirport is
 * published on the presenter's event bus, followed by a terminal parameter that holds null, and
 * then the view is closed. No presenter field is set, so the choice reaches the rest of the screen
 * only through the event bus.
 */
package app.selector.items;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import app.module.SearchParam;
import app.alrabex.AlraBexAirportItem;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;
import ru.cybenia.app.presentation.selector.AlraBexPointSelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.AlraBexPointSelectorBottomSheetFragment;

public final class AlraBexAirportSelectFunction extends Lambda implements Function4 {
    public final AlraBexPointSelectorBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        IAdapter adapter = (IAdapter) p2;
        ModelAbstractBindingItem item = (AlraBexAirportItem) p3;
        ((Number) p4).intValue();
        // The position is unboxed just above only so that a null position fails; its value is not
        // used.
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "item");
        AlraBexPointSelectorPresenter presenter = fragment.getPresenter();
        AlraBexAirport airport = (AlraBexAirport) item.getModel();
        Intrinsics.checkNotNullParameter(airport, "airport");
        // The airport is published first and then a null terminal, in that order, before
        // the sheet closes.
        presenter.getEventBus().publish(new SearchParam.AlraBexAirportParam(airport));
        presenter.getEventBus().publish(new SearchParam.AlraBexTerminalParam(null));
        presenter.getViewState().close();
        // TRUE marks the click as consumed.
        return Boolean.TRUE;
    }

    public AlraBexAirportSelectFunction(AlraBexPointSelectorBottomSheetFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
