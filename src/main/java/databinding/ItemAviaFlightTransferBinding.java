/*
 * Binds a layout whose root is itself a MaterialTextView. The constructor stores that root and
 * transferText as given, and getRoot returns the root.
 */
package databinding;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAviaFlightTransferBinding implements ViewBinding {
    private final MaterialTextView rootView;
    public final MaterialTextView transferText;
    public ItemAviaFlightTransferBinding(MaterialTextView rootView, MaterialTextView transferText) {
        this.rootView = rootView;
        this.transferText = transferText;
    }
    @Override
    public MaterialTextView getRoot() {
        return rootView;
    }
}
