/*
 * Shows a full-screen page with a comment input and a service selection card, backed by an
 * AdditionalServiceArbitraryPresenter that Moxy injects. On creation it gives the presenter a
 * default filter if the presenter has none. Once the view exists, it wires the comment watcher,
 * the card's click handler and a fragment-result listener, and each of these receives this
 * fragment. The view binding is read through a delegate keyed by the single entry of
 * delegatedProperties.
 */
package ru.cybenia.app.ui.fragment.variant.additional.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import service.variant.additional.ArbitraryServiceSelectedListener;
import service.variant.additional.ArbitraryServiceTextWatcher;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import databinding.FragmentAdditionalArbitraryBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;

import app.ui.click2.ClickHandler;
import app.ui.click2.ServiceTypeSelectorBottomSheet;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.other.AdditionalServiceArbitraryPresenter;

import viewbinding.BindingContext;

public final class AdditionalServiceArbitraryFragment extends BaseFragment implements MvpView {

    // region fields

    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion companion = new Companion();

    static {
        // The only KProperty describes the "binding" property and is passed to binding.getValue on
        // each read, so index 0 must stay in step with the delegate.
        delegatedProperties = new KProperty[]{ReflectKt.createProperty(AdditionalServiceArbitraryFragment.class, "binding",
                "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalArbitraryBinding;")};
    }

    @InjectPresenter
    public AdditionalServiceArbitraryPresenter presenter;

    public final FragmentViewBindingDelegate binding;
    public final BaseFragment.WindowMode displayMode;

    // endregion

    // region initialization

    public AdditionalServiceArbitraryFragment() {
        super(R.layout.fragment_additional_arbitrary);

        // The delegate turns the fragment's view into FragmentAdditionalArbitraryBinding through
        // the shared BindingFactory.INSTANCE.
        binding = BindingContext.viewBinding(this, BindingFactory.INSTANCE);
        displayMode = BaseFragment.WindowMode.FULLSCREEN;
    }

    // endregion

    // region lifecycle

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate must run first, because requirePresenter throws while the presenter field
        // is still null.
        super.onCreate(bundle);
        AdditionalServiceArbitraryPresenter presenter = requirePresenter();

        // Only a missing filter is replaced. Moxy keeps presenters across fragment recreation, so
        // a filter built earlier survives instead of being overwritten by a fresh default from
        // generate(null).
        if (presenter.filter == null) {
            presenter.filter = AdditionalServiceFilter.Companion.generate(null);
            presenter.publishFilter();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This is the same lookup as requireBinding, done once and reused for the wiring below.
        FragmentAdditionalArbitraryBinding viewBinding = (FragmentAdditionalArbitraryBinding) binding.getValue(this,
                delegatedProperties[0]);

        {
            TextView commentInputView = viewBinding.commentInputView;
            // This throws NullPointerException before any listener is attached if the binding
            // holds no comment input.
            Intrinsics.checkNotNullExpressionValue(commentInputView, "commentInputView");
            commentInputView.addTextChangedListener(new ArbitraryServiceTextWatcher(this));
        }
        viewBinding.serviceSelectServiceAdditionalView
                .setOnClickListener(new ClickHandler(this, 4));
        // Ensures the selector sheet's companion is initialised
        ServiceTypeSelectorBottomSheet.Companion sheetCompanion = ServiceTypeSelectorBottomSheet.Companion;
        // The key "service_type_listener" must match the key the selection result is sent under,
        // or this listener never runs.
        setFragmentResultListener("service_type_listener", new ArbitraryServiceSelectedListener(this));
    }

    // endregion

    @Override
    public final BaseFragment.WindowMode getWindowMode() {
        // FULLSCREEN is fixed in the constructor, so this returns the same value for the
        // fragment's whole life.
        return displayMode;
    }

    // region getters

    public final FragmentAdditionalArbitraryBinding requireBinding() {
        return (FragmentAdditionalArbitraryBinding) binding.getValue(this, delegatedProperties[0]);
    }

    public final AdditionalServiceArbitraryPresenter requirePresenter() {
        AdditionalServiceArbitraryPresenter presenter = this.presenter;

        if (presenter == null) {
            // The call throws UninitializedPropertyAccessException naming "presenter", so the
            // following throw is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    // endregion

    // region companion

    public static final class Companion {
    }

    // endregion
}
