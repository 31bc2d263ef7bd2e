/*
 * Wraps a FrameLayout root and a single image view, both supplied by callers through the public
 * constructor.
 */
package app.binding2;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class HotelImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView imageView;
    public HotelImageBinding(FrameLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
