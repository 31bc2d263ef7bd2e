/*
 * Shows a bottom sheet that lists a trip link's acceptation schemes, with accept, reject and abort
 * buttons and a commentary field. onCreate copies the trip id, link id, schemes, login state and
 * state from the arguments into the presenter. onViewCreated attaches the list adapter, the
 * separator, the accept click handler and the commentary watcher. The presenter then calls back
 * through the AlleVoView methods: populateSchemes refills the list or closes the sheet,
 * showMainButton chooses which controls show, and showProgress and hideProgress lock and unlock
 * the buttons.
 */
package ru.cybenia.app.ui.fragment.acceptation.route;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import app.acceptation2.AlleVoView;

import moxy.presenter.InjectPresenter;

import app.ui.click.ClickDispatcher;
import app.ui.decoration.SeparatorItemDecoration;

import app.binding2.FragmentAcceptationRouteBottomSheetBinding;

import app.locale.UiUtils;


import com.mikepenz.fastadapter.IItemAdapter;

import kotlin.jvm.functions.Function0;

import app.acceptation.route.AcceptationRouteTextWatcher;
import app.acceptation.items.AcceptationSchemeItem;

import viewbinding.BindingContext;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class AcceptationRouteBottomSheetFragment extends BaseTripBottomSheetFragment implements AlleVoView {
   /**
    * Index 0 is the item adapter, 1 the wrapping adapter and 2 the binding; the getters, onCreate,
    * onViewCreated and populateSchemes pass these indexes, so reordering the array breaks them.
    */
   public static final KProperty<?>[] $$delegatedProperties = {
           ReflectKt.property(AcceptationRouteBottomSheetFragment.class, "itemAdapter",
                   "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
           ReflectKt.property(AcceptationRouteBottomSheetFragment.class, "fastAdapter",
                   "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
           ReflectKt.property(AcceptationRouteBottomSheetFragment.class, "binding",
                   "getBinding()Lru/cybenia/app/databinding/FragmentAcceptationRouteBottomSheetBinding;")};
   public static final Companion Companion = new Companion();
   /**
    * Holds the adapter that is set on the list. It is built from FastAdapterFactory, which reads
    * itemAdapter, and itemAdapter's field initialiser runs before the constructor body creates
    * this chain.
    */
   public final InterceptorChain fastAdapter;
   public final EventHolder itemAdapter = new EventHolder<>();
   public final FragmentViewBindingDelegate binding$delegate;
   @InjectPresenter
   public AcceptationRoutePresenter presenter;
   
   public AcceptationRouteBottomSheetFragment() {
      super(R.layout.fragment_acceptation_route_bottom_sheet);
      // Lazily wraps the item adapter into the adapter shown by the list
      final class FastAdapterFactory extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            return java.util.Collections.singletonList((IAdapter) AcceptationRouteBottomSheetFragment.this.itemAdapter.getState(
                    AcceptationRouteBottomSheetFragment.$$delegatedProperties[0]));
         }

         public FastAdapterFactory() {
            super(0);
         }
      }
      FastAdapterFactory fastAdapterFactory = new FastAdapterFactory();
      fastAdapter = new InterceptorChain<>(fastAdapterFactory);
      // Uses this package's ViewBindingFactory, which builds
      // FragmentAcceptationRouteBottomSheetBinding and throws on the first missing child view.
      binding$delegate = BindingContext.viewBinding(this, ViewBindingFactory.INSTANCE);
   }
   
   @Override
   public final int getThemeResId() {
      return R.style.AppTheme_BottomSheetDialogTheme_AdjustResize;
   }
   
   public final FragmentAcceptationRouteBottomSheetBinding getBinding() {
      return (FragmentAcceptationRouteBottomSheetBinding) binding$delegate.getValue(this, $$delegatedProperties[2]);
   }
   
   public final AcceptationRoutePresenter getPresenter() {
      return presenter;
   }
   
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws IllegalStateException if the fragment has no arguments. trip_id
      // and link_id fall back to 0 when absent, while the checks below throw NullPointerException
      // for a missing schemes, login_state or state entry.
      Bundle arguments = requireArguments();
      AcceptationRoutePresenter presenter = getPresenter();
      long tripId = arguments.getLong("trip_id");
      presenter.setTripId(tripId);
      getPresenter().setParentId(arguments.getLong("link_id"));
      AcceptationRoutePresenter schemesPresenter = getPresenter();
      ArrayList schemes = arguments.getParcelableArrayList("schemes");
      Intrinsics.checkNotNull(schemes);
      schemesPresenter.schemes = schemes;
      AcceptationRoutePresenter loginStatePresenter = getPresenter();
      Parcelable loginState = arguments.getParcelable("login_state");
      Intrinsics.checkNotNull(loginState);
      // The casts require login_state to hold a LoginState and state to hold an AcceptationState;
      // a value of any other type throws ClassCastException.
      loginStatePresenter.loginState = (LoginState) loginState;
      AcceptationRoutePresenter statePresenter = getPresenter();
      Serializable state = arguments.getSerializable("state");
      Intrinsics.checkNotNull(state);
      statePresenter.state = (AcceptationState) state;
      // The returned adapter is discarded; the call only makes getChain do its first access during
      // creation, before onViewCreated asks for it again.
      fastAdapter.getChain($$delegatedProperties[1]);
   }
   
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      RecyclerView acceptationSchemesListView = getBinding().acceptationSchemesListView;
      // Reads the same delegate, index 1, as onCreate, so the list gets the adapter that
      // FastAdapterFactory builds around itemAdapter.
      acceptationSchemesListView.setAdapter(fastAdapter.getChain($$delegatedProperties[1]));
      Resources resources = acceptationSchemesListView.getResources();
      acceptationSchemesListView.addItemDecoration(new SeparatorItemDecoration(resources));
      // Accept clicks go through ClickDispatcher with this fragment; the reject and abort buttons
      // get their listeners in showMainButton instead.
      getBinding().acceptButton.setOnClickListener(new ClickDispatcher(this, 6));
      TextView commentaryEditText = getBinding().commentaryEditText;
      commentaryEditText.addTextChangedListener(new AcceptationRouteTextWatcher(this));
   }
   
   @Override
   public final void finish() {
      dismiss();
   }
   
   @Override
   public final void showMainButton(boolean visible, boolean showRejectButton) {
      FragmentAcceptationRouteBottomSheetBinding binding = getBinding();
      CustomMaterialTextInputEditText commentaryEditText = binding.commentaryEditText;
      // The commentary field and the accept button share one flag, but the reject button needs
      // both flags; for example, visible=true with showRejectButton=false shows the commentary and
      // accept button and hides reject.
      UiUtils.setVisible(commentaryEditText, visible);
      CustomMaterialButton acceptButton = binding.acceptButton;
      UiUtils.setVisible(acceptButton, visible);
      View rejectButton = binding.rejectButton;
      Intrinsics.checkNotNull(rejectButton);
      UiUtils.setVisible(rejectButton, visible && showRejectButton);
      // The reject and abort buttons do nothing until the presenter calls showMainButton. Each
      // call replaces the previous listeners, and the abort listener is set even when visible is
      // false.
      rejectButton.setOnClickListener(v -> getPresenter().updateState(AcceptationState.REJECTED));
      binding.abortButton.setOnClickListener(v -> getPresenter().abort());
   }
   
   @Override
   public final void showProgress() {
      ViewUtils.show(getBinding().progressView);
      // All three buttons are disabled while the progress view shows, whatever their visibility.
      getBinding().acceptButton.setEnabled(false);
      getBinding().rejectButton.setEnabled(false);
      getBinding().abortButton.setEnabled(false);
   }
   
   @Override
   public final void hideProgress() {
      ViewUtils.hide(getBinding().progressView);
      // Re-enables all three buttons, including a reject button hidden by showMainButton;
      // visibility is left unchanged.
      getBinding().acceptButton.setEnabled(true);
      getBinding().rejectButton.setEnabled(true);
      getBinding().abortButton.setEnabled(true);
   }
   
   @Override
   public final void populateSchemes(List<AcceptationScheme> schemes) {
      // Nothing left to decide once every scheme is accepted
      boolean allAccepted = true;
      // An empty list leaves allAccepted true and so dismisses the sheet. Otherwise the loop stops
      // at the first scheme that is not ACCEPTED; for example, with [ACCEPTED, REJECTED] the flag
      // is cleared on the second scheme.
      if (!schemes.isEmpty()) {
         for (AcceptationScheme scheme : schemes) {
            if (scheme.getState() != AcceptationState.ACCEPTED) {
               allAccepted = false;
               break;
            }
         }
      }
      if (allAccepted) {
         dismiss();
      } else {
         // For a collection, collectionSizeOrDefault returns its size, so the capacity matches
         // schemes; the 10 applies only when the argument is not a collection.
         ArrayList<AcceptationSchemeItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(schemes, 10));
         for (AcceptationScheme scheme : schemes) {
            items.add(new AcceptationSchemeItem(scheme, getPresenter().getUserId()));
         }
         ((IItemAdapter) itemAdapter.getState($$delegatedProperties[0])).setNewList(items, false);
      }
   }
   
   public static final class Companion {
   }
}
