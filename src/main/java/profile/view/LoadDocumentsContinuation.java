/*
 * Continuation for the suspending loadDocuments call of ProfileDocumentsEditorPresenter. Besides
 * the presenter, result and resume label, it has slots for a presenter and a UserProfile. Each
 * resume re-enters loadDocuments through the presenter's static accessor, passing this
 * continuation.
 */
package profile.view;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentsEditorPresenter;

@DebugMetadata(c = "ru.cybenia.app.presentation.profile.edit.ProfileDocumentsEditorPresenter", f = "ProfileDocumentsEditorPresenter.kt", l = {77, 78}, m = "loadDocuments")
/* compiled from: ProfileDocumentsEditorPresenter.kt */
public final class LoadDocumentsContinuation extends ContinuationImpl {
    public ProfileDocumentsEditorPresenter L$0;
    public UserProfile L$1;
    public Object result;
    public int label;

    public final ProfileDocumentsEditorPresenter this$0;

    // The passed continuation belongs to the caller, which is resumed once loadDocuments
    // completes.
    public LoadDocumentsContinuation(ProfileDocumentsEditorPresenter profileDocumentsEditorPresenter, Continuation<? super LoadDocumentsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profileDocumentsEditorPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label with the other bits unchanged, then calls back with null for
        // both leading arguments.
        this.label |= Integer.MIN_VALUE;
        return ProfileDocumentsEditorPresenter.access$loadDocuments(this.this$0, null, null, this);
    }
}
