/*
 * Binds a list item whose whole layout is one MaterialTextView, so the root and the text field
 * hold the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAlleVoViolationBinding implements ViewBinding {
    public final MaterialTextView root;
    public final MaterialTextView textView;

    public ItemAlleVoViolationBinding(
            MaterialTextView root,
            MaterialTextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates item_travel_policy_violation with attachToRoot false, so the view is not added to
     * parent and parent only supplies layout parameters. The root is then cast to
     * MaterialTextView, so a layout with another root type fails here with ClassCastException.
     */
    public static ItemAlleVoViolationBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent
    ) {
        View root = layoutInflater.inflate(R.layout.item_travel_policy_violation, parent, false);
        Objects.requireNonNull(root, "rootView");
        MaterialTextView textView = (MaterialTextView) root;
        return new ItemAlleVoViolationBinding(textView, textView);
    }
}
