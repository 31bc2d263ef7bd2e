/*
 * Maps the route sheet's root view to FragmentAcceptationRouteBottomSheetBinding by looking up
 * thirteen child ids in turn. Six of them are kept in the binding with the root: the abort, accept
 * and reject buttons, the scheme list, the commentary field and the progress frame. The other
 * seven are only checked for presence. The route fragment hands INSTANCE to
 * BindingContext.viewBinding.
 */
package ru.cybenia.app.ui.fragment.acceptation.route;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding2.FragmentAcceptationRouteBottomSheetBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

/**
 * Builds a FragmentAcceptationRouteBottomSheetBinding from the sheet's root view. It fails on the first required
 * child view that is absent.
 */
public final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
   public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();
   
   public ViewBindingFactory() {
      // Presents this object as a one-argument reference to the binding class's bind method.
      super(1, FragmentAcceptationRouteBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAcceptationRouteBottomSheetBinding;", 0);
   }
   
   @Override
   public final Object invoke(Object p1) {
      View view = (View) p1;
      // Tracks the view being looked up so a missing one can be reported by name
      int id = R.id.abortButton;
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported even when several are absent.
      CustomMaterialButton abortButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.abortButton);
      if (abortButton != null) {
         id = R.id.acceptButton;
         CustomMaterialButton acceptButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.acceptButton);
         if (acceptButton != null) {
            id = R.id.acceptationSchemesListView;
            // The cast expects a RecyclerView; a view with this id but of another class throws
            // ClassCastException rather than the missing-view error.
            RecyclerView acceptationSchemesListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.acceptationSchemesListView);
            if (acceptationSchemesListView != null) {
               id = R.id.bottomSheetContentContainer;
               // Presence-only checks like this one make binding fail here even though the binding
               // never holds the container.
               if (ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) != null) {
                  id = R.id.bottomSheetTopView;
                  if (ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                     id = R.id.commentaryEditText;
                     CustomMaterialTextInputEditText commentaryEditText = (CustomMaterialTextInputEditText) ViewBindings.findChildViewById(view,
                             R.id.commentaryEditText);
                     if (commentaryEditText != null) {
                        id = R.id.containerAction;
                        if (ViewBindings.findChildViewById(view, R.id.containerAction) != null) {
                           id = R.id.guideEnd;
                           if (ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                              id = R.id.guideStart;
                              if (ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                 id = R.id.progressView;
                                 // In this layout the progress view is a FrameLayout, which the
                                 // fragment only shows and hides.
                                 FrameLayout progressView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.progressView);
                                 if (progressView != null) {
                                    // The layout id is reject_button while the binding field is
                                    // rejectButton; a failure at this step reports reject_button.
                                    id = R.id.reject_button;
                                    CustomMaterialButton rejectButton = (CustomMaterialButton) ViewBindings.findChildViewById(view,
                                            R.id.reject_button);
                                    if (rejectButton != null) {
                                       id = R.id.separator;
                                       if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                                          id = R.id.sheetTitleView;
                                          if (ViewBindings.findChildViewById(view, R.id.sheetTitleView) != null) {
                                             // The root is cast to RelativeLayout, so a layout
                                             // with another root type throws ClassCastException
                                             // even after every lookup succeeds.
                                             return new FragmentAcceptationRouteBottomSheetBinding((RelativeLayout) view, abortButton,
                                                     acceptButton, acceptationSchemesListView, commentaryEditText,
                                                     progressView, rejectButton);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // For example, with every view present except separator, eleven lookups succeed, id holds
      // R.id.separator, and the exception message ends with that id's resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
