package app.ui.clicks;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import coil.chain.a_2;
import coil.chain.g_2;

public final class ImageViewHelper {
    // The message argument is not used.
    public static g_2 getImageLoader(AppCompatImageView appCompatImageView, String message) {
        // Only the view's context is used to obtain the returned loader.
        Context context = appCompatImageView.getContext();
        return a_2.a(context);
    }
}
