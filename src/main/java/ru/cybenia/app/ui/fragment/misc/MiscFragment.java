package ru.cybenia.app.ui.fragment.misc;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import coil.chain.g_2;

import app.ui.bottomsheet.BaseFragment;
import base.PropertyReferences;

import binding.ViewBindingExtensions;

import app.protobuf.l0_2;

import cd.c0_2;
import cd.m_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.datepicker.r_2;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentMiscBinding;
import app.binding2.UserCardBinding;

import com.stfalcon.chatkit.utils.DateFormatter;

import app.ui.decoration.SpacingItemDecoration;

import delegates.ItemAdapterDelegate;
import delegate.LazyDelegate;

import app.module.DialPhoneIntentFactory;

import documents.DocumentsScreen;

import app.task.ViewUtils;

import app.ui.clicks.b_2;

import insets.InsetsExtensions;

import logout.LogoutDialogAction;

import java.time.LocalDate;

import jd.l_2;

import login.LoginScreen;

import app.ui.items.MiscMenuItem;

import milecards.MileCardsScreen;

import moxy.presenter.InjectPresenter;

import misc.coroutines.MainView;

import navigation.FragmentScreens;

import oc.h_2;
import oc.o_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.misc.MiscPresenter;

import settings.SettingsScreen;

import app.ui.util.ViewExtensionsKt;

import app.locale.LocalizedStrings;
import app.locale.UiUtils;

import java.util.List;
import java.util.Locale;

/**
 * Screen with the user card, the menu list and the legal links. The presenter drives it through
 * the MainView calls for profile, menu, progress and logout.
 */
public final class MiscFragment extends BaseFragment implements MainView {
    /**
     * Delegate keys in a fixed order: 0 is the item adapter, 1 the fast adapter, 2 the binding.
     * Every getValue call indexes this array, so reordering it hands the wrong descriptor to a
     * delegate.
     */
    public static final l_2<Object>[] PROPERTIES = {PropertyReferences.property(MiscFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), PropertyReferences.property(MiscFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"), PropertyReferences.property(MiscFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentMiscBinding;")};

    public final ItemAdapterDelegate itemAdapterDelegate;
    public final LazyDelegate fastAdapterDelegate;
    public final FragmentViewBindingDelegate bindingDelegate;

    @InjectPresenter
    public MiscPresenter presenter;

