/*
 * Coroutine body, run for the edit-expense sheet, that checks storage permissions and then either
 * opens the file chooser or asks for permission. The write check applies only when
 * getPermissionChecker().isBelowAndroid11() is true; otherwise it counts as passed. The read check
 * uses READ_MEDIA_IMAGES when isAndroid13OrLater() is true and READ_EXTERNAL_STORAGE otherwise.
 * When both checks pass, FileChooserBottomSheetFragment is shown in the fragment's child manager
 * with no arguments. Otherwise an alert is shown whose action is StoragePermissionRequestAction.
 */
package talletra;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.core.content.ContextCompat;
import kotlin.reflect.KClass;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

import app.ui.util.UiExtensionsKt;

@DebugMetadata(c = "ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment$initListeners$1$1", f = "EditExpenseBottomSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditExpenseBottomSheetFragment fragment;

    // Arity 2 matches Function2; the fragment is the only state, and it is handed to every new
    // instance.
    public PermissionCheckCoroutine(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment, Continuation<? super PermissionCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored, and a fresh instance bound to the given continuation is
        // returned.
        return (Continuation) new PermissionCheckCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance runs invokeSuspend at once. The body never suspends, so it runs to
        // completion and Unit is returned in every case.
        PermissionCheckCoroutine coroutine = new PermissionCheckCoroutine(this.fragment, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        boolean z2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in holds a failure; Unit, as passed from invoke, goes
        // through.
        ResultKt.throwOnFailure(obj);
        final EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
        if (editExpenseBottomSheetFragment.getPermissionChecker().isBelowAndroid11()) {
            Context requireContext = editExpenseBottomSheetFragment.requireContext();
            z = true;
            // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). Only 0
            // leaves z true; any other value counts as denied.
            switch (ContextCompat.checkSelfPermission(requireContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                case -1:
                    z = false;
                    break;
                case 0:
                    break;
                default:
                    z = false;
                    break;
            }
        } else {
            z = true;
        }
        if (editExpenseBottomSheetFragment.getPermissionChecker().isAndroid13OrLater()) {
            Context requireContext2 = editExpenseBottomSheetFragment.requireContext();
            boolean z3 = true;
            int checkSelfPermission = ContextCompat.checkSelfPermission(requireContext2, "android.permission.READ_MEDIA_IMAGES");
            // The read permission follows the same rule: 0 sets z2 true, and -1 or any other value
            // sets it false.
            if (checkSelfPermission != -1) {
                if (checkSelfPermission != 0) {
                    z3 = false;
                    z2 = z3;
                } else {
                    z2 = true;
                }
            } else {
                z2 = false;
            }
        } else {
            Context requireContext3 = editExpenseBottomSheetFragment.requireContext();
            boolean z4 = true;
            int checkSelfPermission2 = ContextCompat.checkSelfPermission(requireContext3, "android.permission.READ_EXTERNAL_STORAGE");
            if (checkSelfPermission2 != -1) {
                if (checkSelfPermission2 != 0) {
                    z4 = false;
                }
                z2 = z4;
            } else {
                z2 = false;
            }
        }
        // For example, when the write check applies, write granted and read denied give z true and
        // z2 false, so the alert path is taken.
        if (z && z2) {
            Fragment hostFragment = this.fragment;
            KClass kClass = Reflection.getOrCreateKotlinClass(FileChooserBottomSheetFragment.class);
            // An empty pair array yields an empty argument bundle, and the tag is the chooser's
            // simple class name.
            Pair[] pairArr = new Pair[0];
            String tag = kClass.getSimpleName();
            FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
            Context context = hostFragment.requireContext();
            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, 0));
            ((FileChooserBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                    .show(hostFragment.getChildFragmentManager(), tag);
        } else {
            // On this path the chooser is not opened; the alert's action is the
            // StoragePermissionRequestAction bound to this fragment.
            UiExtensionsKt.showAlertDialog(editExpenseBottomSheetFragment, ru.cybenia.app.R.string.request_permission_read_external_storage_trip_file, new StoragePermissionRequestAction(editExpenseBottomSheetFragment));
        }
        return Unit.INSTANCE;
    }
}
