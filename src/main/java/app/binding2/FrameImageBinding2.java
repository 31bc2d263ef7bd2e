/*
 * Pairs a FrameLayout root with one AppCompatImageView. The constructor stores both unchanged, and
 * getRoot returns the frame, not the image.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding2 implements ViewBinding {

    public final FrameLayout root;

    public final AppCompatImageView imageView;

    public FrameImageBinding2(FrameLayout root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
