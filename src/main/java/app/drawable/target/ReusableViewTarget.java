/*
 * View-backed drawable target that also offers a no-argument reset.
 */
package app.drawable.target;

import android.view.View;

public interface ReusableViewTarget<T extends View> extends ViewDrawableTarget<T> {
    void reset();
}
