/*
 * A bottom sheet in which the user picks exactly one fare from a list and confirms it with a
 * button. onCreate copies the fare list, two long values and the preselected fare from the
 * arguments into CyroNorFaresPresenter, and enables the button only when a fare was preselected.
 * onViewCreated sets up single, non-deselectable selection, sends item clicks to
 * CyroNorFareItemClick and sends the confirm button to ClickHandler. populateFare turns each fare
 * into a DigestModel and then a DigestItem, replaces the list and reselects the presenter's
 * selected fare by id.
 */
package ru.cybenia.app.ui.fragment.selector;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import app.ui.click3.ClickHandler;

import app.binding2.FragmentSelectorCyronorFareBottomSheetBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.cyronor.CyroNorFaresPresenter;

import app.cyronor.CyroNorFareView;

import app.digest.ui.DigestItem;

import app.selector.items.CyroNorFareItemClick;

import app.ui.decoration.TintedDividerItemDecoration;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.FastAdapter;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class CyroNorFareSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements CyroNorFareView {
    /**
     * Builds the binding with CyroNorFareViewBinder; it is read through getBinding with
     * properties[0].
     */
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, CyroNorFareViewBinder.INSTANCE);
    public final EventHolder<Object, DigestItem> itemAdapter = new EventHolder<>();
    /**
     * The FastAdapter wraps only the single item adapter held in itemAdapter.
     */
    public final InterceptorChain fastAdapter = new InterceptorChain(() -> {
        return CollectionsKt.listOf(itemAdapter.getState(properties[1]));
    });

    @InjectPresenter
    public CyroNorFaresPresenter presenter;

    public CyroNorFareSelectorBottomSheetFragment() {
        super(R.layout.fragment_selector_cyronor_fare_bottom_sheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = requireArguments();
        // getParcelableArrayList returns null when "fare_list" is absent, and that null is stored
        // as is.
        getPresenter().fares = arguments.getParcelableArrayList("fare_list");
        // getLong yields 0 for a missing key, so the absent "trip_id" and "company_id" arguments
        // both become 0.
        getPresenter().startTime = arguments.getLong("trip_id");
        getPresenter().endTime = arguments.getLong("company_id");
        CyroNorFaresPresenter faresPresenter = getPresenter();
        CyroNorFare cyroNorFare = arguments.getParcelable("selected_fare");
        faresPresenter.selectedFare = cyroNorFare;
        // The button starts enabled only when a fare came preselected; without "selected_fare" the
        // parcelable is null and the button stays disabled.
        faresPresenter.getViewState().setButtonEnabled(cyroNorFare != null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getFastAdapter().setAttachDefaultListeners(true);

        // These settings allow exactly one selected row that cannot be cleared by tapping it
        // again. Each selection change redraws the affected items, so the radio marks update.
        SelectExtension select = SelectExtensionKt.getSelectExtension(getFastAdapter());
        select.setSelectable(true);
        select.setMultiSelect(false);
        select.setAllowDeselection(false);
        select.setSelectWithItemUpdate(true);

        getFastAdapter().setOnClickListener(new CyroNorFareItemClick(this));

        RecyclerView recyclerView = getBinding().selectorListView;
        recyclerView.setAdapter(getFastAdapter());
        Resources resources = recyclerView.getResources();
        // Draws dividers between rows from the divider drawable and the separator colour
        // resources.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // The confirm button's clicks are routed through ClickHandler with this fragment.
        getBinding().btnSelectFare.setOnClickListener(new ClickHandler(this, 12));
    }

    @Override
    public final void populateFare(List<CyroNorFare> collectable) {
        ArrayList<DigestModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collectable, 10));
        for (CyroNorFare fare : collectable) {
            // Each fare contributes its id and name, and the fare object itself is kept inside the
            // model; the remaining arguments are fixed for every fare.
            models.add(new DigestModel(fare.getId(), fare.getName(), null, null, false, fare, null, null, 220, null));
        }

        ArrayList<DigestItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
        for (DigestModel model : models) {
            // Every row uses the checked-radio layout, so the selection state shows as a radio
            // button.
            items.add(new DigestItem(model, R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508));
        }
        ((IItemAdapter) this.itemAdapter.getState(properties[1])).setNewList(items, false);

        SelectExtension select = SelectExtensionKt.getSelectExtension(getFastAdapter());
        CyroNorFare selectedFare = getPresenter().selectedFare;
        // The presenter's selected fare is selected again after the list is replaced; with no
        // selected fare, identifier 0 is used instead.
        select.selectByIdentifier(selectedFare != null ? selectedFare.getId() : 0L, true, true);
    }

    @Override
    public final void setButtonEnabled(boolean v) {
        getBinding().btnSelectFare.setEnabled(v);
    }

    @Override
    public final void closeDialog() {
        this.dismiss();
    }

    public final FragmentSelectorCyronorFareBottomSheetBinding getBinding() {
        return (FragmentSelectorCyronorFareBottomSheetBinding) binding.getValue(this, properties[0]);
    }

    /**
     * The indices are fixed: 0 is the binding, 1 is the item adapter and 2 is the FastAdapter,
     * matching the getters and the delegates.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            ReflectKt.property(CyroNorFareSelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentSelectorCyronorFareBottomSheetBinding;"),
            ReflectKt.property(CyroNorFareSelectorBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(CyroNorFareSelectorBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    public static final Companion Companion = new Companion();

    public final FastAdapter<DigestItem> getFastAdapter() {
        return fastAdapter.getChain(properties[2]);
    }

    public final CyroNorFaresPresenter getPresenter() {
        return presenter;
    }

    public static final class Companion {
        Companion() {
        }
    }
}
