/*
 * Inflates the item_service_employees layout and binds its required child views, so a caller can
 * fill one row without repeated lookups. inflate checks each expected ID in a fixed sequence
 * inside a labelled block. The first null result records that ID and breaks out, which ends in a
 * NullPointerException naming the resource. When every lookup succeeds, the constructor stores the
 * found views and getRoot returns the ConstraintLayout top.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ServiceEmployeesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView namePdf;

  @NonNull
  public final MaterialTextView profile;

  @NonNull
  public final AppCompatImageView returnIconView;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout ticketClickView;

  @NonNull
  public final AppCompatImageView alleVo;

  /**
   * The parameters avatar, returnIcon and ticketClick are stored in ivAttachment, returnIconView
   * and ticketClickView. Three arguments share the AppCompatImageView type, so swapping avatar,
   * returnIcon or alleVo compiles but binds the wrong image.
   */
  public ServiceEmployeesItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView avatar, @NonNull final CustomTextView name,
      @NonNull final CustomTextView namePdf, @NonNull final MaterialTextView profile,
      @NonNull final AppCompatImageView returnIcon, @NonNull final View separator,
      @NonNull final FrameLayout ticketClick, @NonNull final AppCompatImageView alleVo) {
    this.rootView = rootView;
    this.ivAttachment = avatar;
    this.name = name;
    this.namePdf = namePdf;
    this.profile = profile;
    this.returnIconView = returnIcon;
    this.separator = separator;
    this.ticketClickView = ticketClick;
    this.alleVo = alleVo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEmployeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller adds the row
    // itself.
    View root = inflater.inflate(R.layout.item_service_employees, parent, false);
    // id is set just before each break. Java's definite-assignment rules accept its use after the
    // block because the block's normal path ends in a return.
    int id;
    missingId: {
      // The barrier and container IDs are checked first. When several views are absent, the error
      // names whichever comes earliest in this sequence; for example, a layout lacking both
      // container and profile reports container.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivAttachment);
      if (avatar == null) {
        id = R.id.ivAttachment;
        break missingId;
      }

      CustomTextView name = (CustomTextView) ViewBindings.findChildViewById(root, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      CustomTextView namePdf = (CustomTextView) ViewBindings.findChildViewById(root, R.id.namePdf);
      if (namePdf == null) {
        id = R.id.namePdf;
        break missingId;
      }

      // The root cast sits in the middle of the sequence. If the layout's top view is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view error, as
      // long as no earlier lookup has failed.
      ConstraintLayout rootView = (ConstraintLayout) root;

      MaterialTextView profile = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.profile);
      if (profile == null) {
        id = R.id.profile;
        break missingId;
      }

      AppCompatImageView returnIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.returnIconView);
      if (returnIcon == null) {
        id = R.id.returnIconView;
        break missingId;
      }

      // This lookup is kept as a plain View with no cast, so any view type under this ID is
      // accepted.
      View separator = ViewBindings.findChildViewById(root, R.id.separator);
      if (separator == null) {
        id = R.id.separator;
        break missingId;
      }

      FrameLayout ticketClick = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ticketClickView);
      if (ticketClick == null) {
        id = R.id.ticketClickView;
        break missingId;
      }

      // The view with ID travel_policy is the one stored in the alleVo field.
      AppCompatImageView alleVo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.travel_policy);
      if (alleVo == null) {
        id = R.id.travel_policy;
        break missingId;
      }

      return new ServiceEmployeesItemBinding(rootView, avatar, name, namePdf, profile, returnIcon,
          separator, ticketClick, alleVo);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the missing
    // entry, for example id/profile.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
