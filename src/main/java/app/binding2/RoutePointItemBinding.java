/*
 * Inflates the route point item layout and binds its views. inflate searches the new tree for six
 * ids in a fixed order. If all are found, it builds the binding from five of them, with the root
 * cast to ConstraintLayout. The first absent id ends the search and becomes an exception naming
 * that resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RoutePointItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView routeCodeView;

  public final AppCompatImageView flagView;

  public final MaterialTextView nameView;

  public final CustomMaterialTextView regionNameView;

  public final View separatorView;

  public RoutePointItemBinding(ConstraintLayout rootView,
      MaterialTextView codeView, AppCompatImageView flagView,
      MaterialTextView nameView, CustomMaterialTextView regionNameView,
      View separatorView) {
    this.rootView = rootView;
    this.routeCodeView = codeView;
    this.flagView = flagView;
    this.nameView = nameView;
    this.regionNameView = regionNameView;
    this.separatorView = separatorView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RoutePointItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters; the returned root is not
    // yet added to any view group.
    View root = inflater.inflate(R.layout.item_route_point_new, parent, false);
    int id;
    missingId: {
      // The container must be present for the binding to be built, though no field keeps it.
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.routePointCodeView;
      MaterialTextView codeView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.routePointFlagView;
      AppCompatImageView flagView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.routePointNameView;
      MaterialTextView nameView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.routePointRegionNameView;
      CustomMaterialTextView regionNameView = (CustomMaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (regionNameView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a plain View, so any widget type under this id passes the check.
      View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (separatorView == null) {
        break missingId;
      }

      // The view found under routePointCodeView is stored in routeCodeView; the cast requires the
      // layout root to be a ConstraintLayout.
      return new RoutePointItemBinding((ConstraintLayout) root, codeView, flagView, nameView,
          regionNameView, separatorView);
    }
    // id still holds the last searched id; e.g. if only separator is absent, the message names the
    // separator resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
