/*
 * Moxy view state for ProfileEditView. Each call is wrapped in a command holding its arguments and
 * recorded in the queue under the command's strategy. It is then forwarded to every attached view,
 * or left queued for replay when none is attached. The populate and update commands keep only
 * their newest instance per command class, so a reattached screen gets one call per field group
 * with the latest data. finish is removed once delivered, and showProgress and hideProgress
 * replace each other through the shared "progress" tag.
 */
package profile.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;

public final class ProfileEditViewState extends MvpViewState<ProfileEditView> implements ProfileEditView {

    /**
     * One-shot: once applied to an attached view it leaves the queue and is never replayed to a
     * screen recreated afterwards. Sent while detached, it waits for the first attach.
     */
    public final class FinishCommand extends ViewCommand<ProfileEditView> {
        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileEditView view) {
            view.finish();
        }
    }

    /**
     * Only the latest analytics list is replayed, with its reference kept as passed.
     */
    public final class PopulateAnalyticsCommand extends ViewCommand<ProfileEditView> {
        public final List<CompanyAnalytic> analytics;

        public PopulateAnalyticsCommand(List<CompanyAnalytic> list) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = list;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.populateAnalytics(this.analytics);
        }
    }

    /**
     * Holds the country to show as current; only the newest such command stays queued.
     */
    public final class PopulateCurrentCountryCommand extends ViewCommand<ProfileEditView> {
        public final Country currentCountry;

        public PopulateCurrentCountryCommand(Country country) {
            super("populateCurrentCountry", AddToEndSingleStrategy.class);
            this.currentCountry = country;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.populateCurrentCountry(this.currentCountry);
        }
    }

    /**
     * A later populateGender replaces an earlier queued one, so a reattached view sees only the
     * last gender sent.
     */
    public final class PopulateGenderCommand extends ViewCommand<ProfileEditView> {
        public final Gender gender;

        public PopulateGenderCommand(Gender gender) {
            super("populateGender", AddToEndSingleStrategy.class);
            this.gender = gender;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.populateGender(this.gender);
        }
    }

    /**
     * Replacement is keyed by command class, not argument, so this coexists in the queue with
     * PopulateProfileCommand even when both carry the same profile.
     */
    public final class PopulatePhoneAndEmailCommand extends ViewCommand<ProfileEditView> {
        public final UserProfile profile;

        public PopulatePhoneAndEmailCommand(UserProfile userProfile) {
            super("populatePhoneAndEmail", AddToEndSingleStrategy.class);
            this.profile = userProfile;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.populatePhoneAndEmail(this.profile);
        }
    }

    /**
     * Example: populatePhoneCode(true, a) then populatePhoneCode(false, b) while detached leaves
     * one command that replays false with b.
     */
    public final class PopulatePhoneCodeCommand extends ViewCommand<ProfileEditView> {
        public final Country country;

        public final boolean enabled;

        public PopulatePhoneCodeCommand(boolean enabled, Country country) {
            super("populatePhoneCode", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.country = country;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.populatePhoneCode(this.enabled, this.country);
        }
    }

    /**
     * The full profile is kept by reference and handed back unchanged on replay.
     */
    public final class PopulateProfileCommand extends ViewCommand<ProfileEditView> {
        public final UserProfile profile;

        public PopulateProfileCommand(UserProfile userProfile) {
            super("populateProfile", AddToEndSingleStrategy.class);
            this.profile = userProfile;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.populateProfile(this.profile);
        }
    }

    /**
     * Shares the "progress" tag with ShowProgressTaggedCommand, so whichever was recorded last is
     * the only one replayed.
     */
    public final class ShowProgressCommand extends ViewCommand<ProfileEditView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProfileEditView view) {
            view.showProgress();
        }
    }

    /**
     * Despite its name, applying this command calls hideProgress.
     */
    public final class ShowProgressTaggedCommand extends ViewCommand<ProfileEditView> {
        public ShowProgressTaggedCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProfileEditView view) {
            view.hideProgress();
        }
    }

    /**
     * Keeps the latest selection apart from the analytics list, so a replay delivers both
     * populateAnalytics and updateAnalytic.
     */
    public final class UpdateAnalyticCommand extends ViewCommand<ProfileEditView> {
        public final CompanyAnalyticSelection selection;

        public UpdateAnalyticCommand(CompanyAnalyticSelection companyAnalyticSelection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = companyAnalyticSelection;
        }

        @Override
        public void apply(ProfileEditView view) {
            view.updateAnalytic(this.selection);
        }
    }

    @Override
    public void updateAnalytic(CompanyAnalyticSelection companyAnalyticSelection) {
        UpdateAnalyticCommand updateAnalyticCommand = new UpdateAnalyticCommand(companyAnalyticSelection);
        // Recording happens before the attach check, so a detached call is still kept for replay.
        this.viewCommands.beforeApply(updateAnalyticCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same selection object.
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().updateAnalytic(companyAnalyticSelection);
        }
        // For AddToEndSingle commands the command stays queued after delivery, ready for future
        // attaches.
        this.viewCommands.afterApply(updateAnalyticCommand);
    }

    @Override
    public void finish() {
        FinishCommand finishCommand = new FinishCommand();
        // Under OneExecutionStateStrategy this queued finish lasts only until some view receives
        // it.
        this.viewCommands.beforeApply(finishCommand);
        // The early return keeps finish queued. The afterApply below, reached only with views
        // present, is what removes it.
        if (hasNotView()) {
            return;
        }
        // Every attached view is finished, not only the first.
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().finish();
        }
        this.viewCommands.afterApply(finishCommand);
    }

    @Override
    public void populateAnalytics(List<CompanyAnalytic> list) {
        // A new command per call lets the strategy discard the previously queued analytics list.
        PopulateAnalyticsCommand populateAnalyticsCommand = new PopulateAnalyticsCommand(list);
        this.viewCommands.beforeApply(populateAnalyticsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateAnalytics(list);
        }
        this.viewCommands.afterApply(populateAnalyticsCommand);
    }

    @Override
    public void populateCurrentCountry(Country country) {
        PopulateCurrentCountryCommand populateCurrentCountryCommand = new PopulateCurrentCountryCommand(country);
        this.viewCommands.beforeApply(populateCurrentCountryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateCurrentCountry(country);
        }
        this.viewCommands.afterApply(populateCurrentCountryCommand);
    }

    @Override
    public void populateGender(Gender gender) {
        PopulateGenderCommand populateGenderCommand = new PopulateGenderCommand(gender);
        this.viewCommands.beforeApply(populateGenderCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateGender(gender);
        }
        this.viewCommands.afterApply(populateGenderCommand);
    }

    @Override
    public void populatePhoneAndEmail(UserProfile userProfile) {
        // Queued independently of populateProfile, so both are replayed when both were sent.
        PopulatePhoneAndEmailCommand populatePhoneAndEmailCommand = new PopulatePhoneAndEmailCommand(userProfile);
        this.viewCommands.beforeApply(populatePhoneAndEmailCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populatePhoneAndEmail(userProfile);
        }
        this.viewCommands.afterApply(populatePhoneAndEmailCommand);
    }

    @Override
    public void populatePhoneCode(boolean enabled, Country country) {
        // Both arguments travel in one command, so a replay never pairs the flag of one call with
        // the country of another.
        PopulatePhoneCodeCommand populatePhoneCodeCommand = new PopulatePhoneCodeCommand(enabled, country);
        this.viewCommands.beforeApply(populatePhoneCodeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populatePhoneCode(enabled, country);
        }
        this.viewCommands.afterApply(populatePhoneCodeCommand);
    }

    @Override
    public void populateProfile(UserProfile userProfile) {
        PopulateProfileCommand populateProfileCommand = new PopulateProfileCommand(userProfile);
        this.viewCommands.beforeApply(populateProfileCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().populateProfile(userProfile);
        }
        this.viewCommands.afterApply(populateProfileCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Replaces any queued command tagged "progress", such as a pending hide.
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        ShowProgressTaggedCommand showProgressTaggedCommand = new ShowProgressTaggedCommand();
        // Example: showProgress then hideProgress while detached leaves only this command, so a
        // reattached view gets only hideProgress.
        this.viewCommands.beforeApply(showProgressTaggedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileEditView> it = views.iterator();
        while (it.hasNext()) {
            it.next().hideProgress();
        }
        // Reached only with views attached; the tag strategy keeps this command queued afterwards.
        this.viewCommands.afterApply(showProgressTaggedCommand);
    }
}
