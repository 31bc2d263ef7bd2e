/*
 * Starts attaching a picked media URI without looking at its type or size. A new image file is
 * created through the fragment's FileManager and stored as the presenter's downloadFile. Then
 * PickMediaCoroutine is launched in the fragment's lifecycle scope with the URI. Unlike
 * FileSelectedAction, no FileData is read here; the URI is passed on untouched. Creating the file
 * before launching means downloadFile is already set when the coroutine is created.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.notification2.FileManager;

import kotlin.Unit;

import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter;

public final class FileUploadAction extends Lambda<Unit> implements Function0<Unit> {
    public final TripFilesFragment fragment;
    public final Uri uri;

    public FileUploadAction(TripFilesFragment tripFilesFragment, Uri uri) {
        super(0);
        this.fragment = tripFilesFragment;
        this.uri = uri;
    }

    @Override
    public final Unit invoke() {
        TripFilesPresenter presenter = this.fragment.getPresenter();
        FileManager fileManager = this.fragment.getFileManagerLazy();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        presenter.downloadFile = fileManager.createImageFile(context);
        app.task.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new PickMediaCoroutine(this.fragment, this.uri, null), 3);
        return Unit.INSTANCE;
    }
}
