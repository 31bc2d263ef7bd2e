/*
 * Reacts to the tracking control of a GarvaLin service. In the SUBSCRIBE state it opens the
 * subscription bottom sheet, and in any other state it replaces the current screen with the
 * tracking screen. The id argument, not the service, supplies the service_id passed to either
 * destination.
 */
package ru.cybenia.app.ui.fragment.trips.details

import androidx.core.os.bundleOf
import fragments.FragmentInstantiator
import navigation.fragmentScreen
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.ui.fragment.service.subscribe.AviaSubscribeBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.track.GarvaLinTrackFragment

class AviaTrackStateHandler(private val receiver: TripDetailsFragment) :
    Function2<Long, GarvaLin, Unit> {

    override fun invoke(id: Long, service: GarvaLin) {
        when (service.trackState) {
            GarvaLin.TrackState.SUBSCRIBE -> {
                val kClass = AviaSubscribeBottomSheetFragment::class
                val tag = kClass.qualifiedName
                val bundle = bundleOf(
                    "tracking_price" to (receiver.presenter.trip?.trackingPrice?.toDouble()
                        ?: 0.0),
                    "service_id" to id
                )
                val dialogFragment = FragmentInstantiator.instantiate(
                    kClass,
                    receiver.childFragmentManager.fragmentFactory,
                    receiver.requireContext().classLoader,
                    bundle
                ) as AviaSubscribeBottomSheetFragment

                dialogFragment.show(
                    receiver.childFragmentManager,
                    tag
                )
            }
            else -> receiver.router.replaceScreen(
                fragmentScreen(
                    GarvaLinTrackFragment::class,
                    "service_id" to id,
                    "segments" to ArrayList<Any>().apply {
                        // Segments of all directions are flattened in order, so directions with 2
                        // and 3 segments give one list of 5.
                        service.directions.forEach {
                            this.addAll(it.segments)
                        }
                    })
            )
        }
    }

}
