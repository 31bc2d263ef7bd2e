/*
 * Drives the misc tab: a user card, a menu list, two legal links and the app version, plus the
 * MainView callbacks. Moxy injects the presenter field, and getPresenter throws until that has
 * happened. Lazy delegates, each looked up with its entry in PROPERTIES, supply the item adapter,
 * the fast adapter wrapping it, and the view binding built by ViewBindingFunction. onCreate turns
 * on stable ids before onViewCreated attaches the adapter. populateProfile and
 * populateRecyclerView then fill the card and the menu from the data handed in, and menu clicks
 * read presenter values at click time before navigating through the router.
 */
package ru.cybenia.app.ui.fragment.misc;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import com.mikepenz.fastadapter.IItemAdapter;
import kotlin.text.StringsKt;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import androidx.core.content.ContextCompat;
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

import coil.ImageLoader;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import coil.Coil;

import viewbinding.BindingContext;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import com.facebook.shimmer.ShimmerFrameLayout;
import misc.UserCardClickListener;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentMiscBinding;
import app.binding2.UserCardBinding;

import com.stfalcon.chatkit.utils.DateFormatter;

import app.ui.decoration.SpacingItemDecoration;

import delegates.ItemAdapterDelegate;
import delegates.FastAdapterDelegate;

import app.module.DialPhoneIntentFactory;

import app.ui.fragment.UserArgsFragment;

import app.task.ViewUtils;


import insets.InsetsUtils;

import logout.LogoutDialogAction;

import java.time.LocalDate;

import kotlin.reflect.KProperty;

import login.LoginScreen;

import app.ui.items.MiscMenuItem;

import app.telmero.TelmeRoScreen;

import moxy.presenter.InjectPresenter;

import misc.coroutines.MainView;

import screens.FragmentScreens;

import kotlin.Pair;
import kotlin.Unit;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.misc.MiscPresenter;

import app.ui.settings.SettingsViewModelProvider;

import app.ui.util.ViewExtensionsKt;

import app.locale.LocalizedStrings;
import app.locale.UiUtils;

import java.util.List;
import java.util.Locale;

