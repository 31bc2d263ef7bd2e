package ru.cybenia.app.ui.fragment.service;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Zero-argument callback bound to an CyroNorServiceFragment. It always returns Unit after
 * launching one permission request.
 */
public final class StoragePermissionRequester extends Lambda implements Function0 {
    public final CyroNorServiceFragment fragment;

    // Requests write access to external storage on legacy storage, otherwise the fragment's permission set
    @Override
    public final Object invoke() {
        CyroNorServiceFragment fragment = this.fragment;
        CyroNorServiceFragment.Companion companion = CyroNorServiceFragment.Companion;
        // The checker is consulted again for the permission set, so both calls must agree on the
        // storage mode.
        if (fragment.getPermissionChecker().needsWriteStoragePermission()) {
            fragment.getPermissionLauncher().launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            fragment.getPermissionLauncher().launch(fragment.getPermissionChecker().getStoragePermissions(), null);
        }
        return Unit.INSTANCE;
    }

    public StoragePermissionRequester(CyroNorServiceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
