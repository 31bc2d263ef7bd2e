/*
 * Stores a RelativeLayout root and two MaterialTextView fields passed in by the caller, and
 * returns the root through getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCompanyAnalyticListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialTextView firstTextView;
    public final MaterialTextView secondTextView;

    /**
     * The two text views share a type, so swapping them still compiles; the first argument always
     * becomes firstTextView.
     */
    public ItemCompanyAnalyticListBinding(
            RelativeLayout root,
            MaterialTextView firstTextView,
            MaterialTextView secondTextView
    ) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