public final class MiscFragment extends BaseFragment implements MainView {
    /**
     * Descriptors the delegates are read with: index 0 is itemAdapter, 1 is fastAdapter and 2 is
     * binding. Every getValue call in this class passes the matching index, so reordering this
     * array means changing those calls too.
     */
    public static final KProperty[] PROPERTIES = {Reflection.property1(new PropertyReference1Impl(MiscFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(MiscFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(MiscFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentMiscBinding;", 0))};

    /**
     * The fast adapter delegate depends on the item adapter delegate through the factory built in
     * the constructor. The binding delegate depends on ViewBindingFunction.BINDER.
     */
    public final ItemAdapterDelegate itemAdapterDelegate;
    public final FastAdapterDelegate fastAdapterDelegate;
    public final FragmentViewBindingDelegate bindingDelegate;

    @InjectPresenter
    public MiscPresenter presenter;

    public MiscFragment() {
        // Hands the fragment_misc layout resource to BaseFragment as a boxed Integer.
        super(Integer.valueOf(R.layout.fragment_misc));

        this.itemAdapterDelegate = new ItemAdapterDelegate<>();

        // Builds the fast adapter around the item adapter on first access
        final class FastAdapterFactory extends Lambda implements Function0 {
            public FastAdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The list holds only the item adapter. The delegate receives this factory rather
                // than the list, so the item adapter delegate is read only when the factory runs.
                return CollectionsKt.listOf(MiscFragment.this.itemAdapterDelegate.getValue(MiscFragment.PROPERTIES[0]));
            }
        }
        FastAdapterFactory fastAdapterFactory = new FastAdapterFactory();
        this.fastAdapterDelegate = new FastAdapterDelegate<>(fastAdapterFactory);
        // The binding function is the shared BINDER, which checks every required view in the
        // layout before building FragmentMiscBinding.
        this.bindingDelegate = BindingContext.viewBinding(this, ViewBindingFunction.BINDER);
    }

    @Override
    public final void logout() {
        // Asks the router for a new root screen made from LoginScreen, rather than pushing it onto
        // the current screens with navigateTo.
        getRouter().newRootScreen(FragmentScreens.create(Reflection.getOrCreateKotlinClass(LoginScreen.class)));
    }

    @Override
    public final void populateRecyclerView(List<Document> documents, List<TelmeRo> mileCards, SupportLinks supportLinks) {
        // A null argument fails here with Kotlin's parameter check, before any menu item is built.
        Intrinsics.checkNotNullParameter(documents, "documents");
        Intrinsics.checkNotNullParameter(mileCards, "mileCards");
        Intrinsics.checkNotNullParameter(supportLinks, "supportLinks");

        // Runs when the documents item is clicked. The user id, age and country id are read from
        // the presenter at that moment, so a later change, such as the age populateProfile stores,
        // is what gets passed.
        final class DocumentsAction extends Lambda implements Function0 {
            public DocumentsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                app.navigation4.Router router = MiscFragment.this.getRouter();
                Long userId = MiscFragment.this.getPresenter().getUserId();
                int userAge = MiscFragment.this.getPresenter().userAge;
                long userCountryId = MiscFragment.this.getPresenter().userCountryId;
                KClass screenClass = Reflection.getOrCreateKotlinClass(UserArgsFragment.class);
                // Four arguments for UserArgsFragment: is_user is false, and the three user values
                // go under the key_user_id, key_user_age and key_user_country_id keys. These keys
                // are plain strings, so a rename must match whatever reads them.
                Pair[] args = new Pair[4];
                args[0] = new Pair<>("is_user", Boolean.FALSE);
                args[1] = new Pair<>("key_user_id", userId);
                args[2] = new Pair<>("key_user_age", userAge);
                Long countryId = userCountryId;
                args[3] = new Pair<>("key_user_country_id", countryId);
                router.navigateTo(FragmentScreens.create(screenClass, args));
                return Unit.INSTANCE;
            }
        }
        // Opens TelmeRoScreen with is_user false and the user id under "user_id". That key differs
        // from the "key_user_id" used by the documents action.
        final class MileCardsAction extends Lambda implements Function0 {
            public MileCardsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                app.navigation4.Router router = MiscFragment.this.getRouter();
                long userId = MiscFragment.this.getPresenter().getUserId();
                KClass screenClass = Reflection.getOrCreateKotlinClass(TelmeRoScreen.class);
                Pair[] args = new Pair[2];
                args[0] = new Pair<>("is_user", Boolean.FALSE);
                args[1] = new Pair<>("user_id", userId);
                router.navigateTo(FragmentScreens.create(screenClass, args));
                return Unit.INSTANCE;
            }
        }
        // Opens the settings screen with no arguments.
        final class SettingsAction extends Lambda implements Function0 {
            public SettingsAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                MiscFragment.this.getRouter().navigateTo(FragmentScreens.create(Reflection.getOrCreateKotlinClass(SettingsViewModelProvider.class)));
                return Unit.INSTANCE;
            }
        }
        // Keeps the supportLinks object from the enclosing call and reads its phone only when the
        // item is clicked.
        final class SupportAction extends Lambda implements Function0 {
            public SupportAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                app.navigation4.Router router = MiscFragment.this.getRouter();
                String phone = supportLinks.getPhone();
                // A null phone becomes an empty string, so DialPhoneIntentFactory is never handed
                // null. The screen is routed under the "actionOpenDial" key.
                String dialNumber = phone == null ? "" : phone;
                router.navigateTo(new screens.ActionScreen("actionOpenDial", new DialPhoneIntentFactory(dialNumber)));
                return Unit.INSTANCE;
            }
        }
        // Builds the four entries in a fixed order: documents, mile cards, settings, support.
        // Documents and mile cards carry their list sizes, so 3 documents give 3 and an empty list
        // gives 0. Settings and support pass 0 with an icon instead, and only support sets the
        // boolean to true.
        List items = CollectionsKt.listOf(new MiscMenuItem[]{new MiscMenuItem(R.string.misc_menu_item_documents, documents.size(), null, false, new DocumentsAction(), 4), new MiscMenuItem(R.string.misc_menu_item_mile_cards, mileCards.size(), null, false, new MileCardsAction(), 4), new MiscMenuItem(R.string.misc_menu_item_settings, 0, R.drawable.ic_menu_settings, false, new SettingsAction(), 2), new MiscMenuItem(R.string.support_label, 0, R.drawable.ic_phone_new, true, new SupportAction(), 2)});
        ((IItemAdapter) this.itemAdapterDelegate.getValue(PROPERTIES[0])).setNewList(items, false);
    }

    @Override
    public final void populateProfile(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "profile");

