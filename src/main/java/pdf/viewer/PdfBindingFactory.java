/*
 * Function reference standing for the PDF binding's bind method. It looks up the three required
 * children of the root and wraps them with the root in a FragmentPdfViewBinding, or throws naming
 * the first child it could not find.
 */
package pdf.viewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.binding2.FragmentPdfViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/**
 * Binds the PDF screen layout to its root view.
 */
public final class PdfBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because the reference holds no state.
     */
    public static final PdfBindingFactory INSTANCE = new PdfBindingFactory();

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id follows the lookup in progress so the error names the missing view; if pdfContainer
        // is found but progressView is not, id is R.id.progressView when the message is built.
        int id = R.id.pdfContainer;
        FrameLayout pdfContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.pdfContainer);
        if (pdfContainer != null) {
            id = R.id.progressView;
            ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
            if (progressView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a RelativeLayout; any other root type fails here with a
                    // ClassCastException.
                    return new FragmentPdfViewBinding((RelativeLayout) view, pdfContainer, progressView, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PdfBindingFactory() {
        super(1, FragmentPdfViewBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentPdfViewBinding;", 0);
    }
}
