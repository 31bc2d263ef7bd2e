/*
 * Shows a bottom sheet listing every taxi ride limit as a single-choice radio list. onCreate
 * copies the limit passed in the arguments into the presenter. onViewCreated wires the select
 * button, the selection extension and the adapter. populateRideLimits, called through
 * RideLimitsView, fills the adapter and preselects the presenter's current limit by its count. The
 * binding and adapter are reached through property delegates indexed by the delegates array, and
 * close dismisses the sheet.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.select.SelectExtensionKt;

import bindingext.BindingExtKt;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click3.DispatchingClickListener;

import collections.CollectionUtils;
import kotlin.collections.AbstractList;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import databinding.FragmentTaxiRideLimitBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IItemAdapter;

import java.util.ArrayList;

import lazyadapter.AdapterHolder;

import moxy.presenter.InjectPresenter;

import kotlin.reflect.KProperty;

import com.mikepenz.fastadapter.select.SelectExtension;

import app.taxi.RideLimitSelectedListener;

import app.taxi.view.RideLimitsView;

import app.task.ViewUtils;

import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.taxi.TaxiRideLimitPresenter;

public final class TaxiRideLimitSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements RideLimitsView {
    /**
     * Index 0 describes binding and index 1 the adapter; the getters read these positions, so the
     * order must stay as is.
     */
    public static final KProperty<?>[] delegates = {ReflectKt.property(TaxiRideLimitSelectorBottomSheetFragment.class, "binding",
            "getBinding()Lru/cybenia/app/databinding/FragmentTaxiRideLimitBottomSheetBinding;"),
            ReflectKt.property(TaxiRideLimitSelectorBottomSheetFragment.class, "fastItemAdapter",
            "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};

    /**
     * Yields the binding through TaxiRideLimitSelectorBindingFunction and is read with
     * binding.getValue(this, delegates[0]).
     */
    public final FragmentViewBindingDelegate binding = BindingExtKt.viewBinding(this, TaxiRideLimitSelectorBindingFunction.INSTANCE);

    /**
     * Set by Moxy through the generated PresentersBinder; read only via getPresenter, which throws
     * while it is still unset.
     */
    @InjectPresenter
    public TaxiRideLimitPresenter presenter;

    /**
     * Holds the list adapter; getFastItemAdapter reads it with delegates[1].
     */
    public final AdapterHolder<FastItemAdapter<DigestItem>> fastItemAdapter = new AdapterHolder<>();

    public TaxiRideLimitSelectorBottomSheetFragment() {
        super(ru.cybenia.app.R.layout.fragment_taxi_ride_limit_bottom_sheet);
    }

    @Override
    public final void populateRideLimits() {
        // Walks the enum entries in declaration order, so the rows follow TaxiRideLimit's order;
        // the list is presized to the entry count.
        EnumEntries rideLimits = RideLimitsHolder.rideLimits;
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOf(rideLimits));
        java.util.Iterator iterator = rideLimits.iterator();
        while (iterator.hasNext()) {
            TaxiRideLimit rideLimit = (TaxiRideLimit) iterator.next();
            // Each row carries the limit's count as its first model value, its localized name and
            // the TaxiRideLimit itself, laid out with the checked-radio item layout.
            items.add(new DigestItem(new DigestModel(rideLimit.getCount(), ViewUtils.getString(rideLimit.getNameRes()), null, null, false, rideLimit, null, null, 220, null),
                ru.cybenia.app.R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508));
        }
        ((IItemAdapter) getFastItemAdapter()).setNewList(items, false);
        // Runs after setNewList so the new rows exist when matched. It selects the row matching
        // presenter.rideLimit's count, so rideLimit must already be non-null here.
        SelectExtensionKt.getSelectExtension(getFastItemAdapter()).selectByIdentifier(
            getPresenter().rideLimit.getCount(), false, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no bundle was set. A missing or null "ride_limit" entry
        // leaves the presenter's existing limit untouched.
        TaxiRideLimit rideLimit = (TaxiRideLimit) requireArguments().getSerializable("ride_limit");
        if (rideLimit != null) {
            getPresenter().rideLimit = rideLimit;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentTaxiRideLimitBottomSheetBinding) binding.getValue(this, delegates[0])).btnSelect.setOnClickListener(new DispatchingClickListener(this, 22));
        RecyclerView recyclerView = ((FragmentTaxiRideLimitBottomSheetBinding) binding.getValue(this, delegates[0])).recyclerView;
        FastItemAdapter<DigestItem> fastItemAdapter = getFastItemAdapter();
        // Single choice by tap: only one row can be selected, long press does not select, and
        // tapping the selected row may clear it. Changes reach RideLimitSelectedListener.
        SelectExtension helper = SelectExtensionKt.getSelectExtension(fastItemAdapter);
        helper.setSelectable(true);
        helper.setMultiSelect(false);
        helper.setSelectOnLongClick(false);
        helper.setAllowDeselection(true);
        helper.setSelectionListener(new RideLimitSelectedListener(this));
        recyclerView.setAdapter(fastItemAdapter);
        Resources resources = recyclerView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Draws divider_drawable tinted with the separator colour between rows.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, ru.cybenia.app.R.drawable.divider_drawable, ru.cybenia.app.R.color.separator));
    }

    public final FastItemAdapter<DigestItem> getFastItemAdapter() {
        return fastItemAdapter.getValue(delegates[1]);
    }

    public final TaxiRideLimitPresenter getPresenter() {
        TaxiRideLimitPresenter taxiRideLimitPresenter = this.presenter;
        if (taxiRideLimitPresenter == null) {
            // Raises Kotlin's lateinit error naming presenter; that call always throws, so the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return taxiRideLimitPresenter;
    }

    @Override
    public final void close() {
        // Closing from the view interface only dismisses the sheet.
        dismiss();
    }

    // All TaxiRideLimit values, built once.
    public static final class RideLimitsHolder {
        /**
         * Wraps TaxiRideLimit.values() as EnumEntries, which populateRideLimits both sizes and
         * iterates.
         */
        public static final EnumEntries rideLimits = (EnumEntries) EnumEntriesKt.enumEntries(TaxiRideLimit.values());
    }
}
