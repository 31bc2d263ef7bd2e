/*
 * Bottom sheet for picking one company trip expense type from a single-choice list. onCreate
 * copies the type list and the preselected type from the arguments into the Moxy-injected
 * presenter and enables the choose button only when a type was preselected. onViewCreated sets up
 * the FastItemAdapter's single selection and click handling. populateCompanyTalleTra, the
 * CompanyExpenseView callback, rebuilds the rows with an extra entry first and selects the
 * presenter's current type again. enableButton and finish let the presenter toggle the button and
 * close the sheet.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import viewbinding.BindingContext;

import app.ui.click3.DispatchingClickListener;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import databinding.FragmentTripExpenseTypeSelectorBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import delegates.FastItemAdapterDelegate;

import app.digest.ui.DigestItem;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import talletra.TripExpenseTypeSelectAction;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.trip_expenses.TripExpenseTypeSelectorPresenter;

import app.task.ViewUtils;

import app.currencylist.CompanyExpenseView;

public final class TripExpenseTypeSelectorBottomSheet extends BaseTripBottomSheetFragment
        implements CompanyExpenseView {
    /**
     * Property references for the delegates: index 0 is the binding and 1 the FastItemAdapter,
     * matching getBinding and getFastItemAdapter.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {
            Reflection.property1(new PropertyReference1Impl(TripExpenseTypeSelectorBottomSheet.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTripExpenseTypeSelectorBottomSheetBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(TripExpenseTypeSelectorBottomSheet.class, "fastItemAdapter", "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;", 0))};

    /**
     * Assigned by TripExpenseTypeSelectorBottomSheet$$PresentersBinder; null until Moxy binds it.
     */
    @InjectPresenter
    public TripExpenseTypeSelectorPresenter presenter;

    /**
     * TripExpenseTypeSelectorBinder throws when any of its five required views is missing.
     */
    public final FragmentViewBindingDelegate bindingDelegate =
            BindingContext.viewBinding(this, TripExpenseTypeSelectorBinder.INSTANCE);

    public final FastItemAdapterDelegate<DigestItem> fastItemAdapterDelegate = new FastItemAdapterDelegate<>();

    public TripExpenseTypeSelectorBottomSheet() {
        super(R.layout.fragment_trip_expense_type_selector_bottom_sheet);
    }

    @Override
    public final void populateCompanyTalleTra(List<CompanyTripExpense> list) {
        // "Another" entry goes first, followed by the company expense types
        ArrayList<CompanyTripExpense> expenses = new ArrayList<>();
        // The extra entry gets id -1 and the service_another string as its value.
        expenses.add(new CompanyTripExpense(-1L, ViewUtils.getString(R.string.service_another)));
        expenses.addAll(list);

        ArrayList<DigestModel> models = new ArrayList<>(expenses.size());
        for (CompanyTripExpense expense : expenses) {
            // Each model takes the expense's id and value and keeps the expense itself as payload,
            // which the selection loop below compares; the other arguments are passed as given.
            models.add(new DigestModel(expense.getId(), expense.getValue(), null, null, false, expense, null, null,
                    220, null));
        }

        ArrayList<DigestItem> items = new ArrayList<>(models.size());
        for (DigestModel model : models) {
            items.add(new DigestItem(model, R.layout.item_list_digest_checked_radio, null, false, false, false,
                    false, false, 508));
        }

        // Replaces all rows, so an earlier selection comes back only through the loop below.
        getFastItemAdapter().setNewList(items, false);

        // The type preselected in onCreate, or whatever the presenter holds now; when it is null
        // no row is selected.
        CompanyTripExpense selectedExpense = getPresenter().selectedExpenseType;
        if (selectedExpense != null) {
            DigestItem selectedItem = null;
            for (DigestItem item : getFastItemAdapter().getAdapterItems()) {
                // Matching uses CompanyTripExpense's equals on the payload and stops at the first
                // hit; a type equal to no row leaves nothing selected.
                if (Objects.equals(item.digest.getPayload(), selectedExpense)) {
                    selectedItem = item;
                    break;
                }
            }
            if (selectedItem != null) {
                // Selects by the item's identifier without firing a selection event, and takes the
                // selectable flag set in onViewCreated into account.
                SelectExtensionKt.getSelectExtension(getFastItemAdapter()).selectByIdentifier(selectedItem.getIdentifier(), false, true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TripExpenseTypeSelectorPresenter presenter = getPresenter();
        List expenseTypes = requireArguments().getParcelableArrayList("expense_type_list");
        // A missing list becomes an empty list instead of null.
        presenter.expenseTypes = expenseTypes == null ? CollectionsKt.emptyList() : expenseTypes;

        TripExpenseTypeSelectorPresenter presenter1 = getPresenter();
        // expense_type may be absent, which leaves the selection null.
        CompanyTripExpense selectedExpenseType = presenter1.selectedExpenseType =
                (CompanyTripExpense) requireArguments().getParcelable("expense_type");
        // The button state goes through the presenter's view state, not through the binding,
        // because enableButton reads getBinding() and the view does not exist yet during onCreate.
        presenter1.getViewState().enableButton(selectedExpenseType != null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = getBinding().recyclerView;
        FastAdapter fastAdapter = getFastItemAdapter();
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        // Single choice that can't be cleared: tapping the selected row keeps it selected, and
        // picking another row replaces the selection. setSelectWithItemUpdate redraws the rows
        // involved.
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        fastAdapter.setOnClickListener(new TripExpenseTypeSelectAction(this));
        recyclerView.setAdapter(fastAdapter);
        // The guard keeps at most one divider decoration on this RecyclerView if onViewCreated
        // runs again for it.
        if (recyclerView.getItemDecorationCount() == 0) {
            Resources resources = recyclerView.getResources();
            recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        }

        getBinding().btnChoose.setOnClickListener(new DispatchingClickListener(this, 27));
    }

    public final FragmentTripExpenseTypeSelectorBottomSheetBinding getBinding() {
        return (FragmentTripExpenseTypeSelectorBottomSheetBinding) bindingDelegate.getValue(this,
                DELEGATED_PROPERTIES[0]);
    }

    public final FastItemAdapter<DigestItem> getFastItemAdapter() {
        return fastItemAdapterDelegate.getValue(DELEGATED_PROPERTIES[1]);
    }

    public final TripExpenseTypeSelectorPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void enableButton(boolean enabled) {
        getBinding().btnChoose.setEnabled(enabled);
    }

    @Override
    public final void finish() {
        // Closes the sheet through dismiss().
        dismiss();
    }
}
