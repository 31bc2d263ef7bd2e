/*
 * Function reference that turns a root view into a ServiceReturnBinding; its shared INSTANCE is
 * what the hotel sheet passes to its view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding2.ServiceReturnBinding;

public final class HotelBindingFactory extends FunctionReferenceImpl implements Function1 {
   public static final HotelBindingFactory INSTANCE = new HotelBindingFactory();

   @Override
   public final Object invoke(Object obj) {
      View view = (View) obj;
      return ServiceReturnBinding.bind(view);
   }

   public HotelBindingFactory() {
      // Arity 1 and the name and signature strings describe the referenced bind function for
      // Kotlin reflection; invoke does not read them.
      super(1, ServiceReturnBinding.class, "bind",
              "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentServiceReturnBottomSheetBinding;", 0);
   }
}
