/*
 * Shows a filter screen with four multi-select lists, for terminals, flight directions, flight
 * types and hall categories, and keeps their checked items in step with the presenter's filter.
 * onCreate copies the filter from the fragment arguments into the presenter. onViewCreated wires
 * the toolbar, each list's adapter, selection rules and click callback, and the proceed button.
 * Each populate method turns a list of variants into one item per distinct key, replaces that
 * list's contents, then re-selects the entries named in the presenter's filter. Every binding and
 * adapter delegate reads its metadata from $$delegatedProperties by a fixed index, so the array
 * order and the indexes used below must stay matched.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import insets.InsetsUtils;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseFragment;

import app.ui.norvoto.DirectionFilterCallback;
import app.ui.norvoto.FlightTypeFilterCallback;
import app.ui.norvoto.HallCategoryFilterCallback;
import app.ui.norvoto.TerminalFilterCallback;
import app.ui.norvoto.AlraBexFilterAction;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import databinding.FragmentVipHallDetailedFilterBinding;

import app.ui.alrabex.AlraBexView;

import app.ui.decoration.SpacingItemDecoration;

import app.digest.ui.DigestItem;

import trips.list.ClickHandler;

import collections.CollectionUtils;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;

import com.mikepenz.fastadapter.select.SelectExtension;

import viewbinding.BindingContext;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.variant.alrabex.FlightType;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.alrabex.filter.AlraBexDetailedFilterPresenter;

/**
 * Implements AlraBexView, so the four populate methods and close are the entry points through
 * which list data and closing reach this screen.
 */
public final class AlraBexDetailedFilterFragment extends BaseFragment implements AlraBexView {

