/*
 * Builds the view binding for the avia subscribe bottom sheet. invoke looks up each required child
 * of the root view in a fixed order and keeps the four children the binding holds. It casts the
 * root to RelativeLayout and returns the binding. If any lookup finds nothing, it throws a
 * NullPointerException naming the resource of the first missing view. The fragment reaches this
 * code through INSTANCE, which is passed to its view binding delegate.
 */
package ru.cybenia.app.ui.fragment.service.subscribe;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentAviaSubscribeBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R.ViewIds;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * A function reference to the binding's bind(View) method, so that it can be passed wherever a
 * one-argument function is expected.
 */
public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
   public static final BindingFactory INSTANCE = new BindingFactory();

   public BindingFactory() {
      super(1, FragmentAviaSubscribeBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAviaSubscribeBottomSheetBinding;", 0);
   }

   @Override
   public final Object invoke(Object o) {
      View view = (View) o;
      Intrinsics.checkNotNullParameter(view, "p0");
      // id is updated before each lookup, so on failure it holds the view that was missing. For
      // example, if the top view and btnClose exist but btnTrack does not, the code falls through
      // with id set to btnTrack.
      int id = ViewIds.bottomSheetTopView;
      // Views that are only checked for presence, such as this one, the containers, the guidelines
      // and the labels, are not stored in the binding.
      if ((AppCompatImageView)ViewBindings.findChildViewById(view, ViewIds.bottomSheetTopView) != null) {
         id = ViewIds.btnClose;
         CustomMaterialButton btnClose = (CustomMaterialButton)ViewBindings.findChildViewById(view, ViewIds.btnClose);
         if (btnClose != null) {
            id = ViewIds.btnTrack;
            CustomMaterialButton btnTrack = (CustomMaterialButton)ViewBindings.findChildViewById(view, ViewIds.btnTrack);
            if (btnTrack != null) {
               id = ViewIds.container;
               if ((ConstraintLayout)ViewBindings.findChildViewById(view, ViewIds.container) != null) {
                  id = ViewIds.containerProceed;
                  if ((ConstraintLayout)ViewBindings.findChildViewById(view, ViewIds.containerProceed) != null) {
                     id = ViewIds.containerSeparator;
                     // The separator is checked as a plain View without a cast, so any view type
                     // satisfies it.
                     if (ViewBindings.findChildViewById(view, ViewIds.containerSeparator) != null) {
                        id = ViewIds.guideEnd;
                        if ((Guideline)ViewBindings.findChildViewById(view, ViewIds.guideEnd) != null) {
                           id = ViewIds.guideStart;
                           if ((Guideline)ViewBindings.findChildViewById(view, ViewIds.guideStart) != null) {
                              id = ViewIds.informationLabel;
                              if ((CustomMaterialTextView)ViewBindings.findChildViewById(view, ViewIds.informationLabel) != null) {
                                 id = ViewIds.recyclerView;
                                 RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, ViewIds.recyclerView);
                                 if (recyclerView != null) {
                                    id = ViewIds.trackingDescription;
                                    if ((CustomMaterialTextView)ViewBindings.findChildViewById(view, ViewIds.trackingDescription) != null) {
                                       id = ViewIds.trackingPriceLabel;
                                       if ((CustomMaterialTextView)ViewBindings.findChildViewById(view, ViewIds.trackingPriceLabel) != null) {
                                          id = ViewIds.trackingPriceView;
                                          CustomMaterialTextView trackingPriceView = (CustomMaterialTextView)ViewBindings.findChildViewById(view, ViewIds.trackingPriceView);
                                          if (trackingPriceView != null) {
                                             // The root cast throws ClassCastException if the
                                             // layout root is not a RelativeLayout.
                                             return new FragmentAviaSubscribeBottomSheetBinding((RelativeLayout)view, btnClose, btnTrack, recyclerView, trackingPriceView);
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

      // getResourceName throws Resources.NotFoundException if the id has no resource. Otherwise
      // the message carries the full resource name of the missing view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
