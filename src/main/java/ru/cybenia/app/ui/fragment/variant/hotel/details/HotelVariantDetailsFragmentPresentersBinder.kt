/*
 * Gives Moxy the one presenter field of HotelVariantDetailsFragment: a binding that creates a
 * HotelVariantDetailsPresenter and assigns it to the fragment's presenter property.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.hotel.details.HotelVariantDetailsPresenter

class `HotelVariantDetailsFragment$$PresentersBinder` :
    PresenterBinder<HotelVariantDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in HotelVariantDetailsFragment>> {
        val setters: MutableList<PresenterField<in HotelVariantDetailsFragment>> = ArrayList(1)
        setters.add(PresenterFieldBinding())
        return setters
    }

    /**
     * The field is registered under the tag "presenter" for HotelVariantDetailsPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<HotelVariantDetailsFragment>(
        "presenter", null,
        HotelVariantDetailsPresenter::class.java
    ) {
        override fun bind(target: HotelVariantDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast only succeeds for a HotelVariantDetailsPresenter.
            target.presenter = presenter as HotelVariantDetailsPresenter
        }

        override fun providePresenter(delegateToHolder: HotelVariantDetailsFragment): MvpPresenter<*> {
            // Each call builds a new presenter instance.
            return HotelVariantDetailsPresenter()
        }
    }
}
