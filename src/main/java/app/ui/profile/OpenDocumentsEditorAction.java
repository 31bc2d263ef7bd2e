/*
 * Opens the documents editor from the profile documents page by replacing the current screen
 * through the fragment's view model. The editor screen gets the presenter's user id, an empty
 * country list and an is_from_service flag of false as its arguments.
 */
package app.ui.profile;

import app.navigation4.FragmentScreenKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment;
import ru.cybenia.app.ui.fragment.profile.old.ProfilePageDocumentsFragment;

public final class OpenDocumentsEditorAction extends Lambda implements Function0
{
    public final ProfilePageDocumentsFragment $this_ui;

    public OpenDocumentsEditorAction( ProfilePageDocumentsFragment p1 )
    {
        // Arity zero matches the argument-free invoke.
        super( 0 );
        this.$this_ui = p1;
    }

    // / <summary>Invokes the delegate using the supplied arguments.</summary>
    // / <returns>The value returned by the delegate.</returns>
    @Override
    public final Object invoke()
    {
        this.$this_ui.getViewModel().replaceWith( FragmentScreenKt.fragmentScreen( Reflection.getOrCreateKotlinClass( ProfileDocumentsEditorFragment.class ), new Pair[]{ new Pair<>( "user_id", this.$this_ui.getPresenter().userId ), new Pair<>( "country_list", EmptyList.INSTANCE ), new Pair<>( "is_from_service", false ) } ) );
        return Unit.INSTANCE;
    }
}
