/*
 * Declares Koin definition objects for use cases, flows, filter repositories, preference wrappers
 * and gateways. Each object extends ScopeDefinition with a lambda that calls one constructor and
 * fills its arguments with get() from the requesting scope. An object is therefore built only when
 * Koin first resolves it, and the order of definitions in this file does not matter. Whether an
 * instance is shared or rebuilt on each injection is decided where the object is registered.
 * Constructors that take no arguments read nothing from the scope.
 */
package app.di

import app.auth.LoginCodeSubmitFlow
import app.auth.LoginStateFlow
import app.auth.LogoutUseCase
import app.avia2.AviaDuplicateExecutor
import app.avia3.AviaBookingUseCase
import app.avia3.AviaFaresUseCase
import app.avia3.AviaVariantsUseCase
import app.avia3.CancelAviaTicketUseCase
import app.avia3.PurchaseAviaTicketUseCase
import app.avia3.TrackGarvaLinUseCase
import app.data.resources.LoadAllCities
import app.data.resources.LoadLanguageList
import app.data.resources.LoadLocaleData
import app.data.resources.LoadPassengerTypes
import app.data.resources.LoadResourceById
import app.data.resources.LoadResourceByKey
import app.data.resources.LoadSettings
import app.data.resources.LoadTripDetails
import app.data.resources.SetLanguageUseCase
import app.data.gateway.AlleVoGatewayImpl
import app.data.gateway.AlraBexGatewayImpl
import app.data.gateway.AnalyticsGatewayImpl
import app.data.gateway.ArbitraryGatewayImpl
import app.data.gateway.AuthGatewayImpl
import app.data.gateway.AviaGatewayImpl
import app.data.gateway.BusGatewayImpl
import app.data.gateway.DesktopGatewayImpl
import app.data.gateway.HotelGatewayImpl
import app.data.gateway.ProfileGatewayImpl
import app.data.gateway.TrainGatewayImpl
import app.data.gateway.TransferGatewayImpl
import app.desktop.GetCalendarUseCase
import app.desktop.GetDesktopUseCase
import app.desktop.GetFutureTripsUseCase
import app.desktop.GetProfileUseCase
import app.desktop.GetSupportLinksUseCase
import app.desktop.GetTravelPlanUseCase
import app.desktop.GetTripUseCase
import app.desktop.RefreshDesktopUseCase
import app.dialog.usecase.DownloadFileUseCase
import app.dialog.usecase.WaitingMessagesUseCase
import app.domain.hotel.AnnulBookingUseCase
import app.domain.hotel.AviaFilterUseCase
import app.domain.hotel.AviaVariantListUseCase
import app.domain.hotel.CancelHotelBookingUseCase
import app.domain.hotel.HotelRoomBookingUseCase
import app.domain.hotel.PurchaseHotelBookingUseCase
import app.domain.usecase.DownloadTicketsZipUseCase
import app.file.FileLoadUseCase
import app.notification.NotificationCancelFlow
import app.notification.NotificationFlow
import app.notification.NotificationIdFlow
import app.profile.usecase.DeleteDocumentUseCase
import app.profile.usecase.GetUserProfileUseCase
import app.profile.usecase.SetUserNotificationUseCase
import app.profile.usecase.UpdateDocumentUseCase
import app.timezone.GetUserTimeZone
import app.trip.AddPassengerToTripUseCase
import app.trip.AddPassengersToTripUseCase
import app.trip.AlraBexServiceCancelWithPenaltyUseCase
import app.trip.AnnulHotelBookingUseCase
import app.trip.BusServiceAnnulUseCase
import app.trip.BusServiceCancelUseCase
import app.trip.BusServiceIssueUseCase
import app.trip.DeletePassengerFromTripUseCase
import app.trip.DeleteTaxiVoucherUseCase
import app.trip.DeleteTripExpenseFileUseCase
import app.trip.DeleteTripExpenseUseCase
import app.trip.FinishExpenseReportUseCase
import app.trip.GetTripPassengersDetailsUseCase
import app.trip.ServiceByDateUseCase
import app.trip.ServiceNumUseCase
import app.trip.ServiceQueryUseCase
import app.trip.SetOrderPassengerActivityUseCase
import app.trip.SetTaxiVoucherUseCase
import app.trip.TicketUseCase
import app.trip.TripByIdUseCase
import app.trip.TripFileUseCase
import app.trip.TripListUseCase
import app.trip.TripQueryUseCase
import app.trip.TripRangeCheckUseCase
import app.trip.TripUpdateUseCase
import app.trip.UploadTripExpenseFileUseCase
import app.trip.WeldaNiaUseCase
import app.usecase.GetVariantUseCase
import app.usecase.SearchTripsUseCase
import app.usecase.SelectSeatsUseCase
import app.usecase.analytics.SetUserSystemAnalyticsUseCase
import app.usecase2.AvailableTripsUseCase
import app.usecase2.BookAlraBexUseCase
import app.usecase2.TripSearchUseCase
import cyronor.BaseCyroNorUseCase
import cyronor.CyroNorRepositoryUseCase
import cyronor.GetByIdPairUseCase
import cyronor.GetByIdUseCase
import cyronor.FormCyroNorOrderUseCase
import cyronor.SearchCyroNorUseCase
import train.usecase.PurchaseTrainTicketUseCase
import train.usecase.TrainBookingUseCase
import train.usecase.TrainCarriagesUseCase
import train.usecase.TrainTicketCancelUseCase
import train.usecase.TrainVariantsUseCase
import transfer2.AnnulTransferServiceUseCase
import transfer2.CancelServiceUseCase
import transfer2.PurchaseServiceUseCase
import transfer2.TransferRouteUseCase
import app.bus.BusTicketUseCase
import app.config.ConfigFlagsUseCase
import app.config.ConfigLoadUseCase
import app.config.ConfigSettingsUseCase
import app.config.ConfigUpdateUseCase
import app.notification.NotificationBadgeFlow
import app.notification.NotificationCountFlow
import app.notification.NotificationSettingFlow
import app.notification.NotificationSoundFlow
import app.notification.NotificationStatusFlow
import app.notification.NotificationUnreadFlow
import app.prefs2.PreferenceKeys
import app.profile.usecase.CardRepository
import app.profile.usecase.FetchDocumentsUseCase
import app.profile.usecase.ProfileAddUseCase
import app.profile.usecase.ProfileCheckUseCase
import app.profile.usecase.ProfileCompanyUseCase
import app.profile.usecase.ProfileFetchUseCase
import app.profile.usecase.ProfileLoadUseCase
import app.profile.usecase.ProfileRemoveUseCase
import app.profile.usecase.ProfileSaveUseCase
import app.profile.usecase.ProfileSearchUseCase
import app.profile.usecase.ProfileUpdateUseCase
import app.usecase.GetTripOptionsUseCase
import app.usecase.analytics.CompanyAnalyticsUseCase
import app.usecase2.VariantPriceUseCase
import cyronor.CyroNorUseCase
import org.koin.core.qualifier.named
import prefs.PrefsWrapper
import prefs.SecurePrefsWrapper
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexFilterRepositoryImpl
import ru.cybenia.app.domain.model.variant.avia.AviaFilterRepositoryImpl
import ru.cybenia.app.domain.model.variant.hotel.HotelFilterRepositoryImpl
import ru.cybenia.app.domain.model.variant.train.WelsaTorRepositoryImpl
import usecase.allevo.AlleVoCheckUseCase
import usecase.allevo.AlleVoCompanyUseCase
import usecase.allevo.AlleVoLimitUseCase
import usecase.allevo.AlleVoListUseCase
import usecase.allevo.AlleVoPassengerUseCase
import usecase.allevo.AlleVoRangeUseCase
import usecase.allevo.AlleVoRuleUseCase
import usecase.allevo.AlleVoTripUseCase
import usecase.allevo.GetPreApprovedTripsUseCase
import usecase.allevo.PreapprovalDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A Koin definition that builds its object from the scope; each object below is one registered in DefinitionsModule. */
open class ScopeDefinition<T>(private val build: Scope.() -> T) : (Scope, ParametersHolder) -> T {
    /**
     * Runs build with the requesting scope as receiver, so every get() in a definition lambda
     * resolves against that scope. The ParametersHolder is ignored, so values passed with
     * parametersOf at injection never reach a constructor. Each subclass fixes T to the type its
     * lambda returns, and that is the type a registration of the object sees.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): T = scope.build()
}

/**
 * Each of the three get() calls is inferred from the matching constructor parameter type. Two
 * parameters of the same type receive the same registration. A type with no registration makes
 * Koin throw when this definition runs, that is on first injection, not at start-up.
 */
object GetUserTimeZoneDefinition : ScopeDefinition<GetUserTimeZone>({ GetUserTimeZone(get(), get(), get()) })
/**
 * Each definition is a Kotlin object, reached from Java through its INSTANCE field, as
 * PlaceholderModule does for its own definition objects. An object holds only its lambda, so
 * reusing it across scopes carries no state.
 */
object BaseCyroNorUseCaseDefinition : ScopeDefinition<BaseCyroNorUseCase>({ BaseCyroNorUseCase(get()) })
/**
 * Adding a constructor parameter without a default breaks compilation until a matching get() is
 * added to the lambda. Removing a parameter without removing its get() breaks it the same way.
 */
object SearchCyroNorUseCaseDefinition : ScopeDefinition<SearchCyroNorUseCase>({ SearchCyroNorUseCase(get(), get()) })
/**
 * Written with its package because cyronor.CyroNorService is not imported. It is built the same
 * way as the use cases around it.
 */
object CyroNorServiceDefinition : ScopeDefinition<cyronor.CyroNorService>({ cyronor.CyroNorService(get(), get()) })
object FormCyroNorOrderUseCaseDefinition : ScopeDefinition<FormCyroNorOrderUseCase>({ FormCyroNorOrderUseCase(get(), get()) })
object GetByIdUseCaseDefinition : ScopeDefinition<GetByIdUseCase>({ GetByIdUseCase(get(), get()) })
object GetByIdPairUseCaseDefinition : ScopeDefinition<GetByIdPairUseCase>({ GetByIdPairUseCase(get(), get()) })
/**
 * LogoutUseCase needs three dependencies where its two login neighbours need two, so one more
 * registered type must exist for log-out to resolve.
 */
object LoginStateFlowDefinition : ScopeDefinition<LoginStateFlow>({ LoginStateFlow(get(), get()) })
object LogoutUseCaseDefinition : ScopeDefinition<LogoutUseCase>({ LogoutUseCase(get(), get(), get()) })
object LoginCodeSubmitFlowDefinition : ScopeDefinition<LoginCodeSubmitFlow>({ LoginCodeSubmitFlow(get(), get()) })
object SetTaxiVoucherUseCaseDefinition : ScopeDefinition<SetTaxiVoucherUseCase>({ SetTaxiVoucherUseCase(get(), get()) })
object DeleteTaxiVoucherUseCaseDefinition : ScopeDefinition<DeleteTaxiVoucherUseCase>({ DeleteTaxiVoucherUseCase(get(), get()) })
object ServiceQueryUseCaseDefinition : ScopeDefinition<ServiceQueryUseCase>({ ServiceQueryUseCase(get(), get()) })
object SetOrderPassengerActivityUseCaseDefinition : ScopeDefinition<SetOrderPassengerActivityUseCase>({ SetOrderPassengerActivityUseCase(get(), get()) })
object TripFileUseCaseDefinition : ScopeDefinition<TripFileUseCase>({ TripFileUseCase(get(), get()) })
object TicketUseCaseDefinition : ScopeDefinition<TicketUseCase>({ TicketUseCase(get(), get()) })
object ServiceNumUseCaseDefinition : ScopeDefinition<ServiceNumUseCase>({ ServiceNumUseCase(get(), get()) })
object FileLoadUseCaseDefinition : ScopeDefinition<FileLoadUseCase>({ FileLoadUseCase(get(), get()) })
object FinishExpenseReportUseCaseDefinition : ScopeDefinition<FinishExpenseReportUseCase>({ FinishExpenseReportUseCase(get(), get()) })
/**
 * The desktop definitions from GetFutureTripsUseCase to GetDesktopUseCase all come from the
 * app.desktop package, and each takes two dependencies.
 */
object GetFutureTripsUseCaseDefinition : ScopeDefinition<GetFutureTripsUseCase>({ GetFutureTripsUseCase(get(), get()) })
/**
 * This is the app.desktop GetTripUseCase from the imports. The PlaceholderModule factory names
 * app.usecase.GetTripUseCase, so check which one an injection point asks for.
 */
object GetTripUseCaseDefinition : ScopeDefinition<GetTripUseCase>({ GetTripUseCase(get(), get()) })
object GetSupportLinksUseCaseDefinition : ScopeDefinition<GetSupportLinksUseCase>({ GetSupportLinksUseCase(get(), get()) })
object GetTravelPlanUseCaseDefinition : ScopeDefinition<GetTravelPlanUseCase>({ GetTravelPlanUseCase(get(), get()) })
object GetCalendarUseCaseDefinition : ScopeDefinition<GetCalendarUseCase>({ GetCalendarUseCase(get(), get()) })
object RefreshDesktopUseCaseDefinition : ScopeDefinition<RefreshDesktopUseCase>({ RefreshDesktopUseCase(get(), get()) })
object GetProfileUseCaseDefinition : ScopeDefinition<GetProfileUseCase>({ GetProfileUseCase(get(), get()) })
object GetDesktopUseCaseDefinition : ScopeDefinition<GetDesktopUseCase>({ GetDesktopUseCase(get(), get()) })
/**
 * One of six definitions in this file whose constructor takes three dependencies. The others are
 * GetUserTimeZone, LogoutUseCase, CompanyAnalyticsUseCase, AuthGatewayImpl and TrainGatewayImpl.
 */
object GetUserProfileUseCaseDefinition : ScopeDefinition<GetUserProfileUseCase>({ GetUserProfileUseCase(get(), get(), get()) })
object AddPassengerToTripUseCaseDefinition : ScopeDefinition<AddPassengerToTripUseCase>({ AddPassengerToTripUseCase(get(), get()) })
object AddPassengersToTripUseCaseDefinition : ScopeDefinition<AddPassengersToTripUseCase>({ AddPassengersToTripUseCase(get(), get()) })
object DeletePassengerFromTripUseCaseDefinition : ScopeDefinition<DeletePassengerFromTripUseCase>({ DeletePassengerFromTripUseCase(get(), get()) })
object TripRangeCheckUseCaseDefinition : ScopeDefinition<TripRangeCheckUseCase>({ TripRangeCheckUseCase(get(), get()) })
object UpdateDocumentUseCaseDefinition : ScopeDefinition<UpdateDocumentUseCase>({ UpdateDocumentUseCase(get(), get()) })
object DeleteDocumentUseCaseDefinition : ScopeDefinition<DeleteDocumentUseCase>({ DeleteDocumentUseCase(get(), get()) })
/**
 * These two notification flows read two dependencies from the scope. The NotificationUnreadFlow to
 * NotificationCountFlow definitions further down are built with no arguments.
 */
object NotificationCancelFlowDefinition : ScopeDefinition<NotificationCancelFlow>({ NotificationCancelFlow(get(), get()) })
object NotificationIdFlowDefinition : ScopeDefinition<NotificationIdFlow>({ NotificationIdFlow(get(), get()) })
/**
 * The definitions from here to LoadResourceByKey are app.data.resources loaders taking two
 * dependencies each. GetVariantUseCase and SelectSeatsUseCase, from app.usecase, sit among them.
 */
object LoadLanguageListDefinition : ScopeDefinition<LoadLanguageList>({ LoadLanguageList(get(), get()) })
object LoadPassengerTypesDefinition : ScopeDefinition<LoadPassengerTypes>({ LoadPassengerTypes(get(), get()) })
object LoadTripDetailsDefinition : ScopeDefinition<LoadTripDetails>({ LoadTripDetails(get(), get()) })
object GetVariantUseCaseDefinition : ScopeDefinition<GetVariantUseCase>({ GetVariantUseCase(get(), get()) })
object SelectSeatsUseCaseDefinition : ScopeDefinition<SelectSeatsUseCase>({ SelectSeatsUseCase(get(), get()) })
object SetLanguageUseCaseDefinition : ScopeDefinition<SetLanguageUseCase>({ SetLanguageUseCase(get(), get()) })
object LoadAllCitiesDefinition : ScopeDefinition<LoadAllCities>({ LoadAllCities(get(), get()) })
object LoadResourceByIdDefinition : ScopeDefinition<LoadResourceById>({ LoadResourceById(get(), get()) })
object LoadSettingsDefinition : ScopeDefinition<LoadSettings>({ LoadSettings(get(), get()) })
object LoadLocaleDataDefinition : ScopeDefinition<LoadLocaleData>({ LoadLocaleData(get(), get()) })
object LoadResourceByKeyDefinition : ScopeDefinition<LoadResourceByKey>({ LoadResourceByKey(get(), get()) })
object AnnulHotelBookingUseCaseDefinition : ScopeDefinition<AnnulHotelBookingUseCase>({ AnnulHotelBookingUseCase(get(), get()) })
object SetUserSystemAnalyticsUseCaseDefinition : ScopeDefinition<SetUserSystemAnalyticsUseCase>({ SetUserSystemAnalyticsUseCase(get(), get()) })
object TripQueryUseCaseDefinition : ScopeDefinition<TripQueryUseCase>({ TripQueryUseCase(get(), get()) })
object SetUserNotificationUseCaseDefinition : ScopeDefinition<SetUserNotificationUseCase>({ SetUserNotificationUseCase(get(), get()) })
object TrainVariantsUseCaseDefinition : ScopeDefinition<TrainVariantsUseCase>({ TrainVariantsUseCase(get(), get()) })
object TrainCarriagesUseCaseDefinition : ScopeDefinition<TrainCarriagesUseCase>({ TrainCarriagesUseCase(get(), get()) })
object TrainBookingUseCaseDefinition : ScopeDefinition<TrainBookingUseCase>({ TrainBookingUseCase(get(), get()) })
object PurchaseAviaTicketUseCaseDefinition : ScopeDefinition<PurchaseAviaTicketUseCase>({ PurchaseAviaTicketUseCase(get(), get()) })
object TrackGarvaLinUseCaseDefinition : ScopeDefinition<TrackGarvaLinUseCase>({ TrackGarvaLinUseCase(get(), get()) })
object ServiceByDateUseCaseDefinition : ScopeDefinition<ServiceByDateUseCase>({ ServiceByDateUseCase(get(), get()) })
object CancelAviaTicketUseCaseDefinition : ScopeDefinition<CancelAviaTicketUseCase>({ CancelAviaTicketUseCase(get(), get()) })
object PurchaseTrainTicketUseCaseDefinition : ScopeDefinition<PurchaseTrainTicketUseCase>({ PurchaseTrainTicketUseCase(get(), get()) })
object TrainTicketCancelUseCaseDefinition : ScopeDefinition<TrainTicketCancelUseCase>({ TrainTicketCancelUseCase(get(), get()) })
object DownloadTicketsZipUseCaseDefinition : ScopeDefinition<DownloadTicketsZipUseCase>({ DownloadTicketsZipUseCase(get(), get()) })
object AviaBookingUseCaseDefinition : ScopeDefinition<AviaBookingUseCase>({ AviaBookingUseCase(get(), get()) })
object AviaFaresUseCaseDefinition : ScopeDefinition<AviaFaresUseCase>({ AviaFaresUseCase(get(), get()) })
/**
 * Takes one dependency, the only avia definition here with fewer than two.
 */
object AviaFilterUseCaseDefinition : ScopeDefinition<AviaFilterUseCase>({ AviaFilterUseCase(get()) })
object AviaDuplicateExecutorDefinition : ScopeDefinition<AviaDuplicateExecutor>({ AviaDuplicateExecutor(get(), get()) })
/**
 * AviaVariantListUseCase and AviaVariantsUseCase come from different packages, app.domain.hotel
 * and app.avia3, yet are built the same way.
 */
object AviaVariantListUseCaseDefinition : ScopeDefinition<AviaVariantListUseCase>({ AviaVariantListUseCase(get(), get()) })
object AviaVariantsUseCaseDefinition : ScopeDefinition<AviaVariantsUseCase>({ AviaVariantsUseCase(get(), get()) })
object BusServiceAnnulUseCaseDefinition : ScopeDefinition<BusServiceAnnulUseCase>({ BusServiceAnnulUseCase(get(), get()) })
object BusServiceIssueUseCaseDefinition : ScopeDefinition<BusServiceIssueUseCase>({ BusServiceIssueUseCase(get(), get()) })
object BusServiceCancelUseCaseDefinition : ScopeDefinition<BusServiceCancelUseCase>({ BusServiceCancelUseCase(get(), get()) })
object SearchTripsUseCaseDefinition : ScopeDefinition<SearchTripsUseCase>({ SearchTripsUseCase(get(), get()) })
object BookAlraBexUseCaseDefinition : ScopeDefinition<BookAlraBexUseCase>({ BookAlraBexUseCase(get(), get()) })
object TripSearchUseCaseDefinition : ScopeDefinition<TripSearchUseCase>({ TripSearchUseCase(get(), get()) })
object AvailableTripsUseCaseDefinition : ScopeDefinition<AvailableTripsUseCase>({ AvailableTripsUseCase(get(), get()) })
/**
 * Comes from app.trip, while BookAlraBexUseCase comes from app.usecase2. Both resolve two
 * dependencies.
 */
object AlraBexServiceCancelWithPenaltyUseCaseDefinition : ScopeDefinition<AlraBexServiceCancelWithPenaltyUseCase>({ AlraBexServiceCancelWithPenaltyUseCase(get(), get()) })

/**
 * From here through BusTicketUseCase, except ProfileLoadUseCase, the constructors take no
 * arguments. These definitions read nothing from the scope and cannot fail on a missing
 * registration. Each run still calls the constructor, so every run yields a new object.
 */
object CyroNorUseCaseDefinition : ScopeDefinition<CyroNorUseCase>({ CyroNorUseCase() })
object ConfigFlagsUseCaseDefinition : ScopeDefinition<ConfigFlagsUseCase>({ ConfigFlagsUseCase() })
object ConfigSettingsUseCaseDefinition : ScopeDefinition<ConfigSettingsUseCase>({ ConfigSettingsUseCase() })
object ConfigUpdateUseCaseDefinition : ScopeDefinition<ConfigUpdateUseCase>({ ConfigUpdateUseCase() })
object ConfigLoadUseCaseDefinition : ScopeDefinition<ConfigLoadUseCase>({ ConfigLoadUseCase() })
object ProfileCheckUseCaseDefinition : ScopeDefinition<ProfileCheckUseCase>({ ProfileCheckUseCase() })
object ProfileAddUseCaseDefinition : ScopeDefinition<ProfileAddUseCase>({ ProfileAddUseCase() })
object ProfileUpdateUseCaseDefinition : ScopeDefinition<ProfileUpdateUseCase>({ ProfileUpdateUseCase() })
object ProfileCompanyUseCaseDefinition : ScopeDefinition<ProfileCompanyUseCase>({ ProfileCompanyUseCase() })
object ProfileSaveUseCaseDefinition : ScopeDefinition<ProfileSaveUseCase>({ ProfileSaveUseCase() })
object ProfileFetchUseCaseDefinition : ScopeDefinition<ProfileFetchUseCase>({ ProfileFetchUseCase() })
object ProfileSearchUseCaseDefinition : ScopeDefinition<ProfileSearchUseCase>({ ProfileSearchUseCase() })
/**
 * The exception in this block: it still resolves two dependencies from the scope.
 */
object ProfileLoadUseCaseDefinition : ScopeDefinition<ProfileLoadUseCase>({ ProfileLoadUseCase(get(), get()) })
object ProfileRemoveUseCaseDefinition : ScopeDefinition<ProfileRemoveUseCase>({ ProfileRemoveUseCase() })
object NotificationUnreadFlowDefinition : ScopeDefinition<NotificationUnreadFlow>({ NotificationUnreadFlow() })
object NotificationBadgeFlowDefinition : ScopeDefinition<NotificationBadgeFlow>({ NotificationBadgeFlow() })
object NotificationSoundFlowDefinition : ScopeDefinition<NotificationSoundFlow>({ NotificationSoundFlow() })
object NotificationStatusFlowDefinition : ScopeDefinition<NotificationStatusFlow>({ NotificationStatusFlow() })
object NotificationSettingFlowDefinition : ScopeDefinition<NotificationSettingFlow>({ NotificationSettingFlow() })
object NotificationCountFlowDefinition : ScopeDefinition<NotificationCountFlow>({ NotificationCountFlow() })
/**
 * The AlleVo use cases in this run are all built without arguments.
 */
object AlleVoCheckUseCaseDefinition : ScopeDefinition<AlleVoCheckUseCase>({ AlleVoCheckUseCase() })
object AlleVoRangeUseCaseDefinition : ScopeDefinition<AlleVoRangeUseCase>({ AlleVoRangeUseCase() })
object AlleVoListUseCaseDefinition : ScopeDefinition<AlleVoListUseCase>({ AlleVoListUseCase() })
object AlleVoLimitUseCaseDefinition : ScopeDefinition<AlleVoLimitUseCase>({ AlleVoLimitUseCase() })
object AlleVoPassengerUseCaseDefinition : ScopeDefinition<AlleVoPassengerUseCase>({ AlleVoPassengerUseCase() })
object AlleVoCompanyUseCaseDefinition : ScopeDefinition<AlleVoCompanyUseCase>({ AlleVoCompanyUseCase() })
object AlleVoRuleUseCaseDefinition : ScopeDefinition<AlleVoRuleUseCase>({ AlleVoRuleUseCase() })
object AlleVoTripUseCaseDefinition : ScopeDefinition<AlleVoTripUseCase>({ AlleVoTripUseCase() })
object GetTripOptionsUseCaseDefinition : ScopeDefinition<GetTripOptionsUseCase>({ GetTripOptionsUseCase() })
object BusTicketUseCaseDefinition : ScopeDefinition<BusTicketUseCase>({ BusTicketUseCase() })
/**
 * From VariantPriceUseCase on, each definition again resolves two dependencies, up to
 * CompanyAnalyticsUseCase, which takes three.
 */
object VariantPriceUseCaseDefinition : ScopeDefinition<VariantPriceUseCase>({ VariantPriceUseCase(get(), get()) })
object FetchDocumentsUseCaseDefinition : ScopeDefinition<FetchDocumentsUseCase>({ FetchDocumentsUseCase(get(), get()) })
object CardRepositoryDefinition : ScopeDefinition<CardRepository>({ CardRepository(get(), get()) })
/**
 * Like the AlleVo use cases, the two preapproval use cases come from usecase.allevo, but unlike
 * those they take two dependencies.
 */
object PreapprovalDataUseCaseDefinition : ScopeDefinition<PreapprovalDataUseCase>({ PreapprovalDataUseCase(get(), get()) })
object GetPreApprovedTripsUseCaseDefinition : ScopeDefinition<GetPreApprovedTripsUseCase>({ GetPreApprovedTripsUseCase(get(), get()) })
/**
 * All three lookups happen on every run of the definition. A single registration therefore
 * resolves them once, while a factory registration repeats them on each injection.
 */
object CompanyAnalyticsUseCaseDefinition : ScopeDefinition<CompanyAnalyticsUseCase>({ CompanyAnalyticsUseCase(get(), get(), get()) })

/**
 * The four filter repositories are created with no arguments. Each run makes a fresh repository,
 * so any state kept inside one is shared between screens only if its registration keeps a single
 * instance.
 */
object HotelFilterRepositoryDef : ScopeDefinition<HotelFilterRepositoryImpl>({ HotelFilterRepositoryImpl() })
object AviaFilterRepositoryDef : ScopeDefinition<AviaFilterRepositoryImpl>({ AviaFilterRepositoryImpl() })
object AlraBexFilterRepositoryDef : ScopeDefinition<AlraBexFilterRepositoryImpl>({ AlraBexFilterRepositoryImpl() })
object WelsaTorRepositoryDef : ScopeDefinition<WelsaTorRepositoryImpl>({ WelsaTorRepositoryImpl() })
/**
 * The two preference wrappers differ only in the PreferenceKeys they receive, looked up by the
 * qualifiers Preferences and EncryptedPreferences. named() selects a registration of that exact
 * type and name. If no PreferenceKeys is registered under the name, resolution fails when the
 * wrapper is first needed.
 */
object PrefsWrapperDef : ScopeDefinition<PrefsWrapper>({ PrefsWrapper(get<PreferenceKeys>(named("Preferences"))) })
object SecurePrefsWrapperDef : ScopeDefinition<SecurePrefsWrapper>({ SecurePrefsWrapper(get<PreferenceKeys>(named("EncryptedPreferences"))) })
/**
 * From here down, gateways are built under their implementation types. AuthGatewayImpl and
 * TrainGatewayImpl take three dependencies, the others two. Where an object's name differs from
 * the type it builds, as UserApiDef does for ProfileGatewayImpl, search by the built type when
 * tracing injection points.
 */
object AuthApiDef : ScopeDefinition<AuthGatewayImpl>({ AuthGatewayImpl(get(), get(), get()) })
object DesktopApiDef : ScopeDefinition<DesktopGatewayImpl>({ DesktopGatewayImpl(get(), get()) })
object UserApiDef : ScopeDefinition<ProfileGatewayImpl>({ ProfileGatewayImpl(get(), get()) })
object AnalyticsApiDef : ScopeDefinition<AnalyticsGatewayImpl>({ AnalyticsGatewayImpl(get(), get()) })
object TrainApiDef : ScopeDefinition<TrainGatewayImpl>({ TrainGatewayImpl(get(), get(), get()) })
object HotelApiDef : ScopeDefinition<HotelGatewayImpl>({ HotelGatewayImpl(get(), get()) })
object AviaApiDef : ScopeDefinition<AviaGatewayImpl>({ AviaGatewayImpl(get(), get()) })
object AlleVoGatewayDef : ScopeDefinition<AlleVoGatewayImpl>({ AlleVoGatewayImpl(get(), get()) })
object TransferApiDef : ScopeDefinition<TransferGatewayImpl>({ TransferGatewayImpl(get(), get()) })
object BusApiDef : ScopeDefinition<BusGatewayImpl>({ BusGatewayImpl(get(), get()) })
object AlraBexGatewayDef : ScopeDefinition<AlraBexGatewayImpl>({ AlraBexGatewayImpl(get(), get()) })
/**
 * Builds ArbitraryGatewayImpl from two dependencies, the same pattern as the gateways above.
 */
object SavedItemsApiDef : ScopeDefinition<ArbitraryGatewayImpl>({ ArbitraryGatewayImpl(get(), get()) })
