/*
 * Handles the pick of a search type from the trips screen's suggestion list. On selection it
 * stores the type and the typed text in the presenter and dispatches them as one search parameter.
 * It then swaps the suggestions for the results list, shows the query in its own row and hides the
 * keyboard. A deselection does nothing.
 */
package trips.list;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.module.SearchParam;

import insets.InsetsScrollListener;

import app.locale.UiUtils;

import kotlin.jvm.internal.Intrinsics;

import app.ui.items.SearchItem;

import ru.cybenia.app.ui.fragment.trips.list.TripsFragment;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;

public final class TripSearchItemClickListener implements ISelectionListener {

    public final TripsFragment tripsFragment;

    public TripSearchItemClickListener(TripsFragment tripsFragment) {
        this.tripsFragment = tripsFragment;
    }

    @Override
    public final void onSelectionChanged(IItem iItem, boolean selected) {
        // The adapter passes a generic item; this listener expects SearchItem, and any other item
        // type fails the cast.
        final SearchItem item = (SearchItem) iItem;
        Intrinsics.checkNotNullParameter(item, "item");
        if (selected) {
            // The presenter fields and the dispatched parameter carry the same type and text, read
            // from the search box at the moment of the pick.
            this.tripsFragment.getPresenter().searchType = item.searchType;
            this.tripsFragment.getPresenter().searchText = String.valueOf(tripsFragment.getBinding().search.getText());
            this.tripsFragment.getPresenter().dispatchEvent(new SearchParam.SearchTypeParam(item.searchType,
                    String.valueOf(tripsFragment.getBinding().search.getText())));
            LinearLayout linearLayout = this.tripsFragment.getBinding().tripSearchViewContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "tripSearchViewContainer");
            UiUtils.setVisible(linearLayout, true);
            this.tripsFragment.getBinding().tripSearchText.setText(this.tripsFragment.getBinding().search.getText());
            AppCompatImageView appCompatImageView = this.tripsFragment.getBinding().clearSearchTrips;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "clearSearchTrips");
            // The clear icon shows only for a non-empty query, so an empty search box leaves it
            // hidden.
            UiUtils.setVisible(appCompatImageView, String.valueOf(tripsFragment.getBinding().search.getText()).length() > 0);
            this.tripsFragment.getPresenter().searchText = String.valueOf(tripsFragment.getBinding().search.getText());
            LinearLayoutCompat linearLayoutCompat = this.tripsFragment.getBinding().searchListContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "searchListContainer");
            // The suggestion container is hidden and the results list shown, so after a pick only
            // the results list is visible.
            UiUtils.setVisible(linearLayoutCompat, false);
            RecyclerView recyclerView = this.tripsFragment.getBinding().searchListView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "searchListView");
            UiUtils.setVisible(recyclerView, true);
            // Clearing the adapter removes the search-type suggestions, since
            // TripSearchTextWatcher fills this same adapter with them.
            this.tripsFragment.getItemAdapter().clear();
            this.tripsFragment.setPrimaryBgVisible(false);
            TripsFragment tripsFragment = this.tripsFragment;
            AppCompatEditText appCompatEditText = tripsFragment.getBinding().search;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "search");
            InsetsScrollListener.hideKeyboard(tripsFragment, appCompatEditText);
        }
    }
}
