/*
 * Groups a RelativeLayout root with a MaterialTextView and a MaterialCalendarView from the
 * prolificinteractive calendar library, all passed in ready-made. The binding only stores them and
 * returns the root from getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import androidx.viewbinding.ViewBinding;

public final class ItemCalendarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialTextView textView;
    public final MaterialCalendarView calendarView;

    public ItemCalendarBinding(
            RelativeLayout root,
            MaterialTextView textView,
            MaterialCalendarView calendarView
    ) {
        this.root = root;
        this.textView = textView;
        this.calendarView = calendarView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
