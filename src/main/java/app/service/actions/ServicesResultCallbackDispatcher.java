package app.service.actions;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import kotlinx.coroutines.BuildersKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import hotel.PrintDocumentCoroutine;
import kotlin.reflect.KProperty;
import moxy.PresenterScopeKt;
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter;
import ru.cybenia.app.ui.fragment.service.HotelServiceFragment;
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment;
import ru.cybenia.app.ui.fragment.support.details.SaveUriAction;
import ru.cybenia.app.ui.fragment.trips.details.files.TripFilesFragment;
import ru.cybenia.app.ui.fragment.trips.details.files.FileSelectedAction;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.AttachFileAction;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/**
 * One callback class serves several fragments. type picks the fragment and the result shape: 0 and
 * the default take a permission map, 1 takes an ActivityResult, and 2 and 3 take a Uri.
 */
public final class ServicesResultCallbackDispatcher implements ActivityResultCallback {
    public final Fragment fragment;
    public final int type;

    public ServicesResultCallbackDispatcher(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // A fragment that does not match its case fails the cast with ClassCastException.
        switch (this.type) {
            case 0: {
                HotelServiceFragment hotelServiceFragment = (HotelServiceFragment) this.fragment;
                Map map = (Map) obj;
                HotelServiceFragment.Companion companion = HotelServiceFragment.Companion;
                Intrinsics.checkNotNullParameter(hotelServiceFragment, "this$0");
                Intrinsics.checkNotNull(map);
                // Granted means no entry is false, and the scan stops at the first denial. An
                // empty map also passes.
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
                    // Uses requirePresenter. Printing starts in the presenter's scope only after
                    // every permission was granted.
                    HotelServicePresenter presenter = hotelServiceFragment.getPresenter();
                    presenter.printDocument();
                    return;
                }
                return;
            }
            case 1: {
                SupportDialogFragment supportDialogFragment = (SupportDialogFragment) this.fragment;
                ActivityResult result = (ActivityResult) obj;
                SupportDialogFragment.Companion companion = SupportDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(supportDialogFragment, "this$0");
                // Needs q equal to -1 and a non-null r whose data Uri is present. Otherwise
                // nothing happens.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    Intent intent = result.getData();
                    Uri data = intent.getData();
                    if (data != null) {
                        supportDialogFragment.runUploadSafely(new SaveUriAction(supportDialogFragment, data));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                TripFilesFragment tripFilesFragment = (TripFilesFragment) this.fragment;
                Uri uri = (Uri) obj;
                TripFilesFragment.Companion companion = TripFilesFragment.companion;
                Intrinsics.checkNotNullParameter(tripFilesFragment, "this$0");
                // A null Uri is ignored, and no upload starts.
                if (uri != null) {
                    tripFilesFragment.runWithFileErrorHandling(new FileSelectedAction(tripFilesFragment, uri));
                    return;
                }
                return;
            }
            case 3: {
                EditExpenseBottomSheetFragment editExpenseBottomSheetFragment = (EditExpenseBottomSheetFragment) this.fragment;
                Uri uri = (Uri) obj;
                KProperty<Object>[] kPropertyArr = EditExpenseBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(editExpenseBottomSheetFragment, "this$0");
                // A null Uri is ignored. Otherwise the Uri goes to AttachFileAction through
                // runUploadSafely.
                if (uri != null) {
                    editExpenseBottomSheetFragment.runUploadSafely(new AttachFileAction(editExpenseBottomSheetFragment, uri));
                    return;
                }
                return;
            }
            // Any type other than 0–3 lands here.
            default: {
                TripTravelPlanFragment tripTravelPlanFragment = (TripTravelPlanFragment) this.fragment;
                Map map = (Map) obj;
                TripTravelPlanFragment.Companion companion = TripTravelPlanFragment.Companion;
                Intrinsics.checkNotNullParameter(tripTravelPlanFragment, "this$0");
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
                    // callback must be assigned before the permission result arrives. If it is
                    // unset, this branch never returns normally.
                    Lambda callback = tripTravelPlanFragment.callback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    ((Function0) callback).invoke();
                    return;
                }
                return;
            }
        }
    }
}
