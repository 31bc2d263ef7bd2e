/*
 * A no-argument callback that gets the presenter from the captured CyroNorServiceFragment and
 * launches CancelOrderCoroutine in that presenter's coroutine scope, returning Unit at once while
 * the coroutine runs on its own.
 */
package app.service.actions;

import app.cyronor.CancelOrderCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter;
import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment;

/**
 * Starts CancelOrderCoroutine for the cyronor presenter. No progress state is set here, unlike
 * the hotel and train cancel actions.
 */
public final class CyroNorServiceLoadAction2 extends Lambda<Unit> implements Function0<Unit> {

    public final CyroNorServiceFragment fragment;

    public CyroNorServiceLoadAction2(final CyroNorServiceFragment cyroNorServiceFragment) {
        super(0);
        this.fragment = cyroNorServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The presenter is read from the fragment on each call rather than at construction, so
        // whichever presenter the fragment holds at that moment is used.
        final CyroNorServicePresenter presenter = fragment.getPresenter();
        // launch does not block; its Job is not kept, so this callback can neither await nor
        // cancel the work.
        BuildersKt.launch(
                PresenterScopeKt.getPresenterScope(presenter),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CancelOrderCoroutine(presenter, null));
        return Unit.INSTANCE;
    }

}
