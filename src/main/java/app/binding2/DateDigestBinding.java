/*
 * Wraps a layout whose root is itself a text view, kept alongside a textView field of the same
 * type.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class DateDigestBinding implements ViewBinding {
    private final CustomMaterialTextView rootView;
    public final CustomMaterialTextView textView;
    public DateDigestBinding(CustomMaterialTextView rootView, CustomMaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    /**
     * Returns rootView, which is typed CustomMaterialTextView, so the root can take text directly.
     */
    @Override
    public CustomMaterialTextView getRoot() {
        return rootView;
    }
}