    /**
     * Index map: 0 is the binding; 1 and 2 are the terminal item and fast adapters, 3 and 4
     * direction, 5 and 6 flight type, 7 and 8 category. Odd indexes go to the EventHolder item
     * adapters and even ones above zero go to the InterceptorChain fast adapters.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentVipHallDetailedFilterBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "terminalItemAdapter", "getTerminalItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "terminalFastAdapter", "getTerminalFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "directionItemAdapter", "getDirectionItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "directionFastAdapter", "getDirectionFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "flightTypeItemAdapter", "getFlightTypeItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "flightTypeFastAdapter", "getFlightTypeFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "categoryItemAdapter", "getCategoryItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(AlraBexDetailedFilterFragment.class, "categoryFastAdapter", "getCategoryFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))
    };
    public static final Companion Companion = new Companion();

    /**
     * Filled by the Moxy presenters binder rather than by a constructor; read it through
     * getPresenter, which throws while the field is still unset.
     */
    @InjectPresenter
    public AlraBexDetailedFilterPresenter presenter;
    /**
     * Builds the layout binding through AlraBexDetailedFilterBindingFactory, so a missing child
     * view surfaces as that factory's NullPointerException when the binding is created.
     */
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, AlraBexDetailedFilterBindingFactory.INSTANCE);
    public final EventHolder terminalItemAdapterDelegate = new EventHolder();
    /**
     * The chain gets a supplier that returns the terminal item adapter from its EventHolder as a
     * one-element list, so the terminal list is backed by exactly one item adapter. The direction,
     * flight type and category chains below repeat the pattern with their own holders.
     */
    public final InterceptorChain terminalFastAdapterDelegate = new InterceptorChain(new Function0() {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) AlraBexDetailedFilterFragment.this.terminalItemAdapterDelegate.getState($$delegatedProperties[1]));
        }
    });
    public final EventHolder directionItemAdapterDelegate = new EventHolder();
    public final InterceptorChain directionFastAdapterDelegate = new InterceptorChain(new Function0() {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) AlraBexDetailedFilterFragment.this.directionItemAdapterDelegate.getState($$delegatedProperties[3]));
        }
    });
    public final EventHolder flightTypeItemAdapterDelegate = new EventHolder();
    public final InterceptorChain flightTypeFastAdapterDelegate = new InterceptorChain(new Function0() {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) AlraBexDetailedFilterFragment.this.flightTypeItemAdapterDelegate.getState($$delegatedProperties[5]));
        }
    });
    public final EventHolder categoryItemAdapterDelegate = new EventHolder();
    public final InterceptorChain categoryFastAdapterDelegate = new InterceptorChain(new Function0() {
        @Override
        public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) AlraBexDetailedFilterFragment.this.categoryItemAdapterDelegate.getState($$delegatedProperties[7]));
        }
    });

    public AlraBexDetailedFilterFragment() {
        // Passes the layout resource to BaseFragment; the binding factory's lookups expect this
        // layout to contain every filter view.
        super(Integer.valueOf(R.layout.fragment_vip_hall_detailed_filter));
    }

    /**
     * Resolves the binding through the delegate using the property reference at index 0.
     */
    public final FragmentVipHallDetailedFilterBinding getBinding() {
        return (FragmentVipHallDetailedFilterBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AlraBexDetailedFilterPresenter getPresenter() {
        AlraBexDetailedFilterPresenter alraBexFilterFragmentPresenter = this.presenter;
        if (alraBexFilterFragmentPresenter != null) {
            return alraBexFilterFragmentPresenter;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming presenter while the field is
        // null, so calls made before Moxy injects the presenter fail loudly instead of returning
        // null.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void close() {
        // Closing the screen only delegates to the inherited refresh.
        refresh();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when the fragment has no arguments, and a
        // missing "filter" entry fails the null check below with a NullPointerException. The
        // caller must therefore always pass an AlraBexDetailedFilter under that key.
        Bundle requireArguments = requireArguments();
        AlraBexDetailedFilterPresenter presenter = getPresenter();
        Parcelable parcelable = requireArguments.getParcelable("filter");
        Intrinsics.checkNotNull(parcelable);
        // The filter is stored on the presenter before any view exists; the populate methods later
        // read their selections back through getPresenter().getFilter().
        presenter.filter = (AlraBexDetailedFilter) parcelable;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        InsetsUtils.applyInsets(getBinding().toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);
        Toolbar toolbar = getBinding().toolbar;
        toolbar.setBackButtonVisible(true);
        // The back button runs AlraBexFilterAction for this fragment rather than leaving the
        // screen directly.
        toolbar.setNavigationOnClickListener(v -> new AlraBexFilterAction(this).invoke());
        toolbar.setTitle(R.string.filter);
        RecyclerView recyclerView = getBinding().terminalRecyclerView;
        // Terminal list, using fast-adapter index 2. The direction, flight type and category
        // blocks below follow the same steps with indexes 4, 6 and 8 and their own callback types.
        FastAdapter fastAdapter = this.terminalFastAdapterDelegate.getChain($$delegatedProperties[2]);
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        // Items can be selected, several at once, and unchecked again; setSelectWithItemUpdate
        // makes each selection change also update the affected item so its checked state redraws.
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(true);
        selectExtension.setAllowDeselection(true);
        selectExtension.setSelectWithItemUpdate(true);
        // Clicks go to TerminalFilterCallback, which receives both this adapter and this fragment.
        fastAdapter.setOnClickListener(new TerminalFilterCallback(fastAdapter, this));
        recyclerView.setAdapter(fastAdapter);
        // The guard adds the spacing decoration only to a RecyclerView that has none, so running
        // this setup again on the same view does not stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid, -1));
        }
        RecyclerView recyclerView2 = getBinding().directionRecyclerView;
        FastAdapter fastAdapter2 = this.directionFastAdapterDelegate.getChain($$delegatedProperties[4]);
        SelectExtension selectExtension2 = SelectExtensionKt.getSelectExtension(fastAdapter2);
        selectExtension2.setSelectable(true);
        selectExtension2.setMultiSelect(true);
        selectExtension2.setAllowDeselection(true);
        selectExtension2.setSelectWithItemUpdate(true);
        fastAdapter2.setOnClickListener(new DirectionFilterCallback(fastAdapter2, this));
        recyclerView2.setAdapter(fastAdapter2);
        if (recyclerView2.getItemDecorationCount() == 0) {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            recyclerView2.addItemDecoration(new SpacingItemDecoration(requireContext2, R.dimen.baseline_grid, -1));
        }
        RecyclerView recyclerView3 = getBinding().flightTypeRecyclerView;
        FastAdapter fastAdapter3 = this.flightTypeFastAdapterDelegate.getChain($$delegatedProperties[6]);
        SelectExtension selectExtension3 = SelectExtensionKt.getSelectExtension(fastAdapter3);
        selectExtension3.setSelectable(true);
        selectExtension3.setMultiSelect(true);
        selectExtension3.setAllowDeselection(true);
        selectExtension3.setSelectWithItemUpdate(true);
        fastAdapter3.setOnClickListener(new FlightTypeFilterCallback(fastAdapter3, this));
        recyclerView3.setAdapter(fastAdapter3);
        if (recyclerView3.getItemDecorationCount() == 0) {
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            recyclerView3.addItemDecoration(new SpacingItemDecoration(requireContext3, R.dimen.baseline_grid, -1));
        }
        RecyclerView recyclerView4 = getBinding().categoryRecyclerView;
        FastAdapter fastAdapter4 = this.categoryFastAdapterDelegate.getChain($$delegatedProperties[8]);
        SelectExtension selectExtension4 = SelectExtensionKt.getSelectExtension(fastAdapter4);
        selectExtension4.setSelectable(true);
        selectExtension4.setMultiSelect(true);
        selectExtension4.setAllowDeselection(true);
        selectExtension4.setSelectWithItemUpdate(true);
        fastAdapter4.setOnClickListener(new HallCategoryFilterCallback(fastAdapter4, this));
        recyclerView4.setAdapter(fastAdapter4);
        if (recyclerView4.getItemDecorationCount() == 0) {
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
            recyclerView4.addItemDecoration(new SpacingItemDecoration(requireContext4, R.dimen.baseline_grid, -1));
        }
        // The proceed button's behaviour comes from ClickHandler, built with this fragment and the
        // value 15.
        getBinding().btnProceed.setOnClickListener(new ClickHandler(this, 15));
    }

    @Override
    public final void populateCategory(List<AlraBexVariant> list) {
        // A null list is rejected here with a NullPointerException naming variants; each populate
        // method checks its input the same way.
        Intrinsics.checkNotNullParameter(list, "variants");
        // one variant per distinct category type
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // HashSet.add returns false for a key already seen, so only the first variant of each
            // category type is kept and input order is preserved. For types A, B, A the result
            // holds the first A and the B, two entries. Matching relies on the type's equals and
            // hashCode.
            if (hashSet.add(((AlraBexVariant) obj).getCategory().getType())) {
                arrayList.add(obj);
            }
        }
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList));
        for (Object obj2 : arrayList) {
            AlraBexVariant alraBexVariant = (AlraBexVariant) obj2;
            // Each model uses the category type's id as identifier, the category name as text and
            // the type object itself as payload; the remaining arguments are fixed values shared
            // by all four populate methods.
            models.add(new DigestModel(alraBexVariant.getCategory().getType().getId(), alraBexVariant.getCategory().getName(), null, null, false, alraBexVariant.getCategory().getType(), null, null, 220, null));
        }
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(models));
        for (Object obj3 : models) {
            // Every list uses the same checked-item layout and rounded card background, so the
            // four lists look alike.
            items.add(new DigestItem((DigestModel) obj3, R.layout.item_list_digest_checked, Integer.valueOf(R.drawable.bg_card_radius_8), false, false, false, false, false, 504));
        }
        ((IItemAdapter) this.categoryItemAdapterDelegate.getState($$delegatedProperties[7])).setNewList(items, false);
        // restore the selection from the current filter without firing events
        Iterable<AlraBexVariant.AlraBexCategory.HallCategoryType> category = getPresenter().getFilter().getCategory();
        // Selection is restored only after setNewList has installed the new items, so identifiers
        // are matched against the current list; a null category set skips the restore entirely.
        if (category != null) {
            for (Object obj4 : category) {
                // The filter holds category types, and the list items use the type id as
                // identifier, so both sides match on getId().
                SelectExtensionKt.getSelectExtension(this.categoryFastAdapterDelegate.getChain($$delegatedProperties[8])).selectByIdentifier(((AlraBexVariant.AlraBexCategory.HallCategoryType) obj4).getId(), false, false);
            }
        }
    }

    @Override
    public final void populateDirections(List<AlraBexVariant> list) {
        Intrinsics.checkNotNullParameter(list, "variants");
        // one variant per distinct flight direction
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Keyed on the direction object itself, so equal directions collapse into the first
            // variant that carries them.
            if (hashSet.add(((AlraBexVariant) obj).getFlightDirection())) {
                arrayList.add(obj);
            }
        }
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList));
        for (Object obj2 : arrayList) {
            AlraBexVariant alraBexVariant = (AlraBexVariant) obj2;
            // The shown name is resolved from the direction's string resource through ViewUtils,
            // unlike categories and terminals, whose names are used as given.
            models.add(new DigestModel(alraBexVariant.getFlightDirection().getId(), ViewUtils.getString(alraBexVariant.getFlightDirection().getNameRes()), null, null, false, alraBexVariant.getFlightDirection(), null, null, 220, null));
        }
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(models));
        for (Object obj3 : models) {
            items.add(new DigestItem((DigestModel) obj3, R.layout.item_list_digest_checked, Integer.valueOf(R.drawable.bg_card_radius_8), false, false, false, false, false, 504));
        }
        ((IItemAdapter) this.directionItemAdapterDelegate.getState($$delegatedProperties[3])).setNewList(items, false);
        // restore the selection from the current filter without firing events
        Iterable<AlraBexVariant.Direction> direction = getPresenter().getFilter().getDirection();
        if (direction != null) {
            for (Object obj4 : direction) {
                // Restoring matches the filter's directions to items by direction id, the same
                // identifier the models were built with.
                SelectExtensionKt.getSelectExtension(this.directionFastAdapterDelegate.getChain($$delegatedProperties[4])).selectByIdentifier(((AlraBexVariant.Direction) obj4).getId(), false, false);
            }
        }
    }

    @Override
    public final void populateFlightType(List<AlraBexVariant> list) {
        Intrinsics.checkNotNullParameter(list, "variants");
        // one variant per distinct flight type
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Keyed and named by the flight type in the same way directions are keyed and named by
            // direction.
            if (hashSet.add(((AlraBexVariant) obj).getFlightType())) {
                arrayList.add(obj);
            }
        }
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList));
        for (Object obj2 : arrayList) {
            AlraBexVariant alraBexVariant = (AlraBexVariant) obj2;
            models.add(new DigestModel(alraBexVariant.getFlightType().getId(), ViewUtils.getString(alraBexVariant.getFlightType().getNameRes()), null, null, false, alraBexVariant.getFlightType(), null, null, 220, null));
        }
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(models));
        for (Object obj3 : models) {
            items.add(new DigestItem((DigestModel) obj3, R.layout.item_list_digest_checked, Integer.valueOf(R.drawable.bg_card_radius_8), false, false, false, false, false, 504));
        }
        ((IItemAdapter) this.flightTypeItemAdapterDelegate.getState($$delegatedProperties[5])).setNewList(items, false);
        // restore the selection from the current filter without firing events
        Iterable<FlightType> flightType = getPresenter().getFilter().getFlightType();
        if (flightType != null) {
            for (Object obj4 : flightType) {
                SelectExtensionKt.getSelectExtension(this.flightTypeFastAdapterDelegate.getChain($$delegatedProperties[6])).selectByIdentifier(((FlightType) obj4).getId(), false, false);
            }
        }
    }

    @Override
    public final void populateTerminal(List<AlraBexVariant> list) {
        Intrinsics.checkNotNullParameter(list, "variants");
        // one variant per distinct terminal name
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Deduplication here is by terminal name, not by id. Two terminals that share a name
            // but have different ids yield one item carrying the first one's id, so only that id
            // can later be selected.
            if (hashSet.add(((AlraBexVariant) obj).getAlraBexTerminal().getName())) {
                arrayList.add(obj);
            }
        }
        ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList));
        for (Object obj2 : arrayList) {
            AlraBexVariant alraBexVariant = (AlraBexVariant) obj2;
            // The identifier is the terminal id and the payload is the terminal object itself,
            // matching the ids the filter's terminals are selected by below.
            models.add(new DigestModel(alraBexVariant.getAlraBexTerminal().getId(), alraBexVariant.getAlraBexTerminal().getName(), null, null, false, alraBexVariant.getAlraBexTerminal(), null, null, 220, null));
        }
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(models));
        for (Object obj3 : models) {
            items.add(new DigestItem((DigestModel) obj3, R.layout.item_list_digest_checked, Integer.valueOf(R.drawable.bg_card_radius_8), false, false, false, false, false, 504));
        }
        ((IItemAdapter) this.terminalItemAdapterDelegate.getState($$delegatedProperties[1])).setNewList(items, false);
        // restore the selection from the current filter without firing events
        Iterable<AlraBexTerminal> terminals = getPresenter().getFilter().getTerminals();
        if (terminals != null) {
            for (Object obj4 : terminals) {
                SelectExtensionKt.getSelectExtension(this.terminalFastAdapterDelegate.getChain($$delegatedProperties[2])).selectByIdentifier(((AlraBexTerminal) obj4).getId(), false, false);
            }
        }
    }

    public static final class Companion {
    }
}
