/*
 * FastAdapter selection listener that forwards a newly selected service-type row to the fragment's
 * presenter. It ignores deselection and other item kinds. It stores the row's service type on the
 * presenter, then tells the presenter's view state to select that service when the type is not
 * null.
 */
package app.ui.click2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter;
import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment;

import items.ServiceSelectorItem;

import ui.travel.TravelSearchView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;

public final class ServiceTypeSelectionListener implements ISelectionListener<IItem<? extends RecyclerView.ViewHolder>> {
    public final AdditionalServicesFragment fragment;

    public ServiceTypeSelectionListener(AdditionalServicesFragment additionalServicesFragment) {
        this.fragment = additionalServicesFragment;
    }

    @Override
    public void onSelectionChanged(IItem<? extends RecyclerView.ViewHolder> listItem, boolean selected) {
        // A null item throws here, with the message naming the parameter "item".
        Intrinsics.checkNotNullParameter(listItem, "item");
        // Deselection events and items other than ServiceSelectorItem do nothing.
        if ((listItem instanceof ServiceSelectorItem) && selected) {
            AdditionalServicesPresenter presenter = this.fragment.getPresenter();
            ServiceType serviceType = ((ServiceSelectorItem) listItem).getServiceType();
            // The presenter gets the type even when it is null, which clears its stored selection.
            presenter.setSelectedServiceType(serviceType);
            // Only a real type reaches the view; the view state is cast to TravelSearchView, so it
            // must implement it.
            if (serviceType != null) {
                ((TravelSearchView) presenter.getViewState()).selectService(serviceType);
            }
        }
    }
}
