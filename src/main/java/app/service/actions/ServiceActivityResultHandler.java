/*
 * One ActivityResultCallback class serves several screens: the int kind given at construction
 * selects the branch that handles a result, and the stored fragment is cast to the type that
 * branch expects. Kinds 0 and 1, and every kind other than 0 to 3, receive a permission map and
 * act only when every entry is granted. Kind 2 receives a picked Uri, and kind 3 receives an
 * ActivityResult that leads to uploading a matching file from the app's DCIM folder. Depending on
 * the kind, a branch calls the presenter, launches a coroutine in the presenter's scope, runs a
 * save on the dialog fragment, or shows a child bottom sheet.
 */
package app.service.actions;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import app.presentation.commands.UploadPhotoCoroutine;

import kotlinx.coroutines.BuildersKt;

import fragments.FragmentInstantiator;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.service.avia.GarvaLinPresenter;
import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter;
import ru.cybenia.app.presentation.trips.details.files.TripFilesPresenter;
import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;
import ru.cybenia.app.ui.fragment.service.TransferServiceFragment;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.TripFilesFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

import app.passenger.items.PassengerTicketItem;

import app.presentation.transfer.TransferPrintDocument;

/**
 * Implements the raw ActivityResultCallback type, so onActivityResult takes Object and each branch
 * casts it; a launcher whose output type does not match the kind fails at that cast.
 */
public final class ServiceActivityResultHandler implements ActivityResultCallback
{

    /**
     * Branch selector: 0 avia permissions, 1 transfer permissions, 2 support-dialog Uri, 3
     * trip-files result, and any other value the expense bottom sheet's permissions.
     */
    public final int kind;

    /**
     * Typed as the base Fragment and downcast per kind, so it must be an instance of the class the
     * chosen kind expects or a ClassCastException follows.
     */
    public final Fragment fragment;

