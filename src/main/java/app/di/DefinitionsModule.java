/*
 * Builds the application's dependency-injection bindings for the Koin library. Each block pairs
 * one class with a definition object's INSTANCE, wraps them in a Singleton BeanDefinition for the
 * root scope, and passes it with the Module to ModuleExtKt.createSingleFactory. invoke is the
 * Function1 entry point: it casts its argument to Module and forwards it to declareDefinitions,
 * which runs every block from top to bottom. The only state the blocks share is that Module, whose
 * created-at-start flag is read again after each factory is made. No block reads another block's
 * locals, so the blocks depend on each other only through the Module they all work on.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import java.util.ArrayList;

import cyronor.CyroNorRepositoryUseCase;
import cyronor.CyroNorUseCase;
import cyronor.BaseCyroNorUseCase;
import cyronor.GetByIdPairUseCase;
import cyronor.GetCyroNorFaresUseCase;
import cyronor.GetByIdUseCase;
import cyronor.FormCyroNorOrderUseCase;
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
 * Extends Kotlin's Lambda with arity 1 and implements Function1, so an instance can be passed
 * wherever a one-argument Kotlin function taking the Module is expected. The class keeps no state
 * besides the shared INSTANCE. Invoking it twice on the same Module therefore runs every block a
 * second time against that Module. Whether the repeated bindings are accepted is settled by
 * ModuleExtKt.createSingleFactory and the Module, not by anything in this class.
 */
public final class DefinitionsModule extends Lambda implements Function1 {
    /**
     * One shared object is enough for every caller, because an instance holds no per-instance
     * data. The public constructor still allows other instances to be made, and any of them
     * behaves exactly like this one.
     */
    public static final DefinitionsModule INSTANCE = new DefinitionsModule();

    public DefinitionsModule() {
        // The 1 passed to Lambda is the arity. It matches the single parameter that invoke
        // accepts. If the two disagreed, the arity the Lambda reports would not describe the
        // function Function1 callers actually call.
        super(1);
    }

