/*
 * Click handler shared by two clear buttons of the detailed avia filter screen, which picks its
 * branch from classId. Each branch hides the clear icon it was built for and passes the matching
 * fast adapter of the fragment through d.h_2.k(...).l(). It then sends an empty selection to the
 * presenter, so the view and the presenter are reset in the same click.
 */
package avia.filter.listeners;

import kotlin.collections.EmptyList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.task.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

public final class AviaFilterButtonClickListener implements View.OnClickListener {
    // 0 clears the additional-field filter, any other value the transfer filter
    public final int classId;
    public final AviaDetailedFilterFragment fragment;
    public final AppCompatImageView view;

    /**
     * The view given here is the icon hidden on click, not necessarily the view passed to onClick.
     */
    public AviaFilterButtonClickListener(AppCompatImageView appCompatImageView, AviaDetailedFilterFragment aviaDetailedFilterFragment, int i) {
        this.classId = i;
        this.view = appCompatImageView;
        this.fragment = aviaDetailedFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                AppCompatImageView appCompatImageView = this.view;
                AviaDetailedFilterFragment aviaDetailedFilterFragment = this.fragment;
                AviaDetailedFilterFragment.Companion companion = AviaDetailedFilterFragment.Companion;
                // These checks throw NullPointerException if the captured icon or fragment is
                // null, before anything is changed.
                Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
                Intrinsics.checkNotNullParameter(aviaDetailedFilterFragment, "this$0");
                ViewUtils.hide(appCompatImageView);
                d.h_2.k(aviaDetailedFilterFragment.getAdditionalFieldFastAdapter()).l();
                // EmptyList.INSTANCE is Kotlin's shared empty list, so the presenter sees no
                // additional fields selected.
                aviaDetailedFilterFragment.getPresenter().onAdditionalFieldsSelected(EmptyList.INSTANCE);
                return;
            default:
                AppCompatImageView appCompatImageView2 = this.view;
                AviaDetailedFilterFragment aviaDetailedFilterFragment2 = this.fragment;
                AviaDetailedFilterFragment.Companion companion2 = AviaDetailedFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(appCompatImageView2, "$this_apply");
                Intrinsics.checkNotNullParameter(aviaDetailedFilterFragment2, "this$0");
                ViewUtils.hide(appCompatImageView2);
                d.h_2.k(aviaDetailedFilterFragment2.getTransferCountFastAdapter()).l();
                // Same reset for transfers: the transfer count adapter is used, and the presenter
                // receives an empty transfer list.
                aviaDetailedFilterFragment2.getPresenter().onTransfersSelected(EmptyList.INSTANCE);
                return;
        }
    }
}
