/*
 * Holds the suspended state of HotelVariantCheckoutPresenter.bookHotel between resumptions, with
 * the label, the resumed result and saved values kept in its fields. invokeSuspend stores the
 * result, sets the sign bit of label and calls bookHotel again with this object as its
 * continuation.
 */
package hotel.checkout.tasks;

import ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@e_2(
   c = "ru.cybenia.app.presentation.variant.hotel.checkout.HotelVariantCheckoutPresenter",
   f = "HotelVariantCheckoutPresenter.kt",
   l = {398, 399},
   m = "bookHotel"
)
public final class BookHotelContinuation extends ContinuationImpl {
   public long longArg;
   public HotelVariantCheckoutPresenter presenterCopy;
   public final HotelVariantCheckoutPresenter presenter;
   public Object result;
   public int label;

   public BookHotelContinuation(HotelVariantCheckoutPresenter presenter, Continuation<? super BookHotelContinuation> completion) {
      super((Continuation) completion);
      this.presenter = presenter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing with Integer.MIN_VALUE sets the top bit of label and leaves its lower bits intact.
      this.label |= Integer.MIN_VALUE;
      return HotelVariantCheckoutPresenter.bookHotel(this.presenter, 0L, null, (Continuation)this);
   }
}