    public MiscFragment() {
        // The base class inflates this layout. The binding delegate later binds that same layout's
        // root view.
        super(Integer.valueOf(R.layout.fragment_misc));

        this.itemAdapterDelegate = new ItemAdapterDelegate<>();

        // Builds the fast adapter around the item adapter on first access
        final class FastAdapterFactory extends m_2 implements bd.a_2 {
            public FastAdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return l0_2.s(MiscFragment.this.itemAdapterDelegate.getValue(MiscFragment.PROPERTIES[0]));
            }
        }
        FastAdapterFactory fastAdapterFactory = new FastAdapterFactory();
        // The fast adapter is built lazily around the item adapter. onCreate and onViewCreated
        // therefore both receive the same single instance.
        this.fastAdapterDelegate = new LazyDelegate<>(fastAdapterFactory);
        // The binder throws if any required view id is absent from the inflated layout.
        this.bindingDelegate = ViewBindingExtensions.viewBinding(this, ViewBindingFunction.BINDER);
    }

    @Override
    public final void logout() {
        getRouter().h(FragmentScreens.create(c0_2.a(LoginScreen.class)));
    }

    @Override
    public final void populateRecyclerView(List<Document> documents, List<TelmeRo> mileCards, SupportLinks supportLinks) {
        cd.k_2.g(documents, "documents");
        cd.k_2.g(mileCards, "mileCards");
        cd.k_2.g(supportLinks, "supportLinks");

        final class DocumentsAction extends m_2 implements bd.a_2 {
            public DocumentsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                jk.a_2 router = MiscFragment.this.getRouter();
                Long userId = MiscFragment.this.getPresenter().getUserId();
                int userAge = MiscFragment.this.getPresenter().userAge;
                long userCountryId = MiscFragment.this.getPresenter().userCountryId;
                jd.d_2 screenClass = c0_2.a(DocumentsScreen.class);
                h_2[] args = new h_2[4];
                Boolean isUser = Boolean.FALSE;
                args[0] = new h_2<>("is_user", isUser);
                args[1] = new h_2<>("key_user_id", userId);
                Integer age = userAge;
                args[2] = new h_2<>("key_user_age", age);
                Long countryId = userCountryId;
                // The documents screen gets the user id under "key_user_id". The mile-cards action
                // below uses "user_id" instead, so each target needs its own key names.
                args[3] = new h_2<>("key_user_country_id", countryId);
                router.j(FragmentScreens.create(screenClass, args));
                return o_2.a;
            }
        }
        final class MileCardsAction extends m_2 implements bd.a_2 {
            public MileCardsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                jk.a_2 router = MiscFragment.this.getRouter();
                // Unboxing to long means a null user id throws NullPointerException here. The
                // documents action passes the same null through unchanged.
                long userId = MiscFragment.this.getPresenter().getUserId();
                jd.d_2 screenClass = c0_2.a(MileCardsScreen.class);
                h_2[] args = new h_2[2];
                Boolean isUser = Boolean.FALSE;
                args[0] = new h_2<>("is_user", isUser);
                Long boxedUserId = userId;
                args[1] = new h_2<>("user_id", boxedUserId);
                router.j(FragmentScreens.create(screenClass, args));
                return o_2.a;
            }
        }
        final class SettingsAction extends m_2 implements bd.a_2 {
            public SettingsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                MiscFragment.this.getRouter().j(FragmentScreens.create(c0_2.a(SettingsScreen.class)));
                return o_2.a;
            }
        }
        final class SupportAction extends m_2 implements bd.a_2 {
            public SupportAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                jk.a_2 router = MiscFragment.this.getRouter();
                String phone = supportLinks.getPhone();
                // A missing support phone becomes an empty dial number instead of null.
                String dialNumber = phone == null ? "" : phone;
                router.j(new u4.a_2("actionOpenDial", new DialPhoneIntentFactory(dialNumber)));
                return o_2.a;
            }
        }
        // Array order is display order: documents, mile cards, settings, support.
        List items = l0_2.t(new MiscMenuItem[]{new MiscMenuItem(R.string.misc_menu_item_documents, documents.size(), null, false, new DocumentsAction(), 4), new MiscMenuItem(R.string.misc_menu_item_mile_cards, mileCards.size(), null, false, new MileCardsAction(), 4), new MiscMenuItem(R.string.misc_menu_item_settings, 0, R.drawable.ic_menu_settings, false, new SettingsAction(), 2), new MiscMenuItem(R.string.support_label, 0, R.drawable.ic_phone_new, true, new SupportAction(), 2)});
        ua.k_2.a_2.a(this.itemAdapterDelegate.getValue(PROPERTIES[0]), items, false, 2, null);
    }

    @Override
    public final void populateProfile(UserProfile userProfile) {
        cd.k_2.g(userProfile, "profile");

        getPresenter();
        userProfile.isCoordinator();
        getPresenter();
        userProfile.isUser();
        // The age is stored on the presenter because the documents action reads it back when
        // tapped.
        getPresenter().userAge = userProfile.getUserAge();

        UserCardBinding userCardBinding = getBinding().cardLayout;
        cd.k_2.f(userCardBinding, "cardLayout");

        // PhoneNumberUtils.formatNumber returns null when the number cannot be formatted. That
        // null drives both the no-data text and the hidden flag below.
        String formattedPhone = PhoneNumberUtils.formatNumber(userProfile.getPhone(), userProfile.getPhoneCountryCode());

        MaterialTextView materialTextView = userCardBinding.initialsView;
        materialTextView.setText(userProfile.getUserInitialsFirstLetter());
        materialTextView.setBackgroundResource(userProfile.getGender().getBackground());

        userCardBinding.nameView.setText(userProfile.getProfileFio());

        TextView textView = userCardBinding.birthDateView;
        LocalDate birthDate = userProfile.getBirthDate();
        // A null birth date clears the field instead of leaving the previous profile's value.
        textView.setText(birthDate != null ? DateFormatter.format(birthDate, "dd.MM.yyyy") : null);

        TextView textView2 = userCardBinding.companyView;
        Company company = userProfile.getCompany();
        textView2.setText(company != null ? company.getName() : null);

        TextView textView3 = userCardBinding.emailView;
        String email = userProfile.getEmail();
        textView3.setText(tf.l_2.H(email) ? ViewUtils.getString(R.string.misc_no_data) : email);

        TextView textView4 = userCardBinding.phoneView;
        textView4.setText(formattedPhone != null ? formattedPhone : ViewUtils.getString(R.string.misc_no_data));

        AppCompatImageView appCompatImageView = userCardBinding.ivFlag;
        cd.k_2.f(appCompatImageView, "ivFlag");
        // The flag is shown only when the phone number could be formatted.
        UiUtils.setVisible(appCompatImageView, formattedPhone != null);

        AppCompatImageView appCompatImageView2 = userCardBinding.ivFlag;
        cd.k_2.f(appCompatImageView2, "ivFlag");
        Context requireContext = requireContext();
        cd.k_2.f(requireContext, "requireContext(...)");
        String phoneCountryCode = userProfile.getPhoneCountryCode();
        cd.k_2.g(phoneCountryCode, "countryCode");
        // Locale.ROOT keeps lowercasing independent of the device locale, so a code such as "TR"
        // still becomes "tr".
        String lowerCase = phoneCountryCode.toLowerCase(Locale.ROOT);
        cd.k_2.f(lowerCase, "toLowerCase(...)");
        // Builds a resource name from the country code, for example "RU" gives "drawable/ruflag".
        String str = "drawable/" + lowerCase + "flag";
        // getIdentifier returns 0 when no such drawable exists, and that 0 is still passed to the
        // loader.
        int identifier = requireContext.getResources().getIdentifier(str, null, requireContext.getPackageName());

        g_2 imageLoader = b_2.a(appCompatImageView2, "context");
        Integer valueOf = Integer.valueOf(identifier);
        Context context = appCompatImageView2.getContext();
        cd.k_2.f(context, "context");
        k3.i_2.a_2 builder = new k3.i_2.a_2(context);
        builder.c = valueOf;
        builder.e(appCompatImageView2);
        builder.f(new n3.a_2());
        // Loads the resolved drawable into the flag view through the image loader request.
        imageLoader.a(builder.a());
    }

    @Override
    public final void showProgress() {
        // Swaps the content for the shimmer placeholder. hideProgress undoes both steps in
        // reverse.
        ViewUtils.hide(getBinding().refreshLayout);

        ShimmerFrameLayout shimmerFrameLayout = getBinding().progressView;
        ViewUtils.show(shimmerFrameLayout);
        shimmerFrameLayout.b();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter is touched here so it exists before the view is created. onViewCreated then
        // attaches the same instance.
        this.fastAdapterDelegate.getValue(PROPERTIES[1]).A();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        cd.k_2.g(view, "view");
        super.onViewCreated(view, bundle);

        Toolbar toolbar = getBinding().toolbar;
        cd.k_2.f(toolbar, "toolbar");
        InsetsExtensions.applyInsets(toolbar, true, false, 253);

        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setGravityStart(true);
        toolbar2.setTitleTextSize(18.0f);
        toolbar2.setTitle(R.string.navigation_misc);
        toolbar2.setDividerVisible(false);
        Integer num = 32;
        Toolbar.addIconButton(toolbar2, R.drawable.ic_toolbar_logout, num, num, null, 4, new LogoutDialogAction(this), 8);

        getBinding().refreshLayout.setOnRefreshListener(new b0.b_2(this, 11));

        UserCardBinding userCardBinding = getBinding().cardLayout;
        cd.k_2.f(userCardBinding, "cardLayout");
        userCardBinding.clickArea.setOnClickListener(new r_2(this, 5));

        RecyclerView recyclerView = getBinding().menuItemListView;
        recyclerView.setAdapter(this.fastAdapterDelegate.getValue(PROPERTIES[1]));
        Context requireContext = requireContext();
        cd.k_2.f(requireContext, "requireContext(...)");
        recyclerView.g(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, 1));

        TextView textView = getBinding().privacyPolicyLinkView;
        // Without LinkMovementMethod the link spans in this text do not react to taps.
        textView.setMovementMethod(new LinkMovementMethod());

        Spanned spanned = l0.b_2.a(ViewUtils.formatString(this, R.string.misc_privacy_policy, ViewUtils.getString(R.string.privacy_policy_url)));
        cd.k_2.f(spanned, "fromHtml(...)");
        // A SpannableString is needed so replaceUrlSpans can swap the spans before the text is
        // set.
        SpannableString valueOf = SpannableString.valueOf(spanned);
        ViewExtensionsKt.replaceUrlSpans(valueOf);
        textView.setText(valueOf);
        // -9 is ~8, which clears the underline paint flag (value 8) on this view only. The EULA
        // view keeps its flags.
        textView.setPaintFlags(textView.getPaintFlags() & -9);
        Context requireContext2 = requireContext();
        Object lock = c0.a_2.a;
        textView.setLinkTextColor(c0.a_2.b_2.a(requireContext2, R.color.textMain));
        // Both legal links are visible only when the resolved language is "ru".
        UiUtils.setVisible(textView, cd.k_2.b(LocalizedStrings.INSTANCE.resolveLanguage(), "ru"));

        TextView textView2 = getBinding().eulaLinkView;
        textView2.setMovementMethod(new LinkMovementMethod());

        Spanned spanned2 = l0.b_2.a(ViewUtils.formatString(this, R.string.misc_eula, ViewUtils.getString(R.string.eula_url)));
        cd.k_2.f(spanned2, "fromHtml(...)");
        SpannableString valueOf2 = SpannableString.valueOf(spanned2);
        ViewExtensionsKt.replaceUrlSpans(valueOf2);
        textView2.setText(valueOf2);
        textView2.setLinkTextColor(c0.a_2.b_2.a(requireContext(), R.color.textMain));
        UiUtils.setVisible(textView2, cd.k_2.b(LocalizedStrings.INSTANCE.resolveLanguage(), "ru"));

        getBinding().appVersionView.setText(ViewUtils.formatString(this, R.string.app_version, "3.0.13", 265));
    }

    @Override
    public final void hideProgress() {
        ViewUtils.show(getBinding().refreshLayout);
        // Also stops the pull-to-refresh spinner if the reload was started by a swipe.
        getBinding().refreshLayout.setRefreshing(false);
        ShimmerFrameLayout shimmerFrameLayout = getBinding().progressView;
        ViewUtils.hide(shimmerFrameLayout);
        shimmerFrameLayout.c();
    }

    public final FragmentMiscBinding getBinding() {
        return (FragmentMiscBinding) this.bindingDelegate.getValue(this, PROPERTIES[2]);
    }

    /**
     * The presenter field is filled by the presenter binder. Calling this before binding fails
     * instead of returning null.
     */
    public final MiscPresenter getPresenter() {
        MiscPresenter miscPresenter = this.presenter;
        if (miscPresenter != null) {
            return miscPresenter;
        }
        cd.k_2.o("presenter");
        throw null;
    }
}
