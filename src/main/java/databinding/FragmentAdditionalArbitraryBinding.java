/*
 * Holds the views of a scrollable form, under a NestedScrollView root: a comment input, a service
 * selection card and a service type label. The constructor stores the given views as they are,
 * with no lookup or null check, and getRoot returns the stored root.
 */
package databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAdditionalArbitraryBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextInputEditText commentInputView;
    public final MaterialCardView serviceSelectServiceAdditionalView;
    public final MaterialTextView serviceTypeAdditionalView;
    public FragmentAdditionalArbitraryBinding(NestedScrollView rootView, TextInputEditText commentInputView, MaterialCardView serviceSelectServiceAdditionalView, MaterialTextView serviceTypeAdditionalView) {
        this.rootView = rootView;
        this.commentInputView = commentInputView;
        this.serviceSelectServiceAdditionalView = serviceSelectServiceAdditionalView;
        this.serviceTypeAdditionalView = serviceTypeAdditionalView;
    }
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
