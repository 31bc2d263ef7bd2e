/*
 * Binds a RelativeLayout root to a custom Toolbar and a ViewPager2. The constructor stores the
 * three references in the order root, toolbar, pager, and getRoot returns the RelativeLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.cybenia.app.global.ui.view.Toolbar;

public final class ToolbarPagerBinding implements ViewBinding {

    public final RelativeLayout root;

    public final Toolbar toolbar;

    public final ViewPager2 pager;

    public ToolbarPagerBinding(
            RelativeLayout root,
            Toolbar toolbar,
            ViewPager2 pager
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
