/*
 * A Moxy view state that stands between the avia presenter and any attached AviaView. Each method
 * wraps its call in a ViewCommand and hands it to viewCommands.beforeApply, which queues it by the
 * command's strategy. It then calls the same method on every attached view and ends with
 * afterApply. The queue is shared by all views, and a view that attaches later gets the surviving
 * commands replayed through each command's apply. One-execution commands are removed once they
 * have been shown, while tag and single commands stay. The five commands tagged progress replace
 * one another, so at most one progress state is kept.
 */
package app.avia;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;

public final class AviaViewState extends MvpViewState<AviaView> implements AviaView {

  @Override
  public final void showProgress() {
    // showProgress is queued as HideLoadingCommand, whose apply calls showProgress. Its progress
    // tag removes any queued showLoading, showProgress4, hideProgress4 or hideProgress command.
    ViewCommand<AviaView> hideLoadingCommand = new HideLoadingCommand();
    // beforeApply comes before the view check, so the command is queued even when nothing is
    // attached. That queue is how a later view receives it.
    viewCommands.beforeApply(hideLoadingCommand);

    // With no view attached, afterApply is never reached, so even a one-execution command stays
    // queued until a view attaches and it is replayed.
    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.showProgress();
    }

    // afterApply lets the strategy clean up after delivery. A one-execution command is removed
    // here, while tag and single commands stay for the next view.
    viewCommands.afterApply(hideLoadingCommand);
  }

  @Override
  public final void populateGarvaLin(GarvaLin garvaLin) {
    // AddToEndSingle keeps only the newest populateGarvaLin command, so a reattached view gets
    // the latest service and not every earlier one.
    ViewCommand<AviaView> populateGarvaLinCommand = new PopulateGarvaLinCommand(garvaLin);
    viewCommands.beforeApply(populateGarvaLinCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.populateGarvaLin(garvaLin);
    }

    viewCommands.afterApply(populateGarvaLinCommand);
  }

  @Override
  public final void openPdf(String urlPDF) {
    // If no view is attached, the PDF URL waits in the queue and opens on the first attach. Once
    // it has been shown it is removed and not replayed again.
    ViewCommand<AviaView> openPdfCommand = new OpenPdfCommand(urlPDF);
    viewCommands.beforeApply(openPdfCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.openPdf(urlPDF);
    }

    viewCommands.afterApply(openPdfCommand);
  }

  @Override
  public final void showAutoCancelSuccessProgress() {
    ViewCommand<AviaView> showAutoCancelSuccessProgressCommand = new ShowAutoCancelSuccessProgressCommand();
    viewCommands.beforeApply(showAutoCancelSuccessProgressCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.showAutoCancelSuccessProgress();
    }

    viewCommands.afterApply(showAutoCancelSuccessProgressCommand);
  }

  @Override
  public final void openDialog(long chatId) {
    // The chat id is captured in the command, so a dialog requested while detached still opens
    // with the same id on attach.
    ViewCommand<AviaView> openDialogCommand = new OpenDialogCommand(chatId);
    viewCommands.beforeApply(openDialogCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.openDialog(chatId);
    }

    viewCommands.afterApply(openDialogCommand);
  }

  @Override
  public final void showLoading() {
    // Example: showLoading and then hideProgress4 while detached leaves only HideProgressCommand
    // queued, so an attaching view gets hideProgress4 alone.
    ViewCommand<AviaView> showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public final void showAviaTrackSubscribeProgress() {
    // This command is one-execution and has no progress tag, so it neither replaces nor is
    // replaced by the progress commands.
    ViewCommand<AviaView> showAviaTrackSubscribeProgressCommand = new ShowAviaTrackSubscribeProgressCommand();
    viewCommands.beforeApply(showAviaTrackSubscribeProgressCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.showAviaTrackSubscribeProgress();
    }

    viewCommands.afterApply(showAviaTrackSubscribeProgressCommand);
  }

  @Override
  public final void hideProgress4() {
    // hideProgress4 travels as HideProgressCommand, whose apply calls hideProgress4.
    ViewCommand<AviaView> hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.hideProgress4();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public final void showProgress4() {
    // showProgress4 travels as ShowProgressCommand, whose apply calls showProgress4.
    ViewCommand<AviaView> showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.showProgress4();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  @Override
  public final void hideProgress() {
    // hideProgress travels as ShowSpinnerCommand, whose apply calls hideProgress. Its progress tag
    // makes it the only progress state kept.
    ViewCommand<AviaView> showSpinnerCommand = new ShowSpinnerCommand();
    viewCommands.beforeApply(showSpinnerCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.hideProgress();
    }

    viewCommands.afterApply(showSpinnerCommand);
  }

  @Override
  public final void openZip(String urlZip) {
    // Like openPdf, a ZIP URL sent while detached opens once on the next attach and is not
    // replayed after that.
    ViewCommand<AviaView> openZipCommand = new OpenZipCommand(urlZip);
    viewCommands.beforeApply(openZipCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.openZip(urlZip);
    }

    viewCommands.afterApply(openZipCommand);
  }

  @Override
  public final void showDownloadTicketsProgress() {
    ViewCommand<AviaView> showDownloadTicketsProgressCommand = new ShowDownloadTicketsProgressCommand();
    viewCommands.beforeApply(showDownloadTicketsProgressCommand);

    if (hasNotView()) {
      return;
    }

    Iterator iterator = views.iterator();
    while (iterator.hasNext()) {
      AviaView aviaView = (AviaView) iterator.next();
      aviaView.showDownloadTicketsProgress();
    }

    viewCommands.afterApply(showDownloadTicketsProgressCommand);
  }

  /**
   * Holds the GarvaLin passed to populateGarvaLin and hands that reference to every view it is
   * replayed to.
   */
  public final class PopulateGarvaLinCommand extends ViewCommand {

    public final GarvaLin garvaLin;

    public PopulateGarvaLinCommand(GarvaLin garvaLin) {
      super("populateGarvaLin", AddToEndSingleStrategy.class);
      this.garvaLin = garvaLin;
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).populateGarvaLin(garvaLin);
    }
  }

  public final class OpenPdfCommand extends ViewCommand {

    public final String urlPDF;

    public OpenPdfCommand(String urlPDF) {
      // For a one-execution command the tag string does not cause other commands to be replaced.
      super("openPdf", OneExecutionStateStrategy.class);
      this.urlPDF = urlPDF;
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).openPdf(urlPDF);
    }
  }

  public final class ShowAutoCancelSuccessProgressCommand extends ViewCommand {

    public ShowAutoCancelSuccessProgressCommand() {
      super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).showAutoCancelSuccessProgress();
    }
  }

  public final class OpenDialogCommand extends ViewCommand {

    public final long chatId;

    public OpenDialogCommand(long chatId) {
      super("openDialog", OneExecutionStateStrategy.class);
      this.chatId = chatId;
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).openDialog(chatId);
    }
  }

  public final class ShowLoadingCommand extends ViewCommand {

    public ShowLoadingCommand() {
      // The shared progress tag is what lets AddToEndSingleTagStrategy keep only the newest of the
      // five progress commands.
      super("progress",  AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).showLoading();
    }
  }


  public final class ShowAviaTrackSubscribeProgressCommand extends ViewCommand {

    public ShowAviaTrackSubscribeProgressCommand() {
      // This command runs once, so its tag string does not affect the other queued commands.
      super("showRenteRiaSubscribeProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).showAviaTrackSubscribeProgress();
    }
  }


  public final class HideProgressCommand extends ViewCommand {

    public HideProgressCommand() {
      super("progress",  AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).hideProgress4();
    }
  }


  public final class ShowProgressCommand extends ViewCommand {

    public ShowProgressCommand() {
      super("progress",  AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).showProgress4();
    }
  }


  public final class ShowSpinnerCommand extends ViewCommand {

    public ShowSpinnerCommand() {
      super("progress",  AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).hideProgress();
    }
  }

  public final class HideLoadingCommand extends ViewCommand {

    public HideLoadingCommand() {
      // Despite its class name, replaying this command calls showProgress on the view.
      super("progress",  AddToEndSingleTagStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).showProgress();
    }
  }

  public final class OpenZipCommand extends ViewCommand {

    public final String urlZip;

    public OpenZipCommand(String urlZip) {
      super("openZip", OneExecutionStateStrategy.class);
      this.urlZip = urlZip;
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).openZip(urlZip);
    }
  }

  /**
   * Queued and removed after one delivery, like the other one-execution progress prompts.
   */
  public final class ShowDownloadTicketsProgressCommand extends ViewCommand {

    public ShowDownloadTicketsProgressCommand() {
      super("showDownloadTicketsProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public final void apply(MvpView mvpView) {
      ((AviaView) mvpView).showDownloadTicketsProgress();
    }
  }
}
