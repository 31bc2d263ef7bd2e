/*
 * Click handler for the hotel city selector. When a HotelCityItem is tapped, it first hides the
 * soft keyboard from the search field. It then posts the item's HotelCity as a search parameter on
 * the presenter's event bus and tells the presenter's view state that a selection was made. Other
 * item types fall through, and the click still counts as handled.
 */
package app.selector.items;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import app.events.EventBus;
import app.hotel.room.HotelCityItem;
import app.module.SearchParam;
import app.ui.insets.KeyboardUtils;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.presentation.selector.HotelCitySelectorPresenter;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;
import ru.cybenia.app.ui.fragment.selector.HotelCitySelectorBottomSheetFragment;

public final class HotelCitySelectorClickListener extends Lambda<Boolean> implements Function4<View, IAdapter<IItem<?>>, IItem<?>, Number, Boolean> {
    public final HotelCitySelectorBottomSheetFragment fragment;

    public HotelCitySelectorClickListener(HotelCitySelectorBottomSheetFragment hotelCitySelectorBottomSheetFragment) {
        super(4);
        this.fragment = hotelCitySelectorBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Boolean invoke(View view, IAdapter<IItem<?>> itemCallback, IItem<?> listItem, Number number) {
        IItem<?> listItem2 = listItem;
        Intrinsics.checkNotNullParameter(itemCallback, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(listItem2, "item");
        // Only HotelCityItem rows act, and this check also guards the cast used further down.
        if (listItem2 instanceof HotelCityItem) {
            HotelCitySelectorBottomSheetFragment hotelCitySelectorBottomSheetFragment = this.fragment;
            KProperty<Object>[] kPropertyArr = HotelCitySelectorBottomSheetFragment.properties;
            CustomMaterialTextInputEditText customMaterialTextInputEditText = hotelCitySelectorBottomSheetFragment.getBinding().searchInputView;
            Intrinsics.checkNotNullExpressionValue(customMaterialTextInputEditText, "searchInputView");
            // The keyboard is hidden through the search input view taken from the fragment's
            // binding, so getBinding must still return a live binding when the click arrives.
            KeyboardUtils.hideKeyboard(this.fragment, customMaterialTextInputEditText);
            // Publish the chosen city, then close the selector
            HotelCitySelectorPresenter presenter = this.fragment.getPresenter();
            HotelCity hotelCity = ((HotelCityItem) listItem2).hotelCity;
            ((EventBus) presenter.eventBus.getValue()).post(new SearchParam.HotelCityParam(hotelCity));
            // Called after the post, so the city is published before the view state is told that a
            // selection happened.
            presenter.getViewState().onStationSelected();
        }
        return Boolean.TRUE;
    }
}
