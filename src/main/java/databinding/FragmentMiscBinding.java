/*
 * Holds the views of a screen with a user card, a menu list, app version text, EULA and privacy
 * policy link texts, a shimmer placeholder and a pull-to-refresh wrapper. All come in through the
 * constructor and are kept in public final fields under a RelativeLayout root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.binding2.UserCardBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentMiscBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MaterialTextView appVersionView;
    /**
     * Holds a binding object, not a View; this class keeps no separate reference to that binding's
     * root.
     */
    public final UserCardBinding cardLayout;
    public final MaterialTextView eulaLinkView;
    public final RecyclerView menuItemListView;
    public final MaterialTextView privacyPolicyLinkView;
    /**
     * Named progressView but typed ShimmerFrameLayout from the shimmer library, so ProgressBar
     * methods do not apply to it.
     */
    public final ShimmerFrameLayout progressView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public FragmentMiscBinding(RelativeLayout rootView, MaterialTextView appVersionView, UserCardBinding cardLayout, MaterialTextView eulaLinkView, RecyclerView menuItemListView, MaterialTextView privacyPolicyLinkView, ShimmerFrameLayout progressView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.appVersionView = appVersionView;
        this.cardLayout = cardLayout;
        this.eulaLinkView = eulaLinkView;
        this.menuItemListView = menuItemListView;
        this.privacyPolicyLinkView = privacyPolicyLinkView;
        this.progressView = progressView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
