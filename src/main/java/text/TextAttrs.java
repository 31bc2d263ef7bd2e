package text;

import android.content.res.TypedArray;
import android.view.View;

/** Reads text attributes of a view. */
public final class TextAttrs {
    private TextAttrs() {
    }

    /** The text at the index, or null when the attribute is not set. */
    public static CharSequence getString(View view, TypedArray attributes, int index) {
        return attributes.getText(index);
    }
}
