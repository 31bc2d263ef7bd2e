/*
 * Shows a bottom sheet where the user picks a service's tickets for a cancel request, backed by a
 * Moxy presenter and a multi-select FastAdapter list. onCreate copies the service id and tickets
 * from the arguments into the presenter and configures selection. onViewCreated sets the title and
 * button texts, attaches the adapter and wires the button. populateTickets, called as
 * PassengersView, fills the list with one ServiceReturnItem per passenger. The item adapter, fast
 * adapter and binding come from delegates keyed by delegatedProperties.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.passengers.PassengersView;

import app.binding2.ServiceReturnBinding;

import viewbinding.BindingContext;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click3.DispatchingClickListener;

import kotlin.collections.CollectionsKt;

import app.ui.decoration.TintedDividerItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import app.passenger.items.ServiceReturnItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.cancel.avia.GarvaLinReturnPresenter;

import com.mikepenz.fastadapter.select.SelectExtension;


public final class GarvaLinReturnBottomSheetFragment extends BaseTripBottomSheetFragment implements PassengersView {
    /**
     * Slot 0 is the item adapter, 1 the fast adapter and 2 the binding. The getters and the
     * provider index into it by position.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            ReflectKt.property(GarvaLinReturnBottomSheetFragment.class, "itemAdapter",
                    "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(GarvaLinReturnBottomSheetFragment.class, "fastAdapter",
                    "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
            ReflectKt.property(GarvaLinReturnBottomSheetFragment.class, "binding",
                    "getBinding()Lru/cybenia/app/databinding/FragmentServiceReturnBottomSheetBinding;")};
    /**
     * Assigned by the presenters binder, and getPresenter throws until then.
     */
    @InjectPresenter
    public GarvaLinReturnPresenter presenter;
    public final EventHolder itemAdapterDelegate;
    public final InterceptorChain fastAdapterDelegate;
    public final FragmentViewBindingDelegate bindingDelegate;

    public GarvaLinReturnBottomSheetFragment() {
        super(R.layout.fragment_service_return_bottom_sheet);
        itemAdapterDelegate = new EventHolder();
        fastAdapterDelegate = new InterceptorChain(new AviaItemAdapterProvider());
        bindingDelegate = BindingContext.viewBinding(this, GarvaLinReturnViewBinder.INSTANCE);
    }

    @Override
    public void finish() {
        dismiss();
    }

    public void showProgress() {
        getBinding().progressView.show(false);
    }

    public void hideProgress() {
        getBinding().progressView.hide();
    }

    /**
     * Valid only while the fragment's view exists, since the binding is made from it.
     */
    public final ServiceReturnBinding getBinding() {
        return (ServiceReturnBinding) bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    public final FastAdapter<ServiceReturnItem> getFastAdapter() {
        return (FastAdapter<ServiceReturnItem>) fastAdapterDelegate.getChain(delegatedProperties[1]);
    }

    public final GarvaLinReturnPresenter getPresenter() {
        GarvaLinReturnPresenter garvaLinReturnPresenter = this.presenter;
        if (garvaLinReturnPresenter != null) {
            return garvaLinReturnPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle requireArguments = requireArguments();
        GarvaLinReturnPresenter presenter = getPresenter();
        long serviceId = requireArguments.getLong("service_id");
        // Slot 1 of the presenter's own delegatedProperties array holds its service id, and
        // getLong falls back to 0 if the argument is missing.
        presenter.serviceIdDelegate.setValue(presenter, GarvaLinReturnPresenter.delegatedProperties[1], serviceId);
        GarvaLinReturnPresenter presenterForTickets = getPresenter();
        ArrayList parcelableArrayList = requireArguments.getParcelableArrayList("tickets");
        // A missing "tickets" argument stops here with a NullPointerException before the
        // presenter's list is set.
        Intrinsics.checkNotNull(parcelableArrayList);
        presenterForTickets.tickets = parcelableArrayList;
        FastAdapter<ServiceReturnItem> fastAdapter = getFastAdapter();
        // Default listeners let taps on rows reach the select extension configured next.
        fastAdapter.setAttachDefaultListeners(true);
        SelectExtension selectionConfig = SelectExtensionKt.getSelectExtension(fastAdapter);
        // Selection is on for every ticket: several can be chosen, each can be unchecked again,
        // and the row is redrawn on change.
        selectionConfig.setSelectable(true);
        selectionConfig.setMultiSelect(true);
        selectionConfig.setSelectWithItemUpdate(true);
        selectionConfig.setAllowDeselection(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The title and button texts are set in code, not taken from the layout.
        getBinding().titleView.setText(R.string.title_service_cancel_request);
        getBinding().serviceReturnButton.setText(R.string.service_cancel_apply);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(getFastAdapter());
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Rows are separated by divider_drawable tinted with the separator color.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // Button clicks are routed through DispatchingClickListener with this fragment as target.
        getBinding().serviceReturnButton.setOnClickListener(new DispatchingClickListener(this, 15));
    }

    @Override
    public void populateTickets(List<? extends CommonPassenger> tickets) {
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        // Capacity equals the ticket count, since the input is a List.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tickets, 10));
        Iterator it = tickets.iterator();
        while (it.hasNext()) {
            CommonPassenger commonPassenger = (CommonPassenger) it.next();
            GarvaLinReturnPresenter presenter = getPresenter();
            // Each item gets the passenger and the presenter's value at slot 2 of its delegates,
            // and the remaining arguments are fixed for every row.
            arrayList.add(new ServiceReturnItem(commonPassenger, presenter.typeIdDelegate.getValue(presenter, GarvaLinReturnPresenter.delegatedProperties[2]), false, null, false, 60));
        }
        ((IItemAdapter) itemAdapterDelegate.getState(delegatedProperties[0])).set(arrayList);
    }

    /**
     * Hands the fast adapter delegate an unmodifiable one-element list containing the item
     * adapter.
     */
    public class AviaItemAdapterProvider extends Lambda implements Function0 {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) itemAdapterDelegate.getState(GarvaLinReturnBottomSheetFragment.delegatedProperties[0]));
        }

        public AviaItemAdapterProvider() {
            super(0);
        }
    }
}
