/*
 * Keeps a layout's RelativeLayout root, a FrameLayout, a ProgressView and a Toolbar together in
 * one object. Each view comes from the constructor and is stored in a final field. getRoot returns
 * the root.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class FragmentPdfViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout pdfContainer;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public FragmentPdfViewBinding(RelativeLayout rootView, FrameLayout pdfContainer, ProgressView progressView, Toolbar toolbar) {
        this.rootView = rootView;
        this.pdfContainer = pdfContainer;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
