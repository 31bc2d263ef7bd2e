/*
 * Shows a bottom sheet that starts an acceptation for one trip link. onCreate copies the trip and
 * link ids from the arguments into the presenter. onViewCreated wires the accept button to
 * InitAcceptationLambdaKt.initAcceptation and adds a text watcher to the message field. The
 * presenter then drives the sheet through the CloseView callbacks: showProgress and hideProgress
 * swap the accept button with the progress view, and close dismisses the sheet.
 */
package ru.cybenia.app.ui.fragment.acceptation.init;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.acceptation.InitAcceptationLambdaKt;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.acceptation.CloseView;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import app.binding2.InitAcceptationBinding;

import acceptation.input.InitAcceptationTextWatcher;

import viewbinding.BindingContext;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.acceptation.init.InitAcceptationPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class InitAcceptationBottomSheetFragment extends BaseTripBottomSheetFragment implements CloseView {
   /**
    * The single entry describes the binding property behind binding$delegate; getBinding passes
    * index 0, so the array and that index must stay in step.
    */
   public static final KProperty<?>[] $$delegatedProperties = {ReflectKt.property(InitAcceptationBottomSheetFragment.class,
           "binding", "getBinding()Lru/cybenia/app/databinding/FragmentInitAcceptationBottomSheetBinding;")};
   public static final Companion Companion = new Companion();
   public final int themeResId;
   /**
    * The binding is built by this package's ViewBindingFactory, which throws if any required child
    * view is absent from the layout.
    */
   public final FragmentViewBindingDelegate binding$delegate = BindingContext.viewBinding(this, ViewBindingFactory.INSTANCE);
   @InjectPresenter
   public InitAcceptationPresenter presenter;
   
   public InitAcceptationBottomSheetFragment() {
      super(R.layout.fragment_init_acceptation_bottom_sheet);
      themeResId = R.style.AppTheme_BottomSheetDialogTheme_AdjustResize;
   }
   
   @Override
   public final int getThemeResId() {
      return themeResId;
   }
   
   public final InitAcceptationBinding getBinding() {
      return (InitAcceptationBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
   }
   
   public final InitAcceptationPresenter getPresenter() {
      return presenter;
   }
   
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws IllegalStateException when the fragment was created without
      // arguments, and getLong returns 0 for an absent key, so a missing id reaches the presenter
      // as 0.
      BaseBundle arguments = requireArguments();
      // Runs after super.onCreate and reads the field that the Moxy binder fills; if the presenter
      // is still null at this point, this line throws NullPointerException.
      getPresenter().tripId = arguments.getLong("trip_id");
      getPresenter().linkId = arguments.getLong("link_id");
   }
   
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      getBinding().serviceAcceptButton.setOnClickListener(v -> InitAcceptationLambdaKt.initAcceptation(getPresenter()));
      TextView dialogMessageInputView = getBinding().dialogMessageInputView;
      dialogMessageInputView.addTextChangedListener(new InitAcceptationTextWatcher(this));
   }
   
   @Override
   public final void close() {
      dismiss();
   }
   
   @Override
   public final void showProgress() {
      CustomMaterialButton serviceAcceptButton = getBinding().serviceAcceptButton;
      // The button is disabled as well as made invisible, so a click cannot reach its listener
      // while the progress view shows.
      serviceAcceptButton.setEnabled(false);
      ViewUtils.makeInvisible(serviceAcceptButton);
      ViewUtils.show(getBinding().progressView);
   }
   
   @Override
   public final void hideProgress() {
      CustomMaterialButton serviceAcceptButton = getBinding().serviceAcceptButton;
      // Undoes each change showProgress made: the button is enabled and shown again, and the
      // progress view is hidden.
      serviceAcceptButton.setEnabled(true);
      ViewUtils.show(serviceAcceptButton);
      ViewUtils.hide(getBinding().progressView);
   }
   
   public static final class Companion {
   }
}
