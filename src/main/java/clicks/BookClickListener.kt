package clicks

import android.view.View
import app.ui.click2.ClickHandler

/** The book button of a checkout screen: the booking step [actionId] of the screens' click handler. */
class BookClickListener(host: Any, actionId: Int) : View.OnClickListener by ClickHandler(host, actionId)
