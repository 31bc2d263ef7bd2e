/*
 * Keeps the three views of the web seat screen: a RelativeLayout root, a WebView and a toolbar.
 * The constructor stores them as given, and getRoot returns the root for the caller to attach.
 */
package databinding;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentVariantTrainSeatsWebBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final WebView seatsWebView;
    public final Toolbar toolbar;
    public FragmentVariantTrainSeatsWebBinding(RelativeLayout rootView, WebView seatsWebView, Toolbar toolbar) {
        this.rootView = rootView;
        this.seatsWebView = seatsWebView;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
