/*
 * Holds the views of an expense report screen, all resolved by the caller and passed to the
 * constructor, with a ConstraintLayout root returned from getRoot. Fields are public and final, so
 * they are read directly and set once.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.AcceptationView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentExpenseReportBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialButton btnDownloadPdf;
    public final CustomMaterialButton btnFinishExpenseReport;
    /**
     * A second ConstraintLayout, distinct from rootView; getRoot returns rootView, not this
     * container.
     */
    public final ConstraintLayout container;
    public final ProgressView progressView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final FrameLayout tripAcceptationStatusContainer;
    public final AcceptationView tripAcceptationStatusView;
    /**
     * Argument order matters: btnDownloadPdf comes before btnFinishExpenseReport, and both are
     * CustomMaterialButton, so swapping them compiles yet wires the wrong buttons.
     */
    public FragmentExpenseReportBinding(ConstraintLayout rootView, CustomMaterialButton btnDownloadPdf, CustomMaterialButton btnFinishExpenseReport, ConstraintLayout container, ProgressView progressView, RecyclerView recyclerView, Toolbar toolbar, FrameLayout tripAcceptationStatusContainer, AcceptationView tripAcceptationStatusView) {
        this.rootView = rootView;
        this.btnDownloadPdf = btnDownloadPdf;
        this.btnFinishExpenseReport = btnFinishExpenseReport;
        this.container = container;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tripAcceptationStatusContainer = tripAcceptationStatusContainer;
        this.tripAcceptationStatusView = tripAcceptationStatusView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
