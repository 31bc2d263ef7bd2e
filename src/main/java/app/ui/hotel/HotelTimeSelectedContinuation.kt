/*
 * Implements the suspend-block shape by hand, taking a scope and a continuation, and calls the
 * fragment's onTimeSelected for the picked row.
 */
package app.ui.hotel

import app.digest.ui.DigestPickerItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelTimeSelectorBottomSheetFragment

/** Body of the job HotelTimeSelectorCallback launches for a picked time row. */
class HotelTimeSelectedContinuation(
    private val fragment: HotelTimeSelectorBottomSheetFragment,
    private val item: DigestPickerItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.onTimeSelected(item)
        // Returning Unit instead of the suspended marker tells the caller the block has already
        // finished, so the job completes without suspending.
        return Unit
    }
}
