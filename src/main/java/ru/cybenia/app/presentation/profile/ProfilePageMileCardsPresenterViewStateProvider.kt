/*
 * Returns a new FeedViewState on each call, as the Moxy view state for FeedView commands.
 */
package ru.cybenia.app.presentation.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.mvp.FeedViewState

open class `ProfilePageMileCardsPresenter$$ViewStateProvider`: ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> =
        FeedViewState()
}
