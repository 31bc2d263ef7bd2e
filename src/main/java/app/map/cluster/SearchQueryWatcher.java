/*
 * Each edit to the list's search field updates the search query in the stored hotel filters. When
 * that update returns true, the filters are saved and the variants are reloaded.
 */
package app.map.cluster;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.SearchSource;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

/**
 * Сабмиттер поиского запроса по поисковой строке
 */
public final class SearchQueryWatcher implements TextWatcher {
    public SearchQueryWatcher(HotelVariantListFragment hotelVariantListFragment, EditText editText) {
        this.fragment = hotelVariantListFragment;
        this.editText = editText;
    }

    public final HotelVariantListFragment fragment;
    public final EditText editText;

    /**
     * Left empty: all the work happens in afterTextChanged, once per edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the EditText, not from the Editable argument.
        HotelVariantListPresenter presenter = fragment.getPresenter();
        Editable text = editText.getText();

        String string;

        // A null text falls back to an empty string, so updateSearchQuery never receives null.
        if (text == null || (string = text.toString()) == null) {
            string = "";
        }

        HotelDetailedFilter filters = presenter.getFilterRepository().getFilters();
        // The query is tagged with SearchSource.LIST. The filters are written back before
        // loadVariants is called, and nothing happens when updateSearchQuery returns false.
        if (filters.updateSearchQuery(string, SearchSource.LIST)) {
            presenter.getFilterRepository().setFilters(filters);
            presenter.loadVariants();
        }
    }
}
