package app.ui.items;

import android.graphics.drawable.Drawable;

import viewbinding.BindingContext;
import app.binding2.CalendarTextBinding;

import utils.i_2;
import utils.j_2;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

/**
 * Day decorator that puts the selector_date_bg drawable into the facade.
 */
public final class SelectedDateDecorator implements i_2 {
    public final CalendarTextBinding binding;

    public SelectedDateDecorator(CalendarTextBinding calendarTextBinding) {
        this.binding = calendarTextBinding;
    }

    /**
     * Nothing is prepared here; all work happens in b.
     */
    @Override
    public void a() {
    }

    @Override
    public void b(j_2 facade) {
        // A missing drawable fails at the null check below.
        Drawable drawable = c0.a_2.a_3.b(BindingContext.getContext(this.binding), R.drawable.selector_date_bg);
        Intrinsics.checkNotNull(drawable);
        facade.c = drawable;
        facade.a = true;
    }
}
