/*
 * Shows one taxi service: its dates, places, car class, departure time, status colour and title, a
 * list of its passengers, and the final cost in the toolbar. onCreate moves the service Parcelable
 * from the arguments into the presenter and asks the presenter's view state to fill the
 * passengers. onViewCreated sets up the toolbar and attaches the passenger adapter to the
 * recycler. populateService and populatePassenger are the view callbacks that write into the
 * binding. The binding, the item adapter and the fast adapter are reached through delegates keyed
 * by $$delegatedProperties entries 0, 1 and 2, so that array order must match every getter that
 * indexes it.
 */
package ru.cybenia.app.ui.fragment.service;

import taxi.view.TaxiView;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import moxy.presenter.InjectPresenter;

import databinding.FragmentTaxiServiceBinding;

import app.service.actions.TaxiServiceReloadAction;

import app.update.CommonUtilsKt;

import app.locale.LocalizedStrings;

import insets.InsetsUtils;


import com.mikepenz.fastadapter.IItemAdapter;

import app.ui.decoration.SpacingItemDecoration;

import app.repository.RepositoryLabelProvider;

import app.passenger.items.PassengerTicketItem;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.taxi.TaxiCustomer;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.service.taxi.TaxiServicePresenter;

import viewbinding.BindingContext;

public final class TaxiServiceFragment extends BaseFragment implements TaxiView {

