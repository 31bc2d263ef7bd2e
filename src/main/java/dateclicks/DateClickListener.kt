package dateclicks

import android.view.View
import trips.list.ClickHandler

/** A date field of a checkout screen: opens the calendar step [kind] of the trip screens' click handler. */
class DateClickListener(target: Any, kind: Int) : View.OnClickListener by ClickHandler(target, kind)
