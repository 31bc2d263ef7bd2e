// Stand-in for MaterialCalendarView 2.x (only 1.4.3 is served here): only what this app calls.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

/** What decorators set on a day's view. */
public class DayViewFacade {
    Drawable selectionDrawable;
    boolean isDecorated;

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
        isDecorated = true;
    }
}
