/*
 * Bottom sheet that lists the guests of one hotel service and sends a return request for it.
 * onCreate copies the service id and the guest list from the fragment arguments into the
 * presenter. The presenter then calls populateGuests to build the rows, and showProgress,
 * hideProgress and finish to drive the sheet. The item adapter, the FastAdapter built over it and
 * the view binding are lazy delegates, each read with its own entry of delegateProperties. The
 * return button's clicks go through a ClickDispatcher.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Lambda;

import app.ui.click.ClickDispatcher;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.binding2.ServiceReturnBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.hotelservice.PassengersView;

import app.passenger.items.ServiceReturnItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.service.cancel.hotel.HotelServiceReturnPresenter;

import com.mikepenz.fastadapter.FastAdapter;


import viewbinding.BindingContext;

public final class HotelServiceReturnBottomSheetFragment extends BaseTripBottomSheetFragment implements PassengersView {

    @InjectPresenter
    public HotelServiceReturnPresenter presenter;
    /**
     * Holds the item adapter lazily; it is read with delegateProperties[0] and cast to
     * IItemAdapter when rows are replaced.
     */
    public final EventHolder itemAdapter = new EventHolder();
    /**
     * Builds the FastAdapter from FastAdapterProvider, so its only adapter is the instance held by
     * itemAdapter.
     */
    public final InterceptorChain fastAdapter = new InterceptorChain(new FastAdapterProvider());
    public final FragmentViewBindingDelegate binding;
    /**
     * Index 0 is itemAdapter, 1 fastAdapter and 2 binding; every delegate read passes the matching
     * entry, so this order must not change.
     */
    public static final KProperty[] delegateProperties = {Reflection.property1(new PropertyReference1Impl(HotelServiceReturnBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(HotelServiceReturnBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(HotelServiceReturnBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentServiceReturnBottomSheetBinding;", 0))};

    public HotelServiceReturnBottomSheetFragment() {
        super(R.layout.fragment_service_return_bottom_sheet);
        // The binding is made from the sheet's view by HotelBindingFactory.
        this.binding = BindingContext.viewBinding(this, HotelBindingFactory.INSTANCE);
    }

    public final ServiceReturnBinding getBinding() {
        return (ServiceReturnBinding)
                this.binding.getValue(this, delegateProperties[2]);
    }

    public final HotelServiceReturnPresenter getPresenter() {
        // This stays null until the Moxy binder's bind has assigned the field.
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.requireArguments();
        HotelServiceReturnPresenter presenter = this.getPresenter();
        // getLong gives 0 when "service_id" is absent, so a missing id reaches the presenter as 0
        // instead of failing.
        long serviceId = arguments.getLong("service_id");
        presenter.serviceIdDelegate.setValue(presenter, HotelServiceReturnPresenter.delegatedProperties[1], serviceId);
        ArrayList tickets = arguments.getParcelableArrayList("tickets");
        // A missing "tickets" argument fails here with NullPointerException during onCreate.
        this.getPresenter().guests = Objects.requireNonNull(tickets);
        // Default listeners are switched on here, before onViewCreated attaches the adapter to the
        // RecyclerView.
        this.fastAdapter.getChain(delegateProperties[1]).setAttachDefaultListeners(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().titleView.setText(R.string.title_service_cancel_request);
        this.getBinding().serviceReturnButton.setText(R.string.service_cancel_apply);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.setAdapter(this.fastAdapter.getChain(delegateProperties[1]));
        Resources resources = recyclerView.getResources();
        // A tinted divider is added on each onViewCreated, so every new view of the sheet gets its
        // own decoration.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // The dispatcher gets this fragment and the fixed value 19; the action it runs is chosen
        // inside ClickDispatcher.
        this.getBinding().serviceReturnButton.setOnClickListener(new ClickDispatcher(this, 19));
    }

    @Override
    public void finish() {
        this.dismiss();
    }

    @Override
    public void showProgress() {
        // The progress text is set before the view is shown.
        this.getBinding().progressView.setProgressText(R.string.service_cancel_in_progress);
        ProgressView progressView = this.getBinding().progressView;
        ProgressView.startShow(progressView);
    }

    @Override
    public void hideProgress() {
        ProgressView progressView = this.getBinding().progressView;
        progressView.hide(false);
    }

    @Override
    public void populateGuests(List<? extends CommonPassenger> tickets) {
        // Capacity is the guest count when tickets is a Collection, otherwise 10. After the loop,
        // setNewList replaces every row, so an empty list clears the sheet.
        List<ServiceReturnItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
        Iterator<? extends CommonPassenger> iterator = tickets.iterator();

        while (iterator.hasNext()) {
            CommonPassenger passenger = iterator.next();
            HotelServiceReturnPresenter presenter = this.getPresenter();
            // Each row gets the currency symbol read from the presenter on that pass; three guests
            // mean three reads of the delegate.
            ServiceReturnItem item = new ServiceReturnItem(passenger, presenter.currencySymbolDelegate.getValue(presenter, HotelServiceReturnPresenter.delegatedProperties[2]), false, null, false, 44);
            items.add(item);
        }

        ((IItemAdapter) this.itemAdapter.getState(delegateProperties[0])).setNewList(items, false);
    }

    /**
     * Supplies the FastAdapter's adapter list: a one-element list holding the item adapter from
     * itemAdapter, so rows set through itemAdapter are the rows the RecyclerView shows.
     */
    final class FastAdapterProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) HotelServiceReturnBottomSheetFragment.this.itemAdapter.getState(HotelServiceReturnBottomSheetFragment.delegateProperties[0]));
        }

        FastAdapterProvider() {
            super(0);
        }
    }
}
