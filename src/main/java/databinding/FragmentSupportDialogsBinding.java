/*
 * Binds a search field, clear button, progress bar and list under a LinearLayout root, checking
 * each lookup. bind fetches the four views by id in a fixed order, throws if any is missing, then
 * passes them by array position to the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

/** View binding of fragment_support_dialogs, the support dialog list of one tab. */
public final class FragmentSupportDialogsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final ImageView clearSearchButton;
    public final ProgressBar progressView;
    public final RecyclerView contentView;

    private FragmentSupportDialogsBinding(LinearLayout rootView, EditText searchInput, ImageView clearSearchButton, ProgressBar progressView, RecyclerView contentView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearSearchButton = clearSearchButton;
        this.progressView = progressView;
        this.contentView = contentView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSupportDialogsBinding bind(View view) {
        // The order of ids must match the casts in the return statement, with index 0 going to
        // EditText, 1 to ImageView, 2 to ProgressBar and 3 to RecyclerView; reordering one without
        // the other mismatches views or throws ClassCastException.
        int[] ids = {R.id.searchInput, R.id.clearSearchButton, R.id.progressView, R.id.contentView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first absent id. For example, if clearSearchButton is missing, i is 1,
            // the message names that resource, and the later ids are never looked up.
            if (views[i] == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
        }
        return new FragmentSupportDialogsBinding((LinearLayout) view, (EditText) views[0], (ImageView) views[1], (ProgressBar) views[2], (RecyclerView) views[3]);
    }
}
