package app.di;

import cyronor.CyroNorRepositoryUseCase;
import cyronor.CyroNorUseCase;
import cyronor.BaseCyroNorUseCase;
import cyronor.GetByIdPairUseCase;
import cyronor.GetByIdPairUseCase2;
import cyronor.GetByIdUseCase;
import cyronor.GetByIdUseCase2;
import cyronor.SearchCyroNorUseCase;
import app.auth.LoginCodeSubmitFlow;
import app.auth.LoginCredentialsFlow;
import app.auth.LoginStateFlow;
import app.auth.LoginUseCase;
import app.auth.LogoutUseCase;
import app.avia2.AviaDuplicateExecutor;
import app.avia3.AviaBookingUseCase;
import app.avia3.AviaFaresUseCase;
import app.avia3.AviaVariantsUseCase;
import app.avia3.CancelAviaTicketUseCase;
import app.avia3.PurchaseAviaTicketUseCase;
import app.avia3.TrackGarvaLinUseCase;
import app.bus.BusTicketUseCase;
import app.config.AppConfig;
import app.config.ConfigFlagsUseCase;
import app.config.ConfigLoadUseCase;
import app.config.ConfigSettingsUseCase;
import app.config.ConfigUpdateUseCase;
import app.data.resources.LoadAllCities;
import app.data.resources.LoadCurrencies;
import app.data.resources.LoadLanguageList;
import app.data.resources.LoadLocaleData;
import app.data.resources.LoadPassengerTypes;
import app.data.resources.LoadResourceById;
import app.data.resources.LoadResourceByIndex;
import app.data.resources.LoadResourceByKey;
import app.data.resources.LoadResourceByName;
import app.data.resources.LoadSettings;
import app.data.resources.LoadTripDetails;
import app.data.resources.LocaleProvider;
import app.data.resources.SetLanguageUseCase;
import app.desktop.GetCalendarUseCase;
import app.desktop.GetDesktopUseCase;
import app.desktop.GetFutureTripsUseCase;
import app.desktop.GetProfileUseCase;
import app.desktop.GetSupportLinksUseCase;
import app.desktop.GetTravelPlanUseCase;
import app.desktop.GetTripUseCase;
import app.desktop.RefreshDesktopUseCase;
import app.di2.ModuleExtKt;
import app.dialog.usecase.CheckDialogUseCase;
import app.dialog.usecase.DownloadFileUseCase;
import app.dialog.usecase.GetDialogListUseCase;
import app.dialog.usecase.GetDialogUseCase;
import app.dialog.usecase.LoadMessagesPageUseCase;
import app.dialog.usecase.SendMessageUseCase;
import app.dialog.usecase.WaitingMessagesUseCase;
import app.domain.hotel.AnnulBookingUseCase;
import app.domain.hotel.AviaFilterUseCase;
import app.domain.hotel.AviaVariantListUseCase;
import app.domain.hotel.CancelHotelBookingUseCase;
import app.domain.hotel.HotelDetailUseCase;
import app.domain.hotel.HotelPaginationUseCase;
import app.domain.hotel.HotelRoomBookingUseCase;
import app.domain.hotel.HotelVariantsUseCase;
import app.domain.hotel.PurchaseHotelBookingUseCase;
import app.domain.usecase.DownloadTicketsZipUseCase;
import app.file.FileLoadUseCase;
import app.notification.NotificationBadgeFlow;
import app.notification.NotificationCancelFlow;
import app.notification.NotificationCountFlow;
import app.notification.NotificationFlow;
import app.notification.NotificationIdFlow;
import app.notification.NotificationSettingFlow;
import app.notification.NotificationSoundFlow;
import app.notification.NotificationStatusFlow;
import app.notification.NotificationUnreadFlow;
import app.profile.usecase.CardRepository;
import app.profile.usecase.DeleteDocumentUseCase;
import app.profile.usecase.DeleteTelmeRoUseCase;
import app.profile.usecase.FetchDocumentsUseCase;
import app.profile.usecase.GetUserProfileUseCase;
import app.profile.usecase.ProfileAddUseCase;
import app.profile.usecase.ProfileCheckUseCase;
import app.profile.usecase.ProfileCompanyUseCase;
import app.profile.usecase.ProfileFetchUseCase;
import app.profile.usecase.ProfileLoadUseCase;
import app.profile.usecase.ProfileRemoveUseCase;
import app.profile.usecase.ProfileSaveUseCase;
import app.profile.usecase.ProfileSearchUseCase;
import app.profile.usecase.ProfileUpdateUseCase;
import app.profile.usecase.SetUserNotificationUseCase;
import app.profile.usecase.TripDefaultsUseCase;
import app.profile.usecase.UpdateDocumentUseCase;
import app.profile.usecase.UpdateTelmeRoUseCase;
import app.repository.RepositoryLabelProvider;
import app.timezone.GetUserTimeZone;
import app.trip.AddPassengerToTripUseCase;
import app.trip.AddPassengersToTripUseCase;
import app.trip.AnnulHotelBookingUseCase;
import app.trip.BusServiceAnnulUseCase;
import app.trip.BusServiceCancelUseCase;
import app.trip.BusServiceIssueUseCase;
import app.trip.DeletePassengerFromTripUseCase;
import app.trip.DeleteTaxiVoucherUseCase;
import app.trip.DeleteTripExpenseFileUseCase;
import app.trip.DeleteTripExpenseUseCase;
import app.trip.DeleteTripFileUseCase;
import app.trip.FinishExpenseReportUseCase;
import app.trip.GetTripPassengersDetailsUseCase;
import app.trip.SetOrderPassengerActivityUseCase;
import app.trip.SetTaxiVoucherUseCase;
import app.trip.SetTripFileUseCase;
import app.trip.ServiceByDateUseCase;
import app.trip.ServiceNumUseCase;
import app.trip.ServiceQueryUseCase;
import app.trip.TicketUseCase;
import app.trip.TripByIdUseCase;
import app.trip.TripExpenseUseCase;
import app.trip.TripFetchUseCase;
import app.trip.TripFileUseCase;
import app.trip.TripListUseCase;
import app.trip.WeldaNiaUseCase;
import app.trip.TripQueryUseCase;
import app.trip.TripRangeCheckUseCase;
import app.trip.TripRangeUseCase;
import app.trip.TripUpdateUseCase;
import app.trip.UploadTripExpenseFileUseCase;
import app.trip.AlraBexServiceCancelWithPenaltyUseCase;
import app.usecase.GetTripOptionsUseCase;
import app.usecase.GetVariantUseCase;
import app.usecase.SearchTripsUseCase;
import app.usecase.SelectSeatsUseCase;
import app.usecase.analytics.CompanyAnalyticsUseCase;
import app.usecase.analytics.SetUserSystemAnalyticsUseCase;
import app.usecase2.AvailableTripsUseCase;
import app.usecase2.BookAlraBexUseCase;
import app.usecase2.TripSearchUseCase;
import app.usecase2.VariantPriceUseCase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import train.usecase.CancelTrainTicketUseCase;
import train.usecase.PurchaseTrainTicketUseCase;
import train.usecase.TrainBookingUseCase;
import train.usecase.TrainCarriagesUseCase;
import train.usecase.TrainTicketCancelUseCase;
import train.usecase.TrainVariantsUseCase;
import transfer2.AnnulTransferServiceUseCase;
import transfer2.CancelServiceUseCase;
import transfer2.PurchaseServiceUseCase;
import transfer2.TransferRouteUseCase;
import transfer2.TransferSearchUseCase;
import usecase.allevo.GetPreApprovedTripsUseCase;
import usecase.allevo.PreapprovalDataUseCase;
import usecase.allevo.AlleVoCheckUseCase;
import usecase.allevo.AlleVoCompanyUseCase;
import usecase.allevo.AlleVoLimitUseCase;
import usecase.allevo.AlleVoListUseCase;
import usecase.allevo.AlleVoPassengerUseCase;
import usecase.allevo.AlleVoRangeUseCase;
import usecase.allevo.AlleVoRuleUseCase;
import usecase.allevo.AlleVoTripUseCase;

/**
 * Kotlin lambda of arity one that serves as a module body. The caller hands in the module under
 * construction, and the body fills it with definitions. The class holds no fields, so the shared
 * INSTANCE carries nothing from one invocation to the next.
 */
public final class DefinitionsModule extends Lambda implements Function1 {
    public static final DefinitionsModule INSTANCE = new DefinitionsModule();

