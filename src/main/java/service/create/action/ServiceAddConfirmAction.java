/*
 * Click handler for the service-type list in the add-service bottom sheet. It takes the
 * ServiceType from the clicked selector item and works out a trip id from the presenter. It then
 * replaces the current screen with trip arguments built from the presenter's item count, that id,
 * its passengers and the chosen type. Finally it dismisses the sheet.
 */
package service.create.action;

import android.view.View;

import prefs.PrefsWrapper;

import kotlin.jvm.functions.Function4;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import app.navigation2.AppNavigator;

import app.prefs2.LongPreference;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.service.create.service_add.ServiceAddPresenter;
import ru.cybenia.app.ui.fragment.service.create.ServiceAddBottomSheetFragment;

import items.ServiceSelectorItem;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import app.module.TripNavFactory;

public final class ServiceAddConfirmAction extends Lambda<Boolean> implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final ServiceAddBottomSheetFragment fragment;

    public ServiceAddConfirmAction(ServiceAddBottomSheetFragment serviceAddBottomSheetFragment) {
        super(4);
        this.fragment = serviceAddBottomSheetFragment;
    }

    @Override
    public final Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        // Unboxing throws NullPointerException if the position is null. The value itself is not
        // used.
        position.intValue();
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast expects every clicked item to be a ServiceSelectorItem; any other item type
        // throws ClassCastException.
        ModelAbstractBindingItem selectorItem = (ServiceSelectorItem) item;
        ServiceAddBottomSheetFragment serviceAddBottomSheetFragment = this.fragment;
        ServiceType serviceType = (ServiceType) selectorItem.getModel();
        KProperty<Object>[] kPropertyArr = ServiceAddBottomSheetFragment.delegatedProperties;
        AppNavigator flowViewModel = serviceAddBottomSheetFragment.getFlowViewModel();
        TripNavFactory tripNavFactory = TripNavFactory.instance;
        long itemCount = serviceAddBottomSheetFragment.requirePresenter().itemCount;
        ServiceAddPresenter presenter = serviceAddBottomSheetFragment.requirePresenter();
        Long tripId = presenter.tripId;
        long tripIdValue;
        // A null id and a zero id both count as missing. For example, tripId 0 takes the
        // preference branch.
        if (tripId != null && tripId.longValue() != 0L) {
            Long presenterTripId = presenter.tripId;
            Intrinsics.checkNotNull(presenterTripId);
            tripIdValue = presenterTripId;
        } else {
            // No id on the presenter: fall back to the stored preference value
            tripIdValue = ((Number) ((LongPreference) ((PrefsWrapper) presenter.firstDependency$delegate.getValue()).companyIdPref()).get()).longValue();
        }
        // The last three tripArgs arguments are passed as null.
        flowViewModel.replaceScreen(tripNavFactory.tripArgs(itemCount, tripIdValue, serviceAddBottomSheetFragment.requirePresenter().passengers, serviceType, null, null, null));
        // The sheet closes only after the screen replacement has been requested.
        serviceAddBottomSheetFragment.dismiss();
        // Returning true reports the click as handled to the adapter.
        return Boolean.TRUE;
    }
}
