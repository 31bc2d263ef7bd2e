/*
 * Zero-argument function object that clears a BookingProgressView's showScheduled flag, resets its
 * start time and posts a DelayedViewHideRunnable with code 15 to the view.
 */
package viewactions;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.global.ui.view.BookingProgressView;

public final class BookingProgressHide extends Lambda implements Function0 {
    public final BookingProgressView view;

    public BookingProgressHide(BookingProgressView bookingProgressView) {
        super(0);
        this.view = bookingProgressView;
    }

    @Override
    public final Object invoke() {
        BookingProgressView bookingProgressView = this.view;
        bookingProgressView.showScheduled = false;
        // Minus one is the reset value; BookingProgressShow writes the current time here, and only
        // when the view is not active.
        bookingProgressView.startTimeMillis = -1L;
        BookingProgressView view = this.view;
        view.post(new DelayedViewHideRunnable(view, 15));
        return Unit.INSTANCE;
    }
}