        getPresenter();
        userProfile.isCoordinator();
        getPresenter();
        userProfile.isUser();
        // Stores the age on the presenter, where DocumentsAction reads it on click. Before this
        // runs, the action sends whatever age the presenter already held.
        getPresenter().userAge = userProfile.getUserAge();

        UserCardBinding userCardBinding = getBinding().cardLayout;
        Intrinsics.checkNotNullExpressionValue(userCardBinding, "cardLayout");

        // PhoneNumberUtils.formatNumber returns null when the number cannot be formatted for the
        // given country. The phone text and the flag visibility below both branch on that null.
        String formattedPhone = PhoneNumberUtils.formatNumber(userProfile.getPhone(), userProfile.getPhoneCountryCode());

        MaterialTextView materialTextView = userCardBinding.initialsText;
        materialTextView.setText(userProfile.getUserInitialsFirstLetter());
        materialTextView.setBackgroundResource(userProfile.getGender().getBackground());

        userCardBinding.userNameText.setText(userProfile.getProfileFio());

        TextView textView = userCardBinding.birthDateText;
        LocalDate birthDate = userProfile.getBirthDate();
        // Formats the date as day.month.year, so 5 March 1990 shows as 05.03.1990. A missing date
        // sets null and clears the text.
        textView.setText(birthDate != null ? birthDate.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) : null);

        TextView textView2 = userCardBinding.workText;
        Company company = userProfile.getCompany();
        // With no company the text is set to null and so cleared.
        textView2.setText(company != null ? company.getName() : null);

        TextView textView3 = userCardBinding.emailText;
        String email = userProfile.getEmail();
        // A blank email, whitespace only included, shows the no-data string instead.
        textView3.setText(StringsKt.isBlank(email) ? ViewUtils.getString(R.string.misc_no_data) : email);

        TextView textView4 = userCardBinding.phoneText;
        // If the number could not be formatted, the no-data string replaces it.
        textView4.setText(formattedPhone != null ? formattedPhone : ViewUtils.getString(R.string.misc_no_data));

        AppCompatImageView appCompatImageView = userCardBinding.ivFlag;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivFlag");
        // The flag is visible only when the phone was formatted, yet the image request below is
        // still sent either way.
        UiUtils.setVisible(appCompatImageView, formattedPhone != null);

        AppCompatImageView appCompatImageView2 = userCardBinding.ivFlag;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivFlag");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String phoneCountryCode = userProfile.getPhoneCountryCode();
        // A null country code throws here, after the text fields above have already been set.
        Intrinsics.checkNotNullParameter(phoneCountryCode, "countryCode");
        // Locale.ROOT keeps the lowercasing the same on every device locale. The drawable name is
        // built from it, so "RU" becomes "drawable/ruflag".
        String lowerCase = phoneCountryCode.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String str = "drawable/" + lowerCase + "flag";
        // getIdentifier looks the name up in the app's own package and gives 0 when no drawable
        // has that name.
        int identifier = requireContext.getResources().getIdentifier(str, null, requireContext.getPackageName());

        // Coil loads the resource id into the flag view with a circle crop. enqueue returns at
        // once and the image arrives later.
        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView2.getContext());
        Integer valueOf = Integer.valueOf(identifier);
        Context context = appCompatImageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(valueOf);
        builder.target(appCompatImageView2);
        builder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(builder.build());
    }

    @Override
    public final void showProgress() {
        // Hides the refreshable content and shows the shimmer in its place, then starts its
        // animation. hideProgress reverses each step.
        ViewUtils.hide(getBinding().refreshLayout);

        ShimmerFrameLayout shimmerFrameLayout = getBinding().progressView;
        ViewUtils.show(shimmerFrameLayout);
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // RecyclerView.Adapter throws IllegalStateException if stable ids are changed once it has
        // observers. Setting them here, before onViewCreated attaches the adapter, avoids that.
        // Reading the delegate also builds the fast adapter.
        this.fastAdapterDelegate.getValue(PROPERTIES[1]).setHasStableIds(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);

        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setGravityStart(true);
        toolbar2.setTitleTextSize(18.0f);
        toolbar2.setTitle(R.string.navigation_misc);
        toolbar2.setDividerVisible(false);
        Integer num = 32;
        // Adds the logout icon, passing the same value 32 for both Integer arguments, with
        // LogoutDialogAction on this fragment as its action.
        Toolbar.addIconButton(toolbar2, R.drawable.ic_toolbar_logout, num, num, null, 4, new LogoutDialogAction(this), 8);

        getBinding().refreshLayout.setOnRefreshListener(new app.callbacks.RefreshListener(this, 11));

        UserCardBinding userCardBinding = getBinding().cardLayout;
        Intrinsics.checkNotNullExpressionValue(userCardBinding, "cardLayout");
        // The card root and its edit button each get their own UserCardClickListener on this
        // fragment, so tapping either one runs the same handling.
        userCardBinding.root.setOnClickListener(new UserCardClickListener(this));
        userCardBinding.editButton.setOnClickListener(new UserCardClickListener(this));

        RecyclerView recyclerView = getBinding().menuItemListView;
        // Attaches the fast adapter, which already has stable ids from onCreate. The spacing
        // decoration below uses the baseline_grid_10dp dimension.
        recyclerView.setAdapter(this.fastAdapterDelegate.getValue(PROPERTIES[1]));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, 1));

        TextView textView = getBinding().privacyPolicyLinkView;
        // LinkMovementMethod makes the link spans in this text respond to taps.
        textView.setMovementMethod(new LinkMovementMethod());

        // The privacy string is filled with the policy URL and parsed as HTML into spans. The
        // result is copied into a SpannableString and passed to replaceUrlSpans before display.
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(ViewUtils.formatString(this, R.string.misc_privacy_policy, ViewUtils.getString(R.string.privacy_policy_url)), 0);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
        SpannableString valueOf = SpannableString.valueOf(spanned);
        ViewExtensionsKt.replaceUrlSpans(valueOf);
        textView.setText(valueOf);
        // ANDing with -9 clears the one bit worth 8 in the paint flags and keeps every other bit.
        textView.setPaintFlags(textView.getPaintFlags() & -9);
        textView.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.textMain));
        // The link shows only when resolveLanguage returns exactly "ru". Any other result hides
        // it.
        UiUtils.setVisible(textView, Intrinsics.areEqual(LocalizedStrings.INSTANCE.resolveLanguage(), "ru"));

        TextView textView2 = getBinding().eulaLinkView;
        textView2.setMovementMethod(new LinkMovementMethod());

        // Same steps as the privacy link, with the EULA string and URL, except that its paint
        // flags are left unchanged.
        Spanned spanned2 = androidx.core.text.HtmlCompat.fromHtml(ViewUtils.formatString(this, R.string.misc_eula, ViewUtils.getString(R.string.eula_url)), 0);
        Intrinsics.checkNotNullExpressionValue(spanned2, "fromHtml(...)");
        SpannableString valueOf2 = SpannableString.valueOf(spanned2);
        ViewExtensionsKt.replaceUrlSpans(valueOf2);
        textView2.setText(valueOf2);
        textView2.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.textMain));
        UiUtils.setVisible(textView2, Intrinsics.areEqual(LocalizedStrings.INSTANCE.resolveLanguage(), "ru"));

        // The version text is the app_version string formatted with the two literal values passed
        // here.
        getBinding().appVersionView.setText(ViewUtils.formatString(this, R.string.app_version, "3.0.13", 265));
    }

    @Override
    public void refresh() {
        // Reloads the profile through the presenter, so it needs the presenter to be injected
        // already.
        getPresenter().loadProfile();
    }

    @Override
    public final void hideProgress() {
        ViewUtils.show(getBinding().refreshLayout);
        // Also clears the swipe layout's refreshing state, so its spinner stops after a
        // pull-to-refresh.
        getBinding().refreshLayout.setRefreshing(false);
        ShimmerFrameLayout shimmerFrameLayout = getBinding().progressView;
        ViewUtils.hide(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
    }

    public final FragmentMiscBinding getBinding() {
        // Goes through bindingDelegate with the descriptor at index 2, passing this fragment as
        // the owner.
        return (FragmentMiscBinding) this.bindingDelegate.getValue(this, PROPERTIES[2]);
    }

    public final MiscPresenter getPresenter() {
        MiscPresenter miscPresenter = this.presenter;
        // Moxy sets presenter through MiscFragment$$PresentersBinder. Until then this throws
        // UninitializedPropertyAccessException naming "presenter", which also affects the menu
        // actions, populateProfile and refresh. The throw null after it is never reached.
        if (miscPresenter != null) {
            return miscPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
