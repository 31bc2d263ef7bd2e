/*
 * Holds a file chooser bottom sheet's cancel button and list, passed into the constructor, with
 * the RelativeLayout root returned from getRoot.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentFileChooserBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton btnCancel;
    public final RecyclerView recyclerView;
    /**
     * The caller resolves each view; this constructor only stores the three references and
     * performs no lookup or null check.
     */
    public FragmentFileChooserBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton btnCancel, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
