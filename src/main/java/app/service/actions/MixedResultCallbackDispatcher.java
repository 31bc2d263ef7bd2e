/*
 * Routes Activity Result API callbacks for several unrelated fragments through one class. The type
 * fixed at construction chooses which fragment class the stored Fragment is cast to and how obj is
 * read. Types 0, 1, 2 and every value outside 0 to 4 expect a permission map, and they run their
 * follow-up action only if no entry in the map is false. Types 3 and 4 expect an ActivityResult
 * and pass the returned URI to the fragment's guarded upload helper. When a gate fails, the branch
 * returns without doing anything, so a denied or cancelled request is dropped silently.
 */
package app.service.actions;

import androidx.core.os.BundleKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cyronor.CyroNorPrintDocument;
import fragments.FragmentInstantiator;

import kotlinx.coroutines.BuildersKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import moxy.PresenterScopeKt;
import kotlin.Pair;
import kotlin.Unit;
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter;
import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment;
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.TripFilesFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.FileUploadAction;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.CapturePhotoAction;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

public final class MixedResultCallbackDispatcher implements ActivityResultCallback {
    public final Fragment fragment;
    /**
     * The type must match the concrete class of the fragment; if it does not, the cast in
     * onActivityResult throws ClassCastException.
     */
    public final int type;

    /**
     * Nothing is checked here; a mismatched pair only fails when a result arrives.
     */
    public MixedResultCallbackDispatcher(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The default branch catches every type outside 0 to 4, including negative values, and
        // treats the fragment as an ExpenseReportFragment.
        switch (type) {
            case 0: {
                CyroNorServiceFragment cyroNorServiceFragment = (CyroNorServiceFragment) this.fragment;
                Map map = (Map) obj;
                CyroNorServiceFragment.Companion companion = CyroNorServiceFragment.Companion;
                // Fails at once with an exception if the stored fragment is null.
                Intrinsics.checkNotNullParameter(cyroNorServiceFragment, "this$0");
                // A null result map throws here instead of being treated as a map with no
                // permissions.
                Intrinsics.checkNotNull(map);
                boolean hasDeniedPermission = false;
                // An empty map skips the scan and leaves hasDeniedPermission false, so the print
                // coroutine still launches even though nothing was granted.
                if (true ^ map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            hasDeniedPermission = true;
                            break;
                        }
                    }
                }
                if (!hasDeniedPermission) {
                    CyroNorServicePresenter presenter = cyroNorServiceFragment.getPresenter();
                    // The print job is launched in the presenter's scope with an empty context and
                    // default start, so its lifetime follows the presenter.
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CyroNorPrintDocument(presenter, null));
                    return;
                }
                return;
            }
            case 1: {
                TrainServiceFragment trainServiceFragment = (TrainServiceFragment) this.fragment;
                Map map = (Map) obj;
                TrainServiceFragment.Companion companion = TrainServiceFragment.Companion;
                Intrinsics.checkNotNullParameter(trainServiceFragment, "this$0");
                Intrinsics.checkNotNull(map);
                boolean hasDeniedPermission = false;
                // Same gate as type 0: an empty map counts as fully granted.
                if (true ^ map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            hasDeniedPermission = true;
                            break;
                        }
                    }
                }
                if (!hasDeniedPermission) {
                    // printTicket is called directly on the callback's thread rather than through
                    // a coroutine launched here.
                    trainServiceFragment.getPresenter().printTicket();
                    return;
                }
                return;
            }
            case 2: {
                SupportDialogFragment supportDialogFragment = (SupportDialogFragment) this.fragment;
                Map map = (Map) obj;
                SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(supportDialogFragment, "this$0");
                Intrinsics.checkNotNull(map);
                boolean hasDeniedPermission = false;
                if (true ^ map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            hasDeniedPermission = true;
                            break;
                        }
                    }
                }
                if (!hasDeniedPermission) {
                    // The Kotlin class is used both to build the sheet and, through its simple
                    // name, as the tag passed to show.
                    KClass fragmentClass = Reflection.getOrCreateKotlinClass(FileChooserBottomSheetFragment.class);
                    Pair[] pairs = new Pair[0];
                    String tag = fragmentClass.getSimpleName();
                    // The child manager supplies the fragment factory and also hosts the sheet, so
                    // the sheet is nested inside the support dialog.
                    FragmentManager childFragmentManager = supportDialogFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // requireContext throws IllegalStateException if the dialog is not attached;
                    // its class loader is passed on for instantiation.
                    Context context = supportDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Copying zero pairs gives an empty array, so bundleOf yields an empty Bundle
                    // and the sheet gets no arguments.
                    Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(pairs, 0));
                    ((FileChooserBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), arguments)).show(supportDialogFragment.getChildFragmentManager(), tag);
                    return;
                }
                return;
            }
            case 3: {
                TripFilesFragment tripFilesFragment = (TripFilesFragment) this.fragment;
                ActivityResult result = (ActivityResult) obj;
                TripFilesFragment.Companion companion = TripFilesFragment.companion;
                Intrinsics.checkNotNullParameter(tripFilesFragment, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled result, or one with no Intent, is ignored.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    Intent intent = result.getData();
                    Uri data = intent.getData();
                    // An Intent with no data URI also ends the callback with no action.
                    if (data != null) {
                        tripFilesFragment.runWithFileErrorHandling(new FileUploadAction(tripFilesFragment, data));
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = (EditExpenseBottomSheetFragment) this.fragment;
                ActivityResult result = (ActivityResult) obj;
                KProperty<Object>[] kPropertyArr = EditExpenseBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(editExpenseBottomSheetFragment, "this$0");
                // Same RESULT_OK and non-null data gate as type 3, but the URI goes to
                // runUploadSafely wrapped in a CapturePhotoAction.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    Intent intent = result.getData();
                    Uri data = intent.getData();
                    if (data != null) {
                        editExpenseBottomSheetFragment.runUploadSafely(new CapturePhotoAction(editExpenseBottomSheetFragment, data));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ExpenseReportFragment expenseReportFragment = (ExpenseReportFragment) this.fragment;
                Map map = (Map) obj;
                ExpenseReportFragment.Companion companion = ExpenseReportFragment.Companion;
                Intrinsics.checkNotNullParameter(expenseReportFragment, "this$0");
                Intrinsics.checkNotNull(map);
                boolean hasDeniedPermission = false;
                if (true ^ map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            hasDeniedPermission = true;
                            break;
                        }
                    }
                }
                if (!hasDeniedPermission) {
                    // The presenter's onPermissionGranted is read when the result arrives, so the
                    // callback stored last before then is the one that runs.
                    Function0<Unit> function0 = expenseReportFragment.getPresenter().onPermissionGranted;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    } else {
                        // A null callback throws UninitializedPropertyAccessException naming
                        // "callback", the same error as reading an unset lateinit property; the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
