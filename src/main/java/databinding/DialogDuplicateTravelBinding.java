/*
 * Holds the views of a dialog with a list plus a positive and a negative button, under a
 * FrameLayout root. The constructor stores the given views without lookup or null checks, and
 * getRoot returns the root.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class DialogDuplicateTravelBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CustomMaterialButton negativeButton;
    public final CustomMaterialButton positiveButton;
    public final RecyclerView recyclerView;
    public DialogDuplicateTravelBinding(FrameLayout rootView, CustomMaterialButton negativeButton, CustomMaterialButton positiveButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.recyclerView = recyclerView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
