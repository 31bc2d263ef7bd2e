/*
 * Moxy view state for ProfileDocumentsEditorView. Every call becomes a command, is recorded in the
 * queue by its strategy and, if views are attached, is forwarded to each one. Calls made while
 * detached stay queued for replay on attach. The documents, country and finish commands each keep
 * only their newest instance, and the show and hide progress commands share the "progress" tag, so
 * only the newer of the two survives.
 */
package profile.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.UserProfile;

public final class ProfileDocumentsEditorViewState extends MvpViewState<ProfileDocumentsEditorView> implements ProfileDocumentsEditorView {

    /**
     * AddToEndSingle, so a queued finish is replayed to a view attached after it was sent, unlike
     * the one-shot finish in ProfileEditViewState.
     */
    public final class FinishCommand extends ViewCommand<ProfileDocumentsEditorView> {
        public FinishCommand() {
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileDocumentsEditorView view) {
            view.finish();
        }
    }

    public final class PopulateCountryCommand extends ViewCommand<ProfileDocumentsEditorView> {
        public final Country country;

        public PopulateCountryCommand(Country country) {
            super("populateCountry", AddToEndSingleStrategy.class);
            this.country = country;
        }

        @Override
        public void apply(ProfileDocumentsEditorView view) {
            view.populateCountry(this.country);
        }
    }

    /**
     * Keeps the list and profile references exactly as passed, and a replay hands those same
     * references back to the view.
     */
    public final class PopulateDocumentsCommand extends ViewCommand<ProfileDocumentsEditorView> {
        public final List<Document> documents;
        public final UserProfile profile;

        public PopulateDocumentsCommand(List<Document> list, UserProfile userProfile) {
            super("populateDocuments", AddToEndSingleStrategy.class);
            this.documents = list;
            this.profile = userProfile;
        }

        @Override
        public void apply(ProfileDocumentsEditorView view) {
            view.populateDocuments(this.documents, this.profile);
        }
    }

    /**
     * Tagged "progress" like the hide command, so showProgress followed by hideProgress while
     * detached leaves only the hide to replay.
     */
    public final class ShowProgressCommand extends ViewCommand<ProfileDocumentsEditorView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProfileDocumentsEditorView view) {
            view.showProgress();
        }
    }

    /**
     * Despite the name, applying this command calls hideProgress.
     */
    public final class ShowProgressTaggedCommand extends ViewCommand<ProfileDocumentsEditorView> {
        public ShowProgressTaggedCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProfileDocumentsEditorView view) {
            view.hideProgress();
        }
    }

    @Override
    public void finish() {
        FinishCommand finishCommand = new FinishCommand();
        // Queued before the attach check, so the call is not lost when no view is bound.
        this.viewCommands.beforeApply(finishCommand);
        // Returning here skips afterApply, leaving the command queued for replay.
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the call in turn.
        Iterator<ProfileDocumentsEditorView> it = views.iterator();
        while (it.hasNext()) {
            it.next().finish();
        }
        this.viewCommands.afterApply(finishCommand);
    }

    @Override
    public void populateCountry(Country country) {
        PopulateCountryCommand populateCountryCommand = new PopulateCountryCommand(country);
        this.viewCommands.beforeApply(populateCountryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileDocumentsEditorView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateCountry(country);
        }
        this.viewCommands.afterApply(populateCountryCommand);
    }

    @Override
    public void populateDocuments(List<Document> list, UserProfile userProfile) {
        // A fresh command per call lets AddToEndSingle drop the older queued one of the same
        // class.
        PopulateDocumentsCommand populateDocumentsCommand = new PopulateDocumentsCommand(list, userProfile);
        this.viewCommands.beforeApply(populateDocumentsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileDocumentsEditorView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateDocuments(list, userProfile);
        }
        this.viewCommands.afterApply(populateDocumentsCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileDocumentsEditorView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        ShowProgressTaggedCommand showProgressTaggedCommand = new ShowProgressTaggedCommand();
        // Replaces any queued showProgress through the shared tag.
        this.viewCommands.beforeApply(showProgressTaggedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileDocumentsEditorView> it = views.iterator();
        while (it.hasNext()) {
            it.next().hideProgress();
        }
        // Under this tag strategy the command stays queued after delivery, ready for later
        // attaches.
        this.viewCommands.afterApply(showProgressTaggedCommand);
    }
}
