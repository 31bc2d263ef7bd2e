/*
 * Shows the seats of one train carriage in a multi-select list and asks for confirmation before
 * moving on to checkout. onCreate copies the trip_id, filtering, variant and carriage arguments
 * into the presenter and attaches a selection extension to the adapter; onViewCreated then sets up
 * the toolbar, title, list and book button. The TrainCarriageView methods fill the list with
 * populateSeats and handle a filtered carriage with onSeatsFiltered. That opens a confirmation
 * dialog whose positive action navigates to TorraVanCheckoutFragment with the same four argument
 * keys. Every presenter access goes through getPresenter, which throws until the presenter field
 * has been assigned.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import selection.SeatSelectExtension;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import app.dialog.AlertDialogAction;
import app.dialog.AlertDialogParameters;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import viewbinding.BindingContext;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IAdapter;

import databinding.FragmentVariantTrainSeatsLocalBinding;

import app.ui.decoration.SpacingItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import dialog.DialogFactory;

import trips.list.ClickHandler;

import insets.InsetsUtils;

import train2.TrainSeatItem;

import app.train.TrainSeatSelectListener;
import app.train.TrainSeatsRetryAction;

import app.navigation2.AppNavigator;

import app.task.ViewUtils;

import app.navigation4.FragmentScreenKt;


import trains.seats.TrainCarriageView;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsLocalPresenter;
import ru.cybenia.app.ui.fragment.variant.train.checkout.TorraVanCheckoutFragment;

public final class TrainSeatsLocalFragment extends BaseFragment implements TrainCarriageView {
    /**
     * Property metadata used as keys for the three delegates: index 0 is the item adapter, 1 the
     * fast adapter and 2 the view binding, and each delegate access in this class passes the
     * matching entry.
     */
    public static final KProperty<?>[] $$delegatedProperties = {ReflectKt.createProperty(TrainSeatsLocalFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(TrainSeatsLocalFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"), ReflectKt.createProperty(TrainSeatsLocalFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentVariantTrainSeatsLocalBinding;")};
    public static final Companion Companion = new Companion();
    @InjectPresenter
    public TrainSeatsLocalPresenter presenter;
    /**
     * Holds the item adapter, read with getState and key 0 both when the fast adapter is built and
     * when populateSeats replaces the list.
     */
    public final EventHolder itemAdapterDelegate = new EventHolder<>();
    /**
     * Yields the FastAdapter that FastAdapterProvider builds over the item adapter; it is read
     * only through getFastAdapter.
     */
    public final InterceptorChain fastAdapterDelegate;
    public final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Assigned in onCreate; it wraps the configured SelectExtension that is also registered on the
     * fast adapter.
     */
    public SeatSelectExtension<TrainSeatItem> seatSelectExtension;

    public TrainSeatsLocalFragment() {
        super(Integer.valueOf(R.layout.fragment_variant_train_seats_local));
        // Builds the fast adapter lazily on top of the item adapter
        final class FastAdapterProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The fast adapter gets exactly one backing adapter, the item adapter held by
                // itemAdapterDelegate, so every TrainSeatItem in the list comes from it.
                return java.util.Collections.singletonList((IAdapter) TrainSeatsLocalFragment.this.itemAdapterDelegate.getState(TrainSeatsLocalFragment.$$delegatedProperties[0]));
            }

            public FastAdapterProvider() {
                super(0);
            }
        }
        this.fastAdapterDelegate = new InterceptorChain<>(new FastAdapterProvider());
        // getBinding reads this delegate, so the view lookups, and any missing-view
        // NullPointerException, come from BindingFactory.
        this.bindingDelegate = BindingContext.viewBinding(this, BindingFactory.INSTANCE);
    }

    /**
     * Called from onSeatsFiltered with the carriage it receives; it only shows the dialog, and
     * navigation happens later, if at all, when the positive action runs.
     */
    public final void showFilteredSeats(TrainCarriage trainCarriage) {
        // Message text, negative label and positive label, used in that order when the dialog is
        // built below.
        String formattedString = ViewUtils.getString(R.string.variant_checkout_confirmation);
        String string = ViewUtils.getString(R.string.cancel);
        String string2 = ViewUtils.getString(R.string.variant_checkout_go_button);
        Context requireContext = requireContext();
        // Opens the checkout screen for the updated carriage
        final class CheckoutAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                AlertDialog alertDialog = (AlertDialog) o1;
                AppNavigator navigator = TrainSeatsLocalFragment.this.getViewModel();
                TrainSeatsLocalPresenter presenter = TrainSeatsLocalFragment.this.getPresenter();
                // The trip id is kept in the presenter's first delegated property and is unboxed
                // from Number to a long before it is paired with trip_id.
                long tripId = ((Number) presenter.tripIdDelegate.getValue(presenter, TrainSeatsLocalPresenter.$$delegatedProperties[0])).longValue();
                TrainTicketFilter filter = TrainSeatsLocalFragment.this.getPresenter().getFilter();
                TorraVan variant = TrainSeatsLocalFragment.this.getPresenter().variant;
                // variant is set in onCreate from the arguments; if it is still null, the Kotlin
                // uninitialized-property exception is thrown and no navigation happens.
                if (variant == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("variant");
                    throw null;
                }
                // Uses the carriage passed to showFilteredSeats rather than the presenter's stored
                // carriage, so checkout gets the carriage reported to onSeatsFiltered.
                TrainCarriage carriage = trainCarriage;
                TorraVanCheckoutFragment.Companion companion = TorraVanCheckoutFragment.Companion;
                KClass kClass = Reflection.getOrCreateKotlinClass(TorraVanCheckoutFragment.class);
                // These four keys are the same ones onCreate reads from this fragment's own
                // arguments.
                Pair[] pairs = new Pair[4];
                pairs[0] = new Pair<>("trip_id", tripId);
                pairs[1] = new Pair<>("filtering", filter);
                pairs[2] = new Pair<>("variant", variant);
                pairs[3] = new Pair<>("carriage", carriage);
                navigator.navigateTo(FragmentScreenKt.fragmentScreen(kClass, pairs));
                alertDialog.dismiss();
                return Unit.INSTANCE;
            }

            public CheckoutAction() {
                super(1);
            }
        }
        // The dialog uses dialog_confirmation, writes the message into confirmationMessageView and
        // lists the negative button id before the positive one, in the same order as the two
        // actions: cancel runs DismissAction and go runs CheckoutAction.
        DialogFactory.createDialog(requireContext, new AlertDialogParameters(R.layout.dialog_confirmation, null, Integer.valueOf(R.id.confirmationMessageView), CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.confirmationNegativeButton), Integer.valueOf(R.id.confirmationPositiveButton)}), null, 50), formattedString, CollectionsKt.listOf(new AlertDialogAction[]{new AlertDialogAction(string, new DismissAction()), new AlertDialogAction(string2, new CheckoutAction())}));
    }

    @Override
    public final void populateSeats(TrainCarriage trainCarriage) {
        // sortedWith returns a new sorted list and leaves the carriage's own seat list unchanged;
        // the order comes from SeatNumberComparator.
        Iterable sortedWith = CollectionsKt.sortedWith(trainCarriage.getSeats(), new SeatNumberComparator<>());
        // collectionSizeOrDefault gives the seat count when the input is a collection and 10
        // otherwise; the value only sets the initial capacity.
        ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (TrainSeat seat : (Iterable<TrainSeat>) sortedWith) {
            TrainSeatsLocalPresenter presenter;
            // Each item gets its seat, a flag and the callbacks held in the presenter's second
            // delegated property. The flag is true when the carriage's getAlleVoRestrictions list
            // is non-empty and its first element is not null. It is the same for every seat, so an
            // empty list makes it false for all of them. After the loop, the whole new list
            // replaces the item adapter's content through setNewList.
            collection.add(new TrainSeatItem(seat, CollectionsKt.firstOrNull(trainCarriage.getAlleVoRestrictions()) != null, (presenter = getPresenter()).callbacksDelegate.getValue(presenter, TrainSeatsLocalPresenter.$$delegatedProperties[1])));
        }
        ((IItemAdapter) this.itemAdapterDelegate.getState($$delegatedProperties[0])).setNewList(collection, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle requireArguments = requireArguments();
        TrainSeatsLocalPresenter presenter = getPresenter();
        // Bundle.getLong returns 0 when trip_id is absent, so a missing trip id is not rejected,
        // unlike the three parcelables below.
        presenter.tripIdDelegate.setValue(presenter, TrainSeatsLocalPresenter.$$delegatedProperties[0], requireArguments.getLong("trip_id"));
        TrainSeatsLocalPresenter presenter2 = getPresenter();
        Parcelable parcelable = requireArguments.getParcelable("filtering");
        // checkNotNull fails fast when filtering is missing; the same check guards variant and
        // carriage.
        Intrinsics.checkNotNull(parcelable);
        presenter2.filter = (TrainTicketFilter) parcelable;
        TrainSeatsLocalPresenter presenter3 = getPresenter();
        Parcelable parcelable2 = requireArguments.getParcelable("variant");
        Intrinsics.checkNotNull(parcelable2);
        presenter3.variant = (TorraVan) parcelable2;
        TrainSeatsLocalPresenter presenter4 = getPresenter();
        Parcelable parcelable3 = requireArguments.getParcelable("carriage");
        Intrinsics.checkNotNull(parcelable3);
        presenter4.carriage = (TrainCarriage) parcelable3;
        // Configured so that several seats can be selected at once and deselected again, with the
        // item updated on each change; selection changes go to a TrainSeatSelectListener built
        // with this fragment.
        SelectExtension<TrainSeatItem> selectExtension = new SelectExtension<>(getFastAdapter());
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(true);
        selectExtension.setSelectWithItemUpdate(true);
        selectExtension.setAllowDeselection(true);
        selectExtension.setSelectionListener(new TrainSeatSelectListener(this));
        this.seatSelectExtension = new SeatSelectExtension<>(selectExtension);
        FastAdapter<TrainSeatItem> fastAdapter = getFastAdapter();
        // The extension is read back from the wrapper; if it is null, the Kotlin
        // uninitialized-property exception is thrown before registration.
        SelectExtension<TrainSeatItem> seatSelectExtension = this.seatSelectExtension.extension;
        if (seatSelectExtension == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
            throw null;
        }
        // Registered in onCreate, which runs before onViewCreated attaches the adapter to the
        // RecyclerView.
        fastAdapter.addExtension(seatSelectExtension);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        InsetsUtils.applyInsets(toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);
        Toolbar toolbar2 = getBinding().toolbar;
        // The toolbar shows a divider and a back button, and its navigation click goes to a
        // TrainSeatsRetryAction built with this fragment.
        toolbar2.setDividerVisible(true);
        toolbar2.setBackButtonVisible(true);
        toolbar2.setNavigationOnClickListener(new TrainSeatsRetryAction(this));
        // Carriage and variant were copied into the presenter in onCreate, which runs before
        // onViewCreated.
        TrainCarriage carriage = getPresenter().getCarriage();
        TorraVan torraVan = getPresenter().variant;
        if (torraVan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("variant");
            throw null;
        }
        torraVan.getCode();
        // The title is train_carriage_formatted filled with the carriage number; for example,
        // carriage 7 gives that string formatted with 7.
        getBinding().tvToolbarTitle.setText(ViewUtils.getFormattedString(this, R.string.train_carriage_formatted, Integer.valueOf(carriage.getNumber())));
        RecyclerView recyclerView = getBinding().seatsListView;
        // The adapter attached here already carries the select extension registered in onCreate;
        // the decoration adds spacing based on baseline_grid_10dp.
        recyclerView.setAdapter(getFastAdapter());
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1));
        getBinding().bookButton.setOnClickListener(new ClickHandler(this, 14));
    }

    public final FragmentVariantTrainSeatsLocalBinding getBinding() {
        return (FragmentVariantTrainSeatsLocalBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final FastAdapter<TrainSeatItem> getFastAdapter() {
        return this.fastAdapterDelegate.getChain($$delegatedProperties[1]);
    }

    /**
     * Throws the Kotlin uninitialized-property exception naming presenter until the Moxy binder's
     * bind has assigned the field.
     */
    public final TrainSeatsLocalPresenter getPresenter() {
        TrainSeatsLocalPresenter trainSeatsLocalPresenter = this.presenter;
        if (trainSeatsLocalPresenter != null) {
            return trainSeatsLocalPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onSeatsFiltered(TrainCarriage trainCarriage) {
        // Leaves the seat list as it is and only starts the confirmation flow for the given
        // carriage.
        showFilteredSeats(trainCarriage);
    }

    public static final class Companion {
    }
}
