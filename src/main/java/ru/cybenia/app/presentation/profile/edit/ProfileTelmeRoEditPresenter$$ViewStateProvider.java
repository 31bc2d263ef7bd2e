package ru.cybenia.app.presentation.profile.edit;

import profile.view.TelmeRoViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the TelmeRoViewState that records commands for the view.
 */
public class ProfileTelmeRoEditPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new TelmeRoViewState();
   }
}