    public ServiceActivityResultHandler(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final Object obj) {
        switch (this.kind) {
            case 0: {
                final GarvaLinDetailFragment aviaFragment = (GarvaLinDetailFragment) this.fragment;
                final Map<String, Boolean> map = (Map<String, Boolean>) obj;
                GarvaLinDetailFragment.Companion companion = GarvaLinDetailFragment.Companion;
                // checkNotNullParameter with "this$0" throws if the stored fragment is null;
                // checkNotNull throws if the result map is null.
                Intrinsics.checkNotNullParameter(aviaFragment, "this$0");
                Intrinsics.checkNotNull(map);
                // true only when every requested permission was granted
                boolean allGranted = true;
                // An empty map leaves allGranted true, so a result with no entries is treated as
                // fully granted.
                if (!map.isEmpty()) {
                    final Iterator<Map.Entry<String, Boolean>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().getValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    int switchIndex = -1;
                    final PassengerTicketItem.TicketType detailsFactory = aviaFragment.requirePresenter().detailsFactory;
                    if (detailsFactory != null) {
                        // TICKET maps to 1, RETURN to 2, and null or any other type to -1. For
                        // example, RETURN gives 2, so tickets are downloaded, while a null
                        // detailsFactory keeps -1 and the reservation is printed instead.
                        switchIndex = detailsFactory == PassengerTicketItem.TicketType.TICKET ? 1 : detailsFactory == PassengerTicketItem.TicketType.RETURN ? 2 : -1;
                    }
                    if (switchIndex != 1 && switchIndex != 2) {
                        aviaFragment.requirePresenter().printReservation();
                    } else {
                        final GarvaLinPresenter presenter = aviaFragment.requirePresenter();
                        // The download runs as a coroutine in the presenter's scope, and the
                        // lambda ignores its scope argument. The file name joins "tickets", the
                        // service id and ".zip": service id 42 gives tickets42.zip.
                        BuildersKt.launch(
                                PresenterScopeKt.getPresenterScope(presenter),
                                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> presenter.downloadTickets("tickets" + presenter.getServiceId() + ".zip", continuation));
                    }
                }
                return;
            }
            case 1: {
                final TransferServiceFragment transferFragment = (TransferServiceFragment) this.fragment;
                final Map<String, Boolean> map = (Map<String, Boolean>) obj;
                TransferServiceFragment.Companion companion = TransferServiceFragment.Companion;
                Intrinsics.checkNotNullParameter(transferFragment, "this$0");
                Intrinsics.checkNotNull(map);
                // Same all-granted rule as kind 0; an empty map counts as granted.
                boolean allGranted = true;
                if (!map.isEmpty()) {
                    final Iterator<Map.Entry<String, Boolean>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().getValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                // TransferPrintDocument is launched in the transfer presenter's scope only when
                // everything is granted; on any denial this branch does nothing at all.
                if (allGranted) {
                    final TransferServicePresenter presenter = transferFragment.getPresenter();
                    BuildersKt.launch(
                            PresenterScopeKt.getPresenterScope(presenter),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new TransferPrintDocument(presenter));
                }
                return;
            }
            case 2: {
                final SupportDialogFragment dialogFragment = (SupportDialogFragment) this.fragment;
                // The Uri may be null; in that case the branch returns without saving.
                final Uri uri = (Uri) obj;
                SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                if (uri != null) {
                    // The save goes through the dialog's runSafely with a SaveFileAction bound to
                    // this dialog and the picked Uri.
                    dialogFragment.runSafely(new SupportDialogFragment.SaveFileAction(dialogFragment, uri));
                }
                return;
            }
            case 3: {
                final TripFilesFragment tripFilesFragment = (TripFilesFragment) this.fragment;
                final ActivityResult activityResult = (ActivityResult) obj;
                TripFilesFragment.Companion companion = TripFilesFragment.companion;
                Intrinsics.checkNotNullParameter(tripFilesFragment, "this$0");
                // -1 is Activity.RESULT_OK. Any other code, including RESULT_CANCELED (0), returns
                // early before the reset at the end, so presenter.downloadFile stays set.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                final TripFilesPresenter presenter = tripFilesFragment.getPresenter();
                final File downloadFile = tripFilesFragment.getPresenter().downloadFile;
                // downloadFile must be non-null by the time an OK result arrives; checkNotNull
                // throws otherwise.
                Intrinsics.checkNotNull(downloadFile);
                final Context requireContext = tripFilesFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // getExternalFilesDir can return null when shared storage is unavailable, in which
                // case no match is found and no upload starts.
                final File externalFilesDir = requireContext.getExternalFilesDir(Environment.DIRECTORY_DCIM);
                // look for the captured file among the app's DCIM files
                File matchingFile = null;
                if (externalFilesDir != null) {
                    // listFiles returns null if the directory cannot be listed; matchingFile then
                    // stays null.
                    final File[] listFiles = externalFilesDir.listFiles();
                    if (listFiles != null) {
                        final int length = listFiles.length;
                        for (int index = 0; index < length; index++) {
                            final File candidate = listFiles[index];
                            // Files are matched by name only, not by full path, and the first file
                            // with that name is used.
                            if (Intrinsics.areEqual(candidate.getName(), downloadFile.getName())) {
                                matchingFile = candidate;
                                break;
                            }
                        }
                    }
                }
                // Without a match no upload starts, but downloadFile is still cleared below.
                if (matchingFile != null) {
                    // inProgress, the progress view and disabled actions are all set before the
                    // launch, so they are in effect while UploadPhotoCoroutine handles the matched
                    // file; nothing in this branch re-enables them.
                    presenter.inProgress = true;
                    presenter.getViewState().showProgress();
                    presenter.getViewState().setActionsEnabled(false);
                    BuildersKt.launch(
                            PresenterScopeKt.getPresenterScope(presenter),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new UploadPhotoCoroutine(presenter, matchingFile, null));
                }
                // Cleared on every RESULT_OK path, match or not, so the next OK result needs
                // downloadFile to be set again.
                tripFilesFragment.getPresenter().downloadFile = null;
                return;
            }
            default: {
                // Reached for any kind other than 0 to 3, including negative values.
                final EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = (EditExpenseBottomSheetFragment) this.fragment;
                final Map<String, Boolean> map = (Map<String, Boolean>) obj;
                final KProperty<Object>[] delegatedProperties = EditExpenseBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(editExpenseBottomSheetFragment, "this$0");
                Intrinsics.checkNotNull(map);
                // Same all-granted rule as the other permission branches; an empty map counts as
                // granted.
                boolean allGranted = true;
                if (!map.isEmpty()) {
                    final Iterator<Map.Entry<String, Boolean>> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().getValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    // FileChooserBottomSheetFragment is built through FragmentInstantiator with
                    // the child FragmentManager's FragmentFactory, the context's class loader and
                    // an argument Bundle. It is then shown in this bottom sheet's child
                    // FragmentManager, tagged with the class's simple name.
                    final KClass kClass = Reflection.getOrCreateKotlinClass(FileChooserBottomSheetFragment.class);
                    // A zero-length pair array, so the Bundle built from it is empty and the
                    // chooser gets no arguments.
                    final Pair[] pairs = new Pair[0];
                    final String simpleName = kClass.getSimpleName();
                    final FragmentManager childFragmentManager = editExpenseBottomSheetFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    final Context requireContext2 = editExpenseBottomSheetFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    final Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, 0));
                    ((FileChooserBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext2.getClassLoader(), bundle)).show(editExpenseBottomSheetFragment.getChildFragmentManager(), simpleName);
                }
                return;
            }
        }
    }

}
