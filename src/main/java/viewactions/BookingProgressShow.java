/*
 * Zero-argument function object that clears a BookingProgressView's hideScheduled flag and, unless
 * the view is active, records the start time and shows its bookingProgressContainerView.
 */
package viewactions;

import app.task.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.BookingProgressView;

public final class BookingProgressShow extends Lambda implements Function0 {
    public final BookingProgressView view;

    public BookingProgressShow(BookingProgressView bookingProgressView) {
        super(0);
        this.view = bookingProgressView;
    }

    @Override
    public final Object invoke() {
        BookingProgressView bookingProgressView = this.view;
        bookingProgressView.hideScheduled = false;
        // When isActive is true only the flag is cleared: the start time keeps its old value and
        // nothing is shown again.
        if (!bookingProgressView.isActive) {
            bookingProgressView.startTimeMillis = System.currentTimeMillis();
            ViewUtils.show(this.view.findViewById(R.id.bookingProgressContainerView));
        }
        return Unit.INSTANCE;
    }
}
