/*
 * Zero-argument function that asks the fragment's view model to navigate back; the PDF toolbar's
 * navigation click runs it.
 */
package pdf.viewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final PdfViewerFragment fragment;

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().navigateBack();
        return Unit.INSTANCE;
    }

    public NavigateBackAction(PdfViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
