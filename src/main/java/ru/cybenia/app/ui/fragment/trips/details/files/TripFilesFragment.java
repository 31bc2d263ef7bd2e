/*
 * Screen listing the files attached to one trip, with uploads from a document picker, the camera
 * or the gallery. The presenter drives it through the FilePickerView callbacks: progress shows or
 * clears shimmer rows, populateFiles fills the list, and openFile or openPhoto display a file. One
 * FastAdapter combines two ItemAdapters, one for file rows and one for placeholders. The
 * presenter's downloadFile holds the image target file; this fragment saves and restores its path,
 * and reads tripId from the arguments in onCreate. All four result launchers are registered in the
 * constructor, before the fragment is created, as the activity result API requires.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import coil.ImageLoader;
import coil.Coil;
import coil.size.Scale;
import kotlin.LazyKt;
import com.mikepenz.fastadapter.IItemAdapter;
import kotlin.collections.CollectionsKt;
import coil.request.ImageRequest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.items.EmptyStateItem;
import common.FileChooser;

import databinding.FragmentTripFilesBinding;

import app.ui.decoration.SpacingItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.notification2.FileManager;

import insets.InsetsExtensions;

import app.module.ViewUriTypeIntentFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import app.navigation2.AppNavigator;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.FileDataKt;
import ru.cybenia.app.domain.model.service.TripFile;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter;

import screens.FileViewScreen;

import app.trip.items.TripFileItem;
import app.trip.items.TripFileShimmerItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import app.domain.UiExtensions;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.presentation.commands.FilePickerView;

import popup.DismissiblePopup;
import hooks.ViewClickHook;

public final class TripFilesFragment extends BaseFragment implements FilePickerView {
    /**
     * Property references passed to the delegates' getters: index 0 is binding, 1 is itemAdapter,
     * 2 is itemShimmerAdapter and 3 is fastAdapter. The getters and onViewCreated read them by
     * these indexes, so the order must not change.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TripFilesFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTripFilesBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(TripFilesFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TripFilesFragment.class, "itemShimmerAdapter", "getItemShimmerAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TripFilesFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};
    public static final Companion companion = new Companion();
    /**
     * Both names refer to the same Companion instance.
     */
    public static final Companion Companion = companion;

    /**
     * Filled in by Moxy through TripFilesFragment$$PresentersBinder. It is read only through
     * getPresenter, which throws while it is still null.
     */
    @InjectPresenter
    public TripFilesPresenter presenter;
    /**
     * Uses TripFilesBinder to turn the fragment's view into FragmentTripFilesBinding; getBinding
     * reads it with the reference at index 0.
     */
    public final FragmentViewBindingDelegate binding = viewbinding.BindingContext.viewBinding(this, TripFilesBinder.INSTANCE);
    public final EventHolder itemAdapter = new EventHolder<>();
    public final EventHolder itemShimmerAdapter = new EventHolder<>();
    /**
     * Built from AdaptersProvider. onViewCreated asks it for the FastAdapter with the reference at
     * index 3 and attaches the result to the recycler view.
     */
    public final InterceptorChain fastAdapter;
    /**
     * Created on first read by getFileManagerLazy, through FileServiceProvider; the PhotoUtil
     * holder below works the same way through UploadServiceProvider.
     */
    public final Lazy fileManagerLazy;
    public final Lazy uploadServiceLazy;
    /**
     * Opens the system document picker with a list of MIME types; its result goes to
     * ServicesResultCallbackDispatcher.
     */
    public final ActivityResultLauncher<String[]> filePickerLauncher;
    /**
     * Starts the gallery intent built in openChooser.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Starts the camera capture intent whose output URI points at the presenter's downloadFile.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Requests the storage permissions when the upload button is tapped.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public TripFilesFragment() {
        super(Integer.valueOf(R.layout.fragment_trip_files));
        // Supplies the file and shimmer adapters to the combined adapter
        final class AdaptersProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ItemAdapter[] adapters = new ItemAdapter[2];
                adapters[0] = getItemAdapter();
                adapters[1] = getItemShimmerAdapter();
                return CollectionsKt.listOf(adapters);
            }

            AdaptersProvider() {
                super(0);
            }
        }
        fastAdapter = new InterceptorChain<>(new AdaptersProvider());
        // SYNCHRONIZED lets the first read from any thread create the instance exactly once.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        fileManagerLazy = LazyKt.lazy(mode, new FileServiceProvider(this));
        uploadServiceLazy = LazyKt.lazy(mode, new UploadServiceProvider(this));
        ActivityResultLauncher filePicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), new app.service.actions.ServicesResultCallbackDispatcher(this, 2));
        Intrinsics.checkNotNullExpressionValue(filePicker, "registerForActivityResult(...)");
        filePickerLauncher = filePicker;
        ActivityResultLauncher gallery = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.service.actions.MixedResultCallbackDispatcher(this, 3));
        Intrinsics.checkNotNullExpressionValue(gallery, "registerForActivityResult(...)");
        galleryLauncher = gallery;
        ActivityResultLauncher camera = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.service.actions.ServiceActivityResultHandler(this, 3));
        Intrinsics.checkNotNullExpressionValue(camera, "registerForActivityResult(...)");
        cameraLauncher = camera;
        ActivityResultLauncher permissions = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new app.plan.screen.ActivityResultHandler(this, 5));
        Intrinsics.checkNotNullExpressionValue(permissions, "registerForActivityResult(...)");
        permissionLauncher = permissions;
    }

    @Override
    public final void openFile(FileData fileData) {
        Intrinsics.checkNotNullParameter(fileData, "fileData");
        File file = getFileManagerLazy().saveToCache(fileData);
        Context context = requireContext();
        Intrinsics.checkNotNull(file);
        // The authority passed to FileProvider must match a provider declared for the app, or
        // getUriForFile throws. The checkNotNull above throws first if saveToCache returned null.
        Uri uri = FileProvider.getUriForFile(context, "ru.cybenia.app.fileprovider", file);
        AppNavigator viewModel = getViewModel();
        Intrinsics.checkNotNull(uri);
        String filetype = fileData.getFiletype();
        Intrinsics.checkNotNullParameter(filetype, "filetype");
        // Replaces the current screen with a file viewer built from the content URI and the file's
        // MIME type.
        viewModel.replaceScreen(new FileViewScreen(null, new ViewUriTypeIntentFactory(uri, filetype)));
    }

    public final void openChooser(FileChooser chooser) {
        Intrinsics.checkNotNullParameter(chooser, "chooser");
        switch (chooser) {
            case FILE:
                // Accepts PNG, BMP and JPEG images plus PDF, legacy Word and Excel, and the newer
                // Excel, Word and PowerPoint formats. The null means no launch options.
                filePickerLauncher.launch(new String[]{"image/png", "image/bmp", "image/jpg", "image/jpeg",
                        "application/pdf", "application/msword", "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                        null);
                break;
            case CAMERA:
                {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The output file is created and passed as "output", and the intent launched,
                    // only when some app handles the capture intent.
                    if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                        TripFilesPresenter presenter = getPresenter();
                        FileManager fileManager = getFileManagerLazy();
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // The target file is kept on the presenter, and onSaveInstanceState writes
                        // its path, so the path survives the fragment being recreated while the
                        // camera app is in front.
                        presenter.downloadFile = fileManager.createImageFile(context);
                        Context context1 = requireContext();
                        File file = getPresenter().downloadFile;
                        Intrinsics.checkNotNull(file);
                        Uri uri = FileProvider.getUriForFile(context1, "ru.cybenia.app.fileprovider", file);
                        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                        // Under "output", the capture app writes the full image to this URI
                        // instead of returning a thumbnail.
                        intent.putExtra("output", uri);
                        cameraLauncher.launch(intent, null);
                    }
                    break;
                }
            case GALLERY:
                {
                    Intent intent = new Intent();
                    // Uses the system photo picker when the device runs API 30 or later and its R
                    // SDK extension is at least 2. For example, an API 31 device with extension
                    // version 1 falls back to GET_CONTENT.
                    intent.setAction(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
                            ? "android.provider.action.PICK_IMAGES" : "android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    galleryLauncher.launch(intent, null);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Clears the real file rows first, so only four placeholder rows are visible while loading.
     */
    public final void showShimmer() {
        getItemAdapter().clear();
        List sentinel = CollectionsKt.listOf(new TripFileShimmerItem[]{new TripFileShimmerItem(0, 1, null),
                new TripFileShimmerItem(0, 1, null), new TripFileShimmerItem(0, 1, null),
                new TripFileShimmerItem(0, 1, null)});
        ((IItemAdapter) getItemShimmerAdapter()).setNewList(sentinel, false);
    }

    /**
     * File rows replace the list, but the shimmer adapter is left alone; it is cleared separately
     * by hideShimmer through hideProgress.
     */
    public final void showFiles(List<TripFile> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (!list.isEmpty()) {
            // collectionSizeOrDefault returns the list's size here, so the ArrayList is sized
            // exactly for one item per file.
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TripFile file : list) {
                items.add(new TripFileItem(file));
            }
            ((IItemAdapter) getItemAdapter()).setNewList(items, false);
        } else {
            ((IItemAdapter) getItemAdapter()).setNewList(CollectionsKt.listOf(new EmptyStateItem(UiExtensions.getString(R.string.trip_files_attach_empty_title),
                    UiExtensions.getString(R.string.trip_files_attach_empty_subtitle), null, 12)), false);
        }
    }

    @Override
    public final void refresh() {
        // While the presenter reports an operation in progress, leaving goes through a confirm
        // dialog. Confirm runs the base refresh, and cancel closes the dialog without doing
        // anything.
        if (getPresenter().inProgress) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            String confirm = UiExtensions.getString(R.string.confirm);
            String cancel = UiExtensions.getString(R.string.cancel);
            Function0 positive = () -> { super.refresh(); return Unit.INSTANCE; };
            Function0 negative = () -> Unit.INSTANCE;
            Intrinsics.checkNotNullParameter(negative, "negative");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.attention);
            builder.setMessage(R.string.trip_file_exit_alert);
            builder.setPositiveButton(confirm, (dialog, which) -> positive.invoke());
            builder.setNegativeButton(cancel, (dialog, which) -> negative.invoke());
            builder.show();
        } else {
            super.refresh();
        }
    }

    // Runs a file action and reports a missing file as an upload error
    public final void runWithFileErrorHandling(Function0<Unit> action) {
        try {
            action.invoke();
        } catch (Exception e) {
            // Every exception other than FileNotFoundException is rethrown unchanged. A missing
            // file is reported through the presenter and not rethrown.
            if (!(e instanceof FileNotFoundException)) {
                throw e;
            }
            getPresenter().showError(UiExtensions.getString(R.string.error_file_upload));
            e.printStackTrace();
        }
    }

    @Override
    public final void hidePhotoProgressBar() {
        // Only rows whose file id is present in the presenter's tripFileCache are updated. Other
        // rows keep their progress bar.
        for (IItem<? extends RecyclerView.ViewHolder> listItem : getItemAdapter().getAdapterItems()) {
            if (listItem instanceof TripFileItem) {
                TripFilesPresenter presenter = getPresenter();
                TripFileItem tripFileItem = (TripFileItem) listItem;
                long id = tripFileItem.file.getId();
                TripFile file = presenter.tripFileCache.get(id);
                if (file != null) {
                    UiExtensions.hide(tripFileItem.progressBar);
                    // The loaded flag is set before decoding, so later calls only hide the
                    // progress bar and never decode or request the image again.
                    if (!tripFileItem.loaded) {
                        tripFileItem.loaded = true;
                        Bitmap bitmap;
                        if (file.getContent().length != 0) {
                            // decodeByteArray returns null for bytes it cannot decode, so
                            // non-image content yields no bitmap, and no image request is queued.
                            bitmap = BitmapFactory.decodeByteArray(file.getContent(), 0, file.getContent().length);
                        } else {
                            bitmap = null;
                        }
                        ShapeableImageView imageView = tripFileItem.imageView;
                        if (imageView != null) {
                            // Visibility follows isImage even when no bitmap was made, for example
                            // when the content is empty.
                            UiExtensions.setVisible(imageView, tripFileItem.file.isImage());
                            if (bitmap != null) {
                                Context context = imageView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                ImageLoader imageLoader = Coil.imageLoader(context);
                                Context context1 = imageView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context1, "context");
                                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context1);
                                requestBuilder.data(bitmap);
                                requestBuilder.target(imageView);
                                // A corner radius of 0 gives square corners, and FILL scales the
                                // bitmap to cover the whole view.
                                requestBuilder.transformations(new coil.transform.RoundedCornersTransformation(0.0F));
                                requestBuilder.scale(Scale.FILL);
                                imageLoader.enqueue(requestBuilder.build());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // getPresenter throws until Moxy has bound the presenter, so the reads below come after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        BaseBundle arguments = requireArguments();
        // requireArguments throws if no arguments were set. A missing "trip_id" key reads as 0.
        getPresenter().tripId = arguments.getLong("trip_id");
        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("currentPhotoFilePath");
            // Restores the image target file saved by onSaveInstanceState; a null or empty path
            // leaves downloadFile untouched.
            if (string != null && string.length() != 0) {
                getPresenter().downloadFile = new File(string);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        File downloadFile = getPresenter().downloadFile;
        if (downloadFile != null) {
            // Saved only while a target file exists, under the key that onCreate reads back.
            outState.putString("currentPhotoFilePath", downloadFile.getAbsolutePath());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The toolbar and root view receive window insets with different flags, and the toolbar is
        // given the first flag set.
        InsetsExtensions.applyInsets(toolbar, true, false, 253);
        InsetsExtensions.applyInsets(view, false, true, 247);
        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setBackButtonVisible(true);
        // The back button goes through refresh, so it asks for confirmation while an operation is
        // in progress.
        toolbar2.setNavigationOnClickListener(v -> refresh());
        toolbar2.setTitle(R.string.trip_files_title);
        RecyclerView recyclerView = getBinding().recyclerView;
        FastAdapter adapter = fastAdapter.getChain($$delegatedProperties[3]);
        // Every click is reported as consumed, even on rows that are not files.
        adapter.setOnClickListener((v, a, item, position) -> openFileItem((IItem) item));
        kotlin.jvm.functions.Function1<IItem, Unit> deleteHandler = item -> deleteFileItem(item);
        // Clicks on a row's delete button go to deleteFileItem rather than opening the file.
        ViewClickHook deleteHook = new ViewClickHook<>(R.id.btnDelete, deleteHandler);
        adapter.getEventHooks().add(deleteHook);
        recyclerView.setAdapter(adapter);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
        // Tapping upload first asks for the storage permissions; what follows is decided by the
        // permission launcher's result handler.
        getBinding().uploadFileButton.setOnClickListener(v -> permissionLauncher.launch(getPermissionChecker().getStoragePermissions()));
    }

    @Override
    public final void enableUpload(boolean enable) {
        getBinding().uploadFileButton.setEnabled(enable);
    }

    public final FragmentTripFilesBinding getBinding() {
        return (FragmentTripFilesBinding) binding.getValue(this, $$delegatedProperties[0]);
    }

    public final FileManager getFileManagerLazy() {
        return (FileManager) fileManagerLazy.getValue();
    }

    @Override
    public final void openPhoto(FileData fileData) {
        Intrinsics.checkNotNullParameter(fileData, "fileData");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        View view = requireView();
        Intrinsics.checkNotNullExpressionValue(view, "requireView(...)");
        // The checkNotNull throws if the file has no base64 form. The popup gets a one-image list
        // and starts at index 0.
        String base64 = FileDataKt.base64(fileData);
        Intrinsics.checkNotNull(base64);
        List images = CollectionsKt.listOf(base64);
        new DismissiblePopup(context, view, images, 0);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        return itemAdapter.getState($$delegatedProperties[1]);
    }

    public final ItemAdapter getItemShimmerAdapter() {
        return itemShimmerAdapter.getState($$delegatedProperties[2]);
    }

    public final TripFilesPresenter getPresenter() {
        TripFilesPresenter tripFilesPresenter = this.presenter;
        if (tripFilesPresenter != null) {
            return tripFilesPresenter;
        }
        // Throws UninitializedPropertyAccessException, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final void hideShimmer() {
        getItemShimmerAdapter().clear();
    }

    public static final class Companion {}

    @Override
    public final void populateFiles(List<TripFile> files) {
        showFiles(files);
    }

    @Override
    public final void handleChooserEvent(app.ui.items.FileChooserSource event) {
        // Maps the event to FileChooser by constant name; valueOf throws IllegalArgumentException
        // if FileChooser has no constant with the same name.
        openChooser(FileChooser.valueOf(event.name()));
    }

    @Override
    public final void showProgress() {
        // Progress for this screen is shown as shimmer rows rather than a spinner.
        showShimmer();
    }

    @Override
    public final void hideProgress() {
        hideShimmer();
    }

    /** A tap on a file row opens that file. */
    public final Boolean openFileItem(IItem item) {
        // Rows other than TripFileItem, such as the empty state or shimmer, are ignored.
        if (item instanceof TripFileItem) {
            getPresenter().openTripFile(((TripFileItem) item).file);
        }
        return Boolean.TRUE;
    }

    /** The row's delete button removes that file. */
    public final Unit deleteFileItem(IItem item) {
        // Non-file rows are ignored, and the presenter decides how the deletion proceeds.
        if (item instanceof TripFileItem) {
            getPresenter().deleteTripFile(((TripFileItem) item).file);
        }
        return Unit.INSTANCE;
    }

    public final void runUploadSafely(Function0<Unit> action) {
        // Has the same handling as runWithFileErrorHandling: a FileNotFoundException becomes an
        // upload error message, and any other exception propagates.
        runWithFileErrorHandling(action);
    }
}
