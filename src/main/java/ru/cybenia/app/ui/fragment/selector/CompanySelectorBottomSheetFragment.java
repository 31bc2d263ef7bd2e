/*
 * Shows a bottom sheet where the user picks one company from a list, driven by
 * CompanySelectorPresenter through the CompaniesView callbacks. populateCompanies wraps each
 * company it receives as a radio-style DigestItem and swaps the items into the item adapter held
 * by itemAdapter. The FastAdapter built over that item adapter drives the RecyclerView. onCreate
 * sets up single, non-clearable selection and forwards selection changes to
 * CompanySelectionListener; onViewCreated later wires the list, divider, search box and select
 * button.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher;

import viewbinding.BindingContext;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;

import collections.CollectionUtils;

import com.google.android.material.textfield.TextInputEditText;

import app.binding2.AddEmployeeSearchBinding;
import databinding.FragmentSelectorCompanyBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.core.InterceptorChain;
import delegates.ItemAdapterHolder;

import app.digest.ui.DigestItem;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import app.ui.insets.KeyboardUtils;

import app.selector.items.CompanySearchTextWatcher;
import app.selector.items.CompanySelectionListener;

import moxy.presenter.InjectPresenter;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.collections.ArraysKt;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.selector.CompanySelectorPresenter;


import app.presentation.views.CompaniesView;

public final class CompanySelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements CompaniesView {

    /**
     * Property handles passed to the delegate getters. Every access below relies on the order 0
     * binding, 1 itemAdapter, 2 fastAdapter, so reordering the array would pair a delegate with
     * the wrong property.
     */
    public static final KProperty<Object>[] fieldDelegates = new KProperty[]{
            ReflectKt.property(CompanySelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentSelectorCompanyBottomSheetBinding;"),
            ReflectKt.property(CompanySelectorBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(CompanySelectorBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    @InjectPresenter
    public CompanySelectorPresenter presenter;

    /**
     * Binds through CompanySelectorBindingFunction, so getBinding fails with the missing view's id
     * when the layout lacks any view that function checks.
     */
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, CompanySelectorBindingFunction.INSTANCE);
    public final EventHolder itemAdapter = new EventHolder<>();
    public final InterceptorChain fastAdapter;

    public CompanySelectorBottomSheetFragment() {
        super(R.layout.fragment_selector_company_bottom_sheet);
        // Lazily builds the fast adapter on top of the item adapter
        final class FastAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Wraps the item adapter from itemAdapter (index 1) in a one-element list, the
                // adapter list the fast adapter is built from.
                return java.util.Collections.singletonList(itemAdapter.getState(fieldDelegates[1]));
            }

            public FastAdapterFactory() {
                super(0);
            }
        }
        fastAdapter = new InterceptorChain<>(new FastAdapterFactory());
    }

    @Override
    public final void populateCompanies(List<Company> companies) {
        // First pass: each Company becomes a DigestModel carrying its id, its name and the company
        // object itself, with the remaining slots null or false. The size hint only presizes the
        // list, and an empty input ends as an empty adapter list.
        ArrayList<DigestModel> models = new ArrayList<>(CollectionUtils.collectionSize(companies));

        for (Company company : companies) {
            models.add(new DigestModel(company.getId(), company.getName(), null, null, false, company, null, null));
        }

        ArrayList<DigestItem> items = new ArrayList<>(CollectionUtils.collectionSize(models));

        for (DigestModel model : models) {
            // Second pass: each model becomes a DigestItem using the checked-radio row layout.
            // With three companies, the adapter receives three items in input order.
            items.add(new DigestItem(model, R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, true));
        }

        ((IItemAdapter) itemAdapter.getState(fieldDelegates[1])).setNewList(items, false);
        // Progress is hidden only after the new list is set, so the indicator stays up until rows
        // exist.
        hideProgress();
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        ProgressView.startShow(progressView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selection is configured here, before onViewCreated attaches the adapter to the list, so
        // the list is single-select from its first layout.
        FastAdapter<DigestItem> adapter = fastAdapter.getChain(fieldDelegates[2]);
        SelectExtension selection = SelectExtensionKt.getSelectExtension(adapter);
        selection.setSelectable(true);
        selection.setMultiSelect(false);
        // With multi-select off and deselection disallowed, tapping a row replaces the previous
        // choice and tapping the chosen row keeps it. Once a company is picked, one always stays
        // selected.
        selection.setAllowDeselection(false);
        // Selecting updates the item, so its radio row is redrawn as checked.
        selection.setSelectWithItemUpdate(true);
        selection.setSelectionListener(new CompanySelectionListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides the soft keyboard tied to the search field whenever the sheet stops, so it does
        // not stay open after the sheet leaves the screen.
        TextInputEditText searchInputView = getSearchInputBinding().searchInputView;
        KeyboardUtils.hideKeyboard(this, searchInputView);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView trainListView = getBinding().companyListView;
        trainListView.setAdapter(fastAdapter.getChain(fieldDelegates[2]));
        Resources resources = trainListView.getResources();
        // Adds a divider between rows, tinted with the separator colour.
        trainListView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        getSearchInputBinding().searchInputView.setHint(R.string.selector_company_hint);
        TextView searchInputView = getSearchInputBinding().searchInputView;
        // Every text change goes to CompanySearchTextWatcher, which is given this fragment.
        searchInputView.addTextChangedListener(new CompanySearchTextWatcher(this));
        // Clearing sets empty text, which also passes through the watcher added just above.
        getSearchInputBinding().searchClearButton.setOnClickListener(v -> getSearchInputBinding().searchInputView.setText(""));
        // setButtonEnabled toggles this same selectButton.
        getBinding().selectButton.setOnClickListener(new ClickDispatcher(this, 14));
    }

    public final CompanySelectorPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        getBinding().selectButton.setEnabled(enabled);
    }

    @Override
    public final void close() {
        this.dismiss();
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        // This is the same call populateCompanies makes after filling the list.
        progressView.hide(false);
    }

    public final FragmentSelectorCompanyBottomSheetBinding getBinding() {
        // Index 0 of fieldDelegates is the binding property.
        return (FragmentSelectorCompanyBottomSheetBinding) binding.getValue(this, fieldDelegates[0]);
    }

    public final AddEmployeeSearchBinding getSearchInputBinding() {
        return getBinding().containerSearchInput;
    }
}
