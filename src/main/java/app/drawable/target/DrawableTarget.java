/*
 * Receives a placeholder, an error drawable or the loaded image drawable.
 */
package app.drawable.target;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void showPlaceholder(Drawable placeholderDrawable);

    void showError(Drawable errorDrawable);

    void showImage(Drawable result);
}
