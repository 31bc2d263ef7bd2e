/*
 * Rebuilds the presenter filter's terminals list on each click from the tracker adapter's selected
 * items, following the same steps as the other filter callbacks in this package. It returns true,
 * which marks the click as handled.
 */
package app.ui.norvoto

import android.view.View
import com.mikepenz.fastadapter.select.getSelectExtension
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import kotlin.jvm.functions.Function4

class TerminalFilterCallback(
    private val tracker: FastAdapter<DigestItem>,
    private val fragment: AlraBexDetailedFilterFragment
) : Function4<View?, IAdapter<*>, DigestItem, Int, Boolean> {

    override operator fun invoke(
        v: View?,
        adapter: IAdapter<*>,
        item: DigestItem,
        position: Int
    ): Boolean {
        // Rebuilds from the whole selection, ignoring the clicked item and position; each payload
        // must be a AlraBexTerminal or the cast throws.
        val selection = tracker.getSelectExtension().selectedItems
        val terminals = selection.mapTo(mutableListOf()) { it.digest.payload as AlraBexTerminal }
        // The filter is replaced by a copy. With no selected terminals, the terminals field is set
        // to null rather than an empty list.
        fragment.presenter.filter = fragment.presenter.filter.copy(
            terminals = terminals.takeIf { it.isNotEmpty() }
        )
        return true
    }
}
