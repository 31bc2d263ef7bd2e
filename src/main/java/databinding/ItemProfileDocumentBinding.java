/*
 * Stores a document row's two text views, for number and type, under a RelativeLayout root that
 * getRoot returns.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProfileDocumentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MaterialTextView documentNumberView;
    public final MaterialTextView documentTypeView;
    /**
     * Both text parameters are MaterialTextViews matched by position, so passing the type view
     * first still compiles but fills the wrong field.
     */
    public ItemProfileDocumentBinding(RelativeLayout rootView, MaterialTextView documentNumberView, MaterialTextView documentTypeView) {
        this.rootView = rootView;
        this.documentNumberView = documentNumberView;
        this.documentTypeView = documentTypeView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
