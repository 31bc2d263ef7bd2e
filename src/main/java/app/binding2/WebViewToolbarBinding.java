/*
 * Holds a RelativeLayout root with a WebView and a custom Toolbar, all passed in by the caller.
 * The binding loads no page and only returns the root from getRoot.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import ru.cybenia.app.global.ui.view.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class WebViewToolbarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final WebView webView;
    public final Toolbar toolbar;

    public WebViewToolbarBinding(
            RelativeLayout root,
            WebView webView,
            Toolbar toolbar
    ) {
        this.root = root;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
