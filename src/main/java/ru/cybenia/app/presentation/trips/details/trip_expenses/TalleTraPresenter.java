/*
 * A presenter for a trip's expense list that drives an ExpenseSummaryView. Five Koin services are
 * resolved lazily through the provider classes, each at most once per presenter. Every time a view
 * attaches, a LoadAcceptationStateContinuation coroutine is launched in the presenter scope.
 * updateExpenses stores a new expense list and pushes it to the view together with the current
 * passengers and the categoryTotals map.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import java.util.LinkedHashMap;
import java.util.List;

import moxy.InjectViewState;
import moxy.MvpView;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import app.currencylist.ExpenseSummaryView;
import app.currencylist.LoadAcceptationStateContinuation;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TalleTraPresenter extends BasePresenter {
    public final Lazy authService$delegate;
    public final LinkedHashMap categoryTotals;
    public List<TripExpense> expenses;
    public List<Passenger> passengers;
    public final Lazy passengerService$delegate;
    public final Lazy paymentService$delegate;
    public long passengerId;
    public long tripId;
    public LoginState loginState;
    /**
     * All five lazies, the two set here and the three in the constructor, use SYNCHRONIZED, so a
     * concurrent first access resolves each service once.
     */
    public final Lazy tripService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TripServiceProvider(this));
    public final Lazy userService$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserServiceProvider(this));

    public TalleTraPresenter() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.authService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new AuthServiceProvider(this));
        this.passengerService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new PassengerServiceProvider(this));
        this.paymentService$delegate = LazyKt.lazy(lazyThreadSafetyMode, new PaymentServiceProvider(this));
        // Starts empty so updateExpenses passes a non-null passenger list even before passengers
        // are assigned.
        this.passengers = EmptyList.INSTANCE;
        // Insertion-ordered map; the same instance is handed to the view on every updateExpenses
        // call.
        this.categoryTotals = new LinkedHashMap();
    }

    @Override
    public final void attachView(MvpView mvpView) {
        // The cast requires the attached view to implement ExpenseSummaryView; otherwise
        // ClassCastException is thrown before the coroutine is launched.
        super.attachView((ExpenseSummaryView) mvpView);
        // This runs on each attach, not only the first, so reattaching a view starts another
        // coroutine.
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAcceptationStateContinuation(this, null));
    }

    public final void updateExpenses(List<TripExpense> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stored before the push so the field matches what the view was last given.
        this.expenses = value;
        ((ExpenseSummaryView) getViewState()).populateExpenses(value, this.passengers, this.categoryTotals);
    }
}
