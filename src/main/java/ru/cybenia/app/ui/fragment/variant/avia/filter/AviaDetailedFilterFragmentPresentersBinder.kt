/*
 * Connects the fragment's presenter field to Moxy. It reports one field named "presenter", assigns
 * the supplied presenter to it, and creates a new AviaVariantFiltersPresenter when Moxy needs one.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.avia.filters.AviaVariantFiltersPresenter

class `AviaDetailedFilterFragment$$PresentersBinder` : PresenterBinder<AviaDetailedFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AviaDetailedFilterFragment>> {
        // Capacity is one, for the single field.
        val list = ArrayList<PresenterField<in AviaDetailedFilterFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<AviaDetailedFilterFragment>(
        "presenter", null, AviaVariantFiltersPresenter::class.java
    ) {
        override fun bind(target: AviaDetailedFilterFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as AviaVariantFiltersPresenter
        }

        override fun providePresenter(delegateTarget: AviaDetailedFilterFragment): MvpPresenter<*> {
            return AviaVariantFiltersPresenter()
        }

    }

}
