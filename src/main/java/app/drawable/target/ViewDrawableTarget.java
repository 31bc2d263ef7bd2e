/*
 * Drawable target that also exposes the view it draws into.
 */
package app.drawable.target;

import android.view.View;

public interface ViewDrawableTarget<T extends View> extends DrawableTarget {
    T getView();
}
