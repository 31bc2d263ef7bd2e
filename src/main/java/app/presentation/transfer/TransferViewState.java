/*
 * Implements TransferView as a Moxy view state. Each call wraps its arguments in a ViewCommand and
 * hands it to the viewCommands queue. It then forwards the call to every attached view and lets
 * the queue finish the command. Commands stay queued according to their strategy, so a view that
 * attaches later is brought up to date by replaying them through each command's apply. The
 * progress commands all carry the tag "progress", so the queue holds at most one of them at a
 * time.
 */
package app.presentation.transfer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.transfer.TransferService;

public final class TransferViewState
extends MvpViewState<TransferView> implements TransferView {
   @Override
   public final void showProgress() {
      TransferViewState.ShowProgressCommand command = new TransferViewState.ShowProgressCommand();
      // beforeApply runs first, even when no view is attached, so the command is stored under its
      // strategy and can be replayed once a view attaches.
      this.viewCommands.beforeApply(command);
      // With no views attached, the loop and afterApply are skipped, and the queued command is
      // what later reaches the view.
      if (this.hasNotView()) {
         return;
      }

      for(TransferView view : this.views) {
         view.showProgress();
      }

      // afterApply runs only after every attached view has received the call.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void openPdf(String url) {
      // The URL is captured in the command, so a view that attaches before delivery still receives
      // it.
      TransferViewState.OpenPdfCommand command = new TransferViewState.OpenPdfCommand(url);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TransferView views : this.views) {
         views.openPdf(url);
      }

      // For a one-execution command, afterApply removes it from the queue, and that removal is
      // what limits delivery to once.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showAutoCancelSuccessProgress() {
      // This is also one-execution: if no view is attached, it waits in the queue and is dropped
      // after its first delivery.
      TransferViewState.ShowAutoCancelSuccessProgressCommand command = new TransferViewState.ShowAutoCancelSuccessProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(TransferView view : this.views) {
         view.showAutoCancelSuccessProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideProgress2() {
      // hideProgress2 is wrapped in HideProgressCommand, whose "progress" tag evicts any queued
      // show or hide progress command.
      TransferViewState.HideProgressCommand command = new TransferViewState.HideProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TransferView views : this.views) {
         views.hideProgress2();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showMainProgress() {
      // Example: showProgress followed by showMainProgress leaves only ShowMainProgressCommand
      // queued, because both carry the "progress" tag.
      TransferViewState.ShowMainProgressCommand command = new TransferViewState.ShowMainProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TransferView views : this.views) {
         views.showMainProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideMainProgress() {
      TransferViewState.HideMainProgressCommand command = new TransferViewState.HideMainProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TransferView views : this.views) {
         views.hideMainProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideProgress() {
      // hideProgress is wrapped in ShowNavProgressCommand, whose apply calls hideProgress; it
      // shares the "progress" tag with the other progress commands.
      TransferViewState.ShowNavProgressCommand command = new TransferViewState.ShowNavProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TransferView views : this.views) {
         views.hideProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populateTransferService(TransferService service) {
      // The service object itself is stored, so a replay hands a later view the same instance.
      TransferViewState.PopulateTransferServiceCommand command = new TransferViewState.PopulateTransferServiceCommand(service);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (TransferView view : this.views) {
         view.populateTransferService(service);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Commands are inner classes, so each instance also holds a reference to the TransferViewState
    * that created it.
    */
   public final class HideMainProgressCommand extends ViewCommand<TransferView> {
      public final void apply(TransferView viewObject) {
         viewObject.hideMainProgress();
      }

      public HideMainProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }

   public final class HideProgressCommand extends ViewCommand<TransferView> {
      public void apply(TransferView viewObject) {
         viewObject.hideProgress2();
      }

      public HideProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }

   public final class PopulateTransferServiceCommand extends ViewCommand<TransferView> {
      /**
       * Kept for replay; AddToEndSingleStrategy drops an earlier PopulateTransferServiceCommand
       * when a new one is queued, so a new view sees only the latest service.
       */
      public final TransferService service;

      public PopulateTransferServiceCommand(TransferService service) {
         super("populateTransferService", AddToEndSingleStrategy.class);
         this.service = service;
      }

      public final void apply(TransferView viewObject) {
         viewObject.populateTransferService(this.service);
      }
   }

   public final class ShowAutoCancelSuccessProgressCommand extends ViewCommand<TransferView> {
      public void apply(TransferView viewObject) {
         viewObject.showAutoCancelSuccessProgress();
      }

      public ShowAutoCancelSuccessProgressCommand() {
         super("showAutoCancelSuccessProgress", OneExecutionStateStrategy.class);
      }
   }

   public final class ShowNavProgressCommand extends ViewCommand<TransferView> {
      public void apply(TransferView viewObject) {
         viewObject.hideProgress();
      }

      public ShowNavProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }

   public final class ShowProgressCommand extends ViewCommand<TransferView> {
      public void apply(TransferView viewObject) {
         viewObject.showProgress();
      }

      public ShowProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }

   public final class OpenPdfCommand extends ViewCommand<TransferView> {
      public final String url;

      public OpenPdfCommand(String url) {
         // This command runs once, so a view attaching later does not open the PDF again.
         super("openPdf", OneExecutionStateStrategy.class);
         this.url = url;
      }

      /**
       * The queue calls apply once per view on replay, passing the URL captured at the original
       * call.
       */
      public final void apply(TransferView viewObject) {
         viewObject.openPdf(this.url);
      }
   }

   public final class ShowMainProgressCommand extends ViewCommand<TransferView> {
      public void apply(TransferView viewObject) {
         viewObject.showMainProgress();
      }

      public ShowMainProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
}
