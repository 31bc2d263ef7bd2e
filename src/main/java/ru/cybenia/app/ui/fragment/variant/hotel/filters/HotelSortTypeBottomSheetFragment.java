/*
 * Bottom sheet that lists every HotelSortType as a single-choice radio list and passes the pick to
 * its presenter. onCreate hands the sort type from the arguments to the presenter. onViewCreated
 * wires the select button, the RecyclerView with a FastAdapter over an ItemAdapter, and the select
 * extension, then fills the list. The HotelSortView callbacks selectSortType and onSortUpdated
 * mark an item by code and dismiss the sheet.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters;

import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import delegates.ItemAdapterHolder;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import com.mikepenz.fastadapter.select.SelectExtension;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import databinding.FragmentHotelSortBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.reflect.KProperty;

import app.hotel.filter.HotelSortTypeListener;

import moxy.presenter.InjectPresenter;

import hotel.filter.HotelSortView;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.variant.hotel.filter.HotelSortTypePresenter;

import com.mikepenz.fastadapter.FastAdapter;

import app.task.ViewUtils;

import viewbinding.BindingContext;

public final class HotelSortTypeBottomSheetFragment extends BaseTripBottomSheetFragment implements HotelSortView {
    /**
     * Property metadata keys for the three delegates: index 0 binding, 1 sortItemAdapter, 2
     * sortFastAdapter.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {ReflectKt.property(HotelSortTypeBottomSheetFragment.class,
            "binding", "getBinding()Lru/cybenia/app/databinding/FragmentHotelSortBottomSheetBinding;"),
            ReflectKt.property(HotelSortTypeBottomSheetFragment.class, "sortItemAdapter",
            "getSortItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(HotelSortTypeBottomSheetFragment.class, "sortFastAdapter",
            "getSortFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};

    /**
     * Built once from the enum's values, so the list order follows declaration order.
     */
    private static final List<HotelSortType> sortTypes = Arrays.asList(HotelSortType.values());

    @InjectPresenter
    public HotelSortTypePresenter presenter;

    //region Views

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, BindingFactory.INSTANCE);

    public final ItemAdapterHolder sortItemAdapter = new ItemAdapterHolder<>();
    public final AdapterHolder sortFastAdapter;

    //endregion

    public HotelSortTypeBottomSheetFragment() {
        super(R.layout.fragment_hotel_sort_bottom_sheet);
        // The holder gets a supplier that wraps the item adapter from sortItemAdapter in a
        // FastAdapter, so the list set on the item adapter is what the RecyclerView shows.
        sortFastAdapter = new AdapterHolder<>(
                () -> FastAdapter.Companion.with((IAdapter) sortItemAdapter.getValue(DELEGATED_PROPERTIES[1])));
    }

    //region Lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter receives the sort type parcelled under sort_type in the arguments.
        requirePresenter().sortType = (HotelSortType) requireArguments().getParcelable("sort_type");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentViewBindingDelegate binding = this.binding;
        KProperty<Object>[] properties = DELEGATED_PROPERTIES;
        ((FragmentHotelSortBottomSheetBinding) binding.getValue(this, properties[0])).btnSelect
                .setOnClickListener(new app.ui.click2.ActionClickListener(this, 12));

        RecyclerView recyclerView =
                ((FragmentHotelSortBottomSheetBinding) this.binding.getValue(this, properties[0])).sortTypeRecyclerView;
        recyclerView.setAdapter(getSortFastAdapter());
        Resources resources = recyclerView.getResources();
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));

        // Single-choice selection: at most one item, the selected one cannot be cleared by tapping
        // it again, and selecting rebinds the item so its radio redraws; changes are reported to
        // HotelSortTypeListener.
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(getSortFastAdapter());
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        selectExtension.setSelectionListener(new HotelSortTypeListener(this));

        // Each sort type becomes a DigestItem whose model gets the type's code as its first
        // argument and carries the type itself; selectSortType later looks items up by that same
        // code.
        ArrayList list = new ArrayList<>(sortTypes.size());
        for (HotelSortType sortType : sortTypes) {
            DigestModel model = new DigestModel(sortType.getCode(), ViewUtils.resolveString(sortType.getNameRes()), null,
                    null, false, sortType, null, null, 220, null);
            list.add(new DigestItem(model, R.layout.item_list_digest_checked_radio, null, false, false, false,
                    false, false, 508));
        }
        ((IItemAdapter) sortItemAdapter.getValue(DELEGATED_PROPERTIES[1])).setNewList(list, false);
    }

    //endregion

    //region HotelSortTypeMvpView

    @Override
    public final void selectSortType(HotelSortType sortType) {
        // fireEvent is false, so the selection listener is not called back for this programmatic
        // selection; the selectable flag is not checked.
        SelectExtensionKt.getSelectExtension(getSortFastAdapter()).selectByIdentifier(sortType.getCode(), false, false);
    }

    @Override
    public final void onSortUpdated() {
        // Closes the sheet once the presenter reports that the sort was applied.
        dismiss();
    }

    //endregion

    //region Private

    public final HotelSortTypePresenter requirePresenter() {
        return presenter;
    }

    public final FastAdapter<DigestItem> getSortFastAdapter() {
        // Reads the FastAdapter through the holder using property index 2.
        return (FastAdapter<DigestItem>) sortFastAdapter.getValue(DELEGATED_PROPERTIES[2]);
    }

    //endregion
}
