package app.ui.norvoto

import android.view.View
import com.mikepenz.fastadapter.select.getSelectExtension
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import ua.b_2
import ua.c_2
import kotlin.jvm.functions.Function4

class DirectionFilterCallback(
    private val tracker: b_2<DigestItem>,
    private val fragment: AlraBexDetailedFilterFragment
) : Function4<View?, c_2<*>, DigestItem, Int, Boolean> {

    override operator fun invoke(
        v: View?,
        adapter: c_2<*>,
        item: DigestItem,
        position: Int
    ): Boolean {
        val selection = tracker.getSelectExtension().n()
        // Every selected payload must be a AlraBexVariant.Direction, otherwise the cast throws
        // ClassCastException.
        val directions =
            selection.mapTo(mutableListOf()) { it.digest.payload as AlraBexVariant.Direction }
        // Recomputed from the full selection on each call; an empty selection stores null
        // directions instead of an empty list.
        fragment.presenter.filter = fragment.presenter.filter.copy(
            directions = directions.takeIf { it.isNotEmpty() }
        )
        return true
    }
}
