/*
 * Adapts a target and an argument to two Android callbacks: a fragment-result listener that runs a
 * confirmation action, and a tab-configuration strategy that builds labelled tabs for the support
 * dialogs pager. The constructor stores target, argument and kind, and each callback casts both
 * objects to the types it needs. The tab strategy stores each tab in the presenter's cache under
 * its position and reads it back to inflate and label the tab's custom view. The fragment's
 * presenter must therefore be initialized before the mediator configures any tab.
 */
package app.support;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.avia.filter.SupportDialogsPagerAdapter;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.WaitingMessages;
import ru.cybenia.app.presentation.support.SupportDialogsContainerPresenter;
import ru.cybenia.app.ui.fragment.support.SupportDialogsContainerFragment;


public final class MultiTaskWrapper implements FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {
   public final int kind;
   public final Object target;
   public final Object argument;

   @Override
   public final void onFragmentResult(String key, Bundle bundle) {
      Fragment fragment = (Fragment) this.target;
      Function0 doOnConfirm = (Function0) this.argument;
      Intrinsics.checkNotNullParameter(fragment, "$this_showConfirmAction");
      Intrinsics.checkNotNullParameter(doOnConfirm, "$doOnConfirm");
      Intrinsics.checkNotNullParameter(key, "key");
      // The listener for this key is cleared before the bundle is read, so it handles one result
      // only. The action runs only when the bundle's "confirm" flag is true, and a missing flag
      // reads as false.
      fragment.getChildFragmentManager().clearFragmentResultListener(key);
      if (bundle.getBoolean("confirm")) {
         doOnConfirm.invoke();
      }

   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      SupportDialogsContainerFragment fragment = (SupportDialogsContainerFragment) this.target;
      WaitingMessages waitingMessages = (WaitingMessages) this.argument;
      KProperty<Object>[] properties = SupportDialogsContainerFragment.bindingProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(waitingMessages, "$waitingMessages");
      Integer tabKey = position;
      SupportDialogsContainerPresenter presenter = fragment.presenter;
      TextView textView = null;
      // An uninitialized presenter raises an UninitializedPropertyAccessException from the Kotlin
      // runtime, so the throw null after it is never reached.
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      presenter.cache.put(tabKey, tab);
      SupportDialogsContainerPresenter cachePresenter = fragment.presenter;
      if (cachePresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      // The tab is read back from the presenter cache under the same position key it was just
      // stored with.
      TabLayout.Tab cachedTab = (TabLayout.Tab) cachePresenter.cache.get(position);
      if (cachedTab != null) {
         cachedTab.setCustomView(R.layout.view_tab);
      }

      // The textView stays null when the custom view or its tabTextView is missing, and then no
      // label is set.
      if (cachedTab != null) {
         View customView = cachedTab.getCustomView();
         if (customView != null) {
            textView = (MaterialTextView) customView.findViewById(R.id.tabTextView);
         }
      }

      if (textView != null) {
         // Position 0 formats the all-messages count into its tab's text resource, and position 1
         // formats the user's own count, so a count of 3 at position 1 shows 3 in that label. Any
         // other position gets its plain text resource.
         if (position == 0) {
            textView.setText(ViewUtils.getFormattedString(SupportDialogsPagerAdapter.SupportDialogsTab.Companion.fromPosition(position).getTextResource(), Integer.valueOf(waitingMessages.getAllMessagesCount())));
         } else if (position == 1) {
            textView.setText(ViewUtils.getFormattedString(SupportDialogsPagerAdapter.SupportDialogsTab.Companion.fromPosition(position).getTextResource(), Integer.valueOf(waitingMessages.getMyMessagesCount())));
         } else {
            textView.setText(ViewUtils.getString(SupportDialogsPagerAdapter.SupportDialogsTab.Companion.fromPosition(position).getTextResource()));
         }
      }
   }

   /**
    * The argument holds the per-callback payload: the confirm action for fragment results, or the
    * waiting-message counts for tabs.
    */
   public MultiTaskWrapper(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

}
