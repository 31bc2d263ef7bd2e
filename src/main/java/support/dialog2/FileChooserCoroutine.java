/*
 * Coroutine body run from the support dialog fragment. When storage permission is held, it opens a
 * file chooser bottom sheet; otherwise it shows an alert whose action is RequestStoragePermission.
 * create builds a fresh instance bound to the same fragment, invoke creates one and runs it, and
 * invokeSuspend does all the work in a single step without suspending.
 */
package support.dialog2;

import app.ui.util.UiExtensionsKt;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.os.BundleKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import fragments.FragmentInstantiator;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.reflect.KClass;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment$initListeners$2$1", f = "SupportDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class FileChooserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment whose permission state is checked and whose child fragment manager hosts the
    // chooser.
    public final SupportDialogFragment fragment;

    public FileChooserCoroutine(SupportDialogFragment supportDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = supportDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, bound to the same fragment and to the new
        // continuation.
        return new FileChooserCoroutine(this.fragment, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and passed along; the body runs at once with Unit as its
        // input.
        return ((FileChooserCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of a normal start.
        ResultKt.throwOnFailure(obj);
        SupportDialogFragment supportDialogFragment = this.fragment;
        if (supportDialogFragment.hasStoragePermission()) {
            Fragment supportTestFragment = supportDialogFragment;
            // The chooser is instantiated through the child fragment manager's FragmentFactory,
            // using the context's class loader and an empty argument bundle, since the Pair array
            // has no entries. It is then shown under its qualified class name as the tag.
            KClass kClassGetOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(FileChooserBottomSheetFragment.class);
            Pair[] pairArr = new Pair[0];
            String qualifiedName = kClassGetOrCreateKotlinClass.getQualifiedName();
            FragmentManager childFragmentManager = supportTestFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            Context contextRequireContext = supportTestFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            ((FileChooserBottomSheetFragment) FragmentInstantiator.instantiate(kClassGetOrCreateKotlinClass, childFragmentManager.getFragmentFactory(), contextRequireContext.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr, 0)))).show(supportDialogFragment.getChildFragmentManager(), qualifiedName);
        } else {
            SupportDialogFragment supportDialogFragment2 = this.fragment;
            // The alert shows the read-storage message; its action, RequestStoragePermission,
            // launches the permission request for this fragment.
            UiExtensionsKt.showAlertDialog(supportDialogFragment2, R.string.request_permission_read_external_storage_trip_file, new RequestStoragePermission(supportDialogFragment2));
        }
        // Both branches end here with Unit, so the coroutine completes in one call.
        return Unit.INSTANCE;
    }
}
