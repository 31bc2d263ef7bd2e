/*
 * Keeps the detailed filter's text query in step with a search field: after each edit it stores
 * the trimmed query, passes the raw text back to the view state, and recounts the matching
 * flights.
 */
package avia.filter.listeners

import android.text.Editable
import android.text.TextWatcher
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment
import app.flow.nullIfBlank

class SearchTextWatcher(private val fragment: AviaDetailedFilterFragment) : TextWatcher {

  override fun beforeTextChanged(
    s: CharSequence,
    start: Int,
    count: Int,
    after: Int
  ) = Unit

  override fun onTextChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) = Unit

  override fun afterTextChanged(s: Editable?) {
    val presenter = fragment.requirePresenter()
    // A null Editable is treated as empty text.
    val query = s?.toString().orEmpty()
    presenter.updateFilter(presenter.currentFilter().copy(query = query.trim().nullIfBlank()))
    presenter.viewState.populateSearchQuery(query)
    presenter.countRemainingFlights()
  }
}
