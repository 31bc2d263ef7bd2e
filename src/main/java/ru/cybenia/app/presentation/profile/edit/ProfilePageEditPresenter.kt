/*
 * Presenter for a profile-editing screen. It keeps one working copy of a UserProfile, fills the
 * view from it, and applies changes that arrive as SearchParam events from the event bus. On first
 * attach it starts a country-list fetch when countries is empty and subscribes to four event
 * types, which onDestroy undoes. Each attach either redraws the held profile or shows progress and
 * launches a load, building an empty profile when isNewProfile is set. Messages go to the system
 * message sender, after which progress is hidden.
 */
package ru.cybenia.app.presentation.profile.edit

import app.usecase.analytics.SetUserSystemAnalyticsUseCase
import either.Either
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.MvpView
import moxy.presenterScope
import org.koin.core.component.get
import profile.view.FetchCountryListCoroutine
import profile.view.loadCurrentProfile
import profile.view.loadUserProfile
import profile.view.ProfileEditView
import app.usecase.analytics.CompanyAnalyticsUseCase
import app.data.resources.LoadAllCities as LoadAllCitiesUseCase
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.global.presentation.BasePresenter
import app.module.SearchParam
import app.profile.usecase.UpdateCurrentProfileUseCase as ConfigService
import app.error.ErrorReporter
import app.profile.usecase.GetUserProfileUseCase
import app.data.resources.LoadResourceById as LoadCountryUseCase

@InjectViewState
class ProfilePageEditPresenter : BasePresenter<ProfileEditView>(), EventBus.Listener {

    /**
     * Each dependency is resolved through Koin's get only on first access. The public getters
     * further down return these same instances.
     */
    val router: ErrorReporter by lazy { get<ErrorReporter>() }
    val configService: ConfigService by lazy { get<ConfigService>() }
    private val countryLoader: LoadCountryUseCase by lazy { get<LoadCountryUseCase>() }
    private val profileRepository: GetUserProfileUseCase by lazy { get<GetUserProfileUseCase>() }
    val profileUseCase: LoadAllCitiesUseCase by lazy { get<LoadAllCitiesUseCase>() }
    private val analyticsSource: CompanyAnalyticsUseCase by lazy { get<CompanyAnalyticsUseCase>() }
    val eventBus: EventBus by lazy { get<EventBus>() }
    val analyticsTracker: SetUserSystemAnalyticsUseCase by lazy { get<SetUserSystemAnalyticsUseCase>() }
    val messageNotifier: SystemMessageSender by lazy { get<SystemMessageSender>() }

    /**
     * Set isNewProfile and userId before the first attachView. When isNewProfile is true, attach
     * builds an empty profile from Country.ID_RUSSIA and userId instead of loading one.
     */
    @JvmField var isNewProfile = false
    var userId: Long = 0L

    @JvmField var hasLoadedProfile = false
    @JvmField var defaultCompanyId = 0L
    @JvmField var profile: UserProfile? = null
    @JvmField var isSaving = false
    @JvmField var isDirty = false
    @JvmField var selectedCountryId: Long? = null
    @JvmField var countries: List<Country> = emptyList()
    var selectedCountryIds: List<Long> = emptyList()

    val errorHandler: ErrorReporter get() = router
    val getUserProfileUseCase: GetUserProfileUseCase get() = profileRepository
    val getCompanyAnalyticsUseCase: CompanyAnalyticsUseCase get() = analyticsSource

    /** Ids of the active, required analytics of the user's company; each needs a non-blank value before saving. */
    val requiredAnalyticIds: List<Long> get() = selectedCountryIds

    /**
     * A null message becomes an empty string, which is still shown as an alert before progress is
     * hidden.
     */
    fun showError(message: String?) = applyName(message.orEmpty())

    fun setFirstName(firstName: String) {
        // the value is not stored
    }

    fun applyName(name: String) {
        messageNotifier.alert(name)
        (viewState as ProfileEditView).hideProgress()
    }

