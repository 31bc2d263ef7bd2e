/*
 * Holds a trip files screen's list, toolbar and upload button under a RelativeLayout root, all
 * passed into the constructor.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentTripFilesBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Only a reference; this binding attaches no click listener.
     */
    public final CustomMaterialButton uploadFileButton;
    /**
     * Stores the references as given, with no lookup or null check.
     */
    public FragmentTripFilesBinding(RelativeLayout rootView, RecyclerView recyclerView, Toolbar toolbar, CustomMaterialButton uploadFileButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.uploadFileButton = uploadFileButton;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
