/*
 * A click listener for a carriage list. A click on a TrainCarriageItem replaces the current screen
 * with a seat picker, chosen by whether the carriage has a seats URL. With a URL, the presenter's
 * filtering is first narrowed per passenger, and the web picker also gets values read from the
 * URL's query string. Without one, the local picker opens. Every click is reported as handled.
 */
package train.carriages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import train2.TrainCarriageItem
import navigation.fragmentScreen
import ru.cybenia.app.presentation.variant.train.carriages.TrainCarriagesPagePresenter
import ru.cybenia.app.presentation.variant.train.carriages.getTripId
import ru.cybenia.app.presentation.variant.train.carriages.getVariant
import ru.cybenia.app.ui.fragment.variant.train.carriages.TrainCarriagesPageFragment
import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsLocalFragment
import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsWebFragment

class SeatsClickHandler(
    fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
    private val fragment: TrainCarriagesPageFragment
) : (View?, IAdapter<IItem<out RecyclerView.ViewHolder>>, IItem<out RecyclerView.ViewHolder>, Int) -> Boolean {

    override fun invoke(view: View?, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>, listItem: IItem<out RecyclerView.ViewHolder>, position: Int): Boolean {
        val item = when (val item = listItem) {
            is TrainCarriageItem -> item
            else -> null
        }
        // Clicks on any other item type are consumed without navigating.
        item ?: return true

        // Returns null when the carriage has no seats page, so the local seat picker is used instead
        fun seatsWeb(): Unit? {
            val seatsUrl = item.carriage.seatsUrl ?: return null
            val presenter: TrainCarriagesPagePresenter = fragment.presenter
            // Each passenger keeps only the alleVoRestrictions whose userId equals its
            // passengerId, and a null passenger list stays null. The copy is stored back on the
            // presenter before the screen is built, so the filtering argument below carries the
            // narrowed value and it remains on the presenter afterwards.
            presenter.filtering =
                fragment.presenter.filtering.copy(passengers = fragment.presenter.filtering.passengers?.map { passenger -> passenger.copy(alleVoRestrictions = item.carriage.alleVoRestrictions.filter { it.userId == passenger.passengerId }) })

            fragment.router.replaceWith(fragmentScreen(
                TrainSeatsWebFragment::class,
                "trip_id" to fragment.presenter.getTripId(),
                "filtering" to fragment.presenter.filtering,
                "variant" to fragment.presenter.getVariant(),
                "carriage" to item.carriage,
                "seats_url" to seatsUrl.toString(),
                "travel_policy_users" to seatsUrl.getQueryParameter("alleVoUsers"),
                "places_gender" to seatsUrl.getQueryParameter("placesGender"),
                "session_id" to seatsUrl.getQueryParameter("sessionId"),
                "type" to item.carriage.type.code,
                "class_service" to item.carriage.classService,
            ))
            return Unit
        }

        // Passes the presenter's filtering as it stands, with no per-passenger narrowing.
        fun seatsNative() {
            fragment.router.replaceWith(fragmentScreen(
                TrainSeatsLocalFragment::class,
                "trip_id" to fragment.presenter.getTripId(),
                "filtering" to fragment.presenter.filtering,
                "variant" to fragment.presenter.getVariant(),
                "carriage" to item.carriage
            ))
        }

        // The local picker runs only when seatsWeb returns null, that is, when the carriage's
        // seatsUrl is null.
        seatsWeb() ?: seatsNative()

        return true
    }
}
