package clicks

import android.view.View

/** The book button of a checkout screen: the booking step [actionId] of the screens' click handler. */
class BookClickListener(host: Any, actionId: Int) : View.OnClickListener by app.ui.click2.ClickHandler(host, actionId)
