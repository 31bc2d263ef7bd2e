/*
 * Binds a bare View with no children; getRoot() returns exactly the view given to the constructor.
 */
package app.binding2;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class SummaryBlockBinding implements ViewBinding {
    private final View rootView;
    public SummaryBlockBinding(View rootView) {
        this.rootView = rootView;
    }
    @Override
    public View getRoot() {
        return rootView;
    }
}
