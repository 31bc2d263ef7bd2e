/*
 * Refreshes a ProfilePageOverviewFragment, whether called as a no-argument function or on a view
 * click, since onClick just calls invoke.
 */
package profile;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.ProfilePageOverviewFragment;

public final class ProfilePageOverviewAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final ProfilePageOverviewFragment $fragment;

    public ProfilePageOverviewAction(ProfilePageOverviewFragment profilePageOverviewFragment) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.$fragment = profilePageOverviewFragment;
    }

    @Override
    public final Object invoke() {
        this.$fragment.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }
}
