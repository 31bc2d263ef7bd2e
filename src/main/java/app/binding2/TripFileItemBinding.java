/*
 * Inflates the trip file item layout and binds its views. inflate looks up six ids in order and
 * stops at the first absent one with an exception naming it. Otherwise it builds the binding from
 * four of them, with the root cast to ConstraintLayout. The delete button and the container must
 * exist, but no field holds them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import androidx.viewbinding.ViewBinding;

public final class TripFileItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView tvFileType;

  public final ShapeableImageView ivImage;

  public final MaterialTextView tvFileName;

  public final ProgressBar progressBar;

  /**
   * Parameter names differ from the fields: iconView goes to tvFileType, imageView to ivImage and
   * nameView to tvFileName.
   */
  public TripFileItemBinding(ConstraintLayout rootView,
      MaterialTextView iconView, ShapeableImageView imageView,
      MaterialTextView nameView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvFileType = iconView;
    this.ivImage = imageView;
    this.tvFileName = nameView;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TripFileItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only provides layout parameters; the caller adds the
    // returned root to a view group.
    View root = inflater.inflate(R.layout.item_trip_file, parent, false);
    int id;
    missingId: {
      // Only presence is checked for btnDelete and the container; their views are not passed on.
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fileIconView;
      // The view under fileIconView is cast to MaterialTextView, so it must be a text view, not an
      // image.
      MaterialTextView iconView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.fileImageView;
      ShapeableImageView imageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.file_name;
      MaterialTextView nameView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      return new TripFileItemBinding((ConstraintLayout) root, iconView, imageView, nameView,
          progressBar);
    }
    // id holds the last id tried; e.g. with all but progressBar found, the message names the
    // progressBar resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
