/*
 * Mediates ProfileView calls for Moxy. Each method builds a command and offers it to
 * viewCommands.beforeApply, which decides what stays queued. If no view is attached the method
 * returns, and queued commands are replayed to views that attach later. If views are attached,
 * each one is called directly and afterApply follows. populateData and finish use a one-per-class
 * strategy. showProgress and hideProgress share the "progress" tag and so replace each other in
 * the queue. populateData keeps a profile, a document list and a second list together, so a replay
 * restores all three in one call.
 */
package app.ui.mvp;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;

public final class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {
    @Override
    public void populateData(UserProfile userProfile, List<Document> list, List<TelmeRo> list2) {
        ProfilePopulateCommand profilePopulateCommand = new ProfilePopulateCommand(userProfile, list, list2);
        this.viewCommands.beforeApply(profilePopulateCommand);
        // Stops before forwarding when no view is attached; the command stays queued for the next
        // view.
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : this.views) {
            profileView.populateData(userProfile, list, list2);
        }
        this.viewCommands.afterApply(profilePopulateCommand);
    }

    @Override
    public void showProgress() {
        ProfileShowProgressCommand profileShowProgressCommand = new ProfileShowProgressCommand();
        this.viewCommands.beforeApply(profileShowProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : this.views) {
            profileView.showProgress();
        }
        this.viewCommands.afterApply(profileShowProgressCommand);
    }

    @Override
    public void finish() {
        ProfileFinishCommand profileFinishCommand = new ProfileFinishCommand();
        this.viewCommands.beforeApply(profileFinishCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : this.views) {
            profileView.finish();
        }
        this.viewCommands.afterApply(profileFinishCommand);
    }

    @Override
    public void hideProgress() {
        ProfileHideProgressCommand profileHideProgressCommand = new ProfileHideProgressCommand();
        this.viewCommands.beforeApply(profileHideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : this.views) {
            profileView.hideProgress();
        }
        this.viewCommands.afterApply(profileHideProgressCommand);
    }

    /**
     * The three fields keep the caller's objects as passed, and apply hands them back in the same
     * order.
     */
    public final class ProfilePopulateCommand extends ViewCommand<ProfileView> {
        public final UserProfile profile;
        public final List<Document> userDocs;
        public final List<TelmeRo> miles;

        public ProfilePopulateCommand(UserProfile userProfile, List<Document> list, List<TelmeRo> list2) {
            // Keyed by command class: a second populateData call replaces the first in the queue.
            super("populateData", AddToEndSingleStrategy.class);
            this.profile = userProfile;
            this.userDocs = list;
            this.miles = list2;
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.populateData(this.profile, this.userDocs, this.miles);
        }
    }

    public final class ProfileShowProgressCommand extends ViewCommand<ProfileView> {
        public ProfileShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.showProgress();
        }
    }

    /**
     * With the one-per-class strategy finish stays queued, so a view that attaches later also
     * receives finish on replay.
     */
    public final class ProfileFinishCommand extends ViewCommand<ProfileView> {
        public ProfileFinishCommand() {
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.finish();
        }
    }

    /**
     * Shares the "progress" tag with ProfileShowProgressCommand, so only the later of the two
     * remains queued.
     */
    public final class ProfileHideProgressCommand extends ViewCommand<ProfileView> {
        public ProfileHideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProfileView profileView) {
            profileView.hideProgress();
        }
    }
}
