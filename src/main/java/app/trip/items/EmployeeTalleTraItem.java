/*
 * Row for one passenger that shows their initials and name, plus a nested RecyclerView holding a
 * single advance-report row that summarises their expense status. Each item keeps its own item
 * adapter holder (itemAdapter) and a FastAdapter holder built from it (fastAdapter). bindView
 * attaches that FastAdapter to the row's RecyclerView, installs an AdvanceReportClickHandler and
 * replaces the nested list with one freshly built AdvanceReportItem. Clicking that nested row
 * calls onExpensesChanged with this item's passenger and expenses.
 */
package app.trip.items;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EmployeeTalleTraBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.task.ViewUtils;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;


import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Locale;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public final class EmployeeTalleTraItem extends AbstractBindingItem {
    /**
     * Property descriptors handed to the two holders' getters. Index 0 names the item adapter and
     * index 1 the FastAdapter, and the rest of the class reads them by these indices.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            ReflectKt.property(EmployeeTalleTraItem.class, "itemAdapter",
                    "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(EmployeeTalleTraItem.class, "fastAdapter",
                    "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    public final Passenger passenger;
    public final List<TripExpense> expenses;
    public final AcceptationState acceptationState;
    public final Function2<Passenger, List<TripExpense>, Unit> onExpensesChanged;
    public final int viewType;
    /**
     * Holder for the nested list's item adapter. It is read both by the FastAdapter supplier and
     * by bindView when the new list is set.
     */
    public final EventHolder itemAdapter;
    /**
     * Holder for the nested FastAdapter. Its supplier lambda hands it a one-element list
     * containing the item adapter taken from itemAdapter.
     */
    public final InterceptorChain fastAdapter;

    /**
     * Only passenger and acceptationState are checked here. bindView calls isEmpty on expenses,
     * and the click handler invokes onExpensesChanged directly, so both must be non-null in
     * practice.
     */
    public EmployeeTalleTraItem(Passenger passenger, List<TripExpense> expenses, AcceptationState acceptationState, Function2<? super Passenger, ? super List<TripExpense>, Unit> onExpensesChanged) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        Intrinsics.checkNotNullParameter(acceptationState, "acceptationState");
        this.passenger = passenger;
        this.expenses = expenses;
        this.acceptationState = acceptationState;
        this.onExpensesChanged = (Function2<Passenger, List<TripExpense>, Unit>) (Function2) onExpensesChanged;
        this.viewType = R.ViewIds.trip_employee_advance_report_item_id;
        this.itemAdapter = new EventHolder();
        this.fastAdapter = new InterceptorChain(new Function0() {
            @Override
            public Object invoke() {
                return CollectionsKt.listOf(EmployeeTalleTraItem.this.itemAdapter.getState($$delegatedProperties[0]));
            }
        });
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.item_employee_trip_expenses, group, false);
        // missingId always holds the id of the view currently being looked up, so a failed lookup
        // makes the exception name that view. The order of checks is barrier, recyclerView,
        // tvInitials, tvName.
        int missingId = R.ViewIds.barrier;
        // The barrier is only checked for presence. It is not stored in the binding.
        if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.barrier) != null) {
            missingId = R.ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.recyclerView);
            if (recyclerView != null) {
                missingId = R.ViewIds.tvInitials;
                MaterialTextView tvInitials = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.ViewIds.tvInitials);
                if (tvInitials != null) {
                    missingId = R.ViewIds.tvName;
                    MaterialTextView tvName = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            R.ViewIds.tvName);
                    if (tvName != null) {
                        // The inflated root itself must be a ConstraintLayout, and the cast fails
                        // otherwise.
                        return new EmployeeTalleTraBinding((ConstraintLayout) view, recyclerView, tvInitials, tvName);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        String status;
        EmployeeTalleTraBinding binding2 = (EmployeeTalleTraBinding) binding;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding2, list);
        binding2.tvInitials.setText(this.passenger.getUserInitialsFirstLetter());
        binding2.tvName.setText(this.passenger.getUserLastNameAndFirstName());
        RecyclerView recyclerView = binding2.recyclerView;
        // The click listener is set again on every bind, so it always refers to this item's
        // current passenger and expenses.
        FastAdapter adapter = this.fastAdapter.getChain($$delegatedProperties[1]);
        adapter.setOnClickListener(new AdvanceReportClickHandler(this));
        recyclerView.setAdapter(adapter);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The decoration is added only when none exists, so rebinding a recycled view does not
        // stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
        }
        // Status rules: an empty expense list gives the not-formed text whatever the state.
        // REQUIRED or WAITING give that state's own name resource. Any other state gives a null
        // status, which hides the nested row's subtitle.
        if (this.expenses.isEmpty()) {
            status = ViewUtils.getString(R.string.trip_expenses_not_formed);
        } else if (this.acceptationState == AcceptationState.REQUIRED || this.acceptationState == AcceptationState.WAITING) {
            status = ViewUtils.getString(this.acceptationState.getNameRes());
        } else {
            status = null;
        }
        // Each bind replaces the nested list with exactly one AdvanceReportItem built from this
        // title, the status and the acceptance state.
        String title = ViewUtils.getString(R.string.trip_expenses_advance_report);
        if (status != null) {
            // Lowercasing uses Locale.ROOT, so the result does not depend on the device locale.
            status = status.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(status, "toLowerCase(...)");
        }
        ((IItemAdapter) this.itemAdapter.getState($$delegatedProperties[0])).setNewList(CollectionsKt.listOf(new AdvanceReportItem(title, status, this.acceptationState)), false);
    }

    @Override
    public final int getType() {
        return this.viewType;
    }
}
