/*
 * Shows a list of mile cards and, depending on a flag taken from the arguments, lets the user open
 * a card for editing or add a new one. onCreate copies the arguments into the presenter.
 * onViewCreated sets up the toolbar and a RecyclerView whose fast adapter spans two item adapters:
 * one for card rows and one for a single add row. The presenter drives the screen through the
 * MileCardsView calls showProgress, hideProgress and populateMileCards. The row click handlers
 * built there navigate to ProfileTelmeRoEditFragment, passing either the clicked card or null
 * together with the stored id.
 */
package ru.cybenia.app.ui.fragment.telmero;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemAdapter;
import delegates.ItemAdapterProperty;
import app.binding2.FragmentTelmeroBinding;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.core.EventHolder;
import app.core.InterceptorChain;
import insets.InsetsUtils;
import app.telmero.TelmeRoRefreshAction;
import app.belritro.MileCardsView;
import app.navigation2.AppNavigator;
import app.navigation4.FragmentScreenKt;
import app.task.TextViewUtils;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;
import viewbinding.BindingContext;
import profile.edit.items.AddClientDataItem;
import profile.edit.items.ClientDataItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.ClientDocumentData;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.telmero.TelmeRoPresenter;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;

public final class TelmeRoFragment extends BaseFragment implements MileCardsView {
   // Property references of the delegated fields: binding, itemAdapter, addEntryItemAdapter, fastAdapter.
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
         ReflectKt.property(TelmeRoFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTelmeroBinding;"),
         ReflectKt.property(TelmeRoFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
         ReflectKt.property(TelmeRoFragment.class, "addEntryItemAdapter", "getAddEntryItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
         ReflectKt.property(TelmeRoFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
   public final FragmentViewBindingDelegate binding$delegate;
   /**
    * Card rows; each populateMileCards call replaces this adapter's whole list.
    */
   public final EventHolder itemAdapter$delegate;
   /**
    * Holds the single add row, and is filled only when the presenter's loaded flag is false.
    */
   public final EventHolder addEntryItemAdapter$delegate;
   /**
    * Built from ItemsProvider, so the fast adapter it yields covers both item adapters above.
    */
   public final InterceptorChain fastAdapter$delegate;
   @InjectPresenter
   public TelmeRoPresenter presenter;

   public TelmeRoFragment() {
      // The layout resource is handed to BaseFragment, and TelmeRoViewBinder turns that layout's
      // root view into the binding read by getBinding.
      super(Integer.valueOf(R.layout.fragment_telmero));
      this.binding$delegate = BindingContext.viewBinding(this, TelmeRoViewBinder.INSTANCE);
      this.itemAdapter$delegate = new EventHolder();
      this.addEntryItemAdapter$delegate = new EventHolder();
      TelmeRoFragment.ItemsProvider itemsProvider = new TelmeRoFragment.ItemsProvider();
      this.fastAdapter$delegate = new InterceptorChain(itemsProvider);
   }

   /**
    * While the presenter field is still null, meaning the binder's bind has not run yet, this
    * throws UninitializedPropertyAccessException instead of returning null.
    */
   public final TelmeRoPresenter getPresenter() {
      TelmeRoPresenter presenter = this.presenter;
      if (presenter != null) {
         return presenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // "is_user" becomes loaded, which decides whether the add row appears and whether card
      // clicks navigate. "userId" becomes cardId. requireArguments throws if the fragment has no
      // arguments, and a missing key yields false or 0.
      this.getPresenter().loaded = this.requireArguments().getBoolean("is_user");
      this.getPresenter().cardId = this.requireArguments().getLong("userId");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Toolbar insetsToolbar = this.getBinding().toolbar;
      Intrinsics.checkNotNullExpressionValue(insetsToolbar, "toolbar");
      InsetsUtils.setupInsets(insetsToolbar, true, false, 253);
      InsetsUtils.setupInsets(view, false, true, 247);
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      SpacingItemDecoration itemDecoration = new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, 1);
      RecyclerView recyclerView = this.getBinding().telmeRoRecyclerView;
      // Index 3 selects the fastAdapter property; the resulting adapter lists card rows first and
      // then the add row.
      recyclerView.setAdapter(this.fastAdapter$delegate.getChain($$delegatedProperties[3]));
      recyclerView.addItemDecoration(itemDecoration);
      Toolbar toolbar = this.getBinding().toolbar;
      toolbar.setTitle((CharSequence)TextViewUtils.getText(R.string.misc_menu_item_mile_cards));
      toolbar.setBackButtonVisible(true);
      toolbar.setNavigationOnClickListener(new TelmeRoRefreshAction(this));
   }

   @Override
   public void showProgress() {
      ProgressView progressView = this.getBinding().progressView;
      Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
      int defaultState = ProgressView.DEFAULT_STATE;
      progressView.show(false);
   }

   @Override
   public void hideProgress() {
      ProgressView progressView = this.getBinding().progressView;
      Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
      ProgressView.hide(progressView);
   }

   @Override
   public void populateMileCards(List<TelmeRo> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The capacity equals the input's size, so the loop never grows the list; an empty input
      // leaves no card rows at all.
      List adapterList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator<TelmeRo> iterator = list.iterator();

      while(iterator.hasNext()) {
         TelmeRo it = iterator.next();
         // If the card has no airline, or its airline has no name, the empty string is used, so
         // ClientDocumentData never gets a null first argument.
         String airlineName = "";
         Airline airline = it.getAirline();
         if (airline != null) {
            String name = airline.getName();
            if (name != null) {
               airlineName = name;
            }
         }

         ClientDocumentData clientDocumentData = new ClientDocumentData(airlineName, it.getNumber(), null, null);
         // A new handler is made for every row; each handler reads loaded when it is clicked, not
         // when the row is built.
         TelmeRoFragment.TelmeRoHandler handler = new TelmeRoFragment.TelmeRoHandler();
         // The card itself goes with the item, so the click handler can cast it back to TelmeRo.
         adapterList.add(new ClientDataItem(clientDocumentData, it, handler));
      }

      ((IItemAdapter) this.itemAdapter$delegate.getState($$delegatedProperties[1])).setNewList(adapterList, false);
      // Viewing another user's cards: no "add" entry.
      if (!this.getPresenter().loaded) {
         // Locale.ROOT keeps the lowercasing independent of the device's locale rules. This is the
         // only place that writes the add-row adapter, so when loaded is true it keeps whatever it
         // already held.
         String addText = TextViewUtils.getText(R.string.mile_card_add).toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(addText, "toLowerCase(...)");
         TelmeRoFragment.AddNewClickHandler handler = new TelmeRoFragment.AddNewClickHandler();
         ((IItemAdapter) this.addEntryItemAdapter$delegate.getState($$delegatedProperties[2])).setNewList(CollectionsKt.listOf(new AddClientDataItem(addText, handler)), false);
      }

   }

   /**
    * Index 0 selects the binding property; the delegate produces the binding through
    * TelmeRoViewBinder.INSTANCE.
    */
   public final FragmentTelmeroBinding getBinding() {
      return (FragmentTelmeroBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   // Supplies the adapters backing the fast adapter.
   private final class ItemsProvider extends Lambda implements Function0 {
      ItemsProvider() {
         super(0);
      }

      @Override
      public final Object invoke() {
         // The order of this array fixes the order of rows: the card adapter at index 1 first,
         // then the add-row adapter at index 2.
         com.mikepenz.fastadapter.adapters.ItemAdapter[] adapters = new com.mikepenz.fastadapter.adapters.ItemAdapter[]{TelmeRoFragment.this.itemAdapter$delegate.getState($$delegatedProperties[1]), TelmeRoFragment.this.addEntryItemAdapter$delegate.getState($$delegatedProperties[2])};
         return ArraysKt.asList(adapters);
      }
   }

   // Opens the edit screen for the clicked mile card.
   private final class TelmeRoHandler extends Lambda implements Function1 {
      TelmeRoHandler() {
         super(1);
      }

      @Override
      public final Object invoke(Object item) {
         Intrinsics.checkNotNullParameter(item, "item");
         // When loaded is true the click does nothing and Unit is still returned.
         if (!TelmeRoFragment.this.getPresenter().loaded) {
            AppNavigator navigator = TelmeRoFragment.this.getViewModel();
            // Throws ClassCastException if an item carries anything other than a TelmeRo.
            TelmeRo card = (TelmeRo)item;
            // This value travels to the edit screen as "user_id", next to the clicked card under
            // "mile_card".
            long userId = TelmeRoFragment.this.getPresenter().getCardId();
            ProfileTelmeRoEditFragment.Companion companion = ProfileTelmeRoEditFragment.Companion;
            KClass screenClass = Reflection.getOrCreateKotlinClass(ProfileTelmeRoEditFragment.class);
            Pair[] arguments = new Pair[]{new Pair<>("mile_card", card), new Pair<>("user_id", userId)};
            navigator.replaceScreen(FragmentScreenKt.fragmentScreen(screenClass, arguments));
         }
         return Unit.INSTANCE;
      }
   }

   // Opens the edit screen for a new mile card.
   private final class AddNewClickHandler extends Lambda implements Function0 {
      AddNewClickHandler() {
         super(0);
      }

      @Override
      public final Object invoke() {
         // Unlike TelmeRoHandler, this does not check loaded, because the add row that uses it is
         // only created when loaded is false.
         AppNavigator navigator = TelmeRoFragment.this.getViewModel();
         long userId = TelmeRoFragment.this.getPresenter().getCardId();
         ProfileTelmeRoEditFragment.Companion companion = ProfileTelmeRoEditFragment.Companion;
         KClass screenClass = Reflection.getOrCreateKotlinClass(ProfileTelmeRoEditFragment.class);
         // Passing null for "mile_card" is the only difference from the arguments the row click
         // handler sends.
         Pair[] arguments = new Pair[]{new Pair<>("mile_card", null), new Pair<>("user_id", userId)};
         navigator.replaceScreen(FragmentScreenKt.fragmentScreen(screenClass, arguments));
         return Unit.INSTANCE;
      }
   }
}
