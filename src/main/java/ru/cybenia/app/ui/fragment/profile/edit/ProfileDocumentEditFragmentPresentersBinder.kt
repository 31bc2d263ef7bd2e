/*
 * Tells Moxy how to fill the fragment's presenter field by listing a single field named presenter
 * of type ProfileDocumentEditPresenter with a null tag. providePresenter creates a new presenter
 * with no arguments, and bind casts the given instance and stores it into target.presenter.
 */
package ru.cybenia.app.ui.fragment.profile.edit

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentEditPresenter

class `ProfileDocumentEditFragment$$PresentersBinder` : PresenterBinder<ProfileDocumentEditFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileDocumentEditFragment>> = mutableListOf<PresenterField<in ProfileDocumentEditFragment>>(PresenterFieldBinding())
    inner class PresenterFieldBinding() : PresenterField<ProfileDocumentEditFragment>("presenter",null,ProfileDocumentEditPresenter::class.java) {
        override fun bind(target: ProfileDocumentEditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfileDocumentEditPresenter
        }
        override fun providePresenter(target: ProfileDocumentEditFragment): MvpPresenter<*> = ProfileDocumentEditPresenter()
    }
}