    // Registers every definition as a singleton in the root scope.
    public final void declareDefinitions(Module module) {
        // Stops a null Module before any block runs, so no BeanDefinition is built and
        // get_createdAtStart is never called on null. The string is only the parameter name placed
        // in the exception message. It has no effect on any binding.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // companion holds the ScopeRegistry.Companion object itself and is read once, here. The
        // later blocks that spell out ScopeRegistry.Companion.getRootScopeQualifier() therefore
        // call the same method on the same object as the blocks that go through companion. The two
        // spellings differ in text, and both reach one receiver.
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        // This one Kind value is passed to every BeanDefinition below, so all 159 bindings, the
        // 157 numbered blocks plus CyroNorService and GetCompanyUseCase, are singletons. Editing
        // this line changes all of them together. A single binding that needs another kind must be
        // given its own value in its own block rather than by changing this shared local.
        Kind kind = Kind.Singleton;
        // The definition object becomes the fourth BeanDefinition argument: the code run to
        // produce the RepositoryLabelProvider instance. Each block has the same five steps. Take
        // the definition's INSTANCE, read the root scope qualifier, build the BeanDefinition for
        // one class, turn it into a factory through ModuleExtKt.createSingleFactory, then test the
        // created-at-start flag. A new binding copied from any block keeps this shape.
        RepositoryLabelProviderDefinition factory = RepositoryLabelProviderDefinition.INSTANCE;
        // companion.getRootScopeQualifier() is called again for each definition rather than reusing one result. Each
        // block therefore takes whatever it returns at that moment.
        Qualifier rootScopeId = companion.getRootScopeQualifier();
        // The BeanDefinition arguments are, in order: the scope qualifier, the bound class as a
        // KClass, a null qualifier, the definition, the kind and an empty list of secondary types.
        // With a null qualifier the binding is found by class alone. With no secondary types it
        // answers only to RepositoryLabelProvider itself, not to a supertype or interface.
        // Reflection.getOrCreateKotlinClass turns the Java Class literal into the KClass that Koin
        // uses in its keys.
        SingleInstanceFactory beanFactory = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId, Reflection.getOrCreateKotlinClass(RepositoryLabelProvider.class), null, factory, kind, new ArrayList()), module);
        // The guard is checked again before each definition, not once for the whole method. A
        // false result skips only the call to module.prepareForCreationAtStart for that one factory; the method still
        // builds every other factory and runs to the end.
        if (module.get_createdAtStart()) {
            // The factory just returned is queued, not the BeanDefinition, so the queue holds
            // exactly the factories this method built. Koin creates queued factories' instances
            // together when it creates its eager instances, rather than on first lookup, so a
            // definition that fails is then noticed at that point. This method never sets the
            // flag, so either every factory is queued or none is: 159 when true, 0 when false,
            // unless something else changes the flag while the method runs.
            module.prepareForCreationAtStart(beanFactory);
        }
        // Same five-step shape as the block above, this time for GetUserTimeZone. The numbered
        // names factory2, rootScopeId2 and beanFactory2 only keep each block's locals apart inside
        // one long method. No block reads another's locals, so the suffixes mean nothing beyond
        // uniqueness, and renumbering them changes no binding.
        GetUserTimeZoneDefinition factory2 = GetUserTimeZoneDefinition.INSTANCE;
        Qualifier rootScopeId2 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory2 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId2, Reflection.getOrCreateKotlinClass(GetUserTimeZone.class), null, factory2, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory2);
        }
        // The aero-express types are separate classes, each with its own key. Declaring
        // BaseCyroNorUseCase does not satisfy a lookup for CyroNorUseCase or
        // CyroNorRepositoryUseCase, or the other way round.
        BaseCyroNorUseCaseDefinition factory3 = BaseCyroNorUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId3 = companion.getRootScopeQualifier();
        // The secondary-type list is empty here as well. A lookup for BaseCyroNorUseCase is
        // therefore answered only by this binding's single instance, whatever relation the other
        // CyroNor classes have to it. That instance is built by BaseCyroNorUseCaseDefinition and
        // by no other block.
        SingleInstanceFactory beanFactory3 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId3, Reflection.getOrCreateKotlinClass(BaseCyroNorUseCase.class), null, factory3, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory3);
        }
        // CyroNorRepositoryUseCase is declared here, well before CyroNorUseCase further down. The
        // distance does not matter. A definition's body runs only when its instance is requested
        // or created eagerly, so any lookup it makes happens after this whole method has finished.
        CyroNorRepositoryUseCaseDefinition factory4 = CyroNorRepositoryUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId4 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory4 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId4, Reflection.getOrCreateKotlinClass(CyroNorRepositoryUseCase.class), null, factory4, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory4);
        }
        // SearchCyroNorUseCase gets its own key made of its class, the null qualifier and the root
        // scope qualifier. Deleting this block would leave the other CyroNor bindings working. A
        // request for SearchCyroNorUseCase would then find no definition at the moment it is made.
        SearchCyroNorUseCaseDefinition factory5 = SearchCyroNorUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId5 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory5 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId5, Reflection.getOrCreateKotlinClass(SearchCyroNorUseCase.class), null, factory5, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory5);
        }
        // Written as one expression. The definition object and the root scope qualifier are
        // fetched inline instead of through locals, and the class is named with its full package
        // because it is not imported. The resulting BeanDefinition has the same arguments as the
        // numbered blocks. Only the factory gets a local, cyroNorServiceFactory, because the
        // created-at-start check needs it.
        SingleInstanceFactory cyroNorServiceFactory = ModuleExtKt.createSingleFactory(new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(cyronor.CyroNorService.class), null, CyroNorServiceDefinition.INSTANCE, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(cyroNorServiceFactory);
        }
        // Uses the same inline form for app.company.GetCompanyUseCase. The key uses the full
        // class, so a class with the same simple name in another package would be a different key
        // and would not be served by this binding. The definition is
        // GetCompanyUseCaseDefinition.INSTANCE, whose factory is queued under the same flag test
        // as all the others.
        SingleInstanceFactory getCompanyUseCaseFactory = ModuleExtKt.createSingleFactory(new BeanDefinition(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.company.GetCompanyUseCase.class), null, GetCompanyUseCaseDefinition.INSTANCE, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(getCompanyUseCaseFactory);
        }
        // GetCyroNorFaresUseCase and FormCyroNorOrderUseCase are different classes from GetByIdPairUseCase
        // and GetByIdUseCase, declared below. Each of the four gets its own key and its own single
        // instance, so none of them replaces another.
        GetCyroNorFaresUseCaseDefinition factory6 = GetCyroNorFaresUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId6 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory6 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId6, Reflection.getOrCreateKotlinClass(GetCyroNorFaresUseCase.class), null, factory6, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory6);
        }
        FormCyroNorOrderUseCaseDefinition factory7 = FormCyroNorOrderUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId7 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory7 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId7, Reflection.getOrCreateKotlinClass(FormCyroNorOrderUseCase.class), null, factory7, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory7);
        }
        // GetByIdUseCase and GetByIdPairUseCase both come from the cyronor package, as the imports
        // show. No class of either name is imported from any other package, so nothing else in
        // this method competes for these two keys.
        GetByIdUseCaseDefinition factory8 = GetByIdUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId8 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory8 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId8, Reflection.getOrCreateKotlinClass(GetByIdUseCase.class), null, factory8, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory8);
        }
        GetByIdPairUseCaseDefinition factory9 = GetByIdPairUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId9 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory9 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId9, Reflection.getOrCreateKotlinClass(GetByIdPairUseCase.class), null, factory9, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory9);
        }
        // The login bindings start here: LoginStateFlow and LoginCredentialsFlow, then
        // LoginUseCase, LogoutUseCase and LoginCodeSubmitFlow after CyroNorUseCase. To Koin the
        // block order is not a grouping. It only fixes the order in which factories are built and,
        // when the flag is set, queued.
        LoginStateFlowDefinition factory10 = LoginStateFlowDefinition.INSTANCE;
        Qualifier rootScopeId10 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory10 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId10, Reflection.getOrCreateKotlinClass(LoginStateFlow.class), null, factory10, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory10);
        }
        LoginCredentialsFlowDefinition factory11 = LoginCredentialsFlowDefinition.INSTANCE;
        Qualifier rootScopeId11 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory11 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId11, Reflection.getOrCreateKotlinClass(LoginCredentialsFlow.class), null, factory11, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory11);
        }
        // CyroNorUseCase sits among the login bindings although it belongs to the cyronor package.
        // Moving the block next to the other CyroNor blocks would change no lookup, because each
        // binding's key is built from its own class and scope and not from where it is declared.
        CyroNorUseCaseDefinition factory12 = CyroNorUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId12 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory12 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId12, Reflection.getOrCreateKotlinClass(CyroNorUseCase.class), null, factory12, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory12);
        }
        // LoginUseCase and LogoutUseCase are separate classes with separate singletons. Each is
        // built once in the root scope and the same instance is returned to every later request,
        // so any state either one holds lasts as long as that scope.
        LoginUseCaseDefinition factory13 = LoginUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId13 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory13 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId13, Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, factory13, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory13);
        }
        LogoutUseCaseDefinition factory14 = LogoutUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId14 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory14 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId14, Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, factory14, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory14);
        }
        // LoginCodeSubmitFlow is bound by class like the two other login flows. A request for
        // LoginStateFlow or LoginCredentialsFlow is never answered with this instance, since none
        // of the three lists secondary types.
        LoginCodeSubmitFlowDefinition factory15 = LoginCodeSubmitFlowDefinition.INSTANCE;
        Qualifier rootScopeId15 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory15 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId15, Reflection.getOrCreateKotlinClass(LoginCodeSubmitFlow.class), null, factory15, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory15);
        }
        // Setting and deleting a taxi voucher are two classes, so they get two keys and two
        // instances. Because both are singletons, each caller that resolves SetTaxiVoucherUseCase
        // receives the very same object for as long as the root scope lives.
        SetTaxiVoucherUseCaseDefinition factory16 = SetTaxiVoucherUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId16 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory16 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId16, Reflection.getOrCreateKotlinClass(SetTaxiVoucherUseCase.class), null, factory16, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory16);
        }
        DeleteTaxiVoucherUseCaseDefinition factory17 = DeleteTaxiVoucherUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId17 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory17 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId17, Reflection.getOrCreateKotlinClass(DeleteTaxiVoucherUseCase.class), null, factory17, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory17);
        }
        // From here to DeleteTripExpenseFileUseCase the blocks bind app.trip classes, with
        // SetOrderPassengerActivityUseCase between them. Each is a root-scope singleton, so it is
        // built at most once per Koin application, when first requested, or at start if the flag
        // queued it.
        ServiceQueryUseCaseDefinition factory18 = ServiceQueryUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId18 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory18 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId18, Reflection.getOrCreateKotlinClass(ServiceQueryUseCase.class), null, factory18, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory18);
        }
        SetOrderPassengerActivityUseCaseDefinition factory19 = SetOrderPassengerActivityUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId19 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory19 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId19, Reflection.getOrCreateKotlinClass(SetOrderPassengerActivityUseCase.class), null, factory19, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory19);
        }
        // SetTripFileUseCase and DeleteTripFileUseCase here, and TripFileUseCase a few blocks
        // below, are three different classes and therefore three keys. A request for any one of
        // them is answered only by its own block.
        SetTripFileUseCaseDefinition factory20 = SetTripFileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId20 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory20 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId20, Reflection.getOrCreateKotlinClass(SetTripFileUseCase.class), null, factory20, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory20);
        }
        DeleteTripFileUseCaseDefinition factory21 = DeleteTripFileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId21 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory21 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId21, Reflection.getOrCreateKotlinClass(DeleteTripFileUseCase.class), null, factory21, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory21);
        }
        // TripFetchUseCase is bound under its own class. TripQueryUseCase and TripListUseCase,
        // declared much further down, do not share this key, so each of the three has its own
        // instance.
        TripFetchUseCaseDefinition factory22 = TripFetchUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId22 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory22 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId22, Reflection.getOrCreateKotlinClass(TripFetchUseCase.class), null, factory22, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory22);
        }
        // TripRangeUseCase here and TripRangeCheckUseCase further down are distinct classes with
        // distinct keys. Removing one block leaves the other resolvable. A request for the removed
        // class then fails at the moment it is made, not while this method runs.
        TripRangeUseCaseDefinition factory23 = TripRangeUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId23 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory23 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId23, Reflection.getOrCreateKotlinClass(TripRangeUseCase.class), null, factory23, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory23);
        }
        // The expense bindings come in four blocks: TripExpenseUseCase, DeleteTripExpenseUseCase,
        // UploadTripExpenseFileUseCase and DeleteTripExpenseFileUseCase. Each has its own key, so
        // replacing one definition object touches only that binding. FinishExpenseReportUseCase is
        // declared separately, a few blocks below.
        TripExpenseUseCaseDefinition factory24 = TripExpenseUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId24 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory24 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId24, Reflection.getOrCreateKotlinClass(TripExpenseUseCase.class), null, factory24, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory24);
        }
        DeleteTripExpenseUseCaseDefinition factory25 = DeleteTripExpenseUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId25 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory25 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId25, Reflection.getOrCreateKotlinClass(DeleteTripExpenseUseCase.class), null, factory25, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory25);
        }
        UploadTripExpenseFileUseCaseDefinition factory26 = UploadTripExpenseFileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId26 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory26 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId26, Reflection.getOrCreateKotlinClass(UploadTripExpenseFileUseCase.class), null, factory26, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory26);
        }
        DeleteTripExpenseFileUseCaseDefinition factory27 = DeleteTripExpenseFileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId27 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory27 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId27, Reflection.getOrCreateKotlinClass(DeleteTripExpenseFileUseCase.class), null, factory27, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory27);
        }
        // TripByIdUseCase from app.trip and GetTripUseCase from app.desktop have similar names but
        // are separate classes in separate packages. Each therefore has its own singleton, and
        // neither is ever returned for the other.
        TripByIdUseCaseDefinition factory28 = TripByIdUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId28 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory28 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId28, Reflection.getOrCreateKotlinClass(TripByIdUseCase.class), null, factory28, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory28);
        }
        TripFileUseCaseDefinition factory29 = TripFileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId29 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory29 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId29, Reflection.getOrCreateKotlinClass(TripFileUseCase.class), null, factory29, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory29);
        }
        // TicketUseCase is app.trip's class. BusTicketUseCase, bound much later, is a different
        // key in app.bus, so changing either block leaves the other's instance untouched.
        TicketUseCaseDefinition factory30 = TicketUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId30 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory30 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId30, Reflection.getOrCreateKotlinClass(TicketUseCase.class), null, factory30, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory30);
        }
        ServiceNumUseCaseDefinition factory31 = ServiceNumUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId31 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory31 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId31, Reflection.getOrCreateKotlinClass(ServiceNumUseCase.class), null, factory31, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory31);
        }
        // FileLoadUseCase comes from app.file and is bound between the trip bindings.
        // DownloadFileUseCase from the dialog package is a different key bound further down, so
        // the two are built by different definition objects.
        FileLoadUseCaseDefinition factory32 = FileLoadUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId32 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory32 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId32, Reflection.getOrCreateKotlinClass(FileLoadUseCase.class), null, factory32, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory32);
        }
        // FinishExpenseReportUseCase is bound on its own rather than next to the expense blocks
        // above. Its placement has no effect on lookup.
        FinishExpenseReportUseCaseDefinition factory33 = FinishExpenseReportUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId33 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory33 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId33, Reflection.getOrCreateKotlinClass(FinishExpenseReportUseCase.class), null, factory33, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory33);
        }
        // The desktop bindings from app.desktop start here. They run through GetDesktopUseCase,
        // with ConfigFlagsUseCase from app.config placed among them. Placing a config class in
        // this run is harmless, because each key depends only on the class and the root scope
        // qualifier.
        GetFutureTripsUseCaseDefinition factory34 = GetFutureTripsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId34 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory34 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId34, Reflection.getOrCreateKotlinClass(GetFutureTripsUseCase.class), null, factory34, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory34);
        }
        GetTripUseCaseDefinition factory35 = GetTripUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId35 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory35 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId35, Reflection.getOrCreateKotlinClass(GetTripUseCase.class), null, factory35, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory35);
        }
        // ConfigFlagsUseCase is bound apart from the other config classes bound further down. It
        // still uses the same kind, scope and null qualifier as they do, so only its class sets it
        // apart.
        ConfigFlagsUseCaseDefinition factory36 = ConfigFlagsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId36 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory36 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId36, Reflection.getOrCreateKotlinClass(ConfigFlagsUseCase.class), null, factory36, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory36);
        }
        GetSupportLinksUseCaseDefinition factory37 = GetSupportLinksUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId37 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory37 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId37, Reflection.getOrCreateKotlinClass(GetSupportLinksUseCase.class), null, factory37, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory37);
        }
        GetTravelPlanUseCaseDefinition factory38 = GetTravelPlanUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId38 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory38 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId38, Reflection.getOrCreateKotlinClass(GetTravelPlanUseCase.class), null, factory38, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory38);
        }
        GetCalendarUseCaseDefinition factory39 = GetCalendarUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId39 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory39 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId39, Reflection.getOrCreateKotlinClass(GetCalendarUseCase.class), null, factory39, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory39);
        }
        // RefreshDesktopUseCase and GetDesktopUseCase are separate keys. A request for one never
        // yields the other's instance, even if both are built from related code.
        RefreshDesktopUseCaseDefinition factory40 = RefreshDesktopUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId40 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory40 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId40, Reflection.getOrCreateKotlinClass(RefreshDesktopUseCase.class), null, factory40, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory40);
        }
        // GetProfileUseCase from app.desktop and GetUserProfileUseCase from app.profile.usecase,
        // bound further down, are two classes. Each keeps its own singleton, so code asking for
        // one does not receive the other.
        GetProfileUseCaseDefinition factory41 = GetProfileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId41 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory41 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId41, Reflection.getOrCreateKotlinClass(GetProfileUseCase.class), null, factory41, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory41);
        }
        GetDesktopUseCaseDefinition factory42 = GetDesktopUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId42 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory42 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId42, Reflection.getOrCreateKotlinClass(GetDesktopUseCase.class), null, factory42, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory42);
        }
        // The dialog bindings are the next seven blocks, through WaitingMessagesUseCase, all from
        // app.dialog.usecase. Being root-scope singletons, any state one of them keeps is shared
        // by every component that resolves it.
        GetDialogListUseCaseDefinition factory43 = GetDialogListUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId43 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory43 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId43, Reflection.getOrCreateKotlinClass(GetDialogListUseCase.class), null, factory43, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory43);
        }
        CheckDialogUseCaseDefinition factory44 = CheckDialogUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId44 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory44 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId44, Reflection.getOrCreateKotlinClass(CheckDialogUseCase.class), null, factory44, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory44);
        }
        LoadMessagesPageUseCaseDefinition factory45 = LoadMessagesPageUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId45 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory45 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId45, Reflection.getOrCreateKotlinClass(LoadMessagesPageUseCase.class), null, factory45, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory45);
        }
        SendMessageUseCaseDefinition factory46 = SendMessageUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId46 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory46 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId46, Reflection.getOrCreateKotlinClass(SendMessageUseCase.class), null, factory46, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory46);
        }
        GetDialogUseCaseDefinition factory47 = GetDialogUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId47 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory47 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId47, Reflection.getOrCreateKotlinClass(GetDialogUseCase.class), null, factory47, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory47);
        }
        // DownloadFileUseCase is the dialog package's class. It is a separate key from
        // FileLoadUseCase and from DownloadTicketsZipUseCase in app.domain.usecase, so each of the
        // three has its own instance.
        DownloadFileUseCaseDefinition factory48 = DownloadFileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId48 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory48 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId48, Reflection.getOrCreateKotlinClass(DownloadFileUseCase.class), null, factory48, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory48);
        }
        WaitingMessagesUseCaseDefinition factory49 = WaitingMessagesUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId49 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory49 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId49, Reflection.getOrCreateKotlinClass(WaitingMessagesUseCase.class), null, factory49, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory49);
        }
        // The config group continues here with ConfigSettingsUseCase and ConfigUpdateUseCase, then
        // AppConfig, then ConfigLoadUseCase. All four are separate classes under separate keys.
        ConfigSettingsUseCaseDefinition factory50 = ConfigSettingsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId50 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory50 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId50, Reflection.getOrCreateKotlinClass(ConfigSettingsUseCase.class), null, factory50, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory50);
        }
        ConfigUpdateUseCaseDefinition factory51 = ConfigUpdateUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId51 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory51 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId51, Reflection.getOrCreateKotlinClass(ConfigUpdateUseCase.class), null, factory51, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory51);
        }
        // AppConfig is bound the same way as the use cases around it. One AppConfig instance is
        // built and then returned to every consumer that asks for it in the root scope.
        AppConfigDefinition factory52 = AppConfigDefinition.INSTANCE;
        Qualifier rootScopeId52 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory52 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId52, Reflection.getOrCreateKotlinClass(AppConfig.class), null, factory52, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory52);
        }
        ConfigLoadUseCaseDefinition factory53 = ConfigLoadUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId53 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory53 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId53, Reflection.getOrCreateKotlinClass(ConfigLoadUseCase.class), null, factory53, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory53);
        }
        // The profile bindings from app.profile.usecase begin here and are spread across the
        // method. ProfileCheckUseCase and ProfileAddUseCase are near the top; ProfileSaveUseCase,
        // ProfileFetchUseCase, ProfileSearchUseCase, ProfileLoadUseCase and ProfileRemoveUseCase
        // appear later among other groups. Each has its own key.
        ProfileCheckUseCaseDefinition factory54 = ProfileCheckUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId54 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory54 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId54, Reflection.getOrCreateKotlinClass(ProfileCheckUseCase.class), null, factory54, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory54);
        }
        GetUserProfileUseCaseDefinition factory55 = GetUserProfileUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId55 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory55 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId55, Reflection.getOrCreateKotlinClass(GetUserProfileUseCase.class), null, factory55, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory55);
        }
        ProfileAddUseCaseDefinition factory56 = ProfileAddUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId56 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory56 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId56, Reflection.getOrCreateKotlinClass(ProfileAddUseCase.class), null, factory56, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory56);
        }
        ProfileUpdateUseCaseDefinition factory57 = ProfileUpdateUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId57 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory57 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId57, Reflection.getOrCreateKotlinClass(ProfileUpdateUseCase.class), null, factory57, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory57);
        }
        FetchDocumentsUseCaseDefinition factory58 = FetchDocumentsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId58 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory58 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId58, Reflection.getOrCreateKotlinClass(FetchDocumentsUseCase.class), null, factory58, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory58);
        }
        // CardRepository is bound as a singleton like the use cases. Every consumer therefore
        // works against one CardRepository object for the life of the root scope.
        CardRepositoryDefinition factory59 = CardRepositoryDefinition.INSTANCE;
        Qualifier rootScopeId59 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory59 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId59, Reflection.getOrCreateKotlinClass(CardRepository.class), null, factory59, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory59);
        }
        ProfileCompanyUseCaseDefinition factory60 = ProfileCompanyUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId60 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory60 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId60, Reflection.getOrCreateKotlinClass(ProfileCompanyUseCase.class), null, factory60, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory60);
        }
        // AddPassengerToTripUseCase and AddPassengersToTripUseCase in the next block differ by one
        // letter and are two classes. A wrong class literal in either block would bind its
        // definition under the other's key, so the two literals have to stay matched with their
        // definition objects.
        AddPassengerToTripUseCaseDefinition factory61 = AddPassengerToTripUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId61 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory61 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId61, Reflection.getOrCreateKotlinClass(AddPassengerToTripUseCase.class), null, factory61, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory61);
        }
        AddPassengersToTripUseCaseDefinition factory62 = AddPassengersToTripUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId62 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory62 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId62, Reflection.getOrCreateKotlinClass(AddPassengersToTripUseCase.class), null, factory62, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory62);
        }
        // DeletePassengerFromTripUseCase is the third passenger binding, with its own key. It is
        // bound independently of the two add bindings above it.
        DeletePassengerFromTripUseCaseDefinition factory63 = DeletePassengerFromTripUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId63 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory63 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId63, Reflection.getOrCreateKotlinClass(DeletePassengerFromTripUseCase.class), null, factory63, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory63);
        }
        TripRangeCheckUseCaseDefinition factory64 = TripRangeCheckUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId64 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory64 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId64, Reflection.getOrCreateKotlinClass(TripRangeCheckUseCase.class), null, factory64, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory64);
        }
        // UpdateDocumentUseCase and DeleteDocumentUseCase are bound here, while
        // FetchDocumentsUseCase is bound earlier. All three are distinct keys, and a request for
        // one is never answered with another's instance.
        UpdateDocumentUseCaseDefinition factory65 = UpdateDocumentUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId65 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory65 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId65, Reflection.getOrCreateKotlinClass(UpdateDocumentUseCase.class), null, factory65, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory65);
        }
        DeleteDocumentUseCaseDefinition factory66 = DeleteDocumentUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId66 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory66 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId66, Reflection.getOrCreateKotlinClass(DeleteDocumentUseCase.class), null, factory66, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory66);
        }
        // UpdateTelmeRoUseCase and DeleteTelmeRoUseCase form a pair of separate bindings. Each is
        // built by its own definition object and kept as its own single instance.
        UpdateTelmeRoUseCaseDefinition factory67 = UpdateTelmeRoUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId67 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory67 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId67, Reflection.getOrCreateKotlinClass(UpdateTelmeRoUseCase.class), null, factory67, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory67);
        }
        DeleteTelmeRoUseCaseDefinition factory68 = DeleteTelmeRoUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId68 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory68 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId68, Reflection.getOrCreateKotlinClass(DeleteTelmeRoUseCase.class), null, factory68, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory68);
        }
        // TripDefaultsUseCase is the last profile-package binding before the notification flows.
        // It follows the same shape, so it is queued for eager creation only when the module's
        // flag is set.
        TripDefaultsUseCaseDefinition factory69 = TripDefaultsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId69 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory69 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId69, Reflection.getOrCreateKotlinClass(TripDefaultsUseCase.class), null, factory69, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory69);
        }
        // The next nine blocks bind the notification flows: Unread, Badge, Sound, Status,
        // NotificationFlow itself, Setting, Cancel, Count and Id. None lists secondary types, so a
        // request for NotificationFlow returns only its own block's instance and never one of the
        // other eight.
        NotificationUnreadFlowDefinition factory70 = NotificationUnreadFlowDefinition.INSTANCE;
        Qualifier rootScopeId70 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory70 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId70, Reflection.getOrCreateKotlinClass(NotificationUnreadFlow.class), null, factory70, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory70);
        }
        NotificationBadgeFlowDefinition factory71 = NotificationBadgeFlowDefinition.INSTANCE;
        Qualifier rootScopeId71 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory71 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId71, Reflection.getOrCreateKotlinClass(NotificationBadgeFlow.class), null, factory71, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory71);
        }
        NotificationSoundFlowDefinition factory72 = NotificationSoundFlowDefinition.INSTANCE;
        Qualifier rootScopeId72 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory72 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId72, Reflection.getOrCreateKotlinClass(NotificationSoundFlow.class), null, factory72, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory72);
        }
        NotificationStatusFlowDefinition factory73 = NotificationStatusFlowDefinition.INSTANCE;
        Qualifier rootScopeId73 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory73 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId73, Reflection.getOrCreateKotlinClass(NotificationStatusFlow.class), null, factory73, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory73);
        }
        // NotificationFlow is bound under exactly its own class. Because the secondary-type list
        // is empty, code that asks for it does not receive NotificationUnreadFlow or any other
        // flow, whatever class relationship they may have.
        NotificationFlowDefinition factory74 = NotificationFlowDefinition.INSTANCE;
        Qualifier rootScopeId74 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory74 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId74, Reflection.getOrCreateKotlinClass(NotificationFlow.class), null, factory74, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory74);
        }
        NotificationSettingFlowDefinition factory75 = NotificationSettingFlowDefinition.INSTANCE;
        Qualifier rootScopeId75 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory75 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId75, Reflection.getOrCreateKotlinClass(NotificationSettingFlow.class), null, factory75, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory75);
        }
        NotificationCancelFlowDefinition factory76 = NotificationCancelFlowDefinition.INSTANCE;
        Qualifier rootScopeId76 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory76 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId76, Reflection.getOrCreateKotlinClass(NotificationCancelFlow.class), null, factory76, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory76);
        }
        NotificationCountFlowDefinition factory77 = NotificationCountFlowDefinition.INSTANCE;
        Qualifier rootScopeId77 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory77 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId77, Reflection.getOrCreateKotlinClass(NotificationCountFlow.class), null, factory77, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory77);
        }
        // NotificationIdFlow closes the notification group. Like the others it is a singleton, so
        // every request for it gets the same flow object.
        NotificationIdFlowDefinition factory78 = NotificationIdFlowDefinition.INSTANCE;
        Qualifier rootScopeId78 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory78 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId78, Reflection.getOrCreateKotlinClass(NotificationIdFlow.class), null, factory78, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory78);
        }
        // The resource bindings from app.data.resources start here. GetVariantUseCase and
        // SelectSeatsUseCase from app.usecase, and ProfileSaveUseCase, are mixed in among them.
        // The mixture has no effect on lookup.
        LoadLanguageListDefinition factory79 = LoadLanguageListDefinition.INSTANCE;
        Qualifier rootScopeId79 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory79 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId79, Reflection.getOrCreateKotlinClass(LoadLanguageList.class), null, factory79, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory79);
        }
        LoadPassengerTypesDefinition factory80 = LoadPassengerTypesDefinition.INSTANCE;
        Qualifier rootScopeId80 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory80 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId80, Reflection.getOrCreateKotlinClass(LoadPassengerTypes.class), null, factory80, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory80);
        }
        LoadTripDetailsDefinition factory81 = LoadTripDetailsDefinition.INSTANCE;
        Qualifier rootScopeId81 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory81 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId81, Reflection.getOrCreateKotlinClass(LoadTripDetails.class), null, factory81, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory81);
        }
        // GetVariantUseCase and SelectSeatsUseCase belong to app.usecase but sit among the
        // resource bindings. Their keys depend only on their own classes.
        GetVariantUseCaseDefinition factory82 = GetVariantUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId82 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory82 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId82, Reflection.getOrCreateKotlinClass(GetVariantUseCase.class), null, factory82, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory82);
        }
        SelectSeatsUseCaseDefinition factory83 = SelectSeatsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId83 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory83 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId83, Reflection.getOrCreateKotlinClass(SelectSeatsUseCase.class), null, factory83, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory83);
        }
        // SetLanguageUseCase is bound near LoadLanguageList and LocaleProvider but is a separate
        // key. Each of the three has its own single instance.
        SetLanguageUseCaseDefinition factory84 = SetLanguageUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId84 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory84 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId84, Reflection.getOrCreateKotlinClass(SetLanguageUseCase.class), null, factory84, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory84);
        }
        LoadAllCitiesDefinition factory85 = LoadAllCitiesDefinition.INSTANCE;
        Qualifier rootScopeId85 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory85 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId85, Reflection.getOrCreateKotlinClass(LoadAllCities.class), null, factory85, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory85);
        }
        // LoadResourceById here, LoadResourceByKey and LoadResourceByIndex a few blocks on, and
        // LoadResourceByName among the train bindings further down are four classes. A request for
        // one of them never resolves to another.
        LoadResourceByIdDefinition factory86 = LoadResourceByIdDefinition.INSTANCE;
        Qualifier rootScopeId86 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory86 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId86, Reflection.getOrCreateKotlinClass(LoadResourceById.class), null, factory86, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory86);
        }
        LoadSettingsDefinition factory87 = LoadSettingsDefinition.INSTANCE;
        Qualifier rootScopeId87 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory87 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId87, Reflection.getOrCreateKotlinClass(LoadSettings.class), null, factory87, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory87);
        }
        LoadLocaleDataDefinition factory88 = LoadLocaleDataDefinition.INSTANCE;
        Qualifier rootScopeId88 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory88 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId88, Reflection.getOrCreateKotlinClass(LoadLocaleData.class), null, factory88, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory88);
        }
        LoadResourceByKeyDefinition factory89 = LoadResourceByKeyDefinition.INSTANCE;
        Qualifier rootScopeId89 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory89 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId89, Reflection.getOrCreateKotlinClass(LoadResourceByKey.class), null, factory89, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory89);
        }
        // LoadCurrencies is bound as its own singleton, so whatever it holds is shared by every
        // consumer in the root scope.
        LoadCurrenciesDefinition factory90 = LoadCurrenciesDefinition.INSTANCE;
        Qualifier rootScopeId90 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory90 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId90, Reflection.getOrCreateKotlinClass(LoadCurrencies.class), null, factory90, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory90);
        }
        LoadResourceByIndexDefinition factory91 = LoadResourceByIndexDefinition.INSTANCE;
        Qualifier rootScopeId91 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory91 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId91, Reflection.getOrCreateKotlinClass(LoadResourceByIndex.class), null, factory91, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory91);
        }
        // ProfileSaveUseCase sits inside the resource group although it comes from
        // app.profile.usecase. Its placement does not matter to Koin.
        ProfileSaveUseCaseDefinition factory92 = ProfileSaveUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId92 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory92 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId92, Reflection.getOrCreateKotlinClass(ProfileSaveUseCase.class), null, factory92, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory92);
        }
        // LocaleProvider is the last of the resource bindings in this run. Like the rest it is
        // bound by its exact class, so a request for LoadLocaleData does not return it, nor does a
        // request for LocaleProvider return LoadLocaleData.
        LocaleProviderDefinition factory93 = LocaleProviderDefinition.INSTANCE;
        Qualifier rootScopeId93 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory93 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId93, Reflection.getOrCreateKotlinClass(LocaleProvider.class), null, factory93, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory93);
        }
        // AlleVoCheckUseCase and AlleVoRangeUseCase are bound here. The rest of the usecase.allevo
        // classes come much later: List, Limit, PreapprovalData, GetPreApprovedTrips, Passenger,
        // Company, Rule and Trip. The split has no effect, since every binding is keyed on its own
        // class.
        AlleVoCheckUseCaseDefinition factory94 = AlleVoCheckUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId94 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory94 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId94, Reflection.getOrCreateKotlinClass(AlleVoCheckUseCase.class), null, factory94, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory94);
        }
        AlleVoRangeUseCaseDefinition factory95 = AlleVoRangeUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId95 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory95 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId95, Reflection.getOrCreateKotlinClass(AlleVoRangeUseCase.class), null, factory95, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory95);
        }
        // The next five blocks return to app.trip: TripListUseCase, WeldaNiaUseCase,
        // TripUpdateUseCase, GetTripPassengersDetailsUseCase and AnnulHotelBookingUseCase. Each
        // has a key of its own.
        TripListUseCaseDefinition factory96 = TripListUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId96 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory96 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId96, Reflection.getOrCreateKotlinClass(TripListUseCase.class), null, factory96, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory96);
        }
        WeldaNiaUseCaseDefinition factory97 = WeldaNiaUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId97 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory97 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId97, Reflection.getOrCreateKotlinClass(WeldaNiaUseCase.class), null, factory97, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory97);
        }
        TripUpdateUseCaseDefinition factory98 = TripUpdateUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId98 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory98 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId98, Reflection.getOrCreateKotlinClass(TripUpdateUseCase.class), null, factory98, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory98);
        }
        GetTripPassengersDetailsUseCaseDefinition factory99 = GetTripPassengersDetailsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId99 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory99 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId99, Reflection.getOrCreateKotlinClass(GetTripPassengersDetailsUseCase.class), null, factory99, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory99);
        }
        // AnnulHotelBookingUseCase from app.trip, AnnulBookingUseCase and
        // CancelHotelBookingUseCase from app.domain.hotel are three different classes. Each gets
        // its own binding, so changing one definition leaves the other two as they were.
        AnnulHotelBookingUseCaseDefinition factory100 = AnnulHotelBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId100 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory100 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId100, Reflection.getOrCreateKotlinClass(AnnulHotelBookingUseCase.class), null, factory100, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory100);
        }
        // The two analytics use cases are bound next to each other but independently. One instance
        // of each is kept in the root scope.
        CompanyAnalyticsUseCaseDefinition factory101 = CompanyAnalyticsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId101 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory101 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId101, Reflection.getOrCreateKotlinClass(CompanyAnalyticsUseCase.class), null, factory101, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory101);
        }
        SetUserSystemAnalyticsUseCaseDefinition factory102 = SetUserSystemAnalyticsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId102 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory102 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId102, Reflection.getOrCreateKotlinClass(SetUserSystemAnalyticsUseCase.class), null, factory102, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory102);
        }
        // TripQueryUseCase is another app.trip binding with its own key, separate from
        // TripFetchUseCase and TripListUseCase.
        TripQueryUseCaseDefinition factory103 = TripQueryUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId103 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory103 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId103, Reflection.getOrCreateKotlinClass(TripQueryUseCase.class), null, factory103, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory103);
        }
        // ProfileFetchUseCase is distinct from ProfileLoadUseCase and ProfileSearchUseCase, bound
        // later. Each name resolves only to its own block's instance.
        ProfileFetchUseCaseDefinition factory104 = ProfileFetchUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId104 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory104 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId104, Reflection.getOrCreateKotlinClass(ProfileFetchUseCase.class), null, factory104, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory104);
        }
        SetUserNotificationUseCaseDefinition factory105 = SetUserNotificationUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId105 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory105 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId105, Reflection.getOrCreateKotlinClass(SetUserNotificationUseCase.class), null, factory105, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory105);
        }
        // The train bindings start with variants, carriages and booking. Avia and service bindings
        // follow, interleaved with the purchase and cancel train classes. All of them use the
        // shared singleton kind and the null qualifier.
        TrainVariantsUseCaseDefinition factory106 = TrainVariantsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId106 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory106 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId106, Reflection.getOrCreateKotlinClass(TrainVariantsUseCase.class), null, factory106, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory106);
        }
        TrainCarriagesUseCaseDefinition factory107 = TrainCarriagesUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId107 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory107 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId107, Reflection.getOrCreateKotlinClass(TrainCarriagesUseCase.class), null, factory107, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory107);
        }
        TrainBookingUseCaseDefinition factory108 = TrainBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId108 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory108 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId108, Reflection.getOrCreateKotlinClass(TrainBookingUseCase.class), null, factory108, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory108);
        }
        PurchaseAviaTicketUseCaseDefinition factory109 = PurchaseAviaTicketUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId109 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory109 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId109, Reflection.getOrCreateKotlinClass(PurchaseAviaTicketUseCase.class), null, factory109, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory109);
        }
        // TrackGarvaLinUseCase comes from app.avia3 and is bound among the train and avia use
        // cases. Its key uses its class as imported here.
        TrackGarvaLinUseCaseDefinition factory110 = TrackGarvaLinUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId110 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory110 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId110, Reflection.getOrCreateKotlinClass(TrackGarvaLinUseCase.class), null, factory110, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory110);
        }
        // ServiceByDateUseCase is an app.trip class placed among the train and avia bindings.
        // Where it appears has no effect on how it is found.
        ServiceByDateUseCaseDefinition factory111 = ServiceByDateUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId111 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory111 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId111, Reflection.getOrCreateKotlinClass(ServiceByDateUseCase.class), null, factory111, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory111);
        }
        CancelAviaTicketUseCaseDefinition factory112 = CancelAviaTicketUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId112 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory112 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId112, Reflection.getOrCreateKotlinClass(CancelAviaTicketUseCase.class), null, factory112, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory112);
        }
        PurchaseTrainTicketUseCaseDefinition factory113 = PurchaseTrainTicketUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId113 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory113 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId113, Reflection.getOrCreateKotlinClass(PurchaseTrainTicketUseCase.class), null, factory113, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory113);
        }
        // TrainTicketCancelUseCase here and CancelTrainTicketUseCase in the next block are two
        // classes from train.usecase. They get two keys and two separate singletons, so code must
        // ask for the exact class it needs.
        TrainTicketCancelUseCaseDefinition factory114 = TrainTicketCancelUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId114 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory114 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId114, Reflection.getOrCreateKotlinClass(TrainTicketCancelUseCase.class), null, factory114, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory114);
        }
        CancelTrainTicketUseCaseDefinition factory115 = CancelTrainTicketUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId115 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory115 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId115, Reflection.getOrCreateKotlinClass(CancelTrainTicketUseCase.class), null, factory115, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory115);
        }
        // LoadResourceByName is bound far from the other LoadResourceBy classes. It is still a
        // distinct key, so it is resolved only through this block.
        LoadResourceByNameDefinition factory116 = LoadResourceByNameDefinition.INSTANCE;
        Qualifier rootScopeId116 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory116 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId116, Reflection.getOrCreateKotlinClass(LoadResourceByName.class), null, factory116, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory116);
        }
        // The hotel bindings from app.domain.hotel run from variants through pagination, detail,
        // room booking, purchase, cancel and annul. Each is a separate singleton.
        HotelVariantsUseCaseDefinition factory117 = HotelVariantsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId117 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory117 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId117, Reflection.getOrCreateKotlinClass(HotelVariantsUseCase.class), null, factory117, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory117);
        }
        HotelPaginationUseCaseDefinition factory118 = HotelPaginationUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId118 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory118 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId118, Reflection.getOrCreateKotlinClass(HotelPaginationUseCase.class), null, factory118, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory118);
        }
        HotelDetailUseCaseDefinition factory119 = HotelDetailUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId119 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory119 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId119, Reflection.getOrCreateKotlinClass(HotelDetailUseCase.class), null, factory119, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory119);
        }
        HotelRoomBookingUseCaseDefinition factory120 = HotelRoomBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId120 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory120 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId120, Reflection.getOrCreateKotlinClass(HotelRoomBookingUseCase.class), null, factory120, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory120);
        }
        PurchaseHotelBookingUseCaseDefinition factory121 = PurchaseHotelBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId121 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory121 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId121, Reflection.getOrCreateKotlinClass(PurchaseHotelBookingUseCase.class), null, factory121, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory121);
        }
        CancelHotelBookingUseCaseDefinition factory122 = CancelHotelBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId122 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory122 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId122, Reflection.getOrCreateKotlinClass(CancelHotelBookingUseCase.class), null, factory122, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory122);
        }
        // AnnulBookingUseCase belongs to app.domain.hotel. It must not be confused with
        // AnnulHotelBookingUseCase from app.trip, which is bound earlier under its own key.
        AnnulBookingUseCaseDefinition factory123 = AnnulBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId123 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory123 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId123, Reflection.getOrCreateKotlinClass(AnnulBookingUseCase.class), null, factory123, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory123);
        }
        // BusTicketUseCase comes from app.bus. The bus service annul, issue and cancel classes
        // bound near the end come from app.trip and are separate keys.
        BusTicketUseCaseDefinition factory124 = BusTicketUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId124 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory124 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId124, Reflection.getOrCreateKotlinClass(BusTicketUseCase.class), null, factory124, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory124);
        }
        // DownloadTicketsZipUseCase is imported from app.domain.usecase and gets its own
        // singleton, apart from the dialog's DownloadFileUseCase.
        DownloadTicketsZipUseCaseDefinition factory125 = DownloadTicketsZipUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId125 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory125 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId125, Reflection.getOrCreateKotlinClass(DownloadTicketsZipUseCase.class), null, factory125, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory125);
        }
        // The avia run binds AviaBookingUseCase and AviaFaresUseCase, plus AviaFilterUseCase and
        // AviaVariantListUseCase from app.domain.hotel, AviaDuplicateExecutor from app.avia2, and
        // AviaVariantsUseCase. Profile search and load are placed between them. Every key follows
        // from the imported class, whichever package it comes from.
        AviaBookingUseCaseDefinition factory126 = AviaBookingUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId126 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory126 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId126, Reflection.getOrCreateKotlinClass(AviaBookingUseCase.class), null, factory126, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory126);
        }
        ProfileSearchUseCaseDefinition factory127 = ProfileSearchUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId127 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory127 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId127, Reflection.getOrCreateKotlinClass(ProfileSearchUseCase.class), null, factory127, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory127);
        }
        AviaFaresUseCaseDefinition factory128 = AviaFaresUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId128 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory128 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId128, Reflection.getOrCreateKotlinClass(AviaFaresUseCase.class), null, factory128, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory128);
        }
        AviaFilterUseCaseDefinition factory129 = AviaFilterUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId129 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory129 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId129, Reflection.getOrCreateKotlinClass(AviaFilterUseCase.class), null, factory129, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory129);
        }
        // AviaDuplicateExecutor is bound like the use cases, so one executor instance is shared by
        // every requester in the root scope.
        AviaDuplicateExecutorDefinition factory130 = AviaDuplicateExecutorDefinition.INSTANCE;
        Qualifier rootScopeId130 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory130 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId130, Reflection.getOrCreateKotlinClass(AviaDuplicateExecutor.class), null, factory130, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory130);
        }
        ProfileLoadUseCaseDefinition factory131 = ProfileLoadUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId131 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory131 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId131, Reflection.getOrCreateKotlinClass(ProfileLoadUseCase.class), null, factory131, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory131);
        }
        // AviaVariantListUseCase and AviaVariantsUseCase in the next block are two classes from
        // two packages. Each is reached only by asking for its exact class.
        AviaVariantListUseCaseDefinition factory132 = AviaVariantListUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId132 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory132 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId132, Reflection.getOrCreateKotlinClass(AviaVariantListUseCase.class), null, factory132, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory132);
        }
        AviaVariantsUseCaseDefinition factory133 = AviaVariantsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId133 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory133 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId133, Reflection.getOrCreateKotlinClass(AviaVariantsUseCase.class), null, factory133, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory133);
        }
        ProfileRemoveUseCaseDefinition factory134 = ProfileRemoveUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId134 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory134 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId134, Reflection.getOrCreateKotlinClass(ProfileRemoveUseCase.class), null, factory134, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory134);
        }
        // The rest of the usecase.allevo bindings follow in order: list, limit, preapproval data,
        // pre-approved trips, passenger, company, rule and trip. Together with Check and Range
        // earlier, each AlleVo class has its own key.
        AlleVoListUseCaseDefinition factory135 = AlleVoListUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId135 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory135 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId135, Reflection.getOrCreateKotlinClass(AlleVoListUseCase.class), null, factory135, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory135);
        }
        AlleVoLimitUseCaseDefinition factory136 = AlleVoLimitUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId136 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory136 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId136, Reflection.getOrCreateKotlinClass(AlleVoLimitUseCase.class), null, factory136, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory136);
        }
        // PreapprovalDataUseCase and GetPreApprovedTripsUseCase come from the same usecase.allevo
        // package as the AlleVo classes, though their names do not share the prefix.
        PreapprovalDataUseCaseDefinition factory137 = PreapprovalDataUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId137 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory137 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId137, Reflection.getOrCreateKotlinClass(PreapprovalDataUseCase.class), null, factory137, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory137);
        }
        GetPreApprovedTripsUseCaseDefinition factory138 = GetPreApprovedTripsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId138 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory138 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId138, Reflection.getOrCreateKotlinClass(GetPreApprovedTripsUseCase.class), null, factory138, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory138);
        }
        AlleVoPassengerUseCaseDefinition factory139 = AlleVoPassengerUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId139 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory139 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId139, Reflection.getOrCreateKotlinClass(AlleVoPassengerUseCase.class), null, factory139, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory139);
        }
        AlleVoCompanyUseCaseDefinition factory140 = AlleVoCompanyUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId140 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory140 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId140, Reflection.getOrCreateKotlinClass(AlleVoCompanyUseCase.class), null, factory140, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory140);
        }
        AlleVoRuleUseCaseDefinition factory141 = AlleVoRuleUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId141 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory141 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId141, Reflection.getOrCreateKotlinClass(AlleVoRuleUseCase.class), null, factory141, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory141);
        }
        AlleVoTripUseCaseDefinition factory142 = AlleVoTripUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId142 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory142 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId142, Reflection.getOrCreateKotlinClass(AlleVoTripUseCase.class), null, factory142, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory142);
        }
        // The transfer bindings begin with TransferSearchUseCase and AnnulTransferServiceUseCase,
        // which still take the scope through companion. CancelServiceUseCase, TransferRouteUseCase
        // and PurchaseServiceUseCase follow after the change of spelling below.
        TransferSearchUseCaseDefinition factory143 = TransferSearchUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId143 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory143 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId143, Reflection.getOrCreateKotlinClass(TransferSearchUseCase.class), null, factory143, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory143);
        }
        AnnulTransferServiceUseCaseDefinition factory144 = AnnulTransferServiceUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId144 = companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory144 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId144, Reflection.getOrCreateKotlinClass(AnnulTransferServiceUseCase.class), null, factory144, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory144);
        }
        // From this definition to the end of the method, the scope id is read from the static
        // field ScopeRegistry.Companion.getRootScopeQualifier() rather than from companion.getRootScopeQualifier(). This covers thirteen definitions: the
        // transfer, bus, trip search and VIP hall use cases. Any change to how the scope id is
        // obtained has to cover both forms, or these thirteen will be keyed differently from the
        // rest.
        CancelServiceUseCaseDefinition factory145 = CancelServiceUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId145 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory145 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId145, Reflection.getOrCreateKotlinClass(CancelServiceUseCase.class), null, factory145, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory145);
        }
        // TransferRouteUseCase comes from transfer2, the same package as CancelServiceUseCase
        // above. Its scope qualifier comes from the same ScopeRegistry.Companion object that
        // companion refers to.
        TransferRouteUseCaseDefinition factory146 = TransferRouteUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId146 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory146 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId146, Reflection.getOrCreateKotlinClass(TransferRouteUseCase.class), null, factory146, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory146);
        }
        PurchaseServiceUseCaseDefinition factory147 = PurchaseServiceUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId147 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory147 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId147, Reflection.getOrCreateKotlinClass(PurchaseServiceUseCase.class), null, factory147, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory147);
        }
        // The three bus service classes, annul, issue and cancel, come from app.trip. They are
        // keyed apart from BusTicketUseCase in app.bus and from transfer2's CancelServiceUseCase,
        // so each of these five cancel- or ticket-named classes resolves only to its own instance.
        BusServiceAnnulUseCaseDefinition factory148 = BusServiceAnnulUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId148 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory148 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId148, Reflection.getOrCreateKotlinClass(BusServiceAnnulUseCase.class), null, factory148, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory148);
        }
        BusServiceIssueUseCaseDefinition factory149 = BusServiceIssueUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId149 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory149 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId149, Reflection.getOrCreateKotlinClass(BusServiceIssueUseCase.class), null, factory149, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory149);
        }
        BusServiceCancelUseCaseDefinition factory150 = BusServiceCancelUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId150 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory150 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId150, Reflection.getOrCreateKotlinClass(BusServiceCancelUseCase.class), null, factory150, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory150);
        }
        // GetTripOptionsUseCase and SearchTripsUseCase come from app.usecase. TripSearchUseCase,
        // AvailableTripsUseCase, BookAlraBexUseCase and VariantPriceUseCase come from
        // app.usecase2. SearchTripsUseCase and TripSearchUseCase are two different classes and
        // must each be requested by their own name.
        GetTripOptionsUseCaseDefinition factory151 = GetTripOptionsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId151 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory151 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId151, Reflection.getOrCreateKotlinClass(GetTripOptionsUseCase.class), null, factory151, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory151);
        }
        SearchTripsUseCaseDefinition factory152 = SearchTripsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId152 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory152 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId152, Reflection.getOrCreateKotlinClass(SearchTripsUseCase.class), null, factory152, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory152);
        }
        BookAlraBexUseCaseDefinition factory153 = BookAlraBexUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId153 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory153 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId153, Reflection.getOrCreateKotlinClass(BookAlraBexUseCase.class), null, factory153, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory153);
        }
        // TripSearchUseCase is app.usecase2's class, not SearchTripsUseCase two blocks above. A
        // class literal swapped between these two blocks would bind each definition under the
        // other's key.
        TripSearchUseCaseDefinition factory154 = TripSearchUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId154 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory154 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId154, Reflection.getOrCreateKotlinClass(TripSearchUseCase.class), null, factory154, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory154);
        }
        AvailableTripsUseCaseDefinition factory155 = AvailableTripsUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId155 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory155 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId155, Reflection.getOrCreateKotlinClass(AvailableTripsUseCase.class), null, factory155, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory155);
        }
        // VariantPriceUseCase is bound with the same singleton kind and root scope as all the
        // others. Its key comes from its class alone.
        VariantPriceUseCaseDefinition factory156 = VariantPriceUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId156 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory156 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId156, Reflection.getOrCreateKotlinClass(VariantPriceUseCase.class), null, factory156, kind, new ArrayList()), module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory156);
        }
        // This is the last definition. A block appended after it takes its scope-id form from
        // whichever neighbour it is copied from, so the choice between companion.getRootScopeQualifier() and ScopeRegistry.Companion.getRootScopeQualifier()
        // should be made on purpose.
        AlraBexServiceCancelWithPenaltyUseCaseDefinition factory157 = AlraBexServiceCancelWithPenaltyUseCaseDefinition.INSTANCE;
        Qualifier rootScopeId157 = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory beanFactory157 = ModuleExtKt.createSingleFactory(new BeanDefinition(rootScopeId157, Reflection.getOrCreateKotlinClass(AlraBexServiceCancelWithPenaltyUseCase.class), null, factory157, kind, new ArrayList()), module);
        // For this last block, as for the others, a false flag means there is nothing more to do
        // and the method ends. declareDefinitions returns nothing. The factories reach the rest of
        // the program only through what createSingleFactory and prepareForCreationAtStart did with
        // the Module.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(beanFactory157);
        }
    }

    /**
     * This is the Function1 entry point through which the module body is run. The argument is cast
     * to Module, so any other type throws ClassCastException before anything is declared. A null
     * passes the cast and is then stopped by the check in declareDefinitions.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // By the time this call returns, every block has run in order. If a block throws, for
        // example from createSingleFactory, the blocks after it are not run and the exception
        // passes out of invoke.
        declareDefinitions((Module) p1);
        // Function1 returns Object, so the method hands back the Unit singleton to stand for "no
        // value". Callers get nothing useful from the result.
        return Unit.INSTANCE;
    }
}
