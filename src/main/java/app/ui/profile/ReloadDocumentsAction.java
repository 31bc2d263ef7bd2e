/*
 * Wraps the documents editor fragment's refresh call as a Kotlin Function0 that returns Unit, for
 * callers that take a no-argument function.
 */
package app.ui.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment;

public final class ReloadDocumentsAction extends Lambda implements Function0
{
    public final ProfileDocumentsEditorFragment $this_ui;

    public ReloadDocumentsAction( ProfileDocumentsEditorFragment p1 )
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
        this.$this_ui.refresh();
        return Unit.INSTANCE;
    }
}
