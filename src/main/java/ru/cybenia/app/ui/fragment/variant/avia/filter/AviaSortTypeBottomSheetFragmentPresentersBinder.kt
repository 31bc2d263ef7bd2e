/*
 * Connects AviaSortTypeBottomSheetFragment to its presenter. There is one field binding named
 * "presenter" with a null tag. providePresenter creates a fresh AviaSortTypePresenter, and bind
 * stores the presenter the binder receives into the fragment's lateinit field, which onViewCreated
 * reads.
 */
package ru.cybenia.app.ui.fragment.variant.avia.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.variant.avia.filters.AviaSortTypePresenter

class `AviaSortTypeBottomSheetFragment$$PresentersBinder` : PresenterBinder<AviaSortTypeBottomSheetFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AviaSortTypeBottomSheetFragment>> {
        return arrayListOf<PresenterField<in AviaSortTypeBottomSheetFragment>>(SortTypePresenterFieldBinding())
    }

    inner class SortTypePresenterFieldBinding : PresenterField<AviaSortTypeBottomSheetFragment>(
            "presenter", null, AviaSortTypePresenter::class.java) {

        override fun bind(fragment: AviaSortTypeBottomSheetFragment, presenter: MvpPresenter<*>) {

            // The cast holds because the field is declared with AviaSortTypePresenter::class.java
            // as its presenter type.
            fragment.presenter = presenter as AviaSortTypePresenter
        }

        override fun providePresenter(fragment: AviaSortTypeBottomSheetFragment): MvpPresenter<*> {
            // No fragment state is read here, so every provided presenter starts empty until
            // onViewCreated fills in sortType.
            return AviaSortTypePresenter()
        }
    }
}
