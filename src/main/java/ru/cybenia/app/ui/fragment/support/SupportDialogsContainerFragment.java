/*
 * Support messenger screen that shows dialog tabs over a ViewPager2, with an empty-state panel and
 * an optional toolbar button for starting a new dialog. Moxy injects the
 * SupportDialogsContainerPresenter, which drives the fragment through the SupportView callbacks.
 * populatePager builds the adapter and the tab mediator. populateCount later rewrites tab titles
 * using the tab objects the presenter keeps in its cache, and it throws if presenter was never
 * injected.
 */
package ru.cybenia.app.ui.fragment.support;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.avia.filter.SupportDialogsPagerAdapter;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;
import viewbinding.BindingContext;
import databinding.SupportDialogsContainerBinding;
import insets.WindowInsetsKt;
import app.ui.click3.ClickHandler;
import app.module.TripNavFactory;
import app.support.MultiTaskWrapper;
import app.support.dialogs.SupportView;
import app.task.ViewUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.Unit;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.domain.model.support.WaitingMessages;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.EmptyStateView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.support.SupportDialogsContainerPresenter;

public final class SupportDialogsContainerFragment extends BaseFragment implements SupportView {
    /**
     * Metadata for the binding property; getBinding passes entry 0 to the delegate on every call.
     */
    public static final KProperty[] bindingProperties = {ReflectKt.createProperty(SupportDialogsContainerFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentDialogsContainerBinding;")};
    @InjectPresenter
    public SupportDialogsContainerPresenter presenter;
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, ViewBinder.INSTANCE);

    public SupportDialogsContainerFragment() {
        super(Integer.valueOf(R.layout.fragment_dialogs_container));
    }

    public final SupportDialogsContainerBinding getBinding() {
        return (SupportDialogsContainerBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        WindowInsetsKt.applyWindowInsets(toolbar, true, false, 253);
        Toolbar toolbarView = getBinding().toolbar;
        toolbarView.setGravityStart(true);
        toolbarView.setTitle(R.string.support_label_messenger);
        toolbarView.setTitleTextSize(18.0f);
        toolbarView.setDividerVisible(false);
    }

    @Override
    public final void showButtonNewDialog(boolean visible) {
        // Only a true argument does anything; false leaves the toolbar's existing buttons as they
        // are.
        if (visible) {
            Toolbar toolbar = getBinding().toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
            // Clicking the 24 by 24 edit icon runs OutsideTripDialogAction.
            Toolbar.addActionButton(toolbar, R.drawable.ic_edit_new, 24, 24, null, 2, new OutsideTripDialogAction(), 8);
        }
    }

    /**
     * Click callback for the new-dialog button, declared as an inner class so it can reach the
     * fragment's router.
     */
    public final class OutsideTripDialogAction extends Lambda implements Function0 {
        OutsideTripDialogAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Opens the dialog screen with all three IDs set to 0 and the OUTSIDE_TRIP_DIALOG
            // type; Unit is returned because Function0 must yield a value.
            getRouter().navigateTo(TripNavFactory.instance.dialogArgs(0L, 0L, 0L, Dialog.DialogType.OUTSIDE_TRIP_DIALOG));
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void populateCount(WaitingMessages waitingMessages) {
        Intrinsics.checkNotNullParameter(waitingMessages, "waitingMessages");
        // The loop covers as many positions as the tab layout currently has, so with no tabs its
        // body never runs.
        int count = getBinding().tabLayout.getTabCount();
        for (int i2 = 0; i2 < count; i2++) {
            // Position 0 shows the all-messages count and every other position shows the user's
            // own count. For example, with 5 in all and 2 of the user's, tab 0 gets 5 and tab 1
            // gets 2, whatever the variable's name suggests.
            int myMessagesCount = i2 == 0 ? waitingMessages.getAllMessagesCount() : waitingMessages.getMyMessagesCount();
            SupportDialogsContainerPresenter supportDialogsContainerPresenter = this.presenter;
            if (supportDialogsContainerPresenter != null) {
                MaterialTextView materialTextView = null;
                View customView;
                TabLayout.Tab tab = (TabLayout.Tab) supportDialogsContainerPresenter.cache.get(i2);
                // A tab missing from the cache, or one without a custom view, leaves
                // materialTextView null, and that title is skipped.
                if (!(tab == null || (customView = tab.getCustomView()) == null)) {
                    materialTextView = (MaterialTextView) customView.findViewById(R.id.tabTextView);
                }
                if (materialTextView != null) {
                    SupportDialogsPagerAdapter.SupportDialogsTab.Companion companion = SupportDialogsPagerAdapter.SupportDialogsTab.Companion;
                    // The text resource comes from the tab type for this position and is formatted
                    // with the chosen count.
                    materialTextView.setText(ViewUtils.formatString(companion.fromPosition(i2).getTextResource(), Integer.valueOf(myMessagesCount)));
                }
            } else {
                // Reached when presenter was never injected; the helper throws, so the next throw
                // is never executed.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override
    public final void populatePager(WaitingMessages waitingMessages) {
        Intrinsics.checkNotNullParameter(waitingMessages, "waitingMessages");
        EmptyStateView emptyState = getBinding().emptyStateView;
        emptyState.setTitle(R.string.title_no_messages);
        emptyState.setSubtitle(R.string.subtitle_no_messages);
        EmptyStateView.styleActionButton(emptyState, R.string.button_text_no_messages);
        emptyState.setOnClickListener(new ClickHandler(this, 23));
        SupportDialogsPagerAdapter pagerAdapter = new SupportDialogsPagerAdapter(this);
        ViewPager2 viewPager2 = getBinding().viewPager2;
        viewPager2.setAdapter(pagerAdapter);
        // User swiping is turned off, so the user changes pages only by selecting tabs.
        viewPager2.setUserInputEnabled(false);
        // attach must follow setAdapter, because TabLayoutMediator throws IllegalStateException
        // when the ViewPager2 has no adapter. The MultiTaskWrapper is the tab configuration
        // strategy, and it receives waitingMessages.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager2, new MultiTaskWrapper(this, waitingMessages, 6)).attach();
    }

    @Override
    public final void showEmptyState(boolean visible) {
        FrameLayout frameLayout = getBinding().emptyContainer;
        // Toggles only the empty container; the pager's visibility is not changed here.
        ViewUtils.setVisible(frameLayout, visible);
    }
}
