/*
 * Handles a file the user picked, given by its URI: it reads the file through the fragment's
 * FileManager and routes it by the major part of its MIME type. An image is not attached here. A
 * fresh image file is stored on the presenter as downloadFile, and AttachmentFileCoroutine is
 * launched in the fragment's lifecycle scope with the same URI. Any other file is handed to the
 * presenter's setTripFile, unless its bytes exceed the size limit, in which case an alert shows
 * its size instead. If the URI yields no FileData, invoke does nothing.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.notification2.FileManager;

import java.util.Arrays;

import kotlin.Unit;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter;

import app.domain.UiExtensions;

/**
 * Being a no-argument Kotlin function lets this be passed where a Function0 is expected, such as
 * the fragment's runUploadSafely, which turns a FileNotFoundException thrown from invoke into an
 * upload error message.
 */
public final class FileSelectedAction extends Lambda<Unit> implements Function0<Unit> {
    public final TripFilesFragment fragment;
    public final Uri uri;

    public FileSelectedAction(TripFilesFragment tripFilesFragment, Uri uri) {
        super(0);
        this.fragment = tripFilesFragment;
        this.uri = uri;
    }

    @Override
    public final Unit invoke() {
        FileData fileData = this.fragment.getFileManagerLazy().readFileData(this.uri);
        if (fileData != null) {
            TripFilesFragment tripFilesFragment = this.fragment;
            Uri uri = this.uri;
            // The cast assumes readFileData returns a FileDataImpl, because fileType and content
            // are read from its fields rather than through FileData.
            app.notification2.FileDataImpl pickedFile = (app.notification2.FileDataImpl) fileData;
            // Keeps the text before the first slash, so "image/png" gives "image" and
            // "application/pdf" gives "application". A missing part counts as empty, so it is not
            // treated as an image.
            String str = CollectionsKt.firstOrNull(StringsKt.split(pickedFile.fileType, new String[]{"/"}, false, 0));
            if (Intrinsics.areEqual(str == null ? "" : str, "image")) {
                TripFilesPresenter presenter = tripFilesFragment.getPresenter();
                FileManager fileManager = tripFilesFragment.getFileManagerLazy();
                Context context = tripFilesFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The new image file is stored on the presenter before the coroutine is launched,
                // and the fragment saves this path when its state is saved.
                presenter.downloadFile = fileManager.createImageFile(context);
                app.task.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(tripFilesFragment), null, null, new AttachmentFileCoroutine(tripFilesFragment, uri, null), 3);
            } else {
                byte[] content = pickedFile.content;
                // Non-image files above the size limit are rejected with a message showing their size in MB
                if ((content != null ? content.length : 0) > 2125000) {
                    TripFilesPresenter presenter = tripFilesFragment.getPresenter();
                    byte[] bytes = pickedFile.content;
                    // Converts bytes to mebibytes. For example, 3,145,728 bytes gives 3.0 and
                    // prints as "3", while 2,621,440 bytes gives 2.5 and prints as "2.5".
                    double length = (double) (bytes != null ? bytes.length : 0L) / 1048576;
                    String string;
                    if (length % 1.0 == 0.0) {
                        string = String.valueOf((long) length);
                    } else {
                        // Uses one decimal in the default locale. A value that rounds to a whole
                        // number, such as 2.04 becoming "2.0", loses the ".0" suffix and shows as
                        // "2".
                        String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(length)}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                        string = StringsKt.removeSuffix(formatted, ".0");
                    }
                    Intrinsics.checkNotNullParameter(string, "size");
                    presenter.getMessageSender().alert(
                            UiExtensions.getFormattedString(R.string.trip_files_too_heavy, string));
                } else {
                    // Within the limit, the original FileData goes to the presenter unchanged.
                    tripFilesFragment.getPresenter().setTripFile(fileData);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
