/*
 * Keeps the state of the presenter's loadVariants between suspensions so it can be resumed. The
 * fields hold the values loadVariants needs after resuming, and invokeSuspend re-enters
 * loadVariants with this object as its continuation.
 */
package app.hotel.variantlist;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;

@DebugMetadata(
        c = "ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter",
        f = "HotelVariantListPresenter.kt",
        l = {128, 133, 153, 154},
        m = "loadVariants"
)
public final class LoadVariantsContinuation extends ContinuationImpl {
    // Values saved by loadVariants before suspending and read back after it resumes.
    public boolean loadingMore;
    public HotelVariantListPresenter presenterRef;
    // Marks where loadVariants continues; its sign bit is set on each resume.
    public int stateLabel;
    public List variants;
    public Object result;
    public final HotelVariantListPresenter presenter;

    @Override
    public final Object invokeSuspend(Object o) {
        // Stores the resume value so loadVariants can read it after re-entry.
        this.result = o;
        // Sets the sign bit before re-entering, so loadVariants receives this object with the flag
        // beside its saved state.
        this.stateLabel |= Integer.MIN_VALUE;
        return HotelVariantListPresenter.loadVariants(this.presenter, (Continuation) this);
    }

    public LoadVariantsContinuation(HotelVariantListPresenter presenter, Continuation<? super LoadVariantsContinuation> completion) {
        super((Continuation) completion);
        this.presenter = presenter;
    }
}
