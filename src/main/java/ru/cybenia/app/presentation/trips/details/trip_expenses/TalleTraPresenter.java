package ru.cybenia.app.presentation.trips.details.trip_expenses;

import cd.k_2;

import app.task.a2_2;

import java.util.LinkedHashMap;
import java.util.List;

import moxy.InjectViewState;
import moxy.MvpView;
import moxy.PresenterScopeKt;

import oc.d_2;
import oc.e_2;
import oc.f_2;

import pc.s_2;

import app.currencylist.ExpenseSummaryView;
import app.currencylist.LoadAcceptationStateContinuation;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Holds one trip's expense list and pushes it to the view together with the passengers and the
 * per-category totals.
 */
@InjectViewState
public final class TalleTraPresenter extends BasePresenter {
    public final d_2 authService$delegate;
    public final LinkedHashMap categoryTotals;
    public List<TripExpense> expenses;
    public List<Passenger> passengers;
    public final d_2 passengerService$delegate;
    public final d_2 paymentService$delegate;
    public long passengerId;
    public long tripId;
    public LoginState loginState;
    /**
     * These providers only store the presenter reference when constructed; each lookup happens
     * later, in invoke().
     */
    public final d_2 tripService$delegate = e_2.b(f_2.SYNCHRONIZED, new TripServiceProvider(this));
    public final d_2 userService$delegate = e_2.b(f_2.SYNCHRONIZED, new UserServiceProvider(this));

    public TalleTraPresenter() {
        f_2 lazyThreadSafetyMode = f_2.SYNCHRONIZED;
        this.authService$delegate = e_2.b(lazyThreadSafetyMode, new AuthServiceProvider(this));
        this.passengerService$delegate = e_2.b(lazyThreadSafetyMode, new PassengerServiceProvider(this));
        this.paymentService$delegate = e_2.b(lazyThreadSafetyMode, new PaymentServiceProvider(this));
        this.passengers = s_2.q;
        // LinkedHashMap iterates in insertion order, so the totals reach the view in the order
        // they were put.
        this.categoryTotals = new LinkedHashMap();
    }

    /**
     * Moxy calls this on every attach, not only the first, so the acceptation-state load is
     * launched again whenever a view reattaches.
     */
    @Override
    public final void attachView(MvpView mvpView) {
        // A view that is not an ExpenseSummaryView fails here with ClassCastException.
        super.attachView((ExpenseSummaryView) mvpView);
        a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new LoadAcceptationStateContinuation(this, null), 3);
    }

    public final void updateExpenses(List<TripExpense> value) {
        k_2.g(value, "value");
        // The final categoryTotals map is passed as the same instance on every call.
        this.expenses = value;
        ((ExpenseSummaryView) getViewState()).populateExpenses(value, this.passengers, this.categoryTotals);
    }
}
