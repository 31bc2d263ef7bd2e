/*
 * Shows one row per passenger of a trip, each with that passenger's expenses and acceptance state,
 * and opens ExpenseReportFragment when a row's callback fires. onCreate copies the trip id,
 * company id, expenses, passengers and login state from the arguments into the Moxy-injected
 * TalleTraPresenter, so the presenter must already be bound when that body runs. populateExpenses
 * and showProgress, the ExpenseSummaryView callbacks, replace the ItemAdapter's contents. The
 * binding, ItemAdapter and FastAdapter come from delegates keyed by DELEGATED_PROPERTIES, and the
 * FastAdapter wraps the ItemAdapter returned on its first access.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import databinding.FragmentTripExpensesBinding;

import app.ui.decoration.SpacingItemDecoration;

import delegates.ItemAdapterDelegate;
import delegates.LazyDelegate;

import insets.InsetsExtensions;

import app.trip.items.EmployeeTalleTraItem;
import app.trip.items.TalleTraShimmerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import talletra.TalleTraReloadLambda;

import moxy.presenter.InjectPresenter;

import app.navigation2.AppNavigator;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter;

import screens.FragmentScreens;

import app.currencylist.ExpenseSummaryView;

public final class TalleTraFragment extends BaseFragment implements ExpenseSummaryView {
    /**
     * Property references passed to the delegates' getValue; the order (0 binding, 1 itemAdapter,
     * 2 fastAdapter) must stay aligned with the getters and onViewCreated, which index into it.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {
            Reflection.property1(new PropertyReference1Impl(TalleTraFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTripExpensesBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(TalleTraFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TalleTraFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};

    public static final Companion Companion = new Companion();

    /**
     * Assigned by TalleTraFragment$$PresentersBinder through a direct field write; it stays null
     * until Moxy binds it.
     */
    @InjectPresenter
    public TalleTraPresenter presenter;

    /**
     * TalleTraBinder throws if recyclerView or toolbar is missing from the inflated layout.
     */
    public final FragmentViewBindingDelegate bindingDelegate =
            BindingContext.viewBinding(this, TalleTraBinder.INSTANCE);

    public final ItemAdapterDelegate<IItem<? extends RecyclerView.ViewHolder>> itemAdapterDelegate =
            new ItemAdapterDelegate<>();

    public final LazyDelegate<FastAdapter<IItem<? extends RecyclerView.ViewHolder>>> fastAdapterDelegate;

    public TalleTraFragment() {
        super(Integer.valueOf(R.layout.fragment_trip_expenses));
        // the fast adapter wraps the item adapter and is created on first access
        fastAdapterDelegate = new LazyDelegate<>(() -> FastAdapter.with(getItemAdapter()));
    }

    @Override
    public final void populateExpenses(List<TripExpense> expenses, List<Passenger> passengers,
            Map<Long, ? extends AcceptationState> stateMap) {
        // Capacity matches the one item made per passenger.
        ArrayList items = new ArrayList<>(passengers.size());
        for (Passenger passenger : passengers) {
            // Passengers with no entry in stateMap keep NOT_REQUIRED. The scan has no break, but
            // map keys are unique, so at most one entry can match. Example: stateMap {7 -> X}
            // gives passenger 7 state X and passenger 9 NOT_REQUIRED. A null key would throw at
            // longValue.
            AcceptationState state = AcceptationState.NOT_REQUIRED;
            for (Map.Entry<Long, ? extends AcceptationState> entry : stateMap.entrySet()) {
                long passengerId = entry.getKey().longValue();
                AcceptationState value = entry.getValue();
                if (passenger.getPassengerId() == passengerId) {
                    state = value;
                }
            }

            ArrayList<TripExpense> passengerExpenses = new ArrayList<>();
            for (TripExpense expense : expenses) {
                // An expense belongs to a passenger when its user id equals the passenger id; an
                // expense whose user id matches no passenger appears in no row.
                if (expense.getUserId() == passenger.getPassengerId()) {
                    passengerExpenses.add(expense);
                }
            }

            // The callback uses the passenger and list it is given, not the loop variables, and
            // reads trip id, login state and passenger id from the presenter at click time, so it
            // sees values changed after the list was built.
            Function2<Passenger, List<TripExpense>, Unit> onClick = (o1, o2) -> {
                Passenger selectedPassenger = o1;
                List talleTra = (List) o2;
                AppNavigator router = getViewModel();
                long tripId = getPresenter().tripId;
                LoginState loginState = getPresenter().loginState;
                // The presenter's passengerId was filled from the "company_id" argument in
                // onCreate, so the same value goes back out under that key.
                long companyId = getPresenter().passengerId;
                KClass screenClass = Reflection.getOrCreateKotlinClass(ExpenseReportFragment.class);
                Pair[] arguments = new Pair[5];
                arguments[0] = new Pair<>("trip_id", tripId);
                arguments[1] = new Pair<>("company_id", companyId);
                arguments[2] = new Pair<>("trip_expenses", talleTra);
                arguments[3] = new Pair<>("passenger", selectedPassenger);
                arguments[4] = new Pair<>("login_state", loginState);
                // The five pairs become ExpenseReportFragment's arguments, and the screen built
                // from them is handed to the navigator's replaceWith.
                router.replaceWith(FragmentScreens.create(screenClass, arguments));
                return Unit.INSTANCE;
            };
            items.add(new EmployeeTalleTraItem(passenger, passengerExpenses, state, onClick));
        }
        // Replaces the whole list, including any shimmer rows from showProgress; false is the
        // retainFilter flag.
        getItemAdapter().setNewList(items, false);
    }

    @Override
    public final void showProgress() {
        getItemAdapter().clear();
        // Two shimmer placeholders replace the list. A later populateExpenses call swaps in the
        // real items.
        List list = Arrays.asList(new TalleTraShimmerItem(), new TalleTraShimmerItem());
        getItemAdapter().setNewList(list, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment has no arguments;
        // getLong returns 0 for a missing key.
        Bundle arguments = requireArguments();
        getPresenter().tripId = arguments.getLong("trip_id");
        getPresenter().passengerId = arguments.getLong("company_id");

        TalleTraPresenter presenter = getPresenter();
        List talleTra = arguments.getParcelableArrayList("trip_expenses");
        // A missing list becomes an empty list instead of null, and the same holds for passengers
        // below.
        presenter.updateExpenses(talleTra == null ? CollectionsKt.emptyList() : talleTra);

        TalleTraPresenter presenter1 = getPresenter();
        List passengers = arguments.getParcelableArrayList("passengers");
        presenter1.passengers = passengers == null ? CollectionsKt.emptyList() : passengers;

        TalleTraPresenter presenter2 = getPresenter();
        Parcelable loginState = arguments.getParcelable("login_state");
        // The login state is mandatory: without it a NullPointerException is thrown here, and the
        // presenter's loginState is not set.
        Objects.requireNonNull(loginState);
        presenter2.loginState = (LoginState) loginState;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = getBinding().toolbar;
        InsetsExtensions.requestApplyInsetsWhenAttached(toolbar, true, false, 253);
        InsetsExtensions.requestApplyInsetsWhenAttached(view, false, true, 247);

        Toolbar toolbar1 = getBinding().toolbar;
        toolbar1.setBackButtonVisible(true);
        toolbar1.setNavigationOnClickListener(new TalleTraReloadLambda(this));
        toolbar1.setTitle(R.string.advance_report_title);

        RecyclerView recyclerView = getBinding().recyclerView;
        // This first access creates the FastAdapter around getItemAdapter(); later updates from
        // populateExpenses and showProgress go to that ItemAdapter.
        recyclerView.setAdapter(fastAdapterDelegate.getValue(DELEGATED_PROPERTIES[2]));
        Context context = requireContext();
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
    }

    /**
     * Resolved through bindingDelegate with index 0, which means TalleTraBinder's checks run here.
     */
    public final FragmentTripExpensesBinding getBinding() {
        return (FragmentTripExpensesBinding) bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        return itemAdapterDelegate.getValue(DELEGATED_PROPERTIES[1]);
    }

    /**
     * Returns the Moxy-bound field as it is; onCreate and the row callback both assume it is
     * non-null.
     */
    public final TalleTraPresenter getPresenter() {
        return presenter;
    }

    public static final class Companion {}
}
