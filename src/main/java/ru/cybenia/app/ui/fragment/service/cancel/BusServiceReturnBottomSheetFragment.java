/*
 * Shows a bottom sheet listing a bus service's passengers for a return request, backed by a Moxy
 * presenter and a FastAdapter list. onCreate reads the service id and tickets from the arguments,
 * hands them to the presenter and asks the presenter's view state to render them. populateTickets
 * then turns each passenger into a ServiceReturnItem. Depending on the presenter's
 * ablePartialReturning flag, it either locks every ticket as selected or lets the user pick. The
 * item adapter, fast adapter and view binding come from delegates keyed by delegatedProperties.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentBusServiceReturnBottomSheetBinding;

import viewbinding.BindingContext;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.presentation.service.PassengerTicketsView;

import app.ui.click3.ClickHandler;

import kotlin.collections.CollectionsKt;

import app.ui.decoration.TintedDividerItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.passenger.items.ServiceReturnItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import qo.PassengerCheckListener;
import qo.PassengerCheckListenerAlt;

import moxy.presenter.InjectPresenter;

import app.flow.KotlinExtensionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.bus.BusServiceReturnPresenter;

import com.mikepenz.fastadapter.select.SelectExtension;
import ru.cybenia.app.global.ui.view.ProgressView;


public final class BusServiceReturnBottomSheetFragment extends BaseTripBottomSheetFragment implements PassengerTicketsView {
    /**
     * The indexes are fixed: 0 is the item adapter, 1 the fast adapter and 2 the view binding.
     * Every getter and delegate call below passes the matching entry, so reordering the array
     * breaks them.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            ReflectKt.property(BusServiceReturnBottomSheetFragment.class, "itemAdapter",
                    "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(BusServiceReturnBottomSheetFragment.class, "fastAdapter",
                    "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
            ReflectKt.property(BusServiceReturnBottomSheetFragment.class, "binding",
                    "getBinding()Lru/cybenia/app/databinding/FragmentBusServiceReturnBottomSheetBinding;")};
    /**
     * The presenters binder fills this through Moxy, and getPresenter fails fast while it is still
     * null.
     */
    @InjectPresenter
    public BusServiceReturnPresenter presenter;
    public final EventHolder itemAdapterDelegate;
    public final InterceptorChain fastAdapterDelegate;
    public final FragmentViewBindingDelegate bindingDelegate;

    public BusServiceReturnBottomSheetFragment() {
        super(R.layout.fragment_bus_service_return_bottom_sheet);
        itemAdapterDelegate = new EventHolder();
        // The fast adapter delegate is handed BusItemAdapterProvider, which yields this fragment's
        // item adapter.
        fastAdapterDelegate = new InterceptorChain(new BusItemAdapterProvider());
        bindingDelegate = BindingContext.viewBinding(this, BusServiceReturnViewBinder.INSTANCE);
    }

    @Override
    public void finish() {
        dismiss();
    }

    /**
     * The progress view is found with findViewById because this binding keeps only the root,
     * button and list. requireView throws if called while the fragment has no view.
     */
    @Override
    public void showProgress() {
        ((ProgressView) requireView().findViewById(R.id.progressView)).show(false);
    }

    @Override
    public void hideProgress() {
        ((ProgressView) requireView().findViewById(R.id.progressView)).hide(false);
    }

    public final FastAdapter<ServiceReturnItem> getFastAdapter() {
        return (FastAdapter<ServiceReturnItem>) fastAdapterDelegate.getChain(delegatedProperties[1]);
    }

    public final ItemAdapter<ServiceReturnItem> getItemAdapter() {
        return (ItemAdapter<ServiceReturnItem>) itemAdapterDelegate.getState(delegatedProperties[0]);
    }

    public final BusServiceReturnPresenter getPresenter() {
        BusServiceReturnPresenter busServiceReturnPresenter = this.presenter;
        if (busServiceReturnPresenter != null) {
            return busServiceReturnPresenter;
        }
        // The result matches reading an unset Kotlin lateinit property: an
        // UninitializedPropertyAccessException naming "presenter". The throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle requireArguments = requireArguments();
        BusServiceReturnPresenter presenter = getPresenter();
        // getLong gives 0 when "service_id" is absent, while a missing "tickets" list fails at
        // checkNotNull below.
        long serviceId = requireArguments.getLong("service_id");
        presenter.selectionSubject.setValue(presenter, BusServiceReturnPresenter.propertyDelegates[1], serviceId);
        BusServiceReturnPresenter presenterForTickets = getPresenter();
        ArrayList parcelableArrayList = requireArguments.getParcelableArrayList("tickets");
        Intrinsics.checkNotNull(parcelableArrayList);
        presenterForTickets.passengers = parcelableArrayList;
        // Rendering is routed through the presenter's view state instead of calling
        // populateTickets directly.
        presenterForTickets.getViewState().populateTickets(parcelableArrayList);
        // This is only the starting selection setup. populateTickets later overwrites all four
        // flags and the listener whenever it runs.
        SelectExtension selectionConfig = SelectExtensionKt.getSelectExtension(getFastAdapter());
        selectionConfig.setSelectable(true);
        selectionConfig.setMultiSelect(true);
        selectionConfig.setSelectWithItemUpdate(true);
        selectionConfig.setAllowDeselection(true);
        selectionConfig.setSelectionListener(new PassengerCheckListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding is built from the created view, so it can only be read from here on.
        RecyclerView recyclerView = ((FragmentBusServiceReturnBottomSheetBinding) bindingDelegate.getValue(this, delegatedProperties[2])).recyclerView;
        recyclerView.setAdapter(getFastAdapter());
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        ((FragmentBusServiceReturnBottomSheetBinding) bindingDelegate.getValue(this, delegatedProperties[2])).button.setOnClickListener(new ClickHandler(this, 19));
    }

    @Override
    public void populateTickets(List<? extends CommonPassenger> tickets) {
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        // For a List, collectionSizeOrDefault returns its size, so the array never regrows; the 10
        // applies only to non-collection iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tickets, 10));
        Iterator it = tickets.iterator();
        while (it.hasNext()) {
            CommonPassenger commonPassenger = (CommonPassenger) it.next();
            // The third argument is true only when the fee differs from roundToTwoDecimals(0.0).
            // For example, a fee equal to that rounded zero gives false, and any other fee gives
            // true.
            arrayList.add(new ServiceReturnItem(commonPassenger, getPresenter().backPressedDispatcher.getValue(getPresenter(), BusServiceReturnPresenter.propertyDelegates[0]), !Intrinsics.areEqual(commonPassenger.getFee(), KotlinExtensionsKt.roundToTwoDecimals(0.0)), commonPassenger.getFee(), false, 48));
        }
        ((IItemAdapter) getItemAdapter()).set(arrayList);
        boolean canSelect = getPresenter().ablePartialReturning;
        SelectExtension selectionTools = SelectExtensionKt.getSelectExtension(getFastAdapter());
        // When tickets can't be picked one by one, all of them are selected; otherwise the selection is reset.
        if (!canSelect) {
            // Passing false makes select ignore each item's selectable flag, which matters because
            // the items are made unselectable just below.
            selectionTools.select(false);
            selectionTools.notifyAdapterDataSetChanged();
        } else {
            selectionTools.deselect();
            // Clearing the presenter's list keeps it in step with the emptied on-screen selection.
            getPresenter().selectedPassengers.clear();
        }
        selectionTools.setSelectable(canSelect);
        selectionTools.setMultiSelect(canSelect);
        selectionTools.setSelectWithItemUpdate(canSelect);
        selectionTools.setAllowDeselection(canSelect);
        // This replaces the PassengerCheckListener set in onCreate.
        selectionTools.setSelectionListener(new PassengerCheckListenerAlt(this));
        Iterator it2 = getItemAdapter().getAdapterItems().iterator();
        while (it2.hasNext()) {
            ServiceReturnItem serviceReturnItem = (ServiceReturnItem) it2.next();
            // Rows are enabled and selectable only when partial return is allowed, matching the
            // extension flags set above.
            serviceReturnItem.enabled = canSelect;
            serviceReturnItem.setSelectable(canSelect);
        }
    }

    /**
     * Gives the fast adapter delegate a one-element, unmodifiable list holding this fragment's
     * item adapter.
     */
    public class BusItemAdapterProvider extends Lambda implements Function0 {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) BusServiceReturnBottomSheetFragment.this.getItemAdapter());
        }

        public BusItemAdapterProvider() {
            super(0);
        }
    }
}