    public DefinitionsModule() {
        // The arity passed to Lambda has to stay 1 to match the single parameter taken by invoke.
        // Lambda reports this number as the function's arity.
        super(1);
    }

    // Registers every definition as a singleton in the root scope.
    public final void declareDefinitions(eh.a_2 module) {
        // Rejects a null module before any definition or factory is built, so a null argument
        // never leaves a half-filled module. The name "$this$module" is the Kotlin name for the
        // receiver of an extension lambda; it appears in the thrown error.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Fetched once and reused to get the scope id for every definition up to
        // AnnulTransferServiceUseCase. The definitions after that take their scope id from a
        // static field instead.
        hh.a_2.a_3 companion = hh.a_2.e;
        // One kind value is shared by all 157 definitions in this method. Changing it here changes
        // every registration at once; a definition that needs another kind needs its own value.
        bh.c_2 kind = bh.c_2.Singleton;
        // Every block in this method repeats one shape: the definition object's shared INSTANCE, a
        // scope id, the Kotlin class used as the lookup key, a null qualifier, and the shared
        // kind. Each block wraps these in a bean factory and offers it to the module. A new
        // definition should copy the whole block, including the guard, so it is registered under
        // the same condition as its neighbours.
        RepositoryLabelProviderDefinition factory = RepositoryLabelProviderDefinition.INSTANCE;
        // companion.a() is called again for each definition rather than reusing one result. Each
        // block therefore takes whatever it returns at that moment.
        gh.b_2 rootScopeId = companion.a();
        // The null qualifier makes the class the only part of the key that tells definitions
        // apart. A second definition for RepositoryLabelProvider with a null qualifier and the
        // same scope id would compete for the same key, and this method declares each class only
        // once. The factory is created here whether or not the guard below passes.
        ch.c_2 beanFactory = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId, Reflection.getOrCreateKotlinClass(RepositoryLabelProvider.class), null, factory, kind), module);
        // The guard is checked again before each definition, not once for the whole method. A
        // false result skips only the call to module.c for that one factory; the method still
        // builds every other factory and runs to the end.
        if (module.a()) {
            module.c(beanFactory);
        }
        GetUserTimeZoneDefinition factory2 = GetUserTimeZoneDefinition.INSTANCE;
        gh.b_2 rootScopeId2 = companion.a();
        ch.c_2 beanFactory2 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId2, Reflection.getOrCreateKotlinClass(GetUserTimeZone.class), null, factory2, kind), module);
        if (module.a()) {
            module.c(beanFactory2);
        }
        // The aero-express types are separate classes, each with its own key. Declaring
        // BaseCyroNorUseCase does not satisfy a lookup for CyroNorUseCase or
        // CyroNorRepositoryUseCase, or the other way round.
        BaseCyroNorUseCaseDefinition factory3 = BaseCyroNorUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId3 = companion.a();
        ch.c_2 beanFactory3 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId3, Reflection.getOrCreateKotlinClass(BaseCyroNorUseCase.class), null, factory3, kind), module);
        if (module.a()) {
            module.c(beanFactory3);
        }
        CyroNorRepositoryUseCaseDefinition factory4 = CyroNorRepositoryUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId4 = companion.a();
        ch.c_2 beanFactory4 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId4, Reflection.getOrCreateKotlinClass(CyroNorRepositoryUseCase.class), null, factory4, kind), module);
        if (module.a()) {
            module.c(beanFactory4);
        }
        SearchCyroNorUseCaseDefinition factory5 = SearchCyroNorUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId5 = companion.a();
        ch.c_2 beanFactory5 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId5, Reflection.getOrCreateKotlinClass(SearchCyroNorUseCase.class), null, factory5, kind), module);
        if (module.a()) {
            module.c(beanFactory5);
        }
        // GetByIdPairUseCase2 and GetByIdUseCase2 are different classes from GetByIdPairUseCase
        // and GetByIdUseCase, declared below. Each of the four gets its own key and its own single
        // instance, so none of them replaces another.
        GetByIdPairUseCase2Definition factory6 = GetByIdPairUseCase2Definition.INSTANCE;
        gh.b_2 rootScopeId6 = companion.a();
        ch.c_2 beanFactory6 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId6, Reflection.getOrCreateKotlinClass(GetByIdPairUseCase2.class), null, factory6, kind), module);
        if (module.a()) {
            module.c(beanFactory6);
        }
        GetByIdUseCase2Definition factory7 = GetByIdUseCase2Definition.INSTANCE;
        gh.b_2 rootScopeId7 = companion.a();
        ch.c_2 beanFactory7 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId7, Reflection.getOrCreateKotlinClass(GetByIdUseCase2.class), null, factory7, kind), module);
        if (module.a()) {
            module.c(beanFactory7);
        }
        GetByIdUseCaseDefinition factory8 = GetByIdUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId8 = companion.a();
        ch.c_2 beanFactory8 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId8, Reflection.getOrCreateKotlinClass(GetByIdUseCase.class), null, factory8, kind), module);
        if (module.a()) {
            module.c(beanFactory8);
        }
        GetByIdPairUseCaseDefinition factory9 = GetByIdPairUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId9 = companion.a();
        ch.c_2 beanFactory9 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId9, Reflection.getOrCreateKotlinClass(GetByIdPairUseCase.class), null, factory9, kind), module);
        if (module.a()) {
            module.c(beanFactory9);
        }
        // The three login flows and the two login/logout use cases are declared one by one. Each
        // must be present as its own class key for a lookup of that exact type to succeed.
        LoginStateFlowDefinition factory10 = LoginStateFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId10 = companion.a();
        ch.c_2 beanFactory10 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId10, Reflection.getOrCreateKotlinClass(LoginStateFlow.class), null, factory10, kind), module);
        if (module.a()) {
            module.c(beanFactory10);
        }
        LoginCredentialsFlowDefinition factory11 = LoginCredentialsFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId11 = companion.a();
        ch.c_2 beanFactory11 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId11, Reflection.getOrCreateKotlinClass(LoginCredentialsFlow.class), null, factory11, kind), module);
        if (module.a()) {
            module.c(beanFactory11);
        }
        CyroNorUseCaseDefinition factory12 = CyroNorUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId12 = companion.a();
        ch.c_2 beanFactory12 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId12, Reflection.getOrCreateKotlinClass(CyroNorUseCase.class), null, factory12, kind), module);
        if (module.a()) {
            module.c(beanFactory12);
        }
        LoginUseCaseDefinition factory13 = LoginUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId13 = companion.a();
        ch.c_2 beanFactory13 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId13, Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, factory13, kind), module);
        if (module.a()) {
            module.c(beanFactory13);
        }
        LogoutUseCaseDefinition factory14 = LogoutUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId14 = companion.a();
        ch.c_2 beanFactory14 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId14, Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, factory14, kind), module);
        if (module.a()) {
            module.c(beanFactory14);
        }
        LoginCodeSubmitFlowDefinition factory15 = LoginCodeSubmitFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId15 = companion.a();
        ch.c_2 beanFactory15 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId15, Reflection.getOrCreateKotlinClass(LoginCodeSubmitFlow.class), null, factory15, kind), module);
        if (module.a()) {
            module.c(beanFactory15);
        }
        // The set and delete voucher use cases are distinct keys. Removing one block leaves the
        // other resolvable and makes only lookups of the removed type fail.
        SetTaxiVoucherUseCaseDefinition factory16 = SetTaxiVoucherUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId16 = companion.a();
        ch.c_2 beanFactory16 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId16, Reflection.getOrCreateKotlinClass(SetTaxiVoucherUseCase.class), null, factory16, kind), module);
        if (module.a()) {
            module.c(beanFactory16);
        }
        DeleteTaxiVoucherUseCaseDefinition factory17 = DeleteTaxiVoucherUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId17 = companion.a();
        ch.c_2 beanFactory17 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId17, Reflection.getOrCreateKotlinClass(DeleteTaxiVoucherUseCase.class), null, factory17, kind), module);
        if (module.a()) {
            module.c(beanFactory17);
        }
        ServiceQueryUseCaseDefinition factory18 = ServiceQueryUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId18 = companion.a();
        ch.c_2 beanFactory18 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId18, Reflection.getOrCreateKotlinClass(ServiceQueryUseCase.class), null, factory18, kind), module);
        if (module.a()) {
            module.c(beanFactory18);
        }
        SetOrderPassengerActivityUseCaseDefinition factory19 = SetOrderPassengerActivityUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId19 = companion.a();
        ch.c_2 beanFactory19 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId19, Reflection.getOrCreateKotlinClass(SetOrderPassengerActivityUseCase.class), null, factory19, kind), module);
        if (module.a()) {
            module.c(beanFactory19);
        }
        SetTripFileUseCaseDefinition factory20 = SetTripFileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId20 = companion.a();
        ch.c_2 beanFactory20 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId20, Reflection.getOrCreateKotlinClass(SetTripFileUseCase.class), null, factory20, kind), module);
        if (module.a()) {
            module.c(beanFactory20);
        }
        DeleteTripFileUseCaseDefinition factory21 = DeleteTripFileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId21 = companion.a();
        ch.c_2 beanFactory21 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId21, Reflection.getOrCreateKotlinClass(DeleteTripFileUseCase.class), null, factory21, kind), module);
        if (module.a()) {
            module.c(beanFactory21);
        }
        TripFetchUseCaseDefinition factory22 = TripFetchUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId22 = companion.a();
        ch.c_2 beanFactory22 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId22, Reflection.getOrCreateKotlinClass(TripFetchUseCase.class), null, factory22, kind), module);
        if (module.a()) {
            module.c(beanFactory22);
        }
        TripRangeUseCaseDefinition factory23 = TripRangeUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId23 = companion.a();
        ch.c_2 beanFactory23 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId23, Reflection.getOrCreateKotlinClass(TripRangeUseCase.class), null, factory23, kind), module);
        if (module.a()) {
            module.c(beanFactory23);
        }
        // Expense, expense-file upload and expense-file delete are three separate classes with
        // three entries. An expense feature that needs all three needs all three blocks kept.
        TripExpenseUseCaseDefinition factory24 = TripExpenseUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId24 = companion.a();
        ch.c_2 beanFactory24 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId24, Reflection.getOrCreateKotlinClass(TripExpenseUseCase.class), null, factory24, kind), module);
        if (module.a()) {
            module.c(beanFactory24);
        }
        DeleteTripExpenseUseCaseDefinition factory25 = DeleteTripExpenseUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId25 = companion.a();
        ch.c_2 beanFactory25 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId25, Reflection.getOrCreateKotlinClass(DeleteTripExpenseUseCase.class), null, factory25, kind), module);
        if (module.a()) {
            module.c(beanFactory25);
        }
        UploadTripExpenseFileUseCaseDefinition factory26 = UploadTripExpenseFileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId26 = companion.a();
        ch.c_2 beanFactory26 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId26, Reflection.getOrCreateKotlinClass(UploadTripExpenseFileUseCase.class), null, factory26, kind), module);
        if (module.a()) {
            module.c(beanFactory26);
        }
        DeleteTripExpenseFileUseCaseDefinition factory27 = DeleteTripExpenseFileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId27 = companion.a();
        ch.c_2 beanFactory27 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId27, Reflection.getOrCreateKotlinClass(DeleteTripExpenseFileUseCase.class), null, factory27, kind), module);
        if (module.a()) {
            module.c(beanFactory27);
        }
        // TripByIdUseCase, TripFetchUseCase, TripQueryUseCase, TripListUseCase and GetTripUseCase
        // are all declared, each under its own class. A lookup has to name the exact class it
        // wants, because none is registered under another's key.
        TripByIdUseCaseDefinition factory28 = TripByIdUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId28 = companion.a();
        ch.c_2 beanFactory28 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId28, Reflection.getOrCreateKotlinClass(TripByIdUseCase.class), null, factory28, kind), module);
        if (module.a()) {
            module.c(beanFactory28);
        }
        TripFileUseCaseDefinition factory29 = TripFileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId29 = companion.a();
        ch.c_2 beanFactory29 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId29, Reflection.getOrCreateKotlinClass(TripFileUseCase.class), null, factory29, kind), module);
        if (module.a()) {
            module.c(beanFactory29);
        }
        TicketUseCaseDefinition factory30 = TicketUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId30 = companion.a();
        ch.c_2 beanFactory30 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId30, Reflection.getOrCreateKotlinClass(TicketUseCase.class), null, factory30, kind), module);
        if (module.a()) {
            module.c(beanFactory30);
        }
        ServiceNumUseCaseDefinition factory31 = ServiceNumUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId31 = companion.a();
        ch.c_2 beanFactory31 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId31, Reflection.getOrCreateKotlinClass(ServiceNumUseCase.class), null, factory31, kind), module);
        if (module.a()) {
            module.c(beanFactory31);
        }
        FileLoadUseCaseDefinition factory32 = FileLoadUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId32 = companion.a();
        ch.c_2 beanFactory32 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId32, Reflection.getOrCreateKotlinClass(FileLoadUseCase.class), null, factory32, kind), module);
        if (module.a()) {
            module.c(beanFactory32);
        }
        FinishExpenseReportUseCaseDefinition factory33 = FinishExpenseReportUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId33 = companion.a();
        ch.c_2 beanFactory33 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId33, Reflection.getOrCreateKotlinClass(FinishExpenseReportUseCase.class), null, factory33, kind), module);
        if (module.a()) {
            module.c(beanFactory33);
        }
        GetFutureTripsUseCaseDefinition factory34 = GetFutureTripsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId34 = companion.a();
        ch.c_2 beanFactory34 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId34, Reflection.getOrCreateKotlinClass(GetFutureTripsUseCase.class), null, factory34, kind), module);
        if (module.a()) {
            module.c(beanFactory34);
        }
        GetTripUseCaseDefinition factory35 = GetTripUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId35 = companion.a();
        ch.c_2 beanFactory35 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId35, Reflection.getOrCreateKotlinClass(GetTripUseCase.class), null, factory35, kind), module);
        if (module.a()) {
            module.c(beanFactory35);
        }
        // ConfigFlagsUseCase, ConfigSettingsUseCase, ConfigUpdateUseCase, AppConfig and
        // ConfigLoadUseCase are spread across this method rather than grouped. Searching for one
        // of them will not find the others nearby.
        ConfigFlagsUseCaseDefinition factory36 = ConfigFlagsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId36 = companion.a();
        ch.c_2 beanFactory36 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId36, Reflection.getOrCreateKotlinClass(ConfigFlagsUseCase.class), null, factory36, kind), module);
        if (module.a()) {
            module.c(beanFactory36);
        }
        GetSupportLinksUseCaseDefinition factory37 = GetSupportLinksUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId37 = companion.a();
        ch.c_2 beanFactory37 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId37, Reflection.getOrCreateKotlinClass(GetSupportLinksUseCase.class), null, factory37, kind), module);
        if (module.a()) {
            module.c(beanFactory37);
        }
        GetTravelPlanUseCaseDefinition factory38 = GetTravelPlanUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId38 = companion.a();
        ch.c_2 beanFactory38 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId38, Reflection.getOrCreateKotlinClass(GetTravelPlanUseCase.class), null, factory38, kind), module);
        if (module.a()) {
            module.c(beanFactory38);
        }
        GetCalendarUseCaseDefinition factory39 = GetCalendarUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId39 = companion.a();
        ch.c_2 beanFactory39 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId39, Reflection.getOrCreateKotlinClass(GetCalendarUseCase.class), null, factory39, kind), module);
        if (module.a()) {
            module.c(beanFactory39);
        }
        RefreshDesktopUseCaseDefinition factory40 = RefreshDesktopUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId40 = companion.a();
        ch.c_2 beanFactory40 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId40, Reflection.getOrCreateKotlinClass(RefreshDesktopUseCase.class), null, factory40, kind), module);
        if (module.a()) {
            module.c(beanFactory40);
        }
        GetProfileUseCaseDefinition factory41 = GetProfileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId41 = companion.a();
        ch.c_2 beanFactory41 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId41, Reflection.getOrCreateKotlinClass(GetProfileUseCase.class), null, factory41, kind), module);
        if (module.a()) {
            module.c(beanFactory41);
        }
        GetDesktopUseCaseDefinition factory42 = GetDesktopUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId42 = companion.a();
        ch.c_2 beanFactory42 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId42, Reflection.getOrCreateKotlinClass(GetDesktopUseCase.class), null, factory42, kind), module);
        if (module.a()) {
            module.c(beanFactory42);
        }
        GetDialogListUseCaseDefinition factory43 = GetDialogListUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId43 = companion.a();
        ch.c_2 beanFactory43 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId43, Reflection.getOrCreateKotlinClass(GetDialogListUseCase.class), null, factory43, kind), module);
        if (module.a()) {
            module.c(beanFactory43);
        }
        CheckDialogUseCaseDefinition factory44 = CheckDialogUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId44 = companion.a();
        ch.c_2 beanFactory44 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId44, Reflection.getOrCreateKotlinClass(CheckDialogUseCase.class), null, factory44, kind), module);
        if (module.a()) {
            module.c(beanFactory44);
        }
        LoadMessagesPageUseCaseDefinition factory45 = LoadMessagesPageUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId45 = companion.a();
        ch.c_2 beanFactory45 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId45, Reflection.getOrCreateKotlinClass(LoadMessagesPageUseCase.class), null, factory45, kind), module);
        if (module.a()) {
            module.c(beanFactory45);
        }
        SendMessageUseCaseDefinition factory46 = SendMessageUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId46 = companion.a();
        ch.c_2 beanFactory46 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId46, Reflection.getOrCreateKotlinClass(SendMessageUseCase.class), null, factory46, kind), module);
        if (module.a()) {
            module.c(beanFactory46);
        }
        GetDialogUseCaseDefinition factory47 = GetDialogUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId47 = companion.a();
        ch.c_2 beanFactory47 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId47, Reflection.getOrCreateKotlinClass(GetDialogUseCase.class), null, factory47, kind), module);
        if (module.a()) {
            module.c(beanFactory47);
        }
        DownloadFileUseCaseDefinition factory48 = DownloadFileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId48 = companion.a();
        ch.c_2 beanFactory48 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId48, Reflection.getOrCreateKotlinClass(DownloadFileUseCase.class), null, factory48, kind), module);
        if (module.a()) {
            module.c(beanFactory48);
        }
        WaitingMessagesUseCaseDefinition factory49 = WaitingMessagesUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId49 = companion.a();
        ch.c_2 beanFactory49 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId49, Reflection.getOrCreateKotlinClass(WaitingMessagesUseCase.class), null, factory49, kind), module);
        if (module.a()) {
            module.c(beanFactory49);
        }
        ConfigSettingsUseCaseDefinition factory50 = ConfigSettingsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId50 = companion.a();
        ch.c_2 beanFactory50 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId50, Reflection.getOrCreateKotlinClass(ConfigSettingsUseCase.class), null, factory50, kind), module);
        if (module.a()) {
            module.c(beanFactory50);
        }
        ConfigUpdateUseCaseDefinition factory51 = ConfigUpdateUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId51 = companion.a();
        ch.c_2 beanFactory51 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId51, Reflection.getOrCreateKotlinClass(ConfigUpdateUseCase.class), null, factory51, kind), module);
        if (module.a()) {
            module.c(beanFactory51);
        }
        // AppConfig is declared as a singleton like the use cases. With this kind, lookups of
        // AppConfig through this definition share one instance rather than building a new one each
        // time.
        AppConfigDefinition factory52 = AppConfigDefinition.INSTANCE;
        gh.b_2 rootScopeId52 = companion.a();
        ch.c_2 beanFactory52 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId52, Reflection.getOrCreateKotlinClass(AppConfig.class), null, factory52, kind), module);
        if (module.a()) {
            module.c(beanFactory52);
        }
        ConfigLoadUseCaseDefinition factory53 = ConfigLoadUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId53 = companion.a();
        ch.c_2 beanFactory53 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId53, Reflection.getOrCreateKotlinClass(ConfigLoadUseCase.class), null, factory53, kind), module);
        if (module.a()) {
            module.c(beanFactory53);
        }
        ProfileCheckUseCaseDefinition factory54 = ProfileCheckUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId54 = companion.a();
        ch.c_2 beanFactory54 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId54, Reflection.getOrCreateKotlinClass(ProfileCheckUseCase.class), null, factory54, kind), module);
        if (module.a()) {
            module.c(beanFactory54);
        }
        GetUserProfileUseCaseDefinition factory55 = GetUserProfileUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId55 = companion.a();
        ch.c_2 beanFactory55 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId55, Reflection.getOrCreateKotlinClass(GetUserProfileUseCase.class), null, factory55, kind), module);
        if (module.a()) {
            module.c(beanFactory55);
        }
        ProfileAddUseCaseDefinition factory56 = ProfileAddUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId56 = companion.a();
        ch.c_2 beanFactory56 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId56, Reflection.getOrCreateKotlinClass(ProfileAddUseCase.class), null, factory56, kind), module);
        if (module.a()) {
            module.c(beanFactory56);
        }
        ProfileUpdateUseCaseDefinition factory57 = ProfileUpdateUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId57 = companion.a();
        ch.c_2 beanFactory57 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId57, Reflection.getOrCreateKotlinClass(ProfileUpdateUseCase.class), null, factory57, kind), module);
        if (module.a()) {
            module.c(beanFactory57);
        }
        FetchDocumentsUseCaseDefinition factory58 = FetchDocumentsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId58 = companion.a();
        ch.c_2 beanFactory58 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId58, Reflection.getOrCreateKotlinClass(FetchDocumentsUseCase.class), null, factory58, kind), module);
        if (module.a()) {
            module.c(beanFactory58);
        }
        // CardRepository is declared alongside the profile use cases and uses the same kind and
        // null qualifier. Nothing in its block sets it apart from the use-case definitions.
        CardRepositoryDefinition factory59 = CardRepositoryDefinition.INSTANCE;
        gh.b_2 rootScopeId59 = companion.a();
        ch.c_2 beanFactory59 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId59, Reflection.getOrCreateKotlinClass(CardRepository.class), null, factory59, kind), module);
        if (module.a()) {
            module.c(beanFactory59);
        }
        ProfileCompanyUseCaseDefinition factory60 = ProfileCompanyUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId60 = companion.a();
        ch.c_2 beanFactory60 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId60, Reflection.getOrCreateKotlinClass(ProfileCompanyUseCase.class), null, factory60, kind), module);
        if (module.a()) {
            module.c(beanFactory60);
        }
        AddPassengerToTripUseCaseDefinition factory61 = AddPassengerToTripUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId61 = companion.a();
        ch.c_2 beanFactory61 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId61, Reflection.getOrCreateKotlinClass(AddPassengerToTripUseCase.class), null, factory61, kind), module);
        if (module.a()) {
            module.c(beanFactory61);
        }
        // AddPassengersToTripUseCase differs from AddPassengerToTripUseCase above by one letter,
        // but the two are separate classes with separate entries. Deleting either block by mistake
        // breaks only lookups of that one type.
        AddPassengersToTripUseCaseDefinition factory62 = AddPassengersToTripUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId62 = companion.a();
        ch.c_2 beanFactory62 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId62, Reflection.getOrCreateKotlinClass(AddPassengersToTripUseCase.class), null, factory62, kind), module);
        if (module.a()) {
            module.c(beanFactory62);
        }
        DeletePassengerFromTripUseCaseDefinition factory63 = DeletePassengerFromTripUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId63 = companion.a();
        ch.c_2 beanFactory63 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId63, Reflection.getOrCreateKotlinClass(DeletePassengerFromTripUseCase.class), null, factory63, kind), module);
        if (module.a()) {
            module.c(beanFactory63);
        }
        TripRangeCheckUseCaseDefinition factory64 = TripRangeCheckUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId64 = companion.a();
        ch.c_2 beanFactory64 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId64, Reflection.getOrCreateKotlinClass(TripRangeCheckUseCase.class), null, factory64, kind), module);
        if (module.a()) {
            module.c(beanFactory64);
        }
        UpdateDocumentUseCaseDefinition factory65 = UpdateDocumentUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId65 = companion.a();
        ch.c_2 beanFactory65 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId65, Reflection.getOrCreateKotlinClass(UpdateDocumentUseCase.class), null, factory65, kind), module);
        if (module.a()) {
            module.c(beanFactory65);
        }
        DeleteDocumentUseCaseDefinition factory66 = DeleteDocumentUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId66 = companion.a();
        ch.c_2 beanFactory66 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId66, Reflection.getOrCreateKotlinClass(DeleteDocumentUseCase.class), null, factory66, kind), module);
        if (module.a()) {
            module.c(beanFactory66);
        }
        UpdateTelmeRoUseCaseDefinition factory67 = UpdateTelmeRoUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId67 = companion.a();
        ch.c_2 beanFactory67 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId67, Reflection.getOrCreateKotlinClass(UpdateTelmeRoUseCase.class), null, factory67, kind), module);
        if (module.a()) {
            module.c(beanFactory67);
        }
        DeleteTelmeRoUseCaseDefinition factory68 = DeleteTelmeRoUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId68 = companion.a();
        ch.c_2 beanFactory68 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId68, Reflection.getOrCreateKotlinClass(DeleteTelmeRoUseCase.class), null, factory68, kind), module);
        if (module.a()) {
            module.c(beanFactory68);
        }
        TripDefaultsUseCaseDefinition factory69 = TripDefaultsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId69 = companion.a();
        ch.c_2 beanFactory69 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId69, Reflection.getOrCreateKotlinClass(TripDefaultsUseCase.class), null, factory69, kind), module);
        if (module.a()) {
            module.c(beanFactory69);
        }
        // The nine notification flow types each get their own entry. Their order in this list is
        // only the order in which their factories are offered to the module.
        NotificationUnreadFlowDefinition factory70 = NotificationUnreadFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId70 = companion.a();
        ch.c_2 beanFactory70 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId70, Reflection.getOrCreateKotlinClass(NotificationUnreadFlow.class), null, factory70, kind), module);
        if (module.a()) {
            module.c(beanFactory70);
        }
        NotificationBadgeFlowDefinition factory71 = NotificationBadgeFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId71 = companion.a();
        ch.c_2 beanFactory71 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId71, Reflection.getOrCreateKotlinClass(NotificationBadgeFlow.class), null, factory71, kind), module);
        if (module.a()) {
            module.c(beanFactory71);
        }
        NotificationSoundFlowDefinition factory72 = NotificationSoundFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId72 = companion.a();
        ch.c_2 beanFactory72 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId72, Reflection.getOrCreateKotlinClass(NotificationSoundFlow.class), null, factory72, kind), module);
        if (module.a()) {
            module.c(beanFactory72);
        }
        NotificationStatusFlowDefinition factory73 = NotificationStatusFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId73 = companion.a();
        ch.c_2 beanFactory73 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId73, Reflection.getOrCreateKotlinClass(NotificationStatusFlow.class), null, factory73, kind), module);
        if (module.a()) {
            module.c(beanFactory73);
        }
        NotificationFlowDefinition factory74 = NotificationFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId74 = companion.a();
        ch.c_2 beanFactory74 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId74, Reflection.getOrCreateKotlinClass(NotificationFlow.class), null, factory74, kind), module);
        if (module.a()) {
            module.c(beanFactory74);
        }
        NotificationSettingFlowDefinition factory75 = NotificationSettingFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId75 = companion.a();
        ch.c_2 beanFactory75 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId75, Reflection.getOrCreateKotlinClass(NotificationSettingFlow.class), null, factory75, kind), module);
        if (module.a()) {
            module.c(beanFactory75);
        }
        NotificationCancelFlowDefinition factory76 = NotificationCancelFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId76 = companion.a();
        ch.c_2 beanFactory76 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId76, Reflection.getOrCreateKotlinClass(NotificationCancelFlow.class), null, factory76, kind), module);
        if (module.a()) {
            module.c(beanFactory76);
        }
        NotificationCountFlowDefinition factory77 = NotificationCountFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId77 = companion.a();
        ch.c_2 beanFactory77 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId77, Reflection.getOrCreateKotlinClass(NotificationCountFlow.class), null, factory77, kind), module);
        if (module.a()) {
            module.c(beanFactory77);
        }
        NotificationIdFlowDefinition factory78 = NotificationIdFlowDefinition.INSTANCE;
        gh.b_2 rootScopeId78 = companion.a();
        ch.c_2 beanFactory78 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId78, Reflection.getOrCreateKotlinClass(NotificationIdFlow.class), null, factory78, kind), module);
        if (module.a()) {
            module.c(beanFactory78);
        }
        // The resource loaders are split across this method; LoadResourceByName is declared much
        // further down, next to the train use cases. Keep this in mind when looking for a loader's
        // registration.
        LoadLanguageListDefinition factory79 = LoadLanguageListDefinition.INSTANCE;
        gh.b_2 rootScopeId79 = companion.a();
        ch.c_2 beanFactory79 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId79, Reflection.getOrCreateKotlinClass(LoadLanguageList.class), null, factory79, kind), module);
        if (module.a()) {
            module.c(beanFactory79);
        }
        LoadPassengerTypesDefinition factory80 = LoadPassengerTypesDefinition.INSTANCE;
        gh.b_2 rootScopeId80 = companion.a();
        ch.c_2 beanFactory80 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId80, Reflection.getOrCreateKotlinClass(LoadPassengerTypes.class), null, factory80, kind), module);
        if (module.a()) {
            module.c(beanFactory80);
        }
        LoadTripDetailsDefinition factory81 = LoadTripDetailsDefinition.INSTANCE;
        gh.b_2 rootScopeId81 = companion.a();
        ch.c_2 beanFactory81 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId81, Reflection.getOrCreateKotlinClass(LoadTripDetails.class), null, factory81, kind), module);
        if (module.a()) {
            module.c(beanFactory81);
        }
        GetVariantUseCaseDefinition factory82 = GetVariantUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId82 = companion.a();
        ch.c_2 beanFactory82 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId82, Reflection.getOrCreateKotlinClass(GetVariantUseCase.class), null, factory82, kind), module);
        if (module.a()) {
            module.c(beanFactory82);
        }
        SelectSeatsUseCaseDefinition factory83 = SelectSeatsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId83 = companion.a();
        ch.c_2 beanFactory83 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId83, Reflection.getOrCreateKotlinClass(SelectSeatsUseCase.class), null, factory83, kind), module);
        if (module.a()) {
            module.c(beanFactory83);
        }
        SetLanguageUseCaseDefinition factory84 = SetLanguageUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId84 = companion.a();
        ch.c_2 beanFactory84 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId84, Reflection.getOrCreateKotlinClass(SetLanguageUseCase.class), null, factory84, kind), module);
        if (module.a()) {
            module.c(beanFactory84);
        }
        LoadAllCitiesDefinition factory85 = LoadAllCitiesDefinition.INSTANCE;
        gh.b_2 rootScopeId85 = companion.a();
        ch.c_2 beanFactory85 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId85, Reflection.getOrCreateKotlinClass(LoadAllCities.class), null, factory85, kind), module);
        if (module.a()) {
            module.c(beanFactory85);
        }
        LoadResourceByIdDefinition factory86 = LoadResourceByIdDefinition.INSTANCE;
        gh.b_2 rootScopeId86 = companion.a();
        ch.c_2 beanFactory86 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId86, Reflection.getOrCreateKotlinClass(LoadResourceById.class), null, factory86, kind), module);
        if (module.a()) {
            module.c(beanFactory86);
        }
        LoadSettingsDefinition factory87 = LoadSettingsDefinition.INSTANCE;
        gh.b_2 rootScopeId87 = companion.a();
        ch.c_2 beanFactory87 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId87, Reflection.getOrCreateKotlinClass(LoadSettings.class), null, factory87, kind), module);
        if (module.a()) {
            module.c(beanFactory87);
        }
        LoadLocaleDataDefinition factory88 = LoadLocaleDataDefinition.INSTANCE;
        gh.b_2 rootScopeId88 = companion.a();
        ch.c_2 beanFactory88 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId88, Reflection.getOrCreateKotlinClass(LoadLocaleData.class), null, factory88, kind), module);
        if (module.a()) {
            module.c(beanFactory88);
        }
        LoadResourceByKeyDefinition factory89 = LoadResourceByKeyDefinition.INSTANCE;
        gh.b_2 rootScopeId89 = companion.a();
        ch.c_2 beanFactory89 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId89, Reflection.getOrCreateKotlinClass(LoadResourceByKey.class), null, factory89, kind), module);
        if (module.a()) {
            module.c(beanFactory89);
        }
        LoadCurrenciesDefinition factory90 = LoadCurrenciesDefinition.INSTANCE;
        gh.b_2 rootScopeId90 = companion.a();
        ch.c_2 beanFactory90 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId90, Reflection.getOrCreateKotlinClass(LoadCurrencies.class), null, factory90, kind), module);
        if (module.a()) {
            module.c(beanFactory90);
        }
        LoadResourceByIndexDefinition factory91 = LoadResourceByIndexDefinition.INSTANCE;
        gh.b_2 rootScopeId91 = companion.a();
        ch.c_2 beanFactory91 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId91, Reflection.getOrCreateKotlinClass(LoadResourceByIndex.class), null, factory91, kind), module);
        if (module.a()) {
            module.c(beanFactory91);
        }
        ProfileSaveUseCaseDefinition factory92 = ProfileSaveUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId92 = companion.a();
        ch.c_2 beanFactory92 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId92, Reflection.getOrCreateKotlinClass(ProfileSaveUseCase.class), null, factory92, kind), module);
        if (module.a()) {
            module.c(beanFactory92);
        }
        // LocaleProvider is declared after the loaders it sits beside in the import list, not
        // before them. Each block uses its own fresh scope id.
        LocaleProviderDefinition factory93 = LocaleProviderDefinition.INSTANCE;
        gh.b_2 rootScopeId93 = companion.a();
        ch.c_2 beanFactory93 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId93, Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, factory93, kind), module);
        if (module.a()) {
            module.c(beanFactory93);
        }
        AlleVoCheckUseCaseDefinition factory94 = AlleVoCheckUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId94 = companion.a();
        ch.c_2 beanFactory94 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId94, Reflection.getOrCreateKotlinClass(AlleVoCheckUseCase.class), null, factory94, kind), module);
        if (module.a()) {
            module.c(beanFactory94);
        }
        AlleVoRangeUseCaseDefinition factory95 = AlleVoRangeUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId95 = companion.a();
        ch.c_2 beanFactory95 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId95, Reflection.getOrCreateKotlinClass(AlleVoRangeUseCase.class), null, factory95, kind), module);
        if (module.a()) {
            module.c(beanFactory95);
        }
        TripListUseCaseDefinition factory96 = TripListUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId96 = companion.a();
        ch.c_2 beanFactory96 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId96, Reflection.getOrCreateKotlinClass(TripListUseCase.class), null, factory96, kind), module);
        if (module.a()) {
            module.c(beanFactory96);
        }
        WeldaNiaUseCaseDefinition factory97 = WeldaNiaUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId97 = companion.a();
        ch.c_2 beanFactory97 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId97, Reflection.getOrCreateKotlinClass(WeldaNiaUseCase.class), null, factory97, kind), module);
        if (module.a()) {
            module.c(beanFactory97);
        }
        TripUpdateUseCaseDefinition factory98 = TripUpdateUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId98 = companion.a();
        ch.c_2 beanFactory98 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId98, Reflection.getOrCreateKotlinClass(TripUpdateUseCase.class), null, factory98, kind), module);
        if (module.a()) {
            module.c(beanFactory98);
        }
        GetTripPassengersDetailsUseCaseDefinition factory99 = GetTripPassengersDetailsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId99 = companion.a();
        ch.c_2 beanFactory99 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId99, Reflection.getOrCreateKotlinClass(GetTripPassengersDetailsUseCase.class), null, factory99, kind), module);
        if (module.a()) {
            module.c(beanFactory99);
        }
        // AnnulHotelBookingUseCase comes from app.trip. It is a different class from
        // AnnulBookingUseCase and CancelHotelBookingUseCase in app.domain.hotel, and all three are
        // declared.
        AnnulHotelBookingUseCaseDefinition factory100 = AnnulHotelBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId100 = companion.a();
        ch.c_2 beanFactory100 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId100, Reflection.getOrCreateKotlinClass(AnnulHotelBookingUseCase.class), null, factory100, kind), module);
        if (module.a()) {
            module.c(beanFactory100);
        }
        CompanyAnalyticsUseCaseDefinition factory101 = CompanyAnalyticsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId101 = companion.a();
        ch.c_2 beanFactory101 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId101, Reflection.getOrCreateKotlinClass(CompanyAnalyticsUseCase.class), null, factory101, kind), module);
        if (module.a()) {
            module.c(beanFactory101);
        }
        SetUserSystemAnalyticsUseCaseDefinition factory102 = SetUserSystemAnalyticsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId102 = companion.a();
        ch.c_2 beanFactory102 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId102, Reflection.getOrCreateKotlinClass(SetUserSystemAnalyticsUseCase.class), null, factory102, kind), module);
        if (module.a()) {
            module.c(beanFactory102);
        }
        TripQueryUseCaseDefinition factory103 = TripQueryUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId103 = companion.a();
        ch.c_2 beanFactory103 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId103, Reflection.getOrCreateKotlinClass(TripQueryUseCase.class), null, factory103, kind), module);
        if (module.a()) {
            module.c(beanFactory103);
        }
        ProfileFetchUseCaseDefinition factory104 = ProfileFetchUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId104 = companion.a();
        ch.c_2 beanFactory104 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId104, Reflection.getOrCreateKotlinClass(ProfileFetchUseCase.class), null, factory104, kind), module);
        if (module.a()) {
            module.c(beanFactory104);
        }
        SetUserNotificationUseCaseDefinition factory105 = SetUserNotificationUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId105 = companion.a();
        ch.c_2 beanFactory105 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId105, Reflection.getOrCreateKotlinClass(SetUserNotificationUseCase.class), null, factory105, kind), module);
        if (module.a()) {
            module.c(beanFactory105);
        }
        TrainVariantsUseCaseDefinition factory106 = TrainVariantsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId106 = companion.a();
        ch.c_2 beanFactory106 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId106, Reflection.getOrCreateKotlinClass(TrainVariantsUseCase.class), null, factory106, kind), module);
        if (module.a()) {
            module.c(beanFactory106);
        }
        TrainCarriagesUseCaseDefinition factory107 = TrainCarriagesUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId107 = companion.a();
        ch.c_2 beanFactory107 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId107, Reflection.getOrCreateKotlinClass(TrainCarriagesUseCase.class), null, factory107, kind), module);
        if (module.a()) {
            module.c(beanFactory107);
        }
        TrainBookingUseCaseDefinition factory108 = TrainBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId108 = companion.a();
        ch.c_2 beanFactory108 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId108, Reflection.getOrCreateKotlinClass(TrainBookingUseCase.class), null, factory108, kind), module);
        if (module.a()) {
            module.c(beanFactory108);
        }
        PurchaseAviaTicketUseCaseDefinition factory109 = PurchaseAviaTicketUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId109 = companion.a();
        ch.c_2 beanFactory109 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId109, Reflection.getOrCreateKotlinClass(PurchaseAviaTicketUseCase.class), null, factory109, kind), module);
        if (module.a()) {
            module.c(beanFactory109);
        }
        TrackGarvaLinUseCaseDefinition factory110 = TrackGarvaLinUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId110 = companion.a();
        ch.c_2 beanFactory110 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId110, Reflection.getOrCreateKotlinClass(TrackGarvaLinUseCase.class), null, factory110, kind), module);
        if (module.a()) {
            module.c(beanFactory110);
        }
        ServiceByDateUseCaseDefinition factory111 = ServiceByDateUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId111 = companion.a();
        ch.c_2 beanFactory111 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId111, Reflection.getOrCreateKotlinClass(ServiceByDateUseCase.class), null, factory111, kind), module);
        if (module.a()) {
            module.c(beanFactory111);
        }
        CancelAviaTicketUseCaseDefinition factory112 = CancelAviaTicketUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId112 = companion.a();
        ch.c_2 beanFactory112 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId112, Reflection.getOrCreateKotlinClass(CancelAviaTicketUseCase.class), null, factory112, kind), module);
        if (module.a()) {
            module.c(beanFactory112);
        }
        PurchaseTrainTicketUseCaseDefinition factory113 = PurchaseTrainTicketUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId113 = companion.a();
        ch.c_2 beanFactory113 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId113, Reflection.getOrCreateKotlinClass(PurchaseTrainTicketUseCase.class), null, factory113, kind), module);
        if (module.a()) {
            module.c(beanFactory113);
        }
        // TrainTicketCancelUseCase and CancelTrainTicketUseCase (next block) have near-identical
        // names but are two classes with two entries. Each is declared once, and a lookup must use
        // the exact class.
        TrainTicketCancelUseCaseDefinition factory114 = TrainTicketCancelUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId114 = companion.a();
        ch.c_2 beanFactory114 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId114, Reflection.getOrCreateKotlinClass(TrainTicketCancelUseCase.class), null, factory114, kind), module);
        if (module.a()) {
            module.c(beanFactory114);
        }
        CancelTrainTicketUseCaseDefinition factory115 = CancelTrainTicketUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId115 = companion.a();
        ch.c_2 beanFactory115 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId115, Reflection.getOrCreateKotlinClass(CancelTrainTicketUseCase.class), null, factory115, kind), module);
        if (module.a()) {
            module.c(beanFactory115);
        }
        // LoadResourceByName sits here among the travel use cases, not with the other
        // LoadResourceBy definitions. It is still declared in the same way and under the same
        // kind.
        LoadResourceByNameDefinition factory116 = LoadResourceByNameDefinition.INSTANCE;
        gh.b_2 rootScopeId116 = companion.a();
        ch.c_2 beanFactory116 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId116, Reflection.getOrCreateKotlinClass(LoadResourceByName.class), null, factory116, kind), module);
        if (module.a()) {
            module.c(beanFactory116);
        }
        HotelVariantsUseCaseDefinition factory117 = HotelVariantsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId117 = companion.a();
        ch.c_2 beanFactory117 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId117, Reflection.getOrCreateKotlinClass(HotelVariantsUseCase.class), null, factory117, kind), module);
        if (module.a()) {
            module.c(beanFactory117);
        }
        HotelPaginationUseCaseDefinition factory118 = HotelPaginationUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId118 = companion.a();
        ch.c_2 beanFactory118 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId118, Reflection.getOrCreateKotlinClass(HotelPaginationUseCase.class), null, factory118, kind), module);
        if (module.a()) {
            module.c(beanFactory118);
        }
        HotelDetailUseCaseDefinition factory119 = HotelDetailUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId119 = companion.a();
        ch.c_2 beanFactory119 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId119, Reflection.getOrCreateKotlinClass(HotelDetailUseCase.class), null, factory119, kind), module);
        if (module.a()) {
            module.c(beanFactory119);
        }
        HotelRoomBookingUseCaseDefinition factory120 = HotelRoomBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId120 = companion.a();
        ch.c_2 beanFactory120 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId120, Reflection.getOrCreateKotlinClass(HotelRoomBookingUseCase.class), null, factory120, kind), module);
        if (module.a()) {
            module.c(beanFactory120);
        }
        PurchaseHotelBookingUseCaseDefinition factory121 = PurchaseHotelBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId121 = companion.a();
        ch.c_2 beanFactory121 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId121, Reflection.getOrCreateKotlinClass(PurchaseHotelBookingUseCase.class), null, factory121, kind), module);
        if (module.a()) {
            module.c(beanFactory121);
        }
        // CancelHotelBookingUseCase and AnnulBookingUseCase (next block) are separate keys from
        // PurchaseHotelBookingUseCase and HotelRoomBookingUseCase. Each hotel step resolves its
        // own single instance.
        CancelHotelBookingUseCaseDefinition factory122 = CancelHotelBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId122 = companion.a();
        ch.c_2 beanFactory122 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId122, Reflection.getOrCreateKotlinClass(CancelHotelBookingUseCase.class), null, factory122, kind), module);
        if (module.a()) {
            module.c(beanFactory122);
        }
        AnnulBookingUseCaseDefinition factory123 = AnnulBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId123 = companion.a();
        ch.c_2 beanFactory123 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId123, Reflection.getOrCreateKotlinClass(AnnulBookingUseCase.class), null, factory123, kind), module);
        if (module.a()) {
            module.c(beanFactory123);
        }
        BusTicketUseCaseDefinition factory124 = BusTicketUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId124 = companion.a();
        ch.c_2 beanFactory124 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId124, Reflection.getOrCreateKotlinClass(BusTicketUseCase.class), null, factory124, kind), module);
        if (module.a()) {
            module.c(beanFactory124);
        }
        DownloadTicketsZipUseCaseDefinition factory125 = DownloadTicketsZipUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId125 = companion.a();
        ch.c_2 beanFactory125 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId125, Reflection.getOrCreateKotlinClass(DownloadTicketsZipUseCase.class), null, factory125, kind), module);
        if (module.a()) {
            module.c(beanFactory125);
        }
        AviaBookingUseCaseDefinition factory126 = AviaBookingUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId126 = companion.a();
        ch.c_2 beanFactory126 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId126, Reflection.getOrCreateKotlinClass(AviaBookingUseCase.class), null, factory126, kind), module);
        if (module.a()) {
            module.c(beanFactory126);
        }
        ProfileSearchUseCaseDefinition factory127 = ProfileSearchUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId127 = companion.a();
        ch.c_2 beanFactory127 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId127, Reflection.getOrCreateKotlinClass(ProfileSearchUseCase.class), null, factory127, kind), module);
        if (module.a()) {
            module.c(beanFactory127);
        }
        AviaFaresUseCaseDefinition factory128 = AviaFaresUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId128 = companion.a();
        ch.c_2 beanFactory128 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId128, Reflection.getOrCreateKotlinClass(AviaFaresUseCase.class), null, factory128, kind), module);
        if (module.a()) {
            module.c(beanFactory128);
        }
        AviaFilterUseCaseDefinition factory129 = AviaFilterUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId129 = companion.a();
        ch.c_2 beanFactory129 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId129, Reflection.getOrCreateKotlinClass(AviaFilterUseCase.class), null, factory129, kind), module);
        if (module.a()) {
            module.c(beanFactory129);
        }
        // AviaDuplicateExecutor comes from app.avia2, while the other avia definitions nearby come
        // from app.avia3 and app.domain.hotel. It is declared the same way as they are.
        AviaDuplicateExecutorDefinition factory130 = AviaDuplicateExecutorDefinition.INSTANCE;
        gh.b_2 rootScopeId130 = companion.a();
        ch.c_2 beanFactory130 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId130, Reflection.getOrCreateKotlinClass(AviaDuplicateExecutor.class), null, factory130, kind), module);
        if (module.a()) {
            module.c(beanFactory130);
        }
        ProfileLoadUseCaseDefinition factory131 = ProfileLoadUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId131 = companion.a();
        ch.c_2 beanFactory131 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId131, Reflection.getOrCreateKotlinClass(ProfileLoadUseCase.class), null, factory131, kind), module);
        if (module.a()) {
            module.c(beanFactory131);
        }
        // AviaVariantListUseCase and AviaVariantsUseCase (next block) are two classes with two
        // entries. A lookup must name the exact one it needs.
        AviaVariantListUseCaseDefinition factory132 = AviaVariantListUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId132 = companion.a();
        ch.c_2 beanFactory132 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId132, Reflection.getOrCreateKotlinClass(AviaVariantListUseCase.class), null, factory132, kind), module);
        if (module.a()) {
            module.c(beanFactory132);
        }
        AviaVariantsUseCaseDefinition factory133 = AviaVariantsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId133 = companion.a();
        ch.c_2 beanFactory133 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId133, Reflection.getOrCreateKotlinClass(AviaVariantsUseCase.class), null, factory133, kind), module);
        if (module.a()) {
            module.c(beanFactory133);
        }
        ProfileRemoveUseCaseDefinition factory134 = ProfileRemoveUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId134 = companion.a();
        ch.c_2 beanFactory134 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId134, Reflection.getOrCreateKotlinClass(ProfileRemoveUseCase.class), null, factory134, kind), module);
        if (module.a()) {
            module.c(beanFactory134);
        }
        AlleVoListUseCaseDefinition factory135 = AlleVoListUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId135 = companion.a();
        ch.c_2 beanFactory135 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId135, Reflection.getOrCreateKotlinClass(AlleVoListUseCase.class), null, factory135, kind), module);
        if (module.a()) {
            module.c(beanFactory135);
        }
        AlleVoLimitUseCaseDefinition factory136 = AlleVoLimitUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId136 = companion.a();
        ch.c_2 beanFactory136 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId136, Reflection.getOrCreateKotlinClass(AlleVoLimitUseCase.class), null, factory136, kind), module);
        if (module.a()) {
            module.c(beanFactory136);
        }
        // PreapprovalDataUseCase and GetPreApprovedTripsUseCase are declared among the
        // travel-policy use cases. They share the same kind and null qualifier as every other
        // entry.
        PreapprovalDataUseCaseDefinition factory137 = PreapprovalDataUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId137 = companion.a();
        ch.c_2 beanFactory137 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId137, Reflection.getOrCreateKotlinClass(PreapprovalDataUseCase.class), null, factory137, kind), module);
        if (module.a()) {
            module.c(beanFactory137);
        }
        GetPreApprovedTripsUseCaseDefinition factory138 = GetPreApprovedTripsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId138 = companion.a();
        ch.c_2 beanFactory138 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId138, Reflection.getOrCreateKotlinClass(GetPreApprovedTripsUseCase.class), null, factory138, kind), module);
        if (module.a()) {
            module.c(beanFactory138);
        }
        AlleVoPassengerUseCaseDefinition factory139 = AlleVoPassengerUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId139 = companion.a();
        ch.c_2 beanFactory139 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId139, Reflection.getOrCreateKotlinClass(AlleVoPassengerUseCase.class), null, factory139, kind), module);
        if (module.a()) {
            module.c(beanFactory139);
        }
        AlleVoCompanyUseCaseDefinition factory140 = AlleVoCompanyUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId140 = companion.a();
        ch.c_2 beanFactory140 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId140, Reflection.getOrCreateKotlinClass(AlleVoCompanyUseCase.class), null, factory140, kind), module);
        if (module.a()) {
            module.c(beanFactory140);
        }
        AlleVoRuleUseCaseDefinition factory141 = AlleVoRuleUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId141 = companion.a();
        ch.c_2 beanFactory141 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId141, Reflection.getOrCreateKotlinClass(AlleVoRuleUseCase.class), null, factory141, kind), module);
        if (module.a()) {
            module.c(beanFactory141);
        }
        AlleVoTripUseCaseDefinition factory142 = AlleVoTripUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId142 = companion.a();
        ch.c_2 beanFactory142 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId142, Reflection.getOrCreateKotlinClass(AlleVoTripUseCase.class), null, factory142, kind), module);
        if (module.a()) {
            module.c(beanFactory142);
        }
        TransferSearchUseCaseDefinition factory143 = TransferSearchUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId143 = companion.a();
        ch.c_2 beanFactory143 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId143, Reflection.getOrCreateKotlinClass(TransferSearchUseCase.class), null, factory143, kind), module);
        if (module.a()) {
            module.c(beanFactory143);
        }
        AnnulTransferServiceUseCaseDefinition factory144 = AnnulTransferServiceUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId144 = companion.a();
        ch.c_2 beanFactory144 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId144, Reflection.getOrCreateKotlinClass(AnnulTransferServiceUseCase.class), null, factory144, kind), module);
        if (module.a()) {
            module.c(beanFactory144);
        }
        // From this definition to the end of the method, the scope id is read from the static
        // field hh.a_2.f rather than from companion.a(). This covers thirteen definitions: the
        // transfer, bus, trip search and VIP hall use cases. Any change to how the scope id is
        // obtained has to cover both forms, or these thirteen will be keyed differently from the
        // rest.
        CancelServiceUseCaseDefinition factory145 = CancelServiceUseCaseDefinition.INSTANCE;
        // The field is read directly for each definition, not cached in a local. Each block takes
        // whatever value the field holds when that block runs.
        gh.b_2 rootScopeId145 = hh.a_2.f;
        ch.c_2 beanFactory145 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId145, Reflection.getOrCreateKotlinClass(CancelServiceUseCase.class), null, factory145, kind), module);
        if (module.a()) {
            module.c(beanFactory145);
        }
        TransferRouteUseCaseDefinition factory146 = TransferRouteUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId146 = hh.a_2.f;
        ch.c_2 beanFactory146 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId146, Reflection.getOrCreateKotlinClass(TransferRouteUseCase.class), null, factory146, kind), module);
        if (module.a()) {
            module.c(beanFactory146);
        }
        PurchaseServiceUseCaseDefinition factory147 = PurchaseServiceUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId147 = hh.a_2.f;
        ch.c_2 beanFactory147 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId147, Reflection.getOrCreateKotlinClass(PurchaseServiceUseCase.class), null, factory147, kind), module);
        if (module.a()) {
            module.c(beanFactory147);
        }
        // The bus annul, issue and cancel use cases come from app.trip, while BusTicketUseCase is
        // declared much earlier from app.bus. All four have separate keys.
        BusServiceAnnulUseCaseDefinition factory148 = BusServiceAnnulUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId148 = hh.a_2.f;
        ch.c_2 beanFactory148 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId148, Reflection.getOrCreateKotlinClass(BusServiceAnnulUseCase.class), null, factory148, kind), module);
        if (module.a()) {
            module.c(beanFactory148);
        }
        BusServiceIssueUseCaseDefinition factory149 = BusServiceIssueUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId149 = hh.a_2.f;
        ch.c_2 beanFactory149 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId149, Reflection.getOrCreateKotlinClass(BusServiceIssueUseCase.class), null, factory149, kind), module);
        if (module.a()) {
            module.c(beanFactory149);
        }
        BusServiceCancelUseCaseDefinition factory150 = BusServiceCancelUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId150 = hh.a_2.f;
        ch.c_2 beanFactory150 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId150, Reflection.getOrCreateKotlinClass(BusServiceCancelUseCase.class), null, factory150, kind), module);
        if (module.a()) {
            module.c(beanFactory150);
        }
        GetTripOptionsUseCaseDefinition factory151 = GetTripOptionsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId151 = hh.a_2.f;
        ch.c_2 beanFactory151 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId151, Reflection.getOrCreateKotlinClass(GetTripOptionsUseCase.class), null, factory151, kind), module);
        if (module.a()) {
            module.c(beanFactory151);
        }
        // SearchTripsUseCase (app.usecase) and TripSearchUseCase (app.usecase2, declared below)
        // are different classes with different entries. Each lookup must use the exact class it
        // wants.
        SearchTripsUseCaseDefinition factory152 = SearchTripsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId152 = hh.a_2.f;
        ch.c_2 beanFactory152 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId152, Reflection.getOrCreateKotlinClass(SearchTripsUseCase.class), null, factory152, kind), module);
        if (module.a()) {
            module.c(beanFactory152);
        }
        BookAlraBexUseCaseDefinition factory153 = BookAlraBexUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId153 = hh.a_2.f;
        ch.c_2 beanFactory153 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId153, Reflection.getOrCreateKotlinClass(BookAlraBexUseCase.class), null, factory153, kind), module);
        if (module.a()) {
            module.c(beanFactory153);
        }
        TripSearchUseCaseDefinition factory154 = TripSearchUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId154 = hh.a_2.f;
        ch.c_2 beanFactory154 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId154, Reflection.getOrCreateKotlinClass(TripSearchUseCase.class), null, factory154, kind), module);
        if (module.a()) {
            module.c(beanFactory154);
        }
        AvailableTripsUseCaseDefinition factory155 = AvailableTripsUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId155 = hh.a_2.f;
        ch.c_2 beanFactory155 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId155, Reflection.getOrCreateKotlinClass(AvailableTripsUseCase.class), null, factory155, kind), module);
        if (module.a()) {
            module.c(beanFactory155);
        }
        VariantPriceUseCaseDefinition factory156 = VariantPriceUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId156 = hh.a_2.f;
        ch.c_2 beanFactory156 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId156, Reflection.getOrCreateKotlinClass(VariantPriceUseCase.class), null, factory156, kind), module);
        if (module.a()) {
            module.c(beanFactory156);
        }
        // This is the last definition. A block appended after it takes its scope-id form from
        // whichever neighbour it is copied from, so the choice between companion.a() and hh.a_2.f
        // should be made on purpose.
        AlraBexServiceCancelWithPenaltyUseCaseDefinition factory157 = AlraBexServiceCancelWithPenaltyUseCaseDefinition.INSTANCE;
        gh.b_2 rootScopeId157 = hh.a_2.f;
        ch.c_2 beanFactory157 = ModuleExtKt.createSingleFactory(new bh.a_2(rootScopeId157, Reflection.getOrCreateKotlinClass(AlraBexServiceCancelWithPenaltyUseCase.class), null, factory157, kind), module);
        if (module.a()) {
            module.c(beanFactory157);
        }
    }

    /**
     * This is the Function1 entry point through which the module body is run. The argument is cast
     * to eh.a_2, so any other type throws ClassCastException before anything is declared. A null
     * passes the cast and is then stopped by the check in declareDefinitions.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        declareDefinitions((eh.a_2) p1);
        // Returns Unit because the Kotlin body produces no value. Every call returns the same
        // Unit.INSTANCE, whatever the guard decided for each definition.
        return Unit.INSTANCE;
    }
}
