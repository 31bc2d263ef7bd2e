/*
 * Click handler for the employee selector list: when the tapped row is a DigestItem, its digest
 * payload is taken as the chosen UserProfile and passed to the fragment's presenter.
 */
package app.selector.items;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import app.digest.ui.DigestItem;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment;

public final class EmployeeSelectorClickListener extends Lambda<Boolean> implements Function4<View, IAdapter<IItem<?>>, IItem<?>, Number, Boolean> {
    public final EmployeeSelectorBottomSheetFragment fragment;

    public EmployeeSelectorClickListener(EmployeeSelectorBottomSheetFragment employeeSelectorBottomSheetFragment) {
        super(4);
        this.fragment = employeeSelectorBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Boolean invoke(View view, IAdapter<IItem<?>> itemCallback, IItem<?> listItem, Number number) {
        IItem<?> listItem2 = listItem;
        Intrinsics.checkNotNullParameter(itemCallback, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(listItem2, "item");
        // Rows of any other item type are ignored, but the click is still reported as handled
        // below.
        if (listItem2 instanceof DigestItem) {
            // The cast assumes every DigestItem in this list carries a UserProfile payload; any
            // other payload type throws ClassCastException here.
            this.fragment.getPresenter().setSelectedProfile((UserProfile) ((DigestItem) listItem2).digest.getPayload());
        }
        return Boolean.TRUE;
    }
}
