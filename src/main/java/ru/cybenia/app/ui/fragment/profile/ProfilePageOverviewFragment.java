/*
 * Shows a user's profile card and a two-entry menu for the documents and mileCards lists, acting
 * as the ProfileView driven by ProfilePageOverviewPresenter. onCreate copies the user ID and the
 * isUser flag from the fragment arguments into the presenter. onViewCreated then sets up insets,
 * the toolbar, the RecyclerView and the click listeners. The presenter calls back through
 * showProgress, hideProgress, populateData and finish. The view binding and the adapters live in
 * delegates keyed by the entries of properties, and both the RecyclerView's adapter and
 * populateData's item list are reached through the item-adapter key.
 */
package ru.cybenia.app.ui.fragment.profile;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemAdapter;
import viewbinding.BindingContext;
import app.binding2.ProfilePageOverviewBinding;
import app.binding2.UserCardBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import insets.InsetsUtils;
import app.locale.UiUtils;
import app.module.FragmentNavFactory;
import app.navigation4.FragmentScreenKt;
import app.task.ViewUtils;
import kotlin.text.StringsKt;
import profile.ProfilePageOverviewAction;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;
import app.module.FragmentNavFactory;
import ru.cybenia.app.domain.model.UserProfile;
import app.ui.clicks.ImageViewHelper;
import app.ui.decoration.SpacingItemDecoration;
import app.ui.items.MiscMenuItem;
import app.ui.mvp.ProfileView;
import app.update.DateFunctions;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.collections.ArraysKt;
import com.mikepenz.fastadapter.FastAdapter;

import com.google.android.material.textview.MaterialTextView;

import java.time.LocalDate;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.profile.ProfilePageOverviewPresenter;
import ru.cybenia.app.ui.fragment.telmero.TelmeRoFragment;

public final class ProfilePageOverviewFragment extends BaseFragment implements ProfileView {

    public static final Companion companion = new Companion();
    /**
     * Entry order is fixed: index 0 keys the binding delegate, 1 the item-adapter holder and 2 the
     * fast-adapter chain, and every getValue, getState and getChain call in this class indexes by
     * those positions.
     */
    public static final KProperty[] properties = {
        ReflectKt.createProperty(ProfilePageOverviewFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentProfilePageOverviewBinding;"),
        ReflectKt.createProperty(ProfilePageOverviewFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
        ReflectKt.createProperty(ProfilePageOverviewFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    /**
     * The binding it yields comes from BindingFactory.invoke, which throws NullPointerException if
     * the layout lacks any required view.
     */
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, BindingFactory.instance);

    public final EventHolder itemAdapterDelegate = new EventHolder<>();
    /**
     * Its provider wraps the item adapter from itemAdapterDelegate in a one-element list, which
     * ties the RecyclerView adapter to the same key that populateData fills.
     */
    public final InterceptorChain fastAdapterDelegate = new InterceptorChain<>(new FastAdapterProvider());

    @InjectPresenter
    public ProfilePageOverviewPresenter presenter;

    public ProfilePageOverviewFragment() {
        super(R.layout.fragment_profile_page_overview);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getPresenter throws if the presenter field is not yet set, so this relies on Moxy
        // binding it before this line. requireArguments throws IllegalStateException when the
        // fragment has no arguments, and a missing key reads as 0 or false.
        getPresenter().userId = requireArguments().getLong("key_user_id");
        getPresenter().isUser = requireArguments().getBoolean("key_is_user");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);

        InsetsUtils.applyInsets(view, false, true, 247);

        Toolbar titleToolbar = getBinding().toolbar;
        titleToolbar.setTitle(R.string.title_profile_creation);
        titleToolbar.setNavigationEnabled(true);
        titleToolbar.setNavigationOnClickListener(new ProfilePageOverviewAction(this));

        RecyclerView rv = getBinding().userDocumentsRecyclerView;
        // The chain object is used directly as the RecyclerView adapter, and its rows come from
        // the item adapter that populateData updates.
        rv.setAdapter((RecyclerView.Adapter) this.fastAdapterDelegate.getChain(properties[2]));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        rv.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid, 1));

        getBinding().profileSaveButton.setOnClickListener(v -> getPresenter().publishProfile());
        UserCardBinding cardLayout = getBinding().cardLayout;
        Intrinsics.checkNotNullExpressionValue(cardLayout, "cardLayout");
        // The profile is read at click time; while the presenter holds no profile yet, the edit
        // screen is opened with a null ID.
        cardLayout.editButton.setOnClickListener(v -> { UserProfile p = getPresenter().getProfile(); getViewModel().navigateTo(FragmentNavFactory.profileEditArgs(p != null ? Long.valueOf(p.getId()) : null, false, false, null, null, false, 24)); });
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        int mode = ProgressView.DEFAULT_STATE;
        progressView.hide(false);
    }

