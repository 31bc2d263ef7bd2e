/*
 * Routes activity results back to the fragment that asked for them: requestCode picks a handler,
 * and fragment is cast to the type that handler expects. Codes 0, 1, 2, 4 and 5 receive a
 * permission map and continue only when no entry is false. Code 3 and every other code receive an
 * ActivityResult and continue only on RESULT_OK (-1). Each handler then starts work through the
 * fragment's presenter or coroutine scope, or shows a bottom sheet.
 */
package app.plan.screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import app.passenger.items.PassengerTicketItem;
import app.plan.TravelPlanCalendarInfoCoroutine;
import fragments.FragmentInstantiator;
import app.alrabex.coroutines.PrintDocumentContinuation;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter;
import ru.cybenia.app.presentation.service.alrabex.AlraBexServicePresenter;
import ru.cybenia.app.ui.fragment.desktop.plan.TravelPlanFragment;
import ru.cybenia.app.ui.fragment.service.BusServiceDetailFragment;
import ru.cybenia.app.ui.fragment.service.AlraBexServiceFragment;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment$UploadImageCoroutine;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.TripFilesFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpensePendingPhotoCoroutine;

public final class ActivityResultHandler implements ActivityResultCallback {
    // Selects which fragment's result handling runs
    public final int requestCode;
    /**
     * Must be of the type the matching case casts to; if it does not match requestCode, a
     * ClassCastException is thrown when a result arrives.
     */
    public final Fragment fragment;

