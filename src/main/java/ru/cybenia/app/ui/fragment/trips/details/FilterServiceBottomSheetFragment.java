/*
 * Shows a bottom sheet of radio buttons for picking a service filter and passes the choice to its
 * presenter. onCreate reads the filter ids and the selected id from the arguments, sorts the
 * filters by id, and stores both the list and the initial selection in the presenter.
 * setFilterItems and setCheckedItem are the FilterView callbacks that build and check the buttons.
 * They keep radioButtons and filterItems at matching positions, and setCheckedItem relies on that.
 * The apply button sends the checked button's id, which is a filter id, to onFilterClick, and
 * finish closes the sheet.
 */
package ru.cybenia.app.ui.fragment.trips.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import databinding.FragmentFilterServiceBottomSheetBinding;

import dimension.DimensionUtils;

import ui.filter.FilterView;

import kotlin.UninitializedPropertyAccessException;

import moxy.presenter.InjectPresenter;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.filter.FilterServicePresenter;
import ru.cybenia.app.res.view.CustomRadioButton;

import app.task.ViewUtils;

import viewbinding.FragmentBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BottomSheet для выбора фильтра услуг
 */
public final class FilterServiceBottomSheetFragment extends BaseTripBottomSheetFragment implements FilterView {

    /**
     * Filled by the presenters binder; requirePresenter guards reads made before that happens.
     */
    @InjectPresenter
    public FilterServicePresenter presenter;

    public final FragmentViewBindingDelegate binding = FragmentBindings.viewBinding(this, FilterServiceViewBinder.INSTANCE);

    /**
     * Buttons currently added to the group, one per filterItems entry and in the same order, so
     * they can be removed on the next call.
     */
    public List<? extends CustomRadioButton> radioButtons = EmptyList.INSTANCE;

    public FilterService[] filterItems = new FilterService[0];

    public FilterServiceBottomSheetFragment() {
        super(R.layout.fragment_filter_service_bottom_sheet);
    }

    @Override
    public void setFilterItems(final FilterService[] filterItems) {
        // Both setCheckedItem and the button index depend on this array, so it is replaced before
        // the buttons are rebuilt.
        this.filterItems = filterItems;

        // clear previous buttons
        final ViewGroup filterGroup = getBinding().servicesFilterGroup;
        // Only the buttons this method added are removed, so other children of the group stay in
        // place.
        for (final View radioButton : radioButtons) {
            filterGroup.removeView(radioButton);
        }

        // create new buttons from filters
        final List<CustomRadioButton> buttons = new ArrayList<>(filterItems.length);
        for (final FilterService filter : filterItems) {
            final Context context = requireContext();
            final CustomRadioButton radioButton = new CustomRadioButton(context);
            // The view id is the filter id, which is how the apply click maps the checked button
            // back to a filter.
            radioButton.setId(filter.getId());
            radioButton.setText(ViewUtils.getString(filter.getNameRes()));
            // Zero min height lets the 20 dp top and bottom padding alone set the row height.
            radioButton.setMinHeight(0);
            radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setPadding(
                    DimensionUtils.dpToPx(16),
                    DimensionUtils.dpToPx(20),
                    DimensionUtils.dpToPx(16),
                    DimensionUtils.dpToPx(20)
            );
            buttons.add(radioButton);
        }
        // An empty filterItems array leaves the group empty and this list empty.
        radioButtons = buttons;

        // add buttons
        final ViewGroup buttonsGroup = getBinding().servicesFilterGroup;
        for (final CustomRadioButton radioButton : buttons) {
            buttonsGroup.addView(radioButton);
        }
    }

    @Override
    public void setCheckedItem(final FilterService filter) {
        // A filter not in filterItems gives index -1.
        final int index = ArraysKt.indexOf(filterItems, filter);
        final CustomRadioButton radioButton = CollectionUtils.getOrNull(radioButtons, index);
        // When no button sits at that index, nothing is checked and the current check state is
        // kept.
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the sheet was opened without arguments; a missing
        // selected_filter_id reads as 0.
        final Bundle args = requireArguments();
        final int selectedId = args.getInt("selected_filter_id");
        final FilterServicePresenter filterPresenter = requirePresenter();
        // When filter_list is absent, the presenter gets an empty list.
        final ArrayList<Integer> allIds = args.getIntegerArrayList("filter_list");

        final List<FilterService> items;
        if (allIds != null) {
            final List<FilterService> filters = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(allIds, 10)
            );
            for (final int id : allIds) {
                filters.add(FilterService.Companion.get(id));
            }
            // Sorted ascending by id, so ids [3, 1, 2] become filters 1, 2, 3 whatever order the
            // caller passed.
            items = CollectionUtils.sortedWith(filters, new FilterServiceIdComparator<>());
        } else {
            items = EmptyList.INSTANCE;
        }

        // set filter items to presenter
        filterPresenter.filterServices = items;

        // set initial selected service to presenter
        final FilterServicePresenter selectionPresenter = requirePresenter();
        // The list must already be stored on the presenter, because this search walks it.
        final Iterator<? extends FilterService> iterator = selectionPresenter.filterServices.iterator();
        FilterService selectedItem2 = null;
        do {
            if (!iterator.hasNext()) {
                break;
            }
            final FilterService it = iterator.next();
            if (it.getId() == selectedId) {
                selectedItem2 = it;
                break;
            }
        } while (true);

        // An id not found in the list falls back to ALL. For example, selected 5 with filters 1 to
        // 3 gives ALL.
        final FilterService selectedFilter = selectedItem2 == null ? FilterService.ALL : selectedItem2;
        selectionPresenter.selectedFilter = selectedFilter;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().servicesFilterApplyButton.setOnClickListener(v -> {
            // RadioGroup returns -1 when no button is checked, so the presenter can receive -1.
            final int buttonId = getBinding().servicesFilterGroup.getCheckedRadioButtonId();
            requirePresenter().onFilterClick(buttonId);
        });
    }

    public final FragmentFilterServiceBottomSheetBinding getBinding() {
        return (FragmentFilterServiceBottomSheetBinding) binding.getValue(this, propertyDelegates[0]);
    }

    /**
     * Throws rather than returning null when the binder has not yet set presenter.
     */
    public final FilterServicePresenter requirePresenter() {
        final FilterServicePresenter filterServicePresenter = presenter;
        if (filterServicePresenter == null) {
            throw new UninitializedPropertyAccessException("presenter");
        }
        return filterServicePresenter;
    }

    /**
     * The FilterView request to finish simply dismisses the bottom sheet.
     */
    @Override
    public void finish() {
        // from MVP view
        super.dismiss();
    }

    /**
     * Index 0 is the binding property that getBinding passes to the delegate.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            ReflectKt.createProperty(FilterServiceBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentFilterServiceBottomSheetBinding;")
    };
}
