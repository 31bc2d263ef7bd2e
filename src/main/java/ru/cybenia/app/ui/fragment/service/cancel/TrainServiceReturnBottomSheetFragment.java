/*
 * Bottom sheet that lists the train tickets of one service with any refund penalty, lets the user
 * tick several, and sends a cancellation for the ticked ones. onCreate copies the service id,
 * tickets and penalties from the arguments into the presenter and turns on multi-select. The
 * presenter then calls populateTickets to build the rows. Only after that does the return button
 * get its cancel text and a click listener leading to cancelSelectedTickets. The item adapter, the
 * FastAdapter and the binding are lazy delegates, each read with its own entry of
 * delegateProperties.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import com.mikepenz.fastadapter.select.SelectExtension;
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

import com.google.android.material.button.MaterialButton;
import ru.cybenia.app.ui.fragment.ScreenClickListener;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.binding2.ServiceReturnBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.passenger.items.ServiceReturnItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.CommonPassenger;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.service.cancel.train.TrainServiceReturnPresenter;

import app.tickets.TicketsView;

import com.mikepenz.fastadapter.FastAdapter;


import viewbinding.BindingContext;

public final class TrainServiceReturnBottomSheetFragment extends BaseTripBottomSheetFragment implements TicketsView {

    @InjectPresenter
    public TrainServiceReturnPresenter presenter;
    /**
     * Holds the item adapter lazily; it is read with delegateProperties[0] when rows are replaced.
     */
    public final EventHolder itemAdapter = new EventHolder();

    /**
     * Built from FastAdapterProvider, so its only adapter is the instance held by itemAdapter.
     */
    public final InterceptorChain fastAdapter = new InterceptorChain(new FastAdapterProvider());
    public final FragmentViewBindingDelegate binding;
    /**
     * Index 0 is itemAdapter, 1 fastAdapter and 2 binding; every delegate read uses the matching
     * entry, so the order must not change.
     */
    public static final KProperty[] delegateProperties = {Reflection.property1(new PropertyReference1Impl(TrainServiceReturnBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(TrainServiceReturnBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(TrainServiceReturnBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentServiceReturnBottomSheetBinding;", 0))};

    public TrainServiceReturnBottomSheetFragment() {
        super(R.layout.fragment_service_return_bottom_sheet);
        this.binding = BindingContext.viewBinding(this, TrainBindingFactory.INSTANCE);
    }

    public final ServiceReturnBinding getBinding() {
        return (ServiceReturnBinding)
                this.binding.getValue(this, delegateProperties[2]);
    }

    public final TrainServiceReturnPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Reads the FastAdapter through its delegate with the fastAdapter key; onCreate, onViewCreated
     * and cancelSelectedTickets all go through this.
     */
    public final FastAdapter<ServiceReturnItem> getFastAdapter() {
        return this.fastAdapter.getChain(delegateProperties[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.requireArguments();
        TrainServiceReturnPresenter presenter = this.getPresenter();
        // getLong gives 0 when "service_id" is absent, so a missing id reaches the presenter as 0.
        long serviceId = arguments.getLong("service_id");
        presenter.serviceIdDelegate.setValue(presenter, TrainServiceReturnPresenter.delegatedProperties[1], serviceId);
        ArrayList tickets = arguments.getParcelableArrayList("tickets");
        // A missing "tickets" argument fails here with NullPointerException during onCreate.
        this.getPresenter().tickets = Objects.requireNonNull(tickets);
        Serializable serializable = arguments.getSerializable("penalties");
        // A missing value, or one that is not a List, becomes an empty list, so the presenter's
        // penalties is never null; for example, with no "penalties" key getSerializable gives
        // null, which fails the instanceof check and ends as EmptyList.
        if (!(serializable instanceof List)) {
            serializable = null;
        }

        List penalties = (List) serializable;
        if (penalties == null) {
            penalties = EmptyList.INSTANCE;
        }

        this.getPresenter().penalties = penalties;
        FastAdapter<ServiceReturnItem> fastAdapter = this.getFastAdapter();
        // Listeners and selection are set up here, before onViewCreated attaches the adapter.
        fastAdapter.setAttachDefaultListeners(true);
        // switch on the flags of the adapter's extension
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        selectExtension.setSelectable(true);
        selectExtension.setAllowDeselection(true);
        // Multi-select with deselection lets the user tick any subset of rows;
        // cancelSelectedTickets later reads that set.
        selectExtension.setMultiSelect(true);
        // Each selection change also updates the item, so its row is redrawn with the new ticked
        // state.
        selectExtension.setSelectWithItemUpdate(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().titleView.setText(R.string.title_service_cancel_request);
        this.getBinding().serviceReturnButton.setText(R.string.service_cancel_apply);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // No click listener is set here; the button only gets one once populateTickets has run.
        recyclerView.setAdapter(this.getFastAdapter());
        Resources resources = recyclerView.getResources();
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
    }

    @Override
    public void showProgress() {
        this.getBinding().progressView.setProgressText(R.string.service_refund_in_progress);
        ProgressView progressView = this.getBinding().progressView;
        progressView.hide(false);
    }

    @Override
    public void populateTickets(List<? extends Pair<? extends CommonPassenger, TrainTicketPenalty>> ticketsWithPenalties) {
        // Capacity is the pair count when the argument is a Collection, otherwise 10.
        List<ServiceReturnItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticketsWithPenalties, 10));
        Iterator<? extends Pair<? extends CommonPassenger, TrainTicketPenalty>> iterator = ticketsWithPenalties.iterator();

        while (iterator.hasNext()) {
            Pair<? extends CommonPassenger, TrainTicketPenalty> pair = iterator.next();
            CommonPassenger passenger = pair.getFirst();
            TrainTicketPenalty penalty = pair.getSecond();
            TrainServiceReturnPresenter presenter = this.getPresenter();
            // A row is marked as having a penalty exactly when the pair's second value is
            // non-null, and then carries getPenalty(); a null penalty gives false and null. The
            // currency symbol is read from the presenter for each row.
            ServiceReturnItem item = new ServiceReturnItem(passenger, presenter.currencySymbolDelegate.getValue(presenter, TrainServiceReturnPresenter.delegatedProperties[2]), penalty != null, penalty != null ? penalty.getPenalty() : null, true, 16);
            items.add(item);
        }

        ((IItemAdapter) this.itemAdapter.getState(delegateProperties[0])).setNewList(items, false);
        // The button is relabelled and wired only after the rows are set; another call replaces
        // the listener with a new one of the same kind.
        MaterialButton button = this.getBinding().serviceReturnButton;
        button.setText(R.string.service_cancel);
        button.setOnClickListener(new ScreenClickListener(this, 15));
    }

    @Override
    public void finish() {
        this.dismiss();
    }

    /** The cancel button (ScreenClickListener kind 15): cancels the ticked tickets, or says that none is ticked. */
    public final void cancelSelectedTickets() {
        ArrayList<Long> ticketIds = new ArrayList<>();
        // Collects the model id of every ticked row; each selected item must be a
        // ServiceReturnItem or the cast fails. Two ticked rows give a two-element list.
        for (Object item : SelectExtensionKt.getSelectExtension(getFastAdapter()).getSelectedItems()) {
            ticketIds.add(((ServiceReturnItem) item).getModel().getId());
        }
        TrainServiceReturnPresenter presenter = getPresenter();
        // With nothing ticked, the presenter's message sender shows an alert and no request
        // starts.
        if (ticketIds.isEmpty()) {
            ((message.SystemMessageSender) presenter.messageSender.getValue()).alertRes(R.string.service_return_passengers_empty);
            return;
        }
        // The request runs in the presenter's scope with the collected ids; this method returns
        // without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(moxy.PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new app.tickets.RequestTrainCancellationSuspendLambda(presenter, ticketIds).invoke(continuation));
    }

    /**
     * Supplies the FastAdapter's adapter list: a one-element list holding the item adapter from
     * itemAdapter, so rows set there are the rows shown and selected.
     */
    final class FastAdapterProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) TrainServiceReturnBottomSheetFragment.this.itemAdapter.getState(TrainServiceReturnBottomSheetFragment.delegateProperties[0]));
        }

        FastAdapterProvider() {
            super(0);
        }
    }

}