    public ActivityResultHandler(Fragment fragment, int requestCode) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.requestCode) {
            case 0: {
                TravelPlanFragment travelPlanFragment = (TravelPlanFragment) this.fragment;
                Map map = (Map) obj;
                TravelPlanFragment.Companion companion = TravelPlanFragment.Companion;
                // Proceed only when every requested permission was granted
                boolean denied = false;
                // An empty map leaves denied false, so a result with no entries counts as granted
                // and the work still runs.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            denied = true;
                            break;
                        }
                    }
                }
                if (denied) {
                    return;
                }
                TravelPlanPresenter presenter = travelPlanFragment.getPresenter();
                // Starts the calendar-info coroutine in the presenter's scope with the default
                // start, so the coroutine is tied to the presenter rather than to the fragment's
                // view.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TravelPlanCalendarInfoCoroutine(presenter, null));
                return;
            }
            case 1: {
                BusServiceDetailFragment busServiceDetailFragment = (BusServiceDetailFragment) this.fragment;
                Map map = (Map) obj;
                BusServiceDetailFragment.Companion companion = BusServiceDetailFragment.Companion;
                boolean denied = false;
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            denied = true;
                            break;
                        }
                    }
                }
                if (denied) {
                    return;
                }
                // -1 stands for no ticket type; only mapped values 1 and 2 use the per-passenger
                // download, and every other type, or none, prints the reservation.
                int ticketTypeIndex = -1;
                PassengerTicketItem.TicketType ticketType = busServiceDetailFragment.getPresenter().getTicketType();
                if (ticketType != null) {
                    // ordinal() follows the declaration order of TicketType, so reordering its
                    // constants changes which branch runs.
                    ticketTypeIndex = ticketType.ordinal();
                }
                if (ticketTypeIndex == 1 || ticketTypeIndex == 2) {
                    busServiceDetailFragment.getPresenter().printTripDocument();
                    return;
                } else {
                    busServiceDetailFragment.getPresenter().printReservation();
                    return;
                }
            }
            case 2: {
                AlraBexServiceFragment alraBexServiceFragment = (AlraBexServiceFragment) this.fragment;
                Map map = (Map) obj;
                AlraBexServiceFragment.Companion companion = AlraBexServiceFragment.Companion;
                boolean denied = false;
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            denied = true;
                            break;
                        }
                    }
                }
                if (denied) {
                    return;
                }
                AlraBexServicePresenter presenter = alraBexServiceFragment.getPresenter();
                // Same pattern as case 0, but starts the document-print coroutine in the AlraBex
                // presenter's scope.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrintDocumentContinuation(presenter, null));
                return;
            }
            case 3: {
                SupportDialogFragment supportDialogFragment = (SupportDialogFragment) this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
                // -1 is Activity.RESULT_OK; any other code, including a cancel (0), returns here
                // without uploading.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                // Look up the photo that was just taken among the DCIM files
                File file = null;
                // getExternalFilesDir can return null when shared storage is unavailable, and
                // listFiles returns null for a path that is not a readable directory; either case
                // leaves file null.
                File externalFilesDir = supportDialogFragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                if (externalFilesDir != null) {
                    File[] listFiles = externalFilesDir.listFiles();
                    if (listFiles != null) {
                        int length = listFiles.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            File candidate = listFiles[index];
                            String name = candidate.getName();
                            // Read on every pass. If the presenter holds no attachment, the name
                            // is compared with null and never matches, because File.getName does
                            // not return null.
                            File pendingPhotoFile = supportDialogFragment.getPresenter().getAttachmentFile();
                            // The first name match wins; for example, files [a.jpg, b.jpg] with
                            // attachment b.jpg pick the second entry and stop.
                            if (Intrinsics.areEqual(name, pendingPhotoFile != null ? pendingPhotoFile.getName() : null)) {
                                file = candidate;
                                break;
                            }
                            index++;
                        }
                    }
                }
                // The upload coroutine starts even when no file matched, in which case it receives
                // null; it runs in the fragment's lifecycle scope.
                app.task.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(supportDialogFragment), null, null, new SupportDialogFragment$UploadImageCoroutine(supportDialogFragment, file, null), 3);
                return;
            }
            case 4: {
                TripDetailsFragment tripDetailsFragment = (TripDetailsFragment) this.fragment;
                Map map = (Map) obj;
                boolean denied = false;
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            denied = true;
                            break;
                        }
                    }
                }
                // A denial returns before the presenter is called, so onPermissionResult only ever
                // receives true from here.
                if (denied) {
                    return;
                }
                // Prints the pending voucher once access is granted.
                tripDetailsFragment.getPresenter().onPermissionResult(true);
                return;
            }
            case 5: {
                TripFilesFragment tripFilesFragment = (TripFilesFragment) this.fragment;
                Map map = (Map) obj;
                TripFilesFragment.Companion companion = TripFilesFragment.Companion;
                boolean denied = false;
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            denied = true;
                            break;
                        }
                    }
                }
                if (denied) {
                    return;
                }
                // The sheet's Kotlin class supplies both the type to build and its simple name,
                // which is used as the tag for show.
                KClass kClass = Reflection.getOrCreateKotlinClass(FileChooserBottomSheetFragment.class);
                Pair[] pairs = new Pair[0];
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = tripFilesFragment.getChildFragmentManager();
                Context requireContext = tripFilesFragment.requireContext();

                FragmentFactory fragmentFactory = childFragmentManager.getFragmentFactory();
                ClassLoader classLoader = requireContext.getClassLoader();
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, 0));
                // Built through the child manager's FragmentFactory with an empty argument bundle,
                // so the sheet starts with no arguments.
                FileChooserBottomSheetFragment chooser = (FileChooserBottomSheetFragment) FragmentInstantiator.instantiate(kClass, fragmentFactory, classLoader, bundle);
                // Shown in the child fragment manager, so the sheet belongs to TripFilesFragment.
                chooser.show(tripFilesFragment.getChildFragmentManager(), tag);
                return;
            }
            default: {
                // Every requestCode outside 0 to 5 lands here, so this cast assumes the fragment
                // is the expense sheet.
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = (EditExpenseBottomSheetFragment) this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                KProperty<Object>[] properties = EditExpenseBottomSheetFragment.delegatedProperties;
                // Only RESULT_OK (-1) starts the pending-photo coroutine; launchWhenStarted holds
                // it until the sheet is at least STARTED.
                if (activityResult.getResultCode() == -1) {
                    LifecycleOwnerKt.getLifecycleScope(editExpenseBottomSheetFragment).launchWhenStarted(new EditExpensePendingPhotoCoroutine(editExpenseBottomSheetFragment, null));
                    return;
                }
                return;
            }
        }
    }
}
