package app.currencylist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter", f = "ExpenseReportPresenter.kt", l = {138, 139}, m = "getCompanyTalleTra")
public final class GetCompanyTalleTraContinuation extends ContinuationImpl {
    public ExpenseReportPresenter savedPresenter;

    public Object result;

    // Resume point read by getCompanyTalleTra. invokeSuspend sets the sign bit on it before
    // re-entering.
    public int label;

    public final ExpenseReportPresenter presenter;

    public GetCompanyTalleTraContinuation(ExpenseReportPresenter expenseReportPresenter, Continuation<? super GetCompanyTalleTraContinuation> completion) {
        // completion receives the final result or exception once getCompanyTalleTra finishes.
        super((Continuation<Object>) completion);
        this.presenter = expenseReportPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspending function with this object, so it continues from label with
        // result as the value of the finished suspension.
        return ExpenseReportPresenter.getCompanyTalleTra(this.presenter, this);
    }
}
