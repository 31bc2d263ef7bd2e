/*
 * Handles a tap on an airport row. It hides the keyboard and records the chosen Airport on the
 * presenter. It then publishes that airport on the event bus with the presenter's route direction
 * and route index, and tells the view an airport was selected. The order matters, because the
 * published parameter is read back from presenter.selectedAirport after that field is set.
 */
package app.selector.items;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import app.events.EventBus;
import app.listitems.AirportItem;
import app.module.SearchParam;
import app.ui.insets.KeyboardUtils;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.presentation.selector.AviaAirportSelectorPresenter;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment;

public final class AirportSelectFunction extends Lambda implements Function4 {
    public final AirportSelectorBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        IAdapter adapter = (IAdapter) p2;
        ModelAbstractBindingItem item = (AirportItem) p3;
        ((Number) p4).intValue();
        // The position is unboxed just above only so that a null position fails; its value is not
        // used.
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "item");
        AirportSelectorBottomSheetFragment sheet = this.fragment;
        KProperty<Object>[] properties = AirportSelectorBottomSheetFragment.properties;
        CustomEditText searchInputView = sheet.getBinding().searchInputView;
        Intrinsics.checkNotNullExpressionValue(searchInputView, "searchInputView");
        // Hides the keyboard raised by the search field before the sheet reacts to the choice.
        KeyboardUtils.hideKeyboard(sheet, searchInputView);
        AviaAirportSelectorPresenter presenter = this.fragment.getPresenter();
        Airport airport = (Airport) item.getModel();
        Intrinsics.checkNotNullParameter(airport, "airport");
        presenter.selectedAirport = airport;
        EventBus eventBus = (EventBus) presenter.eventBus.getValue();
        Airport selectedAirport = presenter.selectedAirport;
        // This check holds because the field was assigned a checked non-null airport just above.
        Intrinsics.checkNotNull(selectedAirport);
        RoutePointDirection direction = presenter.getDirection();
        // routeIndex is a delegated property, so its value is read through the delegate with the
        // presenter's first KProperty descriptor.
        int routeIndex = ((Number) presenter.routeIndex.getValue(presenter, AviaAirportSelectorPresenter.properties[0])).intValue();
        eventBus.publish(new SearchParam.AirportDirectionParam(selectedAirport, direction, routeIndex));
        presenter.getViewState().onAirportSelected();
        return Boolean.TRUE;
    }

    public AirportSelectFunction(AirportSelectorBottomSheetFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
