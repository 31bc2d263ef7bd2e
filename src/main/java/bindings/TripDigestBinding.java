/*
 * Binds the trip digest card: bind looks up seven child views by id under a MaterialCardView root
 * and builds the binding only when every one is found. The constructor is private, so bind is the
 * only way to get an instance, and all its fields are non-null. The first missing view ends the
 * search and raises NullPointerException naming that view's id.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class TripDigestBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView companyNameView;
    public final CustomMaterialButton changeButton;
    public final AppCompatImageView editButton;
    public final MaterialTextView fioView;
    public final MaterialTextView initialsView;
    public final FrameLayout responsiblePersonContainer;
    public final View placeholderView;
    private TripDigestBinding(MaterialCardView rootView, MaterialTextView companyNameView, CustomMaterialButton changeButton, AppCompatImageView editButton, MaterialTextView fioView, MaterialTextView initialsView, FrameLayout responsiblePersonContainer, View placeholderView) {
        this.rootView = rootView;
        this.companyNameView = companyNameView;
        this.changeButton = changeButton;
        this.editButton = editButton;
        this.fioView = fioView;
        this.initialsView = initialsView;
        this.responsiblePersonContainer = responsiblePersonContainer;
        this.placeholderView = placeholderView;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
    public static TripDigestBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id that came back null.
        int id;
        // Any null lookup breaks out of this block to the throw; only a complete run reaches the
        // return.
        missingId: {
            id = R.id.companyNameView;
            // The generic result is cast to the declared type, so a view of another class under
            // this id fails with ClassCastException.
            MaterialTextView companyNameView = ViewBindings.findChildViewById(rootView, id);
            if (companyNameView == null) break missingId;
            id = R.id.changeButton;
            CustomMaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) break missingId;
            id = R.id.editButton;
            AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) break missingId;
            id = R.id.fioView;
            MaterialTextView fioView = ViewBindings.findChildViewById(rootView, id);
            if (fioView == null) break missingId;
            id = R.id.initialsView;
            MaterialTextView initialsView = ViewBindings.findChildViewById(rootView, id);
            if (initialsView == null) break missingId;
            id = R.id.responsiblePersonContainer;
            FrameLayout responsiblePersonContainer = ViewBindings.findChildViewById(rootView, id);
            if (responsiblePersonContainer == null) break missingId;
            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) break missingId;
            // rootView itself must be a MaterialCardView, or this cast throws ClassCastException.
            return new TripDigestBinding((MaterialCardView) rootView, companyNameView, changeButton, editButton, fioView, initialsView, responsiblePersonContainer, placeholderView);
        }
        // getResourceName gives the package:type/entry form. Lookups run in field order, so with
        // fioView and placeholderView both absent the message names fioView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
