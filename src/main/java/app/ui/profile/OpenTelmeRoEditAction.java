/*
 * Opens the ProfileTelmeRoEditFragment screen from the mile cards page, replacing the current
 * screen through the fragment's view model. It passes a null "mile_card" and the presenter's user
 * id under "user_id".
 */
package app.ui.profile;

import app.navigation4.FragmentScreenKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;
import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;
import ru.cybenia.app.ui.fragment.profile.old.ProfilePageMileCardsFragment;

public final class OpenTelmeRoEditAction extends Lambda implements Function0
{
    public final ProfilePageMileCardsFragment $this_ui;

    public OpenTelmeRoEditAction( ProfilePageMileCardsFragment p1 )
    {
        super( 0 );
        this.$this_ui = p1;
    }

    // / <summary>Invokes the delegate using the supplied arguments.</summary>
    // / <returns>The value returned by the delegate.</returns>
    @Override
    public final Object invoke()
    {
        Long userId = $this_ui.getPresenter().userId;
        // A null user id becomes 0L, so "user_id" is never null; a presenter with no user id
        // passes 0.
        this.$this_ui.getViewModel().replaceWith( FragmentScreenKt.fragmentScreen( Reflection.getOrCreateKotlinClass( ProfileTelmeRoEditFragment.class ), new Pair[]{ new Pair<>( "mile_card", null ), new Pair<>( "user_id", userId != null ? userId : 0L )}) );
        return Unit.INSTANCE;
    }
}
