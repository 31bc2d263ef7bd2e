/*
 * Represents one search type as a list row. The constructor takes the row's identifier from the
 * search type's code, and createBinding inflates item_search and verifies its query and separator
 * views. bindView shows the type's name resource as text. The identifier can be replaced later
 * through setIdentifier, and every instance shares one fixed view type id.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import app.task.TextViewUtils;

import java.util.List;

import app.binding2.ItemSearchBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.SearchType;

public final class SearchItem extends AbstractBindingItem {

    public final SearchType searchType;
    public final int type;
    /**
     * This field is not final because setIdentifier may overwrite it. Two items built from search
     * types with equal codes start with equal identifiers; for example, code 3 gives 3L for both.
     */
    public long identifier;

    public SearchItem(final SearchType searchType) {
        super();
        this.searchType = searchType;
        this.identifier = searchType.getCode();
        this.type = R.id.search_item_id;
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemSearchBinding binding = (ItemSearchBinding) viewBinding;

        super.bindView(binding, payloads);

        MaterialTextView queryView = binding.textView; // query
        // The text is resolved from the search type's name resource on each bind and is not stored
        // on the item.
        queryView.setText(TextViewUtils.getString(this.searchType.getNameRes()));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search, parent, false);

        int id = R.id.query;
        MaterialTextView query = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (query == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tripRouteSeparator;
        View tripRouteSeparator = ViewBindings.findChildViewById(root, id);
        if (tripRouteSeparator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Both ids must be present, or a NullPointerException names the first one missing. The
        // root is then cast to LinearLayoutCompat, and only the root and the query view go into
        // the binding.
        return new ItemSearchBinding((LinearLayoutCompat) root, query);
    }
}
