/*
 * Shows a bottom sheet with support contacts and the assigned company manager, acting as the Moxy
 * SupportView for DesktopSupportPresenter. onCreate copies the support links and manager from the
 * fragment arguments into the presenter. populateLinks and populateManager then fill the views.
 * Views are reached through a view binding built by BindingFactory. The manager avatar is loaded
 * with Coil, using a corner radius read once from resources.
 */
package ru.cybenia.app.ui.fragment.desktop.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.clicks.ImageViewHelper;

import databinding.DesktopSupportBottomSheetBinding;

import viewbinding.BindingContext;

import kotlin.jvm.functions.Function0;

import coil.ImageLoader;

import coil.request.ImageRequest;

import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.Lazy;

import moxy.presenter.InjectPresenter;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.CompanyManager;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.desktop.support.DesktopSupportPresenter;

import app.view.support.SupportView;

public final class DesktopSupportBottomSheetFragment extends BaseTripBottomSheetFragment implements SupportView {

    public static final KProperty<Object>[] bindingProperties = new KProperty[]{
            ReflectKt.createProperty(DesktopSupportBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentDesktopSupportBottomSheetBinding;")
    };
    /** The name the shared click handler reads. */
    public static final KProperty<Object>[] delegatedProperties = bindingProperties;
    /**
     * Built from BindingFactory.INSTANCE, so if the inflated layout lacks a required view, reading
     * the binding fails with a NullPointerException naming the first missing id.
     */
    public final FragmentViewBindingDelegate bindingDelegate;
    public final Lazy dimensionRadius;

    @InjectPresenter
    public DesktopSupportPresenter presenter;

    public DesktopSupportBottomSheetFragment() {
        super(R.layout.fragment_desktop_support_bottom_sheet);
        this.bindingDelegate = BindingContext.viewBinding(this, BindingFactory.INSTANCE);
        final class CornerRadiusLambda extends Lambda implements Function0 {
            public CornerRadiusLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DesktopSupportBottomSheetFragment.this.getResources().getDimension(R.dimen.card_corner_radius);
            }
        }
        // Lazy because a fragment's resources are not reachable while its constructor runs; the
        // first access, in populateManager, reads card_corner_radius once and later accesses reuse
        // that Float.
        this.dimensionRadius = LazyKt.lazy(new CornerRadiusLambda());
    }

    @Override
    public final void populateLinks(SupportLinks supportLinks) {
        Intrinsics.checkNotNullParameter(supportLinks, "links");
        DesktopSupportBottomSheetBinding binding = getBinding();
        binding.phoneView.setText(supportLinks.getPhone());
        binding.emailView.setText(supportLinks.getEmail());
        // The phone button and phone container get listeners built with true, and the email button
        // gets one built with false, all holding the same links; the email container instead uses
        // the shared click handler with code 0.
        binding.phoneButton.setOnClickListener(new SupportLinkClickListener(this, supportLinks, true));
        binding.emailButton.setOnClickListener(new SupportLinkClickListener(this, supportLinks, false));
        binding.phoneContainer.setOnClickListener(new SupportLinkClickListener(this, supportLinks, true));
        binding.emailContainer.setOnClickListener(new app.ui.clicks.ClickHandler(this, supportLinks, 0));
    }

    @Override
    public final void populateManager(CompanyManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "manager");
        getBinding().managerNameView.setText(userManager.getName());
        AppCompatImageView supportManagerAvatarView = getBinding().avatarView;
        Intrinsics.checkNotNullExpressionValue(supportManagerAvatarView, "supportManagerAvatarView");
        Gender gender = userManager.getGender();
        int drawableRes;
        // MALE and FEMALE map to raw image resources, and any other gender value falls back to the
        // placeholder drawable; a null gender would throw NullPointerException at this switch.
        switch (gender) {
            case MALE:
                drawableRes = R.raw.img_manager_m;
                break;
            case FEMALE:
                drawableRes = R.raw.img_manager_f;
                break;
            default:
                drawableRes = R.drawable.img_manager_placeholder;
                break;
        }

        ImageLoader imageLoader = ImageViewHelper.getImageLoader(supportManagerAvatarView, "context");
        Context context2 = supportManagerAvatarView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder imageRequest2 = new ImageRequest.Builder(context2);
        // The resource id is boxed as the request data, so Coil loads the chosen raw or drawable
        // resource and delivers it into the avatar view through the target set next.
        imageRequest2.data(Integer.valueOf(drawableRes));
        imageRequest2.target(supportManagerAvatarView);
        ImageRequest.Builder imageRequest3 = imageRequest2;
        // Coil's corner order is top-left, top-right, bottom-left, bottom-right, so only the two
        // left corners get the card radius; for example, a radius of 16 gives 16, 0, 16, 0.
        imageRequest3.transformations(new Transformation[]{new RoundedCornersTransformation(((Number) this.dimensionRadius.getValue()).floatValue(), 0f, ((Number) this.dimensionRadius.getValue()).floatValue(), 0f)});
        imageLoader.enqueue(imageRequest2.build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must already be injected when super.onCreate returns; if it is still null,
        // Kotlin's uninitialized-property exception is thrown.
        DesktopSupportPresenter supportPresenter = this.presenter;
        if (supportPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Both arguments are required: a missing support_links or manager parcelable fails
        // checkNotNull, and requireArguments itself throws when no arguments bundle was set.
        Parcelable parcelable = requireArguments().getParcelable("support_links");
        Intrinsics.checkNotNull(parcelable);
        supportPresenter.links = (SupportLinks) parcelable;
        DesktopSupportPresenter supportPresenter2 = this.presenter;
        if (supportPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Parcelable parcelable2 = requireArguments().getParcelable("manager");
        Intrinsics.checkNotNull(parcelable2);
        supportPresenter2.manager = (CompanyManager) parcelable2;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Attached here rather than in onCreate because the close button exists only once the view
        // is created and the binding can be read; each new view gets its own listener.
        getBinding().closeButton.setOnClickListener(new app.ui.click3.ClickHandler(this, 7));
    }

    public final DesktopSupportBottomSheetBinding getBinding() {
        return (DesktopSupportBottomSheetBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

}
