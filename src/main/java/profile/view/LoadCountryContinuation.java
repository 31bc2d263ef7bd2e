/*
 * Continuation for the presenter's suspending loadCountry call. It holds the presenter, a resume
 * label and the last result. When resumed, it re-enters loadCountry through the presenter's static
 * accessor.
 */
package profile.view;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter", f = "ProfilePageEditPresenter.kt", l = {350}, m = "loadCountry")
/* compiled from: ProfilePageEditPresenter.kt */
public final class LoadCountryContinuation extends ContinuationImpl {
    public ProfilePageEditPresenter L$0;

    public final ProfilePageEditPresenter this$0;
    public int label;
    public Object result;

    public LoadCountryContinuation(ProfilePageEditPresenter profilePageEditPresenter, Continuation<? super LoadCountryContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profilePageEditPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving its other bits as they were, before re-entering
        // loadCountry with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return ProfilePageEditPresenter.access$loadCountry(this.this$0, 0L, this);
    }
}
