/*
 * Handles a tap in the railway station list. When the tapped item is a RoutePointItem, it hides
 * the keyboard and stores the RailwayStation as the presenter's selectedStation. It then publishes
 * that station with the presenter's direction on the event bus and tells the view a station was
 * selected. Other item types change nothing, but the click is still reported as handled.
 */
package app.selector.items;

import app.events.EventBus;
import app.module.SearchParam;
import app.ui.insets.KeyboardUtils;
import desktop.delegate.ArgumentValidator;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ru.cybenia.app.domain.model.RailwayStation;
import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.presentation.selector.RailwayStationSelectorPresenter;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.ui.fragment.selector.RailwayStationSelectorBottomSheetFragment;

import train2.RoutePointItem;

public final class RailwayStationSelectFunction extends Lambda implements Function4 {

  public final RailwayStationSelectorBottomSheetFragment fragment;

  public RailwayStationSelectFunction(RailwayStationSelectorBottomSheetFragment railwayStationSelectorBottomSheetFragment) {
    super(4);
    this.fragment = railwayStationSelectorBottomSheetFragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    IAdapter adapter = (IAdapter) p2;
    IItem item = (IItem) p3;
    ArgumentValidator.validateArguments((Number) p4, adapter, "<anonymous parameter 1>", item, "item");
    if (item instanceof RoutePointItem) {
      RailwayStationSelectorBottomSheetFragment stationSelectorFragment = this.fragment;
      KProperty<Object>[] keyPropertyArray = RailwayStationSelectorBottomSheetFragment.properties;
      android.view.View searchInputView = stationSelectorFragment.getBinding().searchInputView;
      Intrinsics.checkNotNullExpressionValue(searchInputView, "searchInputView");
      // The keyboard raised by the search field is hidden before the choice is published.
      KeyboardUtils.hideKeyboard(stationSelectorFragment, searchInputView);
      RailwayStationSelectorPresenter stationSelectorPresenter = this.fragment.getPresenter();
      RailwayStation railwayStation = (RailwayStation) ((RoutePointItem) item).getModel();
      Intrinsics.checkNotNullParameter(railwayStation, "station");
      stationSelectorPresenter.selectedStation = railwayStation;
      // The EventBus comes from getSettingsService; unlike the airport selector, only the station
      // and direction are sent, with no route index.
      EventBus value = stationSelectorPresenter.getSettingsService();
      RailwayStation station = stationSelectorPresenter.selectedStation;
      // This check holds because selectedStation was just set from a checked non-null model.
      Intrinsics.checkNotNull(station);
      RoutePointDirection direction = stationSelectorPresenter.getDirection();
      value.publish(new SearchParam.RailwayDirectionParam(station, direction));
      stationSelectorPresenter.getViewState().onStationSelected();
    }
    // TRUE is returned for every item type, including the ones ignored above.
    return Boolean.TRUE;
  }

}
