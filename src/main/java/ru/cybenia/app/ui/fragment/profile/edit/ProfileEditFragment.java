/*
 * Screen for creating or editing a user profile; it implements ProfileEditView for
 * ProfilePageEditPresenter. onCreate copies the fragment arguments into the presenter and wires
 * the document, mile-card and company-analytics adapters. onViewCreated attaches the text watchers
 * and click listeners to the form. The presenter then pushes data back through the view callbacks
 * such as populateProfile, populatePhoneAndEmail and populateCurrentCountry, which fill the views
 * and copy the shown calling codes into the presenter's profile. finish either opens the overview
 * screen for a newly created profile or refreshes this one.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import coil.ImageLoader;
import com.mikepenz.fastadapter.IItemAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import androidx.core.os.BundleKt;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.text.StringsKt;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentProfileEditMainBinding;
import bundles.BundlesKt;
import app.update.DateFunctions;
import app.ui.hooks.ClickHook;
import app.ui.clicks.ImageViewHelper;
import app.ui.click.ClickDispatcher;
import app.navigation2.AppNavigator;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.GenderSelectorBottomSheet;
import app.company.analytic.CompanyAnalyticItem;
import app.company.analytic.CompanyAnalyticTextItem;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.flow.KotlinExtensionsKt;
import app.locale.LocalizedStrings;
import app.locale.UiUtils;
import fragments.FragmentInstantiator;
import app.navigation4.FragmentScreenKt;
import app.task.CountryUtils;
import app.task.ViewUtils;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;
import insets.InsetsUtils;
import app.ui.util.ViewTextUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.textview.MaterialTextView;

import java.time.LocalDate;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlin.NoWhenBranchMatchedException;

import moxy.presenter.InjectPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import profile.edit.items.DocumentEditItem;
import profile.edit.listeners.AirlineSelectorAction;
import profile.edit.listeners.CompanyPositionTextWatcher;
import profile.edit.listeners.DocumentItemDatePickerAction;
import profile.edit.listeners.DocumentTypeFilterPredicate;
import profile.edit.listeners.EmailTextWatcher;
import profile.edit.listeners.FirstNameLatinTextWatcher;
import profile.edit.listeners.FirstNameTextWatcher;
import profile.edit.listeners.LastNameLatinTextWatcher;
import profile.edit.listeners.LastNameTextWatcher;
import profile.edit.listeners.MiddleNameTextWatcher;
import profile.edit.listeners.OptionalEmailTextWatcher;
import profile.edit.listeners.ProfileEditClickListener;
import profile.edit.listeners.ProfileEditRefreshAction;
import profile.edit.listeners.UserTabNumTextWatcher;
import profile.view.ProfileEditView;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter;
import ru.cybenia.app.res.view.CustomEditText;
import ru.cybenia.app.ui.fragment.profile.ProfilePageOverviewFragment;
import ru.cybenia.app.ui.fragment.selector.CompanyAnalyticsFieldSelectorFragment;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class ProfileEditFragment extends BaseFragment implements ProfileEditView {

    // Property references for the delegated adapters and the view binding
    public static final KProperty[] PROPERTIES = {
            ReflectKt.property(ProfileEditFragment.class, "documentItemAdapter",
                    "getDocumentItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(ProfileEditFragment.class, "documentFastAdapter",
                    "getDocumentFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
            ReflectKt.property(ProfileEditFragment.class, "telmeRoItemAdapter",
                    "getTelmeRoItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(ProfileEditFragment.class, "telmeRoFastAdapter",
                    "getTelmeRoFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
            ReflectKt.property(ProfileEditFragment.class, "analyticsItemAdapter",
                    "getAnalyticsItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(ProfileEditFragment.class, "analyticsFastAdapter",
                    "getAnalyticsFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
            ReflectKt.property(ProfileEditFragment.class, "binding",
                    "getBinding()Lru/cybenia/app/databinding/FragmentProfileEditMainBinding;")};

    public static final Companion companion = new Companion();

    /**
     * Built anew by each populateProfile call and null until the first one, which is why the
     * birth-date focus listener checks it before calling show.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * Assigned by the presenter binder. Every getPresenter call reads this field, so it must be
     * bound by the time onCreate starts reading arguments into it.
     */
    @InjectPresenter
    public ProfilePageEditPresenter presenter;

    /**
     * The phone code helper is resolved from the dependency container by
     * ProfileEditPhoneCodeProviderFactory.
     */
    public final Lazy phoneCodeProvider$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileEditPhoneCodeProviderFactory(this));
    /**
     * Holds the document ItemAdapter that getDocumentItemAdapter reads with PROPERTIES[0]. It is
     * set during field initialisation, before the constructor body builds DocumentProvider, which
     * reads it.
     */
    public final EventHolder documentItemAdapterDelegate$delegate = new EventHolder<>();
    /**
     * Each fast-adapter chain is built in the constructor from a provider that returns a
     * one-element list holding its item adapter. The chains are read with the odd PROPERTIES
     * indexes 1, 3 and 5.
     */
    public final InterceptorChain documentFastAdapter$delegate;
    public final EventHolder telmeRoItemAdapterDelegate$delegate;
    public final InterceptorChain telmeRoFastAdapter$delegate;
    public final EventHolder analyticsItemAdapterDelegate$delegate;
    public final InterceptorChain analyticsFastAdapter$delegate;
    /**
     * The view-binding delegate. getBinding reads it with PROPERTIES[6], and it builds the binding
     * through ProfileEditViewBindingFunction.
     */
    public final FragmentViewBindingDelegate bindingDelegate;

    /**
     * Passes the layout id to BaseFragment. Then it sets up each item-adapter holder before the
     * provider that reads it, so no provider refers to a field that is still unassigned.
     */
    public ProfileEditFragment() {
        super(Integer.valueOf(R.layout.fragment_profile_edit_main));

        final class DocumentProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Goes through getDocumentItemAdapter, so the document chain wraps the same
                // adapter that onCreate filters and fills with empty documents.
                return java.util.Collections.singletonList(ProfileEditFragment.this.getDocumentItemAdapter());
            }

            public DocumentProvider() {
                super(0);
            }
        }

        this.documentFastAdapter$delegate = new InterceptorChain<>(new DocumentProvider());
        // Set before TelmeRoProvider is created, because the provider reads this holder.
        this.telmeRoItemAdapterDelegate$delegate = new EventHolder<>();

        final class TelmeRoProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Index 2 is the telmeRoItemAdapter property; the remove-button hook in onCreate
                // deletes rows from this same holder.
                return java.util.Collections.singletonList(ProfileEditFragment.this.telmeRoItemAdapterDelegate$delegate
                        .getState(ProfileEditFragment.PROPERTIES[2]));
            }

            public TelmeRoProvider() {
                super(0);
            }
        }

        this.telmeRoFastAdapter$delegate = new InterceptorChain<>(new TelmeRoProvider());
        this.analyticsItemAdapterDelegate$delegate = new EventHolder<>();

        final class AnalyticsProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Index 4 is the analyticsItemAdapter property, the same holder that
                // populateAnalytics fills with setNewList.
                return java.util.Collections.singletonList(ProfileEditFragment.this.analyticsItemAdapterDelegate$delegate
                        .getState(ProfileEditFragment.PROPERTIES[4]));
            }

            public AnalyticsProvider() {
                super(0);
            }
        }

        this.analyticsFastAdapter$delegate = new InterceptorChain<>(new AnalyticsProvider());
        // The binding comes from ProfileEditViewBindingFunction, which throws if any
        // required view is missing from the layout.
        this.bindingDelegate = viewbinding.BindingContext.viewBinding(this, ProfileEditViewBindingFunction.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The arguments are copied into the presenter here, before any view exists, so
        // onViewCreated can already pick the toolbar title from isNewProfile.
        super.onCreate(bundle);

        // Extract arguments
        Bundle args = requireArguments();
        ProfilePageEditPresenter presenter = getPresenter();
        // The "user_id" argument goes into selectedCountryId and stays null when the key is
        // absent. Each empty document below is built with it, and finish later passes it to the
        // overview screen as the user id.
        presenter.selectedCountryId = BundlesKt.getLongOrNull(args, "user_id");

        // A missing key gives false. This flag picks the creation title in onViewCreated and the
        // path taken in finish.
        getPresenter().isNewProfile = args.getBoolean("is_creation");
        // finish passes this value on to the overview screen as "key_is_user".
        getPresenter().hasLoadedProfile = args.getBoolean("is_user");

        // getLong gives 0 when "default_company_id" is absent.
        getPresenter().defaultCompanyId = args.getLong("default_company_id");
        getPresenter();
        args.getString("default_company_name", "");

        // Index 1 is the documentFastAdapter property. Clicking a row's expiration-date view runs
        // DocumentItemDatePickerAction with this fragment.
        FastAdapter fastAdapter = documentFastAdapter$delegate.getChain(PROPERTIES[1]);

        ClickHook clickHook = new ClickHook<>(
                R.id.documentExpirationDateView,
                new DocumentItemDatePickerAction(this)
        );
        fastAdapter.getEventHooks().add(clickHook);

        // This predicate decides which document rows pass the filter string that
        // populateCurrentCountry sets later.
        getDocumentItemAdapter().getItemFilter().setFilterPredicate(DocumentTypeFilterPredicate.INSTANCE);

        // Mile card rows get two hooks: the airline field opens AirlineSelectorAction and the
        // remove button runs TelmeRoSelectionAction.
        FastAdapter telmeroFastAdapterChain = telmeRoFastAdapter$delegate.getChain(PROPERTIES[3]);

        ClickHook airlineHook = new ClickHook<>(
                R.id.telmeRoAirCompanyView,
                new AirlineSelectorAction(this)
        );
        telmeroFastAdapterChain.getEventHooks().add(airlineHook);

        // The click position indexes the telmeRo item adapter directly, so the row is removed from
        // the same list that the chain displays.
        ClickHook deleteHook = new ClickHook<>(
                R.id.actionRemoveButton,
                (v, item, position) -> { telmeRoItemAdapterDelegate$delegate.getState(PROPERTIES[2]).remove(position); return kotlin.Unit.INSTANCE; }
        );
        telmeroFastAdapterChain.getEventHooks().add(deleteHook);

        // One blank Document per DocumentType value goes into the adapter; for example, five types
        // give five rows. populateCurrentCountry then filters these rows by the codes that belong
        // to the chosen citizenship.
        DocumentType[] docTypes = DocumentType.values();
        ArrayList itemList = new ArrayList<>(docTypes.length);
        for (DocumentType docType : docTypes) {
            Document emptyDoc = Document.Companion.generateEmpty(
                    getPresenter().selectedCountryId, docType
            );
            itemList.add(new DocumentEditItem(emptyDoc, null));
        }

        ((IItemAdapter) getDocumentItemAdapter()).setNewList(itemList, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar and the root view each get edge-to-edge inset handling, with different flag
        // pairs and int arguments.
        Toolbar toolbar = getBinding().toolbar;
        InsetsUtils.enableEdgeToEdge(toolbar, true, false, 253);
        InsetsUtils.enableEdgeToEdge(view, false, true, 247);

        // isNewProfile was already set from "is_creation" in onCreate, so the title matches the
        // fragment arguments.
        int title = getPresenter().isNewProfile
                ? R.string.title_profile_creation
                : R.string.title_profile_edit;
        Toolbar toolbarRef = getBinding().toolbar;
        toolbarRef.setTitle((CharSequence) ViewUtils.getString(title));
        toolbarRef.setBackButtonVisible(true);
        // The back arrow runs ProfileEditRefreshAction with this fragment.
        toolbarRef.setNavigationOnClickListener(v -> new ProfileEditRefreshAction(this).invoke());

        // Each name, number, position and email field gets its own watcher bound to this fragment.
        // The phone fields are watched separately, in populatePhoneAndEmail.
        TextView lastNameInput = getBinding().profileLastNameInputView;
        lastNameInput.addTextChangedListener(new LastNameTextWatcher(this));

        TextView firstNameInput = getBinding().profileFirstNameInputView;
        firstNameInput.addTextChangedListener(new FirstNameTextWatcher(this));

        TextView middleNameInput = getBinding().profileMiddleNameInputView;
        middleNameInput.addTextChangedListener(new MiddleNameTextWatcher(this));

        TextView lastNameLatinInput = getBinding().profileLastNameLatinInputView;
        lastNameLatinInput.addTextChangedListener(new LastNameLatinTextWatcher(this));

        TextView firstNameLatinInput = getBinding().profileFirstNameLatinInputView;
        firstNameLatinInput.addTextChangedListener(new FirstNameLatinTextWatcher(this));

        TextView tableNumberInput = getBinding().tableNumberInputView;
        tableNumberInput.addTextChangedListener(new UserTabNumTextWatcher(this));

        TextView positionInput = getBinding().positionAnalyticInputView;
        positionInput.addTextChangedListener(new CompanyPositionTextWatcher(this));

        TextView emailInput = getBinding().profileEmailInputView;
        emailInput.addTextChangedListener(new EmailTextWatcher(this));

        TextView optionalEmailInput = getBinding().profileOptionalEmailInputView;
        optionalEmailInput.addTextChangedListener(new OptionalEmailTextWatcher(this));

        View profileBirthDateView = getBinding().profileBirthDateView;
        profileBirthDateView.setOnClickListener(new ProfileEditClickListener(this, 1));
        // The dialog comes from populateProfile, so focusing the field before any profile has been
        // shown does nothing.
        profileBirthDateView.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus && datePickerDialog != null) datePickerDialog.show(); });

        getBinding().profileEditSaveButton.setOnClickListener(new ClickDispatcher(this, 11));

        FragmentProfileEditMainBinding binding = getBinding();
        // The two phone-code containers and the birth-date view all use ProfileEditClickListener,
        // each created with a different int argument.
        binding.containerPhoneCodeOptional.setOnClickListener(
                new ProfileEditClickListener(this, 2));
        binding.containerPhoneCode.setOnClickListener(new ProfileEditClickListener(this, 0));
        // Opens the gender sheet with no preset, so openGenderSelector falls back to the profile's
        // gender. populateGender later replaces this listener with one that carries the gender on
        // screen.
        binding.profileGenderSpinner.setOnClickListener(v -> openGenderSelector(null));

        RecyclerView recyclerView = getBinding().companyAnalyticsRecyclerView;
        // The analytics list uses the fast adapter whose chain wraps the holder that
        // populateAnalytics fills.
        recyclerView.setAdapter(getAnalyticsFastAdapter());

        Context context = requireContext();
        // Rows in the analytics list are spaced by the baseline_grid_10dp dimension.
        recyclerView.addItemDecoration(
                new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, 1)
        );
    }

    @Override
    public final void populateCurrentCountry(Country country) {
        // The citizenship field shows the country's name, and clicking it reopens the selector on
        // that country, so the sheet starts on the current choice.
        getBinding().profileCitizenshipSpinner.setText(country.getName());
        getBinding().profileCitizenshipSpinner.setOnClickListener(
                v -> openCitizenshipSelector(country));
        // Country id 157 gets the Russian document set, any other country the foreign one
        String result = CollectionsKt.joinToString(
                country.getId() == Country.ID_RUSSIA
                        ? DocumentType.Companion.russian()
                        : DocumentType.Companion.foreign(),
                ", ", "", "", -1, "...", ProfileEditDocumentCodeMapper.INSTANCE);
        // Example: if the chosen set has document types with codes A and B, the string is "A, B"
        // (separator ", ", no prefix, suffix or limit). The adapter's filter predicate then
        // applies that string to the rows.
        getDocumentItemAdapter().filter(result);
    }

    @Override
    public final void populateGender(Gender gender) {
        // Shows the gender's string resource, and rebinds the click so the sheet opens on that
        // gender.
        getBinding().profileGenderSpinner.setText(ViewUtils.getString(gender.getStringRes()));
        getBinding().profileGenderSpinner.setOnClickListener(v -> openGenderSelector(gender));
    }

    @Override
    public final void populateAnalytics(List<CompanyAnalytic> analytics) {
        // Callback for free-text analytic rows. Each edit sends the presenter a selection that
        // carries only the analytic id and the typed text; every other field is 0 or null.
        final class TextChangedCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object fieldId, Object fieldValue) {
                long id = ((Number) fieldId).longValue();
                String text = (String) fieldValue;
                ProfileEditFragment.this.getPresenter().addAnalyticSelection(
                        new CompanyAnalyticSelection(id, text, 0L, null, 0L, 0L, 0L, null)
                );
                return Unit.INSTANCE;
            }

            public TextChangedCallback() {
                super(2);
            }
        }

        // Callback for list analytic rows. It opens CompanyAnalyticsFieldSelectorFragment as a
        // child bottom sheet, with the analytic's id, name, options, selected option and current
        // value as arguments.
        final class ListSelectionCallback extends Lambda implements Function5 {
            @Override
            public final Object invoke(Object analyticIdValue, Object titleValue, Object optionsValue,
                                  Object selectedFieldValue, Object currentValueValue) {
                long analyticId = ((Number) analyticIdValue).longValue();
                String analyticTitle = (String) titleValue;
                List options = (List) optionsValue;
                long selectedField = ((Number) selectedFieldValue).longValue();
                String currentValue = (String) currentValueValue;

                Fragment fragment = ProfileEditFragment.this;
                KClass fragmentClass = Reflection
                        .getOrCreateKotlinClass(CompanyAnalyticsFieldSelectorFragment.class);

                Pair[] params = new Pair[5];
                params[0] = new Pair<>("analytic_id", analyticId);
                params[1] = new Pair<>("analytic_name", analyticTitle);
                params[2] = new Pair<>("analytic_fields", options);
                params[3] = new Pair<>("selected_field", selectedField);
                params[4] = new Pair<>("field_value", currentValue);

                // The sheet is registered in the child fragment manager under its class's simple
                // name.
                String fragmentTag = fragmentClass.getSimpleName();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Context context = fragment.requireContext();
                Bundle bundleArgs = BundleKt.bundleOf(Arrays.copyOf(params, 5));

                // The sheet is created through the child manager's FragmentFactory with the
                // argument bundle, not by calling a constructor.
                CompanyAnalyticsFieldSelectorFragment bottomSheet =
                        (CompanyAnalyticsFieldSelectorFragment) FragmentInstantiator.instantiate(
                                fragmentClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundleArgs);
                bottomSheet.show(fragment.getChildFragmentManager(), fragmentTag);

                return Unit.INSTANCE;
            }

            public ListSelectionCallback() {
                super(5);
            }
        }

        // Because analytics is a List, the initial capacity equals its size.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(analytics, 10));

        for (CompanyAnalytic analytic : analytics) {
            AbstractBindingItem item;
            // Only STRING and LIST are handled. Any other type throws NoWhenBranchMatchedException
            // before setNewList runs, so the old rows stay.
            switch (analytic.getType()) {
                case STRING:
                    item = new CompanyAnalyticTextItem(analytic, new TextChangedCallback());
                    break;

                case LIST:
                    item = new CompanyAnalyticItem(analytic, new ListSelectionCallback());
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
            items.add(item);
        }

        ((IItemAdapter) analyticsItemAdapterDelegate$delegate.getState(PROPERTIES[4])).setNewList(items, false);

        // The label and the list are shown or hidden together: an empty analytics list hides both,
        // and one entry shows both.
        MaterialTextView analyticsLabel = getBinding().profileEditCompanyAnalyticsLabelView;
        UiUtils.setVisible(analyticsLabel, !analytics.isEmpty());

        RecyclerView recyclerView = getBinding().companyAnalyticsRecyclerView;
        UiUtils.setVisible(recyclerView, !analytics.isEmpty());
    }

    @Override
    public final void updateAnalytic(CompanyAnalyticSelection selection) {
        // Finds the row by analytic id; the first element of the Pair is the item. When nothing
        // matches, the list is left unchanged.
        Pair grouping = getAnalyticsFastAdapter().getItemById(selection.getAnalyticId());

        if (grouping != null) {
            IItem item = (IItem) grouping.getFirst();

            // List rows store the chosen option index and then the whole analytics adapter is
            // notified, so the row rebinds. Text rows only store the new value and are not
            // redrawn.
            if (item instanceof CompanyAnalyticItem) {
                CompanyAnalyticItem analyticItem = (CompanyAnalyticItem) item;
                long newIndex = selection.getListId();

                final class ResetAnalyticsAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        ProfileEditFragment.this.getAnalyticsFastAdapter().notifyAdapterDataSetChanged();
                        return Unit.INSTANCE;
                    }

                    public ResetAnalyticsAction() {
                        super(0);
                    }
                }

                ResetAnalyticsAction action = new ResetAnalyticsAction();
                analyticItem.selectedFieldIndex = newIndex;
                action.invoke();
            } else if (item instanceof CompanyAnalyticTextItem) {
                ((CompanyAnalyticTextItem) item).textValue = selection.getAnalyticValue();
            }
        }
    }

    @Override
    public final void populateProfile(UserProfile profile) {
        // Copies the profile's names, tab number and company position into their fields.
        CustomEditText lastNameInput = getBinding().profileLastNameInputView;
        ViewTextUtils.setText(lastNameInput, profile.getLastName());

        CustomEditText firstNameInput = getBinding().profileFirstNameInputView;
        ViewTextUtils.setText(firstNameInput, profile.getFirstName());

        CustomEditText middleNameInput = getBinding().profileMiddleNameInputView;
        ViewTextUtils.setText(middleNameInput, profile.getMiddleName());

        CustomEditText firstNameLatinInput = getBinding().profileFirstNameLatinInputView;
        ViewTextUtils.setText(firstNameLatinInput, profile.getFirstNameLatin());

        CustomEditText lastNameLatinInput = getBinding().profileLastNameLatinInputView;
        ViewTextUtils.setText(lastNameLatinInput, profile.getLastNameLatin());

        CustomEditText tableNumberInput = getBinding().tableNumberInputView;
        ViewTextUtils.setText(tableNumberInput, profile.getUserTabNum());

        CustomEditText positionInput = getBinding().positionAnalyticInputView;
        ViewTextUtils.setText(positionInput, profile.getCompanyPosition());

        TextView birthDateView = getBinding().profileBirthDateView;
        LocalDate localDate = profile.getBirthDate();
        // The birth date is shown as dd.MM.yyyy, or cleared when the profile has none.
        birthDateView.setText(localDate != null ? DateFunctions.formatTemporal(localDate, "dd.MM.yyyy") : null);

        CharSequence text = getBinding().profileBirthDateView.getText();
        String textStr;
        String nonBlankText;
        LocalDate currentDate;
        // The picker's start date is parsed back from the text just set, and falls back to today
        // when that text is blank. Example: "05.03.1990" opens the picker on 1990, month index 2,
        // day 5.
        if (text != null
                && (textStr = text.toString()) != null
                && (nonBlankText = KotlinExtensionsKt.nullIfBlank(textStr)) != null) {
            currentDate = DateFunctions.parseLocalDate(nonBlankText, true);
        } else {
            currentDate = LocalDate.now();
        }

        // Today's start of day in the system zone becomes the picker's max date, so dates after
        // today can't be picked.
        LocalDate maxDate = LocalDate.now();
        ProfilePageEditPresenter presenter = getPresenter();
        LocalizedStrings.INSTANCE.resolveLanguage();

        // The month is converted to the picker's zero-based index. The set listener stores the
        // chosen date through the presenter.
        DatePickerDialog dateDialog = new DatePickerDialog(
                requireContext(),
                new ProfileEditBirthDateSetListener(presenter),
                currentDate.getYear(),
                currentDate.getMonthValue() - 1,
                currentDate.getDayOfMonth()
        );

        if (maxDate != null) {
            dateDialog.getDatePicker().setMaxDate(
                    maxDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }

        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The dialog is its own
        // click listener, so OK passes the picked date to the set listener and Cancel only closes
        // the dialog.
        dateDialog.setButton(-1, ViewUtils.getString(R.string.ok), dateDialog);
        dateDialog.setButton(-2, ViewUtils.getString(R.string.cancel), dateDialog);

        // Replaces any earlier dialog, so each populateProfile call resets the picker to the
        // profile's current date.
        this.datePickerDialog = dateDialog;
        populateGender(profile.getGender());
    }

    @Override
    public final void populatePhoneCode(boolean isOptional, Country country) {
        // A country's phone mask comes in one or more parts. With one part that part sets the
        // input length; with more, the last part does.
        Resources resources = getResources();
        List phoneCode = CountryUtils.getPhoneCodeParts(resources, country.getCode());
        // The phone masks mark digit positions with '#'
        String phonePart = StringsKt.replace((String) CollectionsKt.first(phoneCode), '#', '0', false);
        String lastPhonePart = StringsKt.replace((String) CollectionsKt.last(phoneCode), '#', '0', false);

        // Both branches do the same work on the optional views or the main views. The optional
        // branch passes the country code to setLastName, the main branch to setFirstName.
        if (isOptional) {
            TextView profileOptionalPhoneInputView = getBinding().profileOptionalPhoneInputView;
            InputFilter[] inputFilters;
            // Example: a part like "###-##-##" becomes "000-00-00"; its seven digits give a length
            // filter of 7 characters.
            if (phoneCode.size() == 1) {
                int length = extractDigits(phonePart).length();
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length)};
            } else {
                int length = extractDigits(lastPhonePart).length();
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length)};
            }
            profileOptionalPhoneInputView.setFilters(inputFilters);
            // Changing the country clears any number typed for the previous one.
            profileOptionalPhoneInputView.setText(null);

            // The code label shows the calling code that PhoneNumberUtil gives for the region,
            // formatted through profile_edit_phone_country_code.
            getBinding().profilePhoneCodeOptionalView.setText(ViewUtils.getStringWithArgs(
                    R.string.profile_edit_phone_country_code,
                    Integer.valueOf(getPhoneCodeProvider().getCountryCodeForRegion(country.getCode()))));

            AppCompatImageView phoneCountryPickerView = getBinding().profileCountryPickerOptionalView;
            Context context = requireContext();
            int flagDrawableId = CountryUtils.getCountryFlagResId(context, country);
            ImageLoader imageLoader = ImageViewHelper.getImageLoader(phoneCountryPickerView, "context");
            Integer flagData = flagDrawableId;
            // The flag is loaded with Coil into the picker view and cropped to a circle.
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(phoneCountryPickerView.getContext());
            requestBuilder.data(flagData);
            requestBuilder.target(phoneCountryPickerView);
            requestBuilder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());

            getPresenter().setLastName(country.getCode());
            ProfilePageEditPresenter presenter = getPresenter();
            // The label is read back only after its setText above, so the profile stores exactly
            // the code the user sees. With no profile loaded, nothing is stored.
            String optionalCallingCode = getBinding().profilePhoneCodeOptionalView.getText().toString();
            UserProfile userProfile = presenter.profile;
            if (userProfile != null) {
                userProfile.setPhoneOptionalCallingCode(optionalCallingCode);
            }
        } else {
            TextView profilePhoneInputView = getBinding().profilePhoneInputView;
            InputFilter[] inputFilters;
            if (phoneCode.size() == 1) {
                int length = extractDigits(phonePart).length();
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length)};
            } else {
                int length = extractDigits(lastPhonePart).length();
                inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length)};
            }
            profilePhoneInputView.setFilters(inputFilters);
            profilePhoneInputView.setText(null);

            // The main branch sets the code label after calling setFirstName, then reads it back
            // for the profile the same way the optional branch does.
            getPresenter().setFirstName(country.getCode());
            getBinding().profilePhoneCodeView.setText(ViewUtils.getStringWithArgs(
                    R.string.profile_edit_phone_country_code,
                    Integer.valueOf(getPhoneCodeProvider().getCountryCodeForRegion(country.getCode()))));

            AppCompatImageView flagView = getBinding().profileCountryPickerView;
            Context context = requireContext();
            int flagResId = CountryUtils.getCountryFlagResId(context, country);
            ImageLoader imageLoader = ImageViewHelper.getImageLoader(flagView, "context");
            Integer flagData = flagResId;
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(flagView.getContext());
            requestBuilder.data(flagData);
            requestBuilder.target(flagView);
            requestBuilder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());

            ProfilePageEditPresenter presenter = getPresenter();
            // This read must stay after the setText above, or the profile would keep the previous
            // country's code.
            String callingCode = getBinding().profilePhoneCodeView.getText().toString();
            UserProfile userProfile = presenter.profile;
            if (userProfile != null) {
                userProfile.setPhoneCallingCode(callingCode);
            }
        }
    }

    @Override
    public final void populatePhoneAndEmail(UserProfile profile) {
        // Email fields
        CustomEditText emailInput = getBinding().profileEmailInputView;
        ViewTextUtils.setText(emailInput, profile.getEmail());

        CustomEditText optionalEmailInput = getBinding().profileOptionalEmailInputView;
        ViewTextUtils.setText(optionalEmailInput, profile.getEmailOptional());

        // Phone
        if (!StringsKt.isBlank(profile.getPhone())) {
            // A saved phone sets the mask length, the formatted number, the code label and the
            // flag from the profile's phone country code.
            Resources resources = getResources();
            List phoneParts = CountryUtils.getPhoneCodeParts(resources, profile.getPhoneCountryCode());

            String countryName = StringsKt.replace((String) CollectionsKt.first(phoneParts), '#', '0', false);
            String countryCode = StringsKt.replace((String) CollectionsKt.last(phoneParts), '#', '0', false);

            getPresenter().setFirstName(profile.getPhoneCountryCode());

            CustomEditText phoneInput = getBinding().profilePhoneInputView;
            // The length comes from the same one-part or last-part rule as in populatePhoneCode.
            InputFilter[] filters = (phoneParts.size() == 1)
                    ? new InputFilter[]{new InputFilter.LengthFilter(extractDigits(countryName).length())}
                    : new InputFilter[]{new InputFilter.LengthFilter(extractDigits(countryCode).length())};

            phoneInput.setFilters(filters);
            ViewTextUtils.setText(phoneInput, profile.getPhoneFormatted());

            getBinding().profilePhoneCodeView.setText(ViewUtils.getStringWithArgs(
                    R.string.profile_edit_phone_country_code,
                    Integer.valueOf(getPhoneCodeProvider().getCountryCodeForRegion(profile.getPhoneCountryCode()))
            ));

            AppCompatImageView flagView = getBinding().profileCountryPickerView;
            Context context = requireContext();
            // Here the flag comes from getFlagResId with the stored country code, not from a
            // Country object.
            int flagRes = CountryUtils.getFlagResId(context, profile.getPhoneCountryCode());
            ImageLoader imageLoader = ImageViewHelper.getImageLoader(flagView, "context");
            Integer flagData = flagRes;
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(flagView.getContext());
            requestBuilder.data(flagData);
            requestBuilder.target(flagView);
            requestBuilder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());
        } else {
            // With no saved phone, the field falls back to a 10-character limit, the "+7" code
            // label and the drawable named "ruflag".
            getBinding().profilePhoneInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            getPresenter();
            getBinding().profilePhoneCodeView.setText("+7");

            AppCompatImageView flagView = getBinding().profileCountryPickerView;
            Context context = requireContext();
            String countryKey = "RU".toLowerCase(Locale.ROOT);
            String flagKey = "drawable/" + countryKey + "flag";
            // getIdentifier looks the drawable up by name ("drawable/ruflag") and returns 0 when
            // no such drawable exists.
            int flag = context.getResources().getIdentifier(flagKey, null, context.getPackageName());

            ImageLoader imageLoader = ImageViewHelper.getImageLoader(flagView, "context");
            Integer flagData = flag;
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(flagView.getContext());
            requestBuilder.data(flagData);
            requestBuilder.target(flagView);
            requestBuilder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());
        }

        // Optional phone
        if (!StringsKt.isBlank(profile.getPhoneOptional())) {
            Resources resources = getResources();
            List phoneCodeParts = CountryUtils.getPhoneCodeParts(resources, profile.getPhoneOptionalCountryCode());

            String countryName = StringsKt.replace((String) CollectionsKt.first(phoneCodeParts), '#', '0', false);
            String countryCode = StringsKt.replace((String) CollectionsKt.last(phoneCodeParts), '#', '0', false);

            getPresenter().setLastName(profile.getPhoneOptionalCountryCode());

            CustomEditText optionalPhoneInput = getBinding().profileOptionalPhoneInputView;
            InputFilter[] filters = (phoneCodeParts.size() == 1)
                    ? new InputFilter[]{new InputFilter.LengthFilter(extractDigits(countryName).length())}
                    : new InputFilter[]{new InputFilter.LengthFilter(extractDigits(countryCode).length())};

            optionalPhoneInput.setFilters(filters);
            ViewTextUtils.setText(optionalPhoneInput, profile.getPhoneOptionalFormatted());

            // The optional code label takes the profile's stored optional calling code directly,
            // not a value from PhoneNumberUtil.
            getBinding().profilePhoneCodeOptionalView.setText(profile.getPhoneOptionalCallingCode());

            AppCompatImageView flagView = getBinding().profileCountryPickerOptionalView;
            Context context = requireContext();
            int flagRes = CountryUtils.getFlagResId(context, profile.getPhoneOptionalCountryCode());
            ImageLoader imageLoader = ImageViewHelper.getImageLoader(flagView, "context");
            Integer flagData = flagRes;
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(flagView.getContext());
            requestBuilder.data(flagData);
            requestBuilder.target(flagView);
            requestBuilder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());
        } else {
            // Uses the same defaults as the main phone when no optional phone is saved.
            getBinding().profileOptionalPhoneInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            getPresenter();
            getBinding().profilePhoneCodeOptionalView.setText("+7");

            AppCompatImageView flagView = getBinding().profileCountryPickerOptionalView;
            Context context = requireContext();
            String countryKey = "RU".toLowerCase(Locale.ROOT);
            String flagKey = "drawable/" + countryKey + "flag";
            int flagResId = context.getResources().getIdentifier(flagKey, null, context.getPackageName());

            ImageLoader imageLoader = ImageViewHelper.getImageLoader(flagView, "context");
            Integer flagData = flagResId;
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(flagView.getContext());
            requestBuilder.data(flagData);
            requestBuilder.target(flagView);
            requestBuilder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(requestBuilder.build());
        }

        // After either branch, both code labels are copied into the profile, so the "+7" default
        // is stored even when no phone was saved.
        ProfilePageEditPresenter presenterRef = getPresenter();
        String optionalPhoneCode = getBinding().profilePhoneCodeOptionalView.getText().toString();
        UserProfile optionalProfile = presenterRef.profile;
        if (optionalProfile != null) {
            optionalProfile.setPhoneOptionalCallingCode(optionalPhoneCode);
        }

        ProfilePageEditPresenter mainPresenterRef = getPresenter();
        String phoneCode = getBinding().profilePhoneCodeView.getText().toString();
        UserProfile mainProfile = mainPresenterRef.profile;
        if (mainProfile != null) {
            mainProfile.setPhoneCallingCode(phoneCode);
        }

        TextView phoneInputView = getBinding().profilePhoneInputView;
        // The watchers are added after the prefill above, so setting the saved numbers does not
        // fire them. Each later edit stores only the digits; for example, "900 123-45-67" is
        // stored as "9001234567".
        phoneInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable != null) {
                    ProfilePageEditPresenter presenter = ProfileEditFragment.this.getPresenter();
                    String phone = ProfileEditFragment.this.extractDigits(editable.toString());
                    UserProfile userProfile = presenter.profile;
                    if (userProfile != null) {
                        userProfile.setPhoneFormatted(phone);
                    }
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });

        // The optional phone follows the same digits-only write-back, into phoneOptionalFormatted.
        TextView optionalPhoneInputView = getBinding().profileOptionalPhoneInputView;
        optionalPhoneInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                if (editable != null) {
                    ProfilePageEditPresenter presenter = ProfileEditFragment.this.getPresenter();
                    String optionalPhone = ProfileEditFragment.this.extractDigits(editable.toString());
                    UserProfile userProfile = presenter.profile;
                    if (userProfile != null) {
                        userProfile.setPhoneOptionalFormatted(optionalPhone);
                    }
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Keeps, in order, every character that Character.isDigit accepts, including digits from
     * non-Latin scripts. Empty input gives "". Example: "+7 (900)" gives "7900".
     */
    public final String extractDigits(String input) {
        StringBuilder digitsOnly = new StringBuilder();

        int length = input.length();
        for (int i = 0; i < length; i++) {
            char ch = input.charAt(i);
            if (Character.isDigit(ch)) {
                digitsOnly.append(ch);
            }
        }

        return digitsOnly.toString();
    }

    @Override
    public final void finish() {
        // A new profile leads to the overview screen, which replaces this one; an existing profile
        // is refreshed instead.
        if (getPresenter().isNewProfile) {
            Number selectedCountryId = getPresenter().selectedCountryId;

            // If no "user_id" argument was stored in selectedCountryId, a new profile stays on
            // this screen and nothing happens.
            if (selectedCountryId != null) {
                long userId = selectedCountryId.longValue();

                AppNavigator navigator = getViewModel();
                boolean isUser = getPresenter().hasLoadedProfile;
                KClass screenClass = Reflection.getOrCreateKotlinClass(ProfilePageOverviewFragment.class);
                Pair[] params = new Pair[2];
                params[0] = new Pair<>("key_user_id", userId);
                params[1] = new Pair<>("key_is_user", isUser);
                navigator.replaceScreen(FragmentScreenKt.fragmentScreen(screenClass, params));
            }
        } else {
            refresh();
        }
    }

    @Override
    public final void showProgress() {
        ProgressView progressViewRef = getBinding().progressView;
        int defaultState = ProgressView.DEFAULT_STATE;
        ProgressView.startShow(progressViewRef);
    }

    @Override
    public final void hideProgress() {
        ProgressView progressViewRef = getBinding().progressView;
        progressViewRef.hide(false);
    }

    /** Opens the gender sheet; the choice comes back as SearchParam.GenderParam. */
    public final void openGenderSelector(Gender gender) {
        GenderSelectorBottomSheet sheet = new GenderSelectorBottomSheet();
        Bundle args = new Bundle();
        UserProfile profile = getPresenter().profile;
        // The preset is the gender passed in. When that is null it falls back to the profile's
        // gender, and it stays null when there is no profile either.
        args.putSerializable("key_gender", gender != null || profile == null ? gender : profile.getGender());
        sheet.setArguments(args);
        sheet.show(getChildFragmentManager(), "GenderSelectorBottomSheet");
    }

    /** Opens the citizenship sheet on the current country; the choice comes back as SearchParam.CountryParam. */
    public final void openCitizenshipSelector(Country country) {
        CountrySelectorBottomSheetFragment sheet = new CountrySelectorBottomSheetFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the presenter's countries are copied into
        // one.
        args.putParcelableArrayList("country_list", new ArrayList<>(getPresenter().countries));
        args.putParcelable("default_country", country);
        sheet.setArguments(args);
        sheet.show(getChildFragmentManager(), "CountrySelectorBottomSheetFragment");
    }

    /**
     * Each getter's PROPERTIES index must match the property's position in the array; 5 here, 6
     * for the binding, 0 for the document adapter.
     */
    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> getAnalyticsFastAdapter() {
        return (FastAdapter<IItem<? extends RecyclerView.ViewHolder>>) analyticsFastAdapter$delegate.getChain(PROPERTIES[5]);
    }

    public final FragmentProfileEditMainBinding getBinding() {
        return (FragmentProfileEditMainBinding) bindingDelegate.getValue(this, PROPERTIES[6]);
    }

    public final ItemAdapter<DocumentEditItem> getDocumentItemAdapter() {
        return (ItemAdapter<DocumentEditItem>) documentItemAdapterDelegate$delegate.getState(PROPERTIES[0]);
    }

    /**
     * The first call runs ProfileEditPhoneCodeProviderFactory. The synchronized lazy then returns
     * that same instance on every later call.
     */
    public final PhoneNumberUtil getPhoneCodeProvider() {
        return (PhoneNumberUtil) phoneCodeProvider$delegate.getValue();
    }

    public final ProfilePageEditPresenter getPresenter() {
        return presenter;
    }

    public static final class Companion {
    }
}
