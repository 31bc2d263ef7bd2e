package app.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.bottomsheet.BaseFragment

/** Pull to refresh of a screen: reloads it through its refresh(); kind is the screen's number in the click tables. */
class RefreshListener(private val target: Any, @Suppress("unused") private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = (target as BaseFragment).refresh()
}