    @Override
    public final void populateData(UserProfile profile, List<Document> documents, List<TelmeRo> mileCards) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(documents, "documents");
        Intrinsics.checkNotNullParameter(mileCards, "mileCards");
        UserCardBinding userCardBinding = getBinding().cardLayout;
        Intrinsics.checkNotNullExpressionValue(userCardBinding, "cardLayout");
        // formatNumber gives null when the number cannot be formatted for the given country, and
        // that null later drives both the no-data phone text and the hidden flag.
        String formatNumber = PhoneNumberUtils.formatNumber(profile.getPhone(), profile.getPhoneCountryCode());
        MaterialTextView tvUserInitials = userCardBinding.initialsText;
        tvUserInitials.setText(profile.getUserInitialsFirstLetter());
        tvUserInitials.setBackgroundResource(profile.getGender().getBackground());
        userCardBinding.userNameText.setText(profile.getProfileFio());
        TextView textView3 = userCardBinding.birthDateText;
        LocalDate birthDate = profile.getBirthDate();
        // A null birth date clears the text; otherwise the date is shown with the pattern
        // dd.MM.yyyy.
        textView3.setText(birthDate != null ? DateFunctions.formatTemporal(birthDate, "dd.MM.yyyy") : null);
        TextView textView4 = userCardBinding.workText;
        Company company2 = profile.getCompany();
        textView4.setText(company2 != null ? company2.getName() : null);
        TextView textView5 = userCardBinding.emailText;
        String email = profile.getEmail();
        // A null or an empty email both show the no-data string, while a null company above simply
        // leaves the work text empty.
        textView5.setText((email == null || email.isEmpty()) ? ViewUtils.getStringById(R.string.misc_no_data) : email);
        userCardBinding.phoneText.setText(formatNumber != null ? formatNumber : ViewUtils.getStringById(R.string.misc_no_data));
        AppCompatImageView flagView = userCardBinding.ivFlag;
        Intrinsics.checkNotNullExpressionValue(flagView, "ivFlag");
        // The flag is visible only when the phone number could be formatted.
        UiUtils.setVisible(flagView, formatNumber != null);
        AppCompatImageView ivFlag = userCardBinding.ivFlag;
        Intrinsics.checkNotNullExpressionValue(ivFlag, "ivFlag");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

        String phoneCountryCode = profile.getPhoneCountryCode();
        // Throws NullPointerException if the profile has no country code, although formatNumber
        // above has already been given that value.
        Intrinsics.checkNotNullParameter(phoneCountryCode, "countryCode");
        String lowerCase = phoneCountryCode.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // A country code of "RU" builds "drawable/ruflag". getIdentifier returns 0 when no such
        // drawable exists, and that 0 is still handed to the image request.
        String resourceName = "drawable/" + lowerCase + "flag";
        int identifier = requireContext.getResources().getIdentifier(resourceName, null, requireContext.getPackageName());

        // Loads the country flag drawable into the image view
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(ivFlag, "context");
        Integer flagResId = identifier;
        Context ivFlagContext = ivFlag.getContext();
        Intrinsics.checkNotNullExpressionValue(ivFlagContext, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(ivFlagContext);
        requestBuilder.data(flagResId);
        requestBuilder.target(ivFlag);
        // The flag is cropped to a circle, and enqueue loads it asynchronously, so the image
        // appears after this method returns.
        requestBuilder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(requestBuilder.build());

        MiscMenuItem[] miscMenuItemArr = new MiscMenuItem[2];
        // Both entries are created even when their lists are empty, and each shows its list's size
        // as the count.
        miscMenuItemArr[0] = new MiscMenuItem(
            R.string.misc_menu_item_documents,
            documents.size(),
            null,
            false,
            new DocumentsClickAction(profile),
            12
        );
        miscMenuItemArr[1] = new MiscMenuItem(
            R.string.misc_menu_item_mile_cards,
            mileCards.size(),
            null,
            false,
            new MileCardsClickAction(profile),
            12
        );
        // set replaces the adapter's items, so repeated populateData calls rebuild the two rows
        // instead of appending more.
        List asList = ArraysKt.asList(miscMenuItemArr);
        ((IItemAdapter) itemAdapterDelegate.getState(properties[1])).set(asList);
    }

    @Override
    public final void finish() {
        refresh();
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        ProgressView.startShow(progressView);
    }

    public final ProfilePageOverviewBinding getBinding() {
        // Every access goes through bindingDelegate under the key at properties[0].
        return (ProfilePageOverviewBinding) bindingDelegate.getValue(this, properties[0]);
    }

    public final ProfilePageOverviewPresenter getPresenter() {
        ProfilePageOverviewPresenter profilePageOverviewPresenter = this.presenter;
        if (profilePageOverviewPresenter != null) {
            return profilePageOverviewPresenter;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached; a call before Moxy sets presenter fails with
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    private final class FastAdapterProvider extends Lambda implements Function0 {

        public FastAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Reads the item adapter through itemAdapterDelegate under properties[1] each time the
            // chain asks for its adapters.
            return java.util.Collections.singletonList((IAdapter) itemAdapterDelegate.getState(properties[1]));
        }
    }

    private final class DocumentsClickAction extends Lambda implements Function0 {
        private final UserProfile profile;

        public DocumentsClickAction(UserProfile profile) {
            super(0);
            this.profile = profile;
        }

        @Override
        public final Object invoke() {
            // isUser is read from the presenter at click time, while the ID, age and country come
            // from the profile captured when populateData built the menu.
            getViewModel().navigateTo(FragmentNavFactory.instance.documentArgs(
                getPresenter().isUser,
                profile.getId(),
                profile.getUserAge(),
                profile.getCountryId()
            ));
            // Function0 must return an object, so Unit.INSTANCE serves as the empty result.
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens TelmeRoFragment with the keys "is_user" and "userId". These differ from "key_is_user"
     * and "key_user_id", which this fragment reads.
     */
    private final class MileCardsClickAction extends Lambda implements Function0 {
        private final UserProfile profile;

        public MileCardsClickAction(UserProfile profile) {
            super(0);
            this.profile = profile;
        }

        @Override
        public final Object invoke() {
            // The user ID passed on comes from the captured profile, not from the presenter's
            // userId.
            getViewModel().navigateTo(FragmentScreenKt.fragmentScreen(
                Reflection.getOrCreateKotlinClass(TelmeRoFragment.class),
                new Pair[]{
                    new Pair("is_user", Boolean.valueOf(getPresenter().isUser)),
                    new Pair("userId", Long.valueOf(profile.getId()))
                }
            ));
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
    }
}
