/*
 * Opens a screen for a tap on a user card, using the user id held by the fragment's presenter and
 * the fragment's router. The clicked view's id picks the screen: btnEditUser opens the profile
 * editor, and any other view opens the profile overview.
 */
package misc;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import ru.cybenia.app.ui.fragment.misc.MiscFragment;
import ru.cybenia.app.ui.fragment.profile.ProfilePageOverviewFragment;

/** A tap on the "More" tab's user card opens the signed-in user's profile; its pencil (btnEditUser) opens the profile's editor. */
public final class UserCardClickListener implements View.OnClickListener {
    private final MiscFragment fragment;

    public UserCardClickListener(MiscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Long userId = fragment.getPresenter().getUserId();
        if (v.getId() == ru.cybenia.app.R.id.btnEditUser) {
            fragment.getRouter().navigateTo(app.module.FragmentNavFactory.profileEditArgs(userId, false, false, null, null, false, 24));
            return;
        }
        // A null user id becomes 0 here, while the edit branch above passes it on unchanged.
        fragment.getRouter().navigateTo(screens.FragmentScreens.create(Reflection.getOrCreateKotlinClass(ProfilePageOverviewFragment.class),
                new Pair[]{new Pair<>("key_user_id", userId == null ? 0L : userId), new Pair<>("key_is_user", Boolean.FALSE)}));
    }
}
