/*
 * Bottom sheet that lists currencies as single-choice radio rows and enables an action button
 * based on the current selection. The fragment arguments feed the presenter. onCreate stores the
 * label flag and the currency list and sends the list to the view. onViewCreated then sets the
 * current currency, sets the submit state, configures selection and attaches the adapter. The item
 * adapter and the FastAdapter live in delegate objects, each read through getState with its own
 * entry of delegatedProperties. The presenter field is filled by Moxy and read only through
 * getPresenter.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.binding2.FragmentCurrencySelectorBinding;

import app.selector.items.CurrencyItemClick;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.ui.decoration.TintedDividerItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.digest.ui.DigestItem;

import extensions.RecyclerExtensions;

import kotlin.jvm.functions.Function0;

import com.mikepenz.fastadapter.IItem;

import app.ui.click3.ClickHandler;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.select.SelectExtension;


import viewbinding.BindingContext;

import app.presentation.views.CurrencySelectorView;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.selector.CurrencySelectorPresenter;

public final class CurrencySelectorBottomSheet extends BaseTripBottomSheetFragment implements CurrencySelectorView {

    /**
     * The entries are, in order, the binding, the item adapter and the FastAdapter. Code elsewhere
     * in the class picks a delegate's value by index 0, 1 or 2, so this order must match those
     * uses.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(CurrencySelectorBottomSheet.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentCurrencySelectorBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(CurrencySelectorBottomSheet.class, "currencyItemAdapter", "getCurrencyItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(CurrencySelectorBottomSheet.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};

    @InjectPresenter
    public CurrencySelectorPresenter presenter;

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, CurrencySelectorBindingFactory.INSTANCE);

    public final EventHolder currencyItemAdapterDelegate = new EventHolder<>();
    /**
     * The FastAdapter is built over a one-element list that holds the item adapter from
     * currencyItemAdapterDelegate. Rows set through that adapter are therefore the rows the
     * FastAdapter shows.
     */
    public final InterceptorChain<Object, DigestItem> fastAdapterDelegate = new InterceptorChain(new Function0() {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) CurrencySelectorBottomSheet.this.currencyItemAdapterDelegate.getState(CurrencySelectorBottomSheet.delegatedProperties[1]));
        }
    });

    public CurrencySelectorBottomSheet() {
        super(R.layout.fragment_currency_selector);
    }

    /**
     * When the presenter's flag from "is_full_list" is true, the label is the name and the symbol
     * joined with " - ". For example, the name "Euro" and the symbol "€" give "Euro - €". A limit
     * of -1 means the join is never truncated. When the flag is false, the label is the name
     * alone.
     */
    private static final String showCurrencies$mapLabel(CurrencySelectorBottomSheet currencySelectorBottomSheet, Currency currency) {
        CurrencySelectorPresenter currencySelectorPresenter = currencySelectorBottomSheet.getPresenter();
        Object value = currencySelectorPresenter.resultHolder.getValue(currencySelectorPresenter, CurrencySelectorPresenter.delegatedProperties[0]);
        return ((Boolean) value).booleanValue() ? CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{currency.getName(), currency.getSymbol()}), " - ", "", "", -1, "...", null) : currency.getName();
    }

    @Override
    public final void showCurrencies(List<Currency> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list));
        for (Currency currency : list) {
            // Each row uses the currency's id as its id, the label above as its text and the
            // currency itself as its payload, shown with the checked-radio layout.
            IItem item = new DigestItem(new DigestModel(currency.getId(), showCurrencies$mapLabel(this, currency), null, null, false, currency, null, null, 220, null), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508);
            Currency selectedCurrency = getPresenter().selectedCurrency;
            // A row counts as selected when its currency has the same id as the selected one, so
            // two different objects with equal ids still match. A null selectedCurrency leaves
            // every row unselected. When this runs from onCreate, onViewCreated has not yet set
            // selectedCurrency in this instance.
            item.setSelected(selectedCurrency != null && currency.getId() == selectedCurrency.getId());
            arrayList.add(item);
        }
        ((IItemAdapter) this.currencyItemAdapterDelegate.getState(delegatedProperties[1])).setNewList(arrayList, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CurrencySelectorPresenter presenter = getPresenter();
        // The flag defaults to false. It is stored before the list is shown because
        // showCurrencies$mapLabel reads it for each row.
        boolean isFullList = requireArguments().getBoolean("is_full_list", false);
        presenter.resultHolder.setValue(presenter, CurrencySelectorPresenter.delegatedProperties[0], isFullList);
        CurrencySelectorPresenter presenter2 = getPresenter();
        List parcelableArrayList = requireArguments().getParcelableArrayList("currency_list");
        // A missing "currency_list" becomes an empty list, so the sheet shows no rows instead of
        // failing.
        if (parcelableArrayList == null) {
            parcelableArrayList = EmptyList.INSTANCE;
        }
        presenter2.currencies = parcelableArrayList;
        // The rows go into the item adapter here, before any view exists. The adapter is attached
        // to the RecyclerView later, in onViewCreated.
        presenter2.getViewState().showCurrencies(parcelableArrayList);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CurrencySelectorPresenter presenter = getPresenter();
        // "current_currency" may be absent. A null value disables the action button.
        Currency currency = (Currency) requireArguments().getParcelable("current_currency");
        presenter.selectedCurrency = currency;
        presenter.getViewState().setSubmitEnabled(currency != null);
        FastAdapter<DigestItem> state = this.fastAdapterDelegate.getState(delegatedProperties[2]);
        SelectExtension selection = SelectExtensionKt.getSelectExtension(state);
        // These settings give single choice, made by a normal click rather than a long press.
        // Because deselection is allowed, tapping the chosen row again can clear it.
        selection.setSelectable(true);
        selection.setMultiSelect(false);
        selection.setSelectOnLongClick(false);
        selection.setAllowDeselection(true);
        // Row clicks are handed to CurrencyItemClick together with this fragment.
        state.setOnClickListener(new CurrencyItemClick(this));
        RecyclerView recyclerView = getBinding().list;
        // Attaches the adapter; the divider is added only once
        if (RecyclerExtensions.bindAdapter(this.fastAdapterDelegate, delegatedProperties[2], recyclerView) == 0) {
            Resources resources = recyclerView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        }
        // Action-button clicks go to ClickHandler with this fragment.
        getBinding().actionButton.setOnClickListener(new ClickHandler(this, 15));
    }

    @Override
    public final void setSubmitEnabled(boolean enabled) {
        // The presenter calls this through CurrencySelectorView to switch the action button on or
        // off.
        getBinding().actionButton.setEnabled(enabled);
    }

    public final FragmentCurrencySelectorBinding getBinding() {
        return (FragmentCurrencySelectorBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * If Moxy has not yet injected the presenter, the call throws an
     * UninitializedPropertyAccessException. The following throw null is never reached, because the
     * call before it always throws.
     */
    public final CurrencySelectorPresenter getPresenter() {
        CurrencySelectorPresenter currencySelectorPresenter = this.presenter;
        if (currencySelectorPresenter != null) {
            return currencySelectorPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
