package hotel.checkout.tasks;

import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter;

import sc.d_2;
import uc.c_2;
import uc.e_2;

@e_2(
   c = "ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter",
   f = "HotelVariantCheckoutPresenter.kt",
   l = {398, 399},
   m = "bookHotel"
)
public final class BookHotelContinuation extends c_2 {
   public long longArg;
   public HotelVariantCheckoutPresenter presenterCopy;
   public final HotelVariantCheckoutPresenter presenter;
   public Object result;
   public int label;

   public BookHotelContinuation(HotelVariantCheckoutPresenter presenter, d_2<? super BookHotelContinuation> completion) {
      super((d_2) completion);
      this.presenter = presenter;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      // Sets the sign bit of label before bookHotel is re-entered with this object, so the call is
      // seen as a resumption. The lower bits still hold the step; for example, label 1 becomes
      // Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      return HotelVariantCheckoutPresenter.bookHotel(this.presenter, 0L, null, (d_2)this);
   }
}
