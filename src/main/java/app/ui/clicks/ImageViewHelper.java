/*
 * Fetches the Coil image loader for an image view's context.
 */
package app.ui.clicks;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.ImageLoader;

public final class ImageViewHelper {
    // The message argument is not used.
    public static ImageLoader getImageLoader(AppCompatImageView appCompatImageView, String message) {
        Context context = appCompatImageView.getContext();
        // Coil.imageLoader returns the app's shared singleton loader.
        return Coil.imageLoader(context);
    }
}
