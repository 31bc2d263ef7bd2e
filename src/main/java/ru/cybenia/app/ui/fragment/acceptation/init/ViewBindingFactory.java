/*
 * Maps the sheet's root view to InitAcceptationBinding by looking up six child views by id in a
 * fixed order. The content container, the top view and the title are only checked for presence.
 * The message input, the progress bar and the accept button are kept in the binding along with the
 * root. The fragment passes INSTANCE to BindingContext.viewBinding.
 */
package ru.cybenia.app.ui.fragment.acceptation.init;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding2.InitAcceptationBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
   public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();
   
   public ViewBindingFactory() {
      // Presents this object as a one-argument reference to the binding class's bind method, with
      // the given signature string.
      super(1, InitAcceptationBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentInitAcceptationBottomSheetBinding;", 0);
   }
   
   @Override
   public final Object invoke(Object p1) {
      View view = (View) p1;
      // Tracks the view being looked up so a missing one can be reported by name
      int id = R.id.bottomSheetContentContainer;
      if (ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
         id = R.id.bottomSheetTopView;
         if (ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
            id = R.id.dialogMessageInputView;
            // Each kept view is cast to its expected type, so a view with this id but of another
            // class throws ClassCastException instead of producing the missing-view message.
            CustomMaterialTextInputEditText dialogMessageInputView = (CustomMaterialTextInputEditText) ViewBindings.findChildViewById(view,
                    R.id.dialogMessageInputView);
            if (dialogMessageInputView != null) {
               id = R.id.progressView;
               ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressView);
               if (progressView != null) {
                  id = R.id.serviceAcceptButton;
                  CustomMaterialButton serviceAcceptButton = (CustomMaterialButton) ViewBindings.findChildViewById(view,
                          R.id.serviceAcceptButton);
                  if (serviceAcceptButton != null) {
                     id = R.id.serviceTitleView;
                     if (ViewBindings.findChildViewById(view, R.id.serviceTitleView) != null) {
                        // The root is cast to RelativeLayout, so the layout's root view must be
                        // one even after every lookup succeeds.
                        return new InitAcceptationBinding((RelativeLayout) view, dialogMessageInputView, progressView,
                                serviceAcceptButton);
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returns null, and id then names the first missing view; for
      // example, a layout without progressView passes three lookups, fails on the fourth and
      // reports progressView.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