    /**
     * The index order matters: 0 is read by getBinding, 1 by the item-adapter lookups and 2 by the
     * adapter lookup in onViewCreated.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(TaxiServiceFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTaxiServiceBinding;", 0)), Reflection.property1(new PropertyReference1Impl(TaxiServiceFragment.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(TaxiServiceFragment.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};

    public static final Companion Companion = new Companion();

    /**
     * The binding is built from the fragment's root view by ViewBindingFactory.INSTANCE, which
     * throws if any required child view is absent.
     */
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, ViewBindingFactory.INSTANCE);

    /**
     * This holds the item adapter that populatePassenger replaces and that the fast adapter wraps.
     */
    public final EventHolder passengerItemAdapter = new EventHolder<>();

    /**
     * This is built in the constructor from a provider that lists the item adapter. Because of
     * that, the RecyclerView adapter set in onViewCreated shows whatever populatePassenger puts
     * into that item adapter.
     */
    public final InterceptorChain passengerFastAdapter;

    @InjectPresenter
    public TaxiServicePresenter presenter;

    public TaxiServiceFragment() {
        super(Integer.valueOf(R.layout.fragment_taxi_service));
        // Creates the fast adapter on first access, wrapping the passenger item adapter
        final class PassengerFastAdapterProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Returns a one-element list holding the item adapter, fetched through delegate
                // index 1.
                return CollectionsKt.listOf(TaxiServiceFragment.this.passengerItemAdapter.getState(TaxiServiceFragment.$$delegatedProperties[1]));
            }

            public PassengerFastAdapterProvider() {
                super(0);
            }
        }
        passengerFastAdapter = new InterceptorChain<>(new PassengerFastAdapterProvider());
    }

    public static final class Companion {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments. The "service" entry must
        // hold a TaxiService, or the null check or the cast below fails.
        Bundle bundle = requireArguments();
        TaxiServicePresenter presenter = getPresenter();
        Parcelable parcelable = bundle.getParcelable("service");
        Intrinsics.checkNotNull(parcelable);
        // The service is stored on the presenter here so that onViewCreated can later read
        // taxiService for the toolbar cost.
        List<TaxiCustomer> customers = (presenter.taxiService = (TaxiService) parcelable).getCustomers();
        // A service whose customer list is null skips passenger population, and the recycler stays
        // empty.
        if (customers != null) {
            presenter.getViewState().populatePassenger(customers);
        }
        getPresenter();
        // The cost argument is read but its value is not used
        new BigDecimal(bundle.getDouble("cost"));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);
        Toolbar toolbarView = getBinding().toolbar;
        toolbarView.setBackButtonVisible(true);
        // Pressing the toolbar's back button runs TaxiServiceReloadAction bound to this fragment.
        toolbarView.setNavigationOnClickListener(v -> new TaxiServiceReloadAction(this).invoke());
        toolbarView.setTitle(R.string.service_details);
        String currencySymbol = ((RepositoryLabelProvider) getPresenter().labelProvider.getValue()).getLabel();
        TaxiService taxiService = getPresenter().taxiService;
        // If the service or its final cost is null, formattedCost is an empty string, so the
        // toolbar still shows the currency label.
        BigDecimal finalCost = taxiService != null ? taxiService.getFinalCost() : null;
        String cost = finalCost != null ? PriceFormatter.format(finalCost, false) : null;
        String formattedCost = cost != null ? cost : "";
        // The label decides both the template and the argument order. For example, the label "$"
        // passes ("$", cost) to price_formatted_no_white_space, while "€" passes (cost, "€") to
        // price_formatted.
        toolbarView.setAdditionalText(Intrinsics.areEqual(currencySymbol, "$")
                ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencySymbol, formattedCost)
                : ViewUtils.formatString(R.string.price_formatted, formattedCost, currencySymbol));
        RecyclerView recyclerView = getBinding().employeesRecycler;
        // The adapter set here is the fast adapter from delegate index 2, which wraps the item
        // adapter that populatePassenger fills.
        recyclerView.setAdapter((RecyclerView.Adapter) passengerFastAdapter.getChain($$delegatedProperties[2]));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Adds spacing based on baseline_grid_10dp between the passenger rows.
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, -1));
    }

    @Override
    public final void populateService(TaxiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        FragmentTaxiServiceBinding binding2 = getBinding();
        binding2.serviceDatesView.setText(service.getDate());
        binding2.departurePlace.setText(service.getDeparture());
        binding2.arrivalPlace.setText(service.getArrival());
        binding2.carClass.setText(ViewUtils.getString(service.getServiceClass().getNameRes()));
        // The start date is formatted twice in the current locale, once with "dd.MM.yyyy" and once
        // with "HH:mm". These fill the two placeholders of transfer_service_time.
        binding2.timeDeparture.setText(ViewUtils.formatString(R.string.transfer_service_time, CommonUtilsKt.formatDate(service.getStartDate(), "dd.MM.yyyy", LocalizedStrings.INSTANCE.getCurrentLocale()), CommonUtilsKt.formatDate(service.getStartDate(), "HH:mm", LocalizedStrings.INSTANCE.getCurrentLocale())));
        View serviceStatus = binding2.serviceStatus;
        Intrinsics.checkNotNullExpressionValue(serviceStatus, "serviceStatus");
        // Both the colour of the serviceStatus view and the reservation text come from the
        // service's status.
        ViewUtils.applyBackgroundColor(serviceStatus, service.getServiceStatus().getColor());
        binding2.serviceReservationView.setText(ViewUtils.getString(service.getServiceStatus().getTitleRes()));
    }

    @Override
    public final void populatePassenger(List<TaxiCustomer> customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        // For a List, collectionSizeOrDefault returns its size, so the capacity equals the number
        // of customers; the fallback of 10 applies only to non-collection iterables.
        ArrayList taxiPassengers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customer, 10));
        for (TaxiCustomer taxiCustomer : customer) {
            long userId = taxiCustomer.getUserId();
            String passengerLastNameAndFirstName = taxiCustomer.getPassengerLastNameAndFirstName();
            String passengerInitialsTwoLetters = taxiCustomer.getPassengerInitialsTwoLetters();
            Gender gender = taxiCustomer.getGender();
            // Each customer becomes a DigestModel that carries its user id, full name, two-letter
            // initials, gender and the customer object itself. The input order is kept.
            taxiPassengers.add(new DigestModel(userId, passengerLastNameAndFirstName, passengerInitialsTwoLetters, null, false, taxiCustomer, null, gender, 88, null));
        }
        ArrayList passengerItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxiPassengers, 10));
        for (DigestModel model : (ArrayList<DigestModel>) taxiPassengers) {
            // Each model is wrapped in exactly one PassengerTicketItem, so the item count equals
            // the customer count.
            passengerItems.add(new PassengerTicketItem(model, null, null, null, null, false, null, false, 222));
        }
        ((IItemAdapter) passengerItemAdapter.getState($$delegatedProperties[1])).setNewList(passengerItems, false);
    }

    public final FragmentTaxiServiceBinding getBinding() {
        // This reads delegate index 0, so it works only while the fragment's view exists.
        return (FragmentTaxiServiceBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * If presenter was never assigned, throwUninitializedPropertyAccessException raises an
     * exception naming "presenter". The following throw is never reached, because that call always
     * throws.
     */
    public final TaxiServicePresenter getPresenter() {
        TaxiServicePresenter taxiServicePresenter = this.presenter;
        if (taxiServicePresenter != null) {
            return taxiServicePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
