/*
 * Builds and attaches the presenter of ProfileDocumentsEditorFragment for Moxy. getPresenterFields
 * returns a fresh list on each call, providePresenter constructs a ProfileDocumentsEditorPresenter
 * with no arguments, and bind stores the given instance in the fragment.
 */
package ru.cybenia.app.ui.fragment.profile.old

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentsEditorPresenter

/** Moxy binder for ProfileDocumentsEditorFragment (found by its name): one presenter field, "presenter". */
class `ProfileDocumentsEditorFragment$$PresentersBinder` : PresenterBinder<ProfileDocumentsEditorFragment>() {

    inner class PresenterFieldBinding : PresenterField<ProfileDocumentsEditorFragment>("presenter", null, ProfileDocumentsEditorPresenter::class.java) {
        override fun providePresenter(delegateObject: ProfileDocumentsEditorFragment?): MvpPresenter<*> = ProfileDocumentsEditorPresenter()

        override fun bind(delegateObject: ProfileDocumentsEditorFragment?, presenter: MvpPresenter<*>) {
            // Throws NullPointerException on a null fragment and ClassCastException on a presenter
            // of another class.
            delegateObject!!.presenter = presenter as ProfileDocumentsEditorPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ProfileDocumentsEditorFragment>> = arrayListOf(PresenterFieldBinding())
}
