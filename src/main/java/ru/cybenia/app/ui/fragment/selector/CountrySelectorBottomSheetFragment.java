/*
 * Shows a bottom sheet for picking one country, set up from its arguments bundle and driven by
 * CountrySelectorPresenter through CountriesView callbacks. onCreate copies the country list and
 * two flags from the arguments into the presenter. populateCountries then turns the countries it
 * receives into radio-style DigestItems, restores the default country as the presenter's
 * selection, and preselects its row. onViewCreated wires the list, single-choice selection, row
 * clicks, search box and select button; applySelection publishes the chosen country on the event
 * bus and then dismisses the sheet. Arguments must be present, since both onCreate and
 * populateCountries call requireArguments.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import viewbinding.BindingContext;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import app.events.EventBus;
import app.module.SearchParam;

import app.binding2.AddEmployeeSearchBinding;
import databinding.FragmentCountrySelectorBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.core.InterceptorChain;
import delegates.ItemAdapterHolder;

import app.digest.ui.DigestItem;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.selector.items.CountrySearchTextWatcher;
import app.selector.items.CountryClickFunction;

import moxy.presenter.InjectPresenter;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.select.SelectExtension;

import kotlin.collections.ArraysKt;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.selector.CountrySelectorPresenter;
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;


import app.presentation.views.CountriesView;

public final class CountrySelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements CountriesView {

    /**
     * Property handles in a fixed order: getBinding, getItemAdapter and getFastAdapter index them
     * as 0, 1 and 2, so reordering the array would pair a delegate with the wrong property.
     */
    public static final KProperty<Object>[] fieldDelegates = new KProperty[]{
            ReflectKt.property(CountrySelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentCountrySelectorBinding;"),
            ReflectKt.property(CountrySelectorBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(CountrySelectorBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };
    public static final Companion Companion = new Companion();

    @InjectPresenter
    public CountrySelectorPresenter presenter;
    /**
     * Binds via CountryBindingFunction, so getBinding throws naming the first checked view the
     * layout lacks.
     */
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, CountryBindingFunction.INSTANCE);
    public final EventHolder itemAdapter = new EventHolder<>();
    public final InterceptorChain fastAdapter;

    public CountrySelectorBottomSheetFragment() {
        super(R.layout.fragment_country_selector);
        // Lazily builds the fast adapter on top of the item adapter
        final class FastAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The FastAdapter is built over a one-element list holding the item adapter
                // returned by getItemAdapter.
                return java.util.Collections.singletonList(getItemAdapter());
            }

            public FastAdapterFactory() {
                super(0);
            }
        }
        fastAdapter = new InterceptorChain<>(new FastAdapterFactory());
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        ProgressView.startShow(progressView);
    }

    @Override
    public final void populateCountries(List<Country> countries) {
        ArrayList<DigestItem> items = new ArrayList<>(CollectionUtils.collectionSize(countries));
        for (Country country : countries) {
            // The subtitle depends on the flag onCreate copies from is_phone_selection. With
            // isLoadingCountries true the row shows the country's code; otherwise it shows the
            // description.
            DigestModel model = new DigestModel(country.getId(), country.getName(), getPresenter().isLoadingCountries ? country.getCode() : country.getDescription(), null, false, country, null, null);
            // The same flag drives showSelectedStatus, so rows show selected status only in
            // phone-selection mode.
            boolean showSelectedStatus = getPresenter().isLoadingCountries;
            items.add(new DigestItem(
                    model,
                    R.layout.item_list_digest_checked_radio,
                    null,
                    true,
                    showSelectedStatus,
                    false,
                    false, false,
                    true
            ));
        }

        // The whole adapter list is replaced, so an empty countries list leaves the sheet with no
        // rows.
        ItemAdapter<DigestItem> adapter = getItemAdapter();
        ((IItemAdapter) adapter).setNewList(items, false);
        // The default is read from the arguments on every call, not kept in the presenter, so each
        // repopulation resets the presenter's selection to it.
        Country defaultCountry = (Country) requireArguments().getParcelable("default_country");
        CountrySelectorPresenter presenter = getPresenter();
        presenter.selectedCountry = defaultCountry;
        // The select button is enabled exactly when a default exists; with no default it starts
        // disabled.
        presenter.getViewState().enableButton(defaultCountry != null);

        // Preselect the item of the default country, if it is in the list
        DigestItem defaultItem = null;
        // Matches by id rather than object identity, because the parcelled default is a different
        // object from the list entries, and the first match wins. For example, with a default of
        // id 7, the row whose digest id is 7 is selected; if no row has id 7, nothing is selected
        // but selectedCountry still holds the default.
        Iterator<DigestItem> iterator = getItemAdapter().getAdapterItems().iterator();
        while (iterator.hasNext()) {
            DigestItem item = iterator.next();
            if (defaultCountry != null && item.digest.getId() == defaultCountry.getId()) {
                defaultItem = item;
                break;
            }
        }
        if (defaultItem != null) {
            SelectExtensionKt.getSelectExtension(getFastAdapter()).select(defaultItem, true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the sheet was created without
        // arguments.
        Bundle bundle = requireArguments();
        CountrySelectorPresenter presenter = getPresenter();
        List countryList = bundle.getParcelableArrayList("country_list");
        // A missing key and a null list both end as null here, and then as an empty list below, so
        // this assignment never gives the presenter null.
        if (countryList == null || !bundle.containsKey("country_list")) {
            countryList = null;
        }
        presenter.countries = countryList == null ? EmptyList.INSTANCE : countryList;
        // Both flags read as false when their key is absent. is_phone_selection feeds
        // isLoadingCountries and is_phone_optional feeds isCountryListRequested; these later pick
        // the subtitle and the event type.
        getPresenter().isLoadingCountries = bundle.getBoolean("is_phone_selection");
        getPresenter().isCountryListRequested = bundle.getBoolean("is_phone_optional");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView trainListView = getBinding().countryListView;
        trainListView.setAdapter(getFastAdapter());
        Resources resources = trainListView.getResources();
        trainListView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        FastAdapter<DigestItem> adapter = getFastAdapter();
        SelectExtension selection = SelectExtensionKt.getSelectExtension(adapter);
        selection.setSelectable(true);
        selection.setMultiSelect(false);
        // Single choice without deselection: picking a row replaces the previous one, and the
        // picked row cannot be cleared by tapping it again.
        selection.setAllowDeselection(false);
        selection.setSelectWithItemUpdate(true);
        // Row clicks go to CountryClickFunction, which is given this fragment.
        adapter.setOnClickListener(new CountryClickFunction(this));
        AddEmployeeSearchBinding searchInputContainer = getSearchInputBinding();
        TextView searchInputView = searchInputContainer.searchInputView;
        searchInputView.addTextChangedListener(new CountrySearchTextWatcher(this));
        // Clearing sets empty text, which the text watcher added above also receives.
        searchInputContainer.searchClearButton.setOnClickListener(v -> searchInputContainer.searchInputView.setText(""));
        searchInputContainer.searchInputView.setHint(R.string.hint_search_country);
        // The button runs applySelection, which does nothing while no country is selected.
        getBinding().selectButton.setOnClickListener(v -> applySelection());
    }

    /**
     * Sends the chosen country: as a phone code (main or optional phone) or as a citizenship. The
     * transfer checkout hears its phone code as a CountryParam, the profile editor as a CountryFlagParam.
     */
    public final void applySelection() {
        // Example: in phone-selection mode (isLoadingCountries true) inside
        // TransferVariantCheckoutFragment, a CountryParam is published. The same mode under any
        // other parent publishes a CountryFlagParam carrying isCountryListRequested. With the flag
        // false, it is always a CountryParam.
        CountrySelectorPresenter presenter = getPresenter();
        // With no selected country, no event is sent and the sheet stays open.
        if (presenter.selectedCountry == null) return;
        ((EventBus) presenter.eventBus.getValue()).publish(presenter.isLoadingCountries && !(getParentFragment() instanceof TransferVariantCheckoutFragment)
                ? new SearchParam.CountryFlagParam(presenter.isCountryListRequested, presenter.selectedCountry)
                : new SearchParam.CountryParam(presenter.selectedCountry));
        // The sheet is dismissed only after the event has been published.
        onCountrySelected();
    }

    public final CountrySelectorPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void enableButton(boolean enabled) {
        // populateCountries reaches this through the presenter's view state when it restores the
        // default country.
        getBinding().selectButton.setEnabled(enabled);
    }

    @Override
    public final void onCountrySelected() {
        // Dismissal is the whole response; applySelection calls this directly after publishing.
        this.dismiss();
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        progressView.hide(false);
    }

    public final FragmentCountrySelectorBinding getBinding() {
        return (FragmentCountrySelectorBinding) binding.getValue(this, fieldDelegates[0]);
    }

    public final FastAdapter<DigestItem> getFastAdapter() {
        // Index 2 of fieldDelegates is the fastAdapter property.
        return fastAdapter.getChain(fieldDelegates[2]);
    }

    public final ItemAdapter<DigestItem> getItemAdapter() {
        // Index 1 of fieldDelegates is the itemAdapter property; the fast adapter factory reads it
        // through this getter.
        return itemAdapter.getState(fieldDelegates[1]);
    }

    public final AddEmployeeSearchBinding getSearchInputBinding() {
        return getBinding().searchInputContainer;
    }

    public static final class Companion {
    }
}
