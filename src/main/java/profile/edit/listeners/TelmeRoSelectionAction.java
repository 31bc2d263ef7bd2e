package profile.edit.listeners;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemList;
import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import profile.edit.items.TelmeRoItem;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;

/**
 * Removes a row from the profile edit fragment's TelmeRo item adapter when it is invoked with a
 * view, a TelmeRoItem and the row's position. Only the position is used. The adapter comes from a
 * delegate that is read with the fragment's property descriptor at index 2.
 */
public final class TelmeRoSelectionAction extends Lambda implements Function3 {
    public final ProfileEditFragment fragment;

    public TelmeRoSelectionAction(ProfileEditFragment profileEditFragment) {
        super(3);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter((View) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((TelmeRoItem) obj2, "<anonymous parameter 1>");
        ProfileEditFragment profileEditFragment = this.fragment;
        ItemAdapter itemAdapter = profileEditFragment.telmeRoItemAdapterDelegate$delegate.getState(ProfileEditFragment.PROPERTIES[2]);
        IItemList itemList = itemAdapter.getItemList();
        FastAdapter fastAdapter = itemAdapter.getFastAdapter();
        // The offset stays 0 when there is no FastAdapter or it holds no items, so the position is
        // then treated as local to this list.
        int offset = 0;
        if (!(fastAdapter == null || fastAdapter.getItemCount() == 0)) {
            // The start position of the sub-adapter that holds the given position
            offset = fastAdapter.getPreItemCount(intValue);
        }
        // The list removes the item at position minus offset; for example, with 2 items in earlier
        // adapters, position 5 removes local item 3.
        itemList.remove(intValue, offset);
        return Unit.INSTANCE;
    }
}
