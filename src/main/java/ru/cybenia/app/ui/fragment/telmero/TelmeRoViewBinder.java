/*
 * Turns the root view of the fragment layout into a FragmentTelmeroBinding by finding the recycler
 * view, progress view and toolbar by id, in that order. TelmeRoFragment passes the single
 * INSTANCE, created in the static block, to its view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.telmero;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding2.FragmentTelmeroBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

// Binds the fragment layout, failing when a required child view is missing.
public final class TelmeRoViewBinder extends FunctionReferenceImpl implements Function1 {
   public static final TelmeRoViewBinder INSTANCE;

   @Override
   public final Object invoke(Object p1) {
      View view = (View) p1;
      Intrinsics.checkNotNullParameter(view, "p0");
      // id always holds the id of the view being looked up at that moment, so the exception names
      // the first one that is missing. For example, if the recycler view is found but progressView
      // is not, id is R.id.progressView when the throw is reached.
      int id = R.id.telmeRoRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.telmeRoRecyclerView);
      if (recyclerView != null) {
         id = R.id.progressView;
         ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
         if (progressView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
               // The root view must be a RelativeLayout, or this cast throws ClassCastException.
               return new FragmentTelmeroBinding((RelativeLayout) view, recyclerView, progressView, toolbar);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Arity 1 matches invoke's single View parameter.
    */
   public TelmeRoViewBinder() {
      // Describes itself as a one-argument reference to FragmentTelmeroBinding.bind.
      super(1, FragmentTelmeroBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentTelmeroBinding;", 0);
   }

   static {
      TelmeRoViewBinder binder = new TelmeRoViewBinder();
      INSTANCE = binder;
   }
}
