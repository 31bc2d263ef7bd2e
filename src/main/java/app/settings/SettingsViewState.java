/*
 * A Moxy view state for SettingsView that queues each call as a ViewCommand before forwarding it
 * to the attached views, so views that attach later get them replayed. Every command here is kept
 * after delivery, because all of them use AddToEndSingleStrategy or AddToEndSingleTagStrategy and
 * none is one-execution. For the single strategy, a new command replaces a queued command of the
 * same class. For the tag strategy, the two spinner commands share the progress tag and replace
 * each other. showSaved from SettingsView reaches this class as hideProgress.
 */
package app.settings;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.currency.Currency;

public final class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {

  @Override
  public final void showProgress() {
    // showProgress is queued as HideSpinnerCommand, whose apply calls showProgress. It replaces a
    // queued ShowSpinnerCommand because both carry the progress tag.
    ViewCommand<SettingsView> hideSpinnerCommand = new HideSpinnerCommand();
    viewCommands.beforeApply(hideSpinnerCommand);

    // While detached, the queued command is simply kept and afterApply is skipped. Nothing is
    // lost, since every command here is replayed on attach.
    if (hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.showProgress();
    }

    viewCommands.afterApply(hideSpinnerCommand);
  }


  @Override
  public final void onCurrencyUpdated(Currency currency) {
    ViewCommand<SettingsView> onCurrencyUpdatedCommand = new OnCurrencyUpdatedCommand(currency);
    // Example: onCurrencyUpdated(A) then onCurrencyUpdated(B) while detached leaves only B queued,
    // so the new view sees B.
    viewCommands.beforeApply(onCurrencyUpdatedCommand);

    if (hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.onCurrencyUpdated(currency);
    }

    viewCommands.afterApply(onCurrencyUpdatedCommand);
  }


  @Override
  public final void populateData(UserProfile profile) {
    // The profile reference stays in the queue until another populateData call replaces it, and
    // each attaching view gets it again.
    ViewCommand<SettingsView> populateDataCommand = new PopulateDataCommand(profile);
    viewCommands.beforeApply(populateDataCommand);

    if(hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.populateData(profile);
    }

    viewCommands.afterApply(populateDataCommand);
  }


  @Override
  public final void hideProgress() {
    // hideProgress is queued as ShowSpinnerCommand, whose apply calls hideProgress, so the last of
    // showProgress or hideProgress wins on replay.
    ViewCommand<SettingsView> showSpinnerCommand = new ShowSpinnerCommand();
    viewCommands.beforeApply(showSpinnerCommand);

    if(hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.hideProgress();
    }

    viewCommands.afterApply(showSpinnerCommand);
  }


  @Override
  public final void enableAllSwitch() {
    // enableAllSwitch has no argument, yet it stays queued, so every newly attached view receives
    // it once more.
    ViewCommand<SettingsView> enableAllSwitchCommand = new EnableAllSwitchCommand();
    viewCommands.beforeApply(enableAllSwitchCommand);

    if (hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.enableAllSwitch();
    }

    viewCommands.afterApply(enableAllSwitchCommand);
  }


  @Override
  public final void returnPreviousCurrency(Currency currency) {
    // This command is a different class from OnCurrencyUpdatedCommand, so both can stay queued
    // together and are replayed in the order they were queued.
    ViewCommand<SettingsView> returnPreviousCurrencyCommand = new ReturnPreviousCurrencyCommand(currency);
    viewCommands.beforeApply(returnPreviousCurrencyCommand);

    if (hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.returnPreviousCurrency(currency);
    }

    viewCommands.afterApply(returnPreviousCurrencyCommand);
  }


  @Override
  public final void onCurrencySet() {
    ViewCommand<SettingsView> onCurrencySetCommand = new OnCurrencySetCommand();
    // Only the latest onCurrencySet stays queued, and it is replayed to each view that attaches.
    viewCommands.beforeApply(onCurrencySetCommand);

    if (hasNotView()) {
      return;
    }

    Iterator<SettingsView> iterator = views.iterator();
    while (iterator.hasNext()) {
      SettingsView settingsView = iterator.next();
      settingsView.onCurrencySet();
    }

    viewCommands.afterApply(onCurrencySetCommand);
  }


  /**
   * Stores the UserProfile passed to populateData and replays it by calling populateData on the
   * given view.
   */
  public final class PopulateDataCommand extends ViewCommand {

    public final UserProfile profile;

    public PopulateDataCommand(UserProfile profile) {
      super("populateData", AddToEndSingleStrategy.class);
      this.profile = profile;
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).populateData(profile);
    }

  }

  public final class ShowSpinnerCommand extends ViewCommand {

    public ShowSpinnerCommand() {
      // Shares the progress tag with HideSpinnerCommand, so only the newer of the two stays
      // queued.
      super("progress", AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).hideProgress();
    }

  }

  public final class HideSpinnerCommand extends ViewCommand {

    public HideSpinnerCommand() {
      super("progress", AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).showProgress();
    }

  }

  public final class EnableAllSwitchCommand extends ViewCommand {

    public EnableAllSwitchCommand() {
      // Replaces any earlier queued enableAllSwitch, so a view that attaches gets it only once.
      super("enableAllSwitch", AddToEndSingleStrategy.class);
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).enableAllSwitch();
    }

  }

  public final class ReturnPreviousCurrencyCommand extends ViewCommand {

    /**
     * The currency that returnPreviousCurrency passes on to each view on replay.
     */
    public final Currency currency;

    public ReturnPreviousCurrencyCommand(Currency currency) {
      super("returnPreviousCurrency", AddToEndSingleStrategy.class);
      this.currency = currency;
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).returnPreviousCurrency(currency);
    }

  }

  public final class OnCurrencySetCommand extends ViewCommand {

    public OnCurrencySetCommand() {
      super("onCurrencySet", AddToEndSingleStrategy.class);
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).onCurrencySet();
    }

  }

  public final class OnCurrencyUpdatedCommand extends ViewCommand {

    /**
     * The currency last given to onCurrencyUpdated, which views attaching later receive.
     */
    public final Currency currency;

    public OnCurrencyUpdatedCommand(Currency currency) {
      super("onCurrencyUpdated", AddToEndSingleStrategy.class);
      this.currency = currency;
    }

    @Override
    public final void apply(MvpView viewE) {
      ((SettingsView) viewE).onCurrencyUpdated(currency);
    }

  }

}
