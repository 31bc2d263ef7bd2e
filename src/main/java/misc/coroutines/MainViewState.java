/*
 * Moxy view state that records each MainView command and forwards it to attached views. Every
 * method wraps its arguments in a command and hands it to viewCommands.beforeApply so the strategy
 * can queue it. When no view is attached, the method returns early and leaves the queued command
 * to be replayed later. Otherwise it calls each view directly and then afterApply. Command objects
 * hold the arguments, so a replay repeats the original call.
 */
package misc.coroutines;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.desktop.SupportLinks;

public final class MainViewState extends MvpViewState<MainView> implements MainView {

    /**
     * Replays logout; AddToEndSingleStrategy keeps only the newest logout in the queue.
     */
    public final class LogoutCommand extends ViewCommand<MainView> {
        public LogoutCommand() {
            super("logout", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MainView mainView) {
            mainView.logout();
        }
    }

    /**
     * Captures the profile so that a view attached later receives the same populateProfile call.
     */
    public final class PopulateProfileCommand extends ViewCommand<MainView> {
        public final UserProfile profile;

        public PopulateProfileCommand(UserProfile userProfile) {
            super("populateProfile", AddToEndSingleStrategy.class);
            this.profile = userProfile;
        }

        @Override
        public final void apply(MainView mainView) {
            mainView.populateProfile(this.profile);
        }
    }

    /**
     * Keeps documents, cards and support links together so a replay passes all three at once; a
     * newer call replaces the older queued one.
     */
    public final class PopulateRecyclerViewCommand extends ViewCommand<MainView> {
        public final List<Document> documents;
        public final List<TelmeRo> mileCards;
        public final SupportLinks supportLinks;

        public PopulateRecyclerViewCommand(List<Document> list, List<TelmeRo> list2, SupportLinks supportLinks) {
            super("populateRecyclerView", AddToEndSingleStrategy.class);
            this.documents = list;
            this.mileCards = list2;
            this.supportLinks = supportLinks;
        }

        @Override
        public final void apply(MainView mainView) {
            mainView.populateRecyclerView(this.documents, this.mileCards, this.supportLinks);
        }
    }

    /**
     * Shares the tag progress with ShowProgressCommand. Under AddToEndSingleTagStrategy, a queued
     * show is removed when a hide arrives and the reverse, so a replay ends in the latest progress
     * state.
     */
    public final class HideProgressCommand extends ViewCommand<MainView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MainView mainView) {
            mainView.hideProgress();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<MainView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MainView mainView) {
            mainView.showProgress();
        }
    }

    @Override
    public final void logout() {
        LogoutCommand logoutCommand = new LogoutCommand();
        // Queued before the check for views, so the command survives even when nothing is
        // attached.
        this.viewCommands.beforeApply(logoutCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView mainView : this.views) {
            mainView.logout();
        }
        // Reached only when at least one view was attached and has already been called.
        this.viewCommands.afterApply(logoutCommand);
    }

    @Override
    public final void populateProfile(UserProfile userProfile) {
        PopulateProfileCommand populateProfileCommand = new PopulateProfileCommand(userProfile);
        // The profile passes unchanged into both the stored command and each view call, so live
        // and replayed views see the same object.
        this.viewCommands.beforeApply(populateProfileCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView mainView : this.views) {
            mainView.populateProfile(userProfile);
        }
        this.viewCommands.afterApply(populateProfileCommand);
    }

    @Override
    public final void populateRecyclerView(List<Document> list, List<TelmeRo> list2, SupportLinks supportLinks) {
        PopulateRecyclerViewCommand populateRecyclerViewCommand = new PopulateRecyclerViewCommand(list, list2, supportLinks);
        // Queuing replaces any earlier populateRecyclerView command, so a view attached later gets
        // only the most recent lists.
        this.viewCommands.beforeApply(populateRecyclerViewCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView mainView : this.views) {
            mainView.populateRecyclerView(list, list2, supportLinks);
        }
        this.viewCommands.afterApply(populateRecyclerViewCommand);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView mainView : this.views) {
            mainView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public final void showProgress() {
        // Same pattern as hideProgress; because of the shared tag, at most one progress command
        // stays in the queue.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView mainView : this.views) {
            mainView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }
}