    fun setLastName(lastName: String) {
        // the value is not stored
    }

    /**
     * The loader result is cast unchecked to Either<Throwable, Country>. Only a Right updates the
     * profile and the view; a Left is returned untouched for the caller to handle.
     */
    suspend fun loadCountry(id: Long): Either<Throwable, Country> {
        return (countryLoader.invoke(id) as Either<Throwable, Country>).also {
            if (it is Either.Right) applyCountry(it.value)
        }
    }

    override fun onEvent(event: SearchParam) {
        when (event) {
            is SearchParam.CountryParam -> applyCountry(event.country)
            is SearchParam.GenderParam -> {
                // The gender is written into the profile only if one is held, but populateGender
                // runs either way. The gender control is therefore updated even before any profile
                // has loaded.
                val gender = event.gender
                profile?.gender = gender
                profile?.let {
                    (viewState as ProfileEditView).populateProfile(it)
                }
                (viewState as ProfileEditView).populateGender(gender)
            }
            is SearchParam.AnalyticSelectionParam -> addAnalyticSelection(event.selection)
            is SearchParam.CountryFlagParam -> (viewState as ProfileEditView).populatePhoneCode(
                event.flag,
                event.country
            )
            // other events are not handled here
            else -> {}
        }
    }

    /**
     * Keyed by analyticId, so a later selection for the same analytic replaces the earlier one.
     * The map keeps the order in which ids were first inserted.
     */
    val analyticSelections =
        LinkedHashMap<Long, CompanyAnalyticSelection>()


    /**
     * If a profile is already held, it is only redrawn. Otherwise progress is shown and the load
     * runs in presenterScope, so the job is cancelled together with the presenter.
     */
    override fun attachView(view: ProfileEditView?) {
        super.attachView(view as ProfileEditView)
        profile?.also {
            showProfile(it)
        } ?: run {
            (viewState as ProfileEditView).showProgress()
            if (isNewProfile) {
                val now = UserProfile.generateEmpty(
                    Country.ID_RUSSIA,
                    userId
                )
                presenterScope.launch { loadCurrentProfile(now) }
            } else {
                presenterScope.launch { loadUserProfile() }
            }
        }
    }

    fun addAnalyticSelection(selection: CompanyAnalyticSelection) {
        analyticSelections[selection.analyticId] = selection
        (viewState as ProfileEditView).updateAnalytic(selection)
    }

    /**
     * With no profile held, only the view shows the country and the id is not kept anywhere.
     */
    fun applyCountry(country: Country) {
        profile?.countryId = country.id
        (viewState as ProfileEditView).populateCurrentCountry(country)
    }

    /**
     * Only the first profile passed in is copied. Later calls redraw the held copy and ignore
     * their argument, so edits already made survive; for example, showProfile(A) then
     * showProfile(B) still shows A's copy.
     */
    fun showProfile(profile: UserProfile) {
        if (this.profile == null) {
            this.profile = profile.copy()
        }
        this.profile?.let {
            (viewState as ProfileEditView).populatePhoneAndEmail(it)
        }
        this.profile?.let {
            (viewState as ProfileEditView).populateProfile(it)
        }
    }

    /**
     * Unsubscribing first stops bus events from reaching this presenter once it is destroyed.
     */
    override fun onDestroy() {
        eventBus.unsubscribe(this)
        super.onDestroy()
    }

    /**
     * Subscribing here rather than in attachView registers each listener once per presenter, so
     * re-attaching the view adds no duplicate deliveries. The country fetch is skipped when
     * countries already holds data.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (countries.isEmpty()) {
            presenterScope.launch { FetchCountryListCoroutine(this@ProfilePageEditPresenter)() }
        }
        eventBus.subscribe(SearchParam.CountryParam::class, this)
        eventBus.subscribe(SearchParam.CountryFlagParam::class, this)
        eventBus.subscribe(SearchParam.AnalyticSelectionParam::class, this)
        eventBus.subscribe(SearchParam.GenderParam::class, this)
    }
}
