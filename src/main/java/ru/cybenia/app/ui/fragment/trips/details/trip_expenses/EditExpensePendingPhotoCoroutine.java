/*
 * Runs as a coroutine body after the camera returns. It reads the presenter's pending file and,
 * when one is set, hands a content URI for it to the shared attach step.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The camera wrote its photo into the pending file: the photo is rotated in place and attached. */
public final class EditExpensePendingPhotoCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpensePendingPhotoCoroutine(EditExpenseBottomSheetFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        File file = fragment.getPresenter().getPendingFile();
        // With no pending file, the coroutine ends at once with Unit and nothing is attached.
        if (file == null) {
            return Unit.INSTANCE;
        }
        // The authority must match a FileProvider declared by the app; otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "ru.cybenia.app.fileprovider", file);
        return AttachExpenseFileLambdaKt.attachExpenseFile(scope, fragment, uri, continuation);
    }
}
