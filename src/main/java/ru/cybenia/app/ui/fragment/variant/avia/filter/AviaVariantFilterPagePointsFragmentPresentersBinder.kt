/*
 * Connects AviaVariantFilterPagePointsFragment to its presenter through a single field binding
 * named "presenter" with a null tag. providePresenter creates a new
 * AviaVariantFilterPagePointsPresenter, and bind writes the presenter it receives into the
 * fragment's lateinit field. onCreate reads and fills that field straight after super.onCreate.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFilterPagePointsPresenter

class `AviaVariantFilterPagePointsFragment$$PresentersBinder` :
    PresenterBinder<AviaVariantFilterPagePointsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AviaVariantFilterPagePointsFragment>> {
        return arrayListOf<PresenterField<in AviaVariantFilterPagePointsFragment>>(PagePointsPresenterFieldBinding())
    }

    inner class PagePointsPresenterFieldBinding :
        PresenterField<AviaVariantFilterPagePointsFragment>(
            "presenter",
            null,
            AviaVariantFilterPagePointsPresenter::class.java
        ) {

        override fun bind(
            fragment: AviaVariantFilterPagePointsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast is valid because the field declares
            // AviaVariantFilterPagePointsPresenter::class.java as its type.
            fragment.presenter = presenter as AviaVariantFilterPagePointsPresenter
        }

        override fun providePresenter(fragment: AviaVariantFilterPagePointsFragment): MvpPresenter<*> {
            // The new presenter carries no arguments. pointFilters, direction, airport details and
            // selected points are set later by the fragment's onCreate.
            return AviaVariantFilterPagePointsPresenter()
        }
    }
}
