/*
 * Bound, writable property reference to a presenter's timeZone field. get reads the field of the
 * receiver given to the constructor; set casts the value to String and writes it back.
 */
package app.trips2;

import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter;

public final class TimeZoneProperty extends MutablePropertyReference0Impl {
    public TimeZoneProperty(Object receiver) {
        super(receiver, TripDetailsPresenter.class, "timeZone", "getTimeZone()Ljava/lang/String;");
    }

    @Override
    public final Object get() {
        return ((TripDetailsPresenter) this.receiver).timeZone;
    }

    @Override
    public final void set(Object value) {
        TripDetailsPresenter presenter = (TripDetailsPresenter) this.receiver;
        String timeZone = (String) value;
        Objects.requireNonNull(presenter);
        // A null value throws here before the field is written, so timeZone cannot become null
        // through this reference.
        Intrinsics.checkNotNullParameter(timeZone, "<set-?>");
        presenter.timeZone = timeZone;
    }
}
