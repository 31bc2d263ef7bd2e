/*
 * Holds a layout's ConstraintLayout root, a CybeniaProgressBar, a Toolbar and a ViewPager2. The
 * constructor keeps the four arguments as given in final fields, and getRoot returns the root
 * unchanged for callers that need the whole layout.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ru.cybenia.app.global.ui.view.CybeniaProgressBar;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentHotelVariantContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CybeniaProgressBar progressBar;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager2;
    public FragmentHotelVariantContainerBinding(ConstraintLayout rootView, CybeniaProgressBar progressBar, Toolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.viewPager2 = viewPager2;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
