/*
 * Shows one trip file as a list row. Zero-length content skips decoding, and the image view is
 * cleared whenever no bitmap results. Otherwise the decoded bitmap is loaded through Coil with
 * rounded corners and fill scaling. Each bind stores the row's progress bar and image view in
 * public fields, which always point to the most recently bound views. The progress bar is visible
 * exactly when the file is an image. A non-image file shows its upper-cased image type string
 * instead of a preview.
 */
package app.trip.items;

import coil.ImageLoader;
import coil.Coil;
import coil.size.Scale;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import coil.request.ImageRequest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.task.ViewUtils;

import app.binding2.TripFileItemBinding;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.TripFile;

public final class TripFileItem extends AbstractBindingItem {

    /**
     * Reassigned on every bind, so after recycling it refers to whichever row was bound last.
     */
    public ProgressBar progressBar;

    public ShapeableImageView imageView;

    public boolean loaded;

    public final TripFile file;

    public final int typeId;

    public TripFileItem(TripFile file) {
        super();
        this.file = file;
        this.typeId = R.id.trip_file_item_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        TripFileItemBinding binding = (TripFileItemBinding) viewBinding;
        super.bindView(binding, payloads);
        Bitmap bitmap;
        // Empty content skips decoding, and BitmapFactory also returns null for undecodable bytes.
        // Either case leads to clearing the image below.
        if (this.file.getContent().length != 0) {
            bitmap = BitmapFactory.decodeByteArray(this.file.getContent(), 0, this.file.getContent().length);
        } else {
            bitmap = null;
        }
        this.progressBar = binding.progressBar;
        this.imageView = binding.ivImage;
        binding.tvFileName.setText(this.file.getFileName());
        ShapeableImageView ivImage2 = binding.ivImage;
        ViewUtils.setVisible(ivImage2, this.file.isImage());
        if (bitmap != null) {
            Context context = ivImage2.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context builderContext = ivImage2.getContext();
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(builderContext);
            requestBuilder.data(bitmap);
            requestBuilder.target(ivImage2);
            requestBuilder.transformations(new coil.transform.RoundedCornersTransformation());
            requestBuilder.scale(Scale.FILL);
            imageLoader.enqueue(requestBuilder.build());
        } else {
            // Without this, a recycled row would keep showing the previous file's picture.
            ivImage2.setImageDrawable(null);
        }
        AppCompatTextView tvFileType = binding.tvFileType;
        ViewUtils.setVisible(tvFileType, !this.file.isImage());
        tvFileType.setAllCaps(true);
        // Follows isImage, not whether a bitmap was produced. An image file with empty content
        // therefore keeps its progress bar visible with no picture.
        ViewUtils.setVisible(this.progressBar, this.file.isImage());
        if (!this.file.isImage()) {
            // The text comes from getImageType, not from a MIME split, and setAllCaps above shows
            // it in upper case.
            binding.tvFileType.setText(this.file.getImageType());
        }
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return TripFileItemBinding.inflate(inflater, parent);
    }
}
