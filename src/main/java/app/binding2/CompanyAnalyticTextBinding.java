/*
 * Holds a text input row: a hint text view and a CustomEditText under a FrameLayout root.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.res.view.CustomEditText;

public final class CompanyAnalyticTextBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialTextView hintView;
    /**
     * Input is read from and written to this view; the hint is a separate text view, so showing or
     * hiding it is handled apart from the input.
     */
    public final CustomEditText inputView;
    public CompanyAnalyticTextBinding(FrameLayout rootView, MaterialTextView hintView, CustomEditText inputView) {
        this.rootView = rootView;
        this.hintView = hintView;
        this.inputView = inputView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
