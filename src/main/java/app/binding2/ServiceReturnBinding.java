/*
 * Binds an already inflated service return sheet. bind searches under the given root for ten ids
 * in a fixed order and stops at the first absent one with an exception naming its resource. Four
 * of the found views go into the binding, together with the root cast to RelativeLayout; the other
 * six are only required to exist. getRoot hands back that same root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import androidx.viewbinding.ViewBinding;

public final class ServiceReturnBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ProgressView progressView;

  public final MaterialButton serviceReturnButton;

  public final RecyclerView recyclerView;

  public final MaterialTextView titleView;

  /**
   * The list argument is named after its id but stored in recyclerView, and the title argument
   * goes to titleView.
   */
  public ServiceReturnBinding(RelativeLayout rootView,
      ProgressView progressView, MaterialButton serviceReturnButton,
      RecyclerView serviceReturnTicketListView,
      MaterialTextView serviceReturnTitleView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.serviceReturnButton = serviceReturnButton;
    this.recyclerView = serviceReturnTicketListView;
    this.titleView = serviceReturnTitleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The cast of rootView happens only after all ten lookups succeed, so a root of the wrong type
   * fails with ClassCastException rather than the absent-view error.
   */
  public static ServiceReturnBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and leaving id at the
    // absent view's id.
    missingId: {
      // This lookup and five later ones only test presence; their views are not kept once the
      // checks pass.
      id = R.id.bottomSheetContentContainer;
      ConstraintLayout bottomSheetContentContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetTopView;
      AppCompatImageView bottomSheetTopView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a plain View, so any widget under this id satisfies the check.
      View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.serviceReturnButton;
      MaterialButton serviceReturnButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceReturnButton == null) {
        break missingId;
      }

      id = R.id.serviceReturnDateView;
      MaterialTextView serviceReturnDateView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceReturnDateView == null) {
        break missingId;
      }

      id = R.id.serviceReturnRouteView;
      MaterialTextView serviceReturnRouteView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceReturnRouteView == null) {
        break missingId;
      }

      id = R.id.serviceReturnSubtitleContainer;
      RelativeLayout serviceReturnSubtitleContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceReturnSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.serviceReturnTicketListView;
      // This list becomes the recyclerView field.
      RecyclerView serviceReturnTicketListView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceReturnTicketListView == null) {
        break missingId;
      }

      id = R.id.serviceReturnTitleView;
      MaterialTextView serviceReturnTitleView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serviceReturnTitleView == null) {
        break missingId;
      }

      return new ServiceReturnBinding((RelativeLayout) rootView, progressView, serviceReturnButton,
          serviceReturnTicketListView, serviceReturnTitleView);
    }
    // Example: if the first five ids are found but serviceReturnDateView is not, id equals
    // R.id.serviceReturnDateView here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
