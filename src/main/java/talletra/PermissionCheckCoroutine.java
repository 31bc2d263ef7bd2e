package talletra;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cd.Reflection;

import java.util.Arrays;

import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

import app.ui.util.UiExtensionsKt;

@uc.DebugMetadata(c = "ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment$initListeners$1$1", f = "EditExpenseBottomSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class PermissionCheckCoroutine extends uc.SuspendLambda implements bd.Function2 {
    public final EditExpenseBottomSheetFragment fragment;

    public PermissionCheckCoroutine(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment, sc.Continuation<? super PermissionCheckCoroutine> continuation) {
        super(2, (sc.Continuation) continuation);
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override
    public final sc.Continuation<oc.Unit> create(Object obj, sc.Continuation<?> continuation) {
        return new PermissionCheckCoroutine(this.fragment, (sc.Continuation) continuation);
    }

    // Builds a fresh instance and runs it at once. The body never suspends, so the call finishes
    // before it returns Unit.
    @Override // bd.Function2
    public final Object invoke(Object obj, Object obj2) {
        PermissionCheckCoroutine coroutine = new PermissionCheckCoroutine(this.fragment, (sc.Continuation) obj2);
        oc.Unit unit = oc.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        boolean z2;
        coroutines.intrinsics.CoroutineSingletons coroutineSingletons = coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any permission work starts.
        oc.ResultKt.throwOnFailure(obj);
        final EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = this.fragment;
        // Writing storage matters only below Android 11. From 11 onward it counts as held and only
        // the read check below decides.
        if (editExpenseBottomSheetFragment.getPermissionChecker().isBelowAndroid11()) {
            Context requireContext = editExpenseBottomSheetFragment.requireContext();
            z = true;
            // A result of 0 counts as granted. -1 and any other value count as not granted.
            switch (c0.a_2.a(requireContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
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
        // Android 13 and later check READ_MEDIA_IMAGES. Older versions check
        // READ_EXTERNAL_STORAGE.
        if (editExpenseBottomSheetFragment.getPermissionChecker().isAndroid13OrLater()) {
            Context requireContext2 = editExpenseBottomSheetFragment.requireContext();
            boolean z3 = true;
            int checkSelfPermission = c0.a_2.a(requireContext2, "android.permission.READ_MEDIA_IMAGES");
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
            int checkSelfPermission2 = c0.a_2.a(requireContext3, "android.permission.READ_EXTERNAL_STORAGE");
            if (checkSelfPermission2 != -1) {
                if (checkSelfPermission2 != 0) {
                    z4 = false;
                }
                z2 = z4;
            } else {
                z2 = false;
            }
        }
        // Both flags must hold to open the chooser. If either is missing, the user sees an
        // explanation dialog whose action asks for the permissions.
        if (z && z2) {
            Fragment hostFragment = this.fragment;
            jd.KClass kClass = Reflection.getOrCreateKotlinClass(FileChooserBottomSheetFragment.class);
            // An empty array means the chooser gets an empty arguments bundle.
            oc.Pair[] pairArr = new oc.Pair[0];
            String tag = kClass.e();
            // Showing it on the child manager ties the chooser to this sheet's lifecycle.
            FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
            Context context = hostFragment.requireContext();
            Bundle bundle = j0.BundleKt.bundleOf(Arrays.copyOf(pairArr, 0));
            ((FileChooserBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                    .show(hostFragment.getChildFragmentManager(), tag);
        } else {
            UiExtensionsKt.showAlertDialog(editExpenseBottomSheetFragment, ru.cybenia.app.R.string.request_permission_read_external_storage_trip_file, new StoragePermissionRequestAction(editExpenseBottomSheetFragment));
        }
        return oc.Unit.INSTANCE;
    }
}
