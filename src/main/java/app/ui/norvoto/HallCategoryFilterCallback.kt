package app.ui.norvoto

import android.view.View
import com.mikepenz.fastadapter.select.getSelectExtension
import app.digest.ui.DigestItem
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import ua.b_2
import ua.c_2
import kotlin.jvm.functions.Function4

class HallCategoryFilterCallback(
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
        // Payloads must be HallCategoryType values; a different payload type makes the cast throw.
        val types =
            selection.mapTo(mutableListOf()) { it.digest.payload as AlraBexVariant.AlraBexCategory.HallCategoryType }
        // Only hallCategoryTypes changes; the other filter fields are copied over, and an empty
        // selection stores null.
        fragment.presenter.filter = fragment.presenter.filter.copy(
            hallCategoryTypes = types.takeIf { it.isNotEmpty() }
        )
        return true
    }
}
