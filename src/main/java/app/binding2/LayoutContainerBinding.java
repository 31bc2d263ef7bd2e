/*
 * Wraps a single WindowInsetsFrameLayout as a ViewBinding with no child views; getRoot() returns
 * the same layout passed to the constructor.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.WindowInsetsFrameLayout;

public final class LayoutContainerBinding implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;
    public LayoutContainerBinding(WindowInsetsFrameLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }
}
