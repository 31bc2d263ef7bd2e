/*
 * Pushes the given list into the fragment's service item adapter when invoked.
 */
package ru.cybenia.app.ui.fragment.trips.details

class ServicesUpdateCoroutine(private val list: List<Any>, private val fragment: TripDetailsFragment) {

    operator fun invoke() {
        fragment.serviceItemAdapter.set(list)
    }
}
