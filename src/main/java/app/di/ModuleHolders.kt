/*
 * Declares the Koin module for screen dependencies that no other module registers, plus an empty
 * transfer module. A factory entry builds a new object on every injection. A single entry builds
 * one object and shares it. The router and the navigator holder both come from the one Cicerone
 * held in cicerone, so the commands the presenters send reach whatever navigator the activity has
 * bound.
 */
package app.di

import app.core2.DispatcherProvider
import app.navigation4.AppRouter
import app.util.ValueHolder
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import notification.FetchProfileUseCase
import notification.FetchUserUseCase
import notification.SaveTokenUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Objects the screens inject that no other module declares. */
object PlaceholderModule {
    /** One Cicerone: the router the presenters get and the navigator holder the activity binds. */
    private val cicerone = ValueHolder(Cicerone.create(AppRouter()))

    @JvmField val placeholderModule = module {
        factory { formatting.DocumentFormatter() }
        // Passes the scope and the injection parameters on to GetCompanyUseCaseDefinition. The
        // inline factories ignore parameters.
        single { GetCompanyUseCaseDefinition.INSTANCE.invoke(this, it) }
        factory { usecases.SessionStore(get(), get()) }
        factory { usecases.CrashReporter(get(), get()) }
        factory { app.company.CompanyRepository(get(), get()) }
        factory { usecase.allevo.GetAcceptationSchemesUseCase(get(), get()) }
        factory { usecase.allevo.SetAcceptationStatusUseCase(get(), get()) }
        factory { usecase.allevo.AbortAcceptationUseCase(get(), get()) }
        factory { usecase.allevo.InitiateAcceptationUseCase(get(), get()) }
        factory { usecase.allevo.AcceptationUseCase(get(), get()) }
        factory { app.profile.usecase.UpdateCurrentProfileUseCase(get(), get()) }
        factory { app.profile.usecase.CurrencyUseCase(get(), get()) }
        factory { app.profile.usecase.SettingsUseCase(get(), get()) }
        factory { FetchUserUseCase(get(), get()) }
        factory { FetchProfileUseCase(get(), get()) }
        factory { SaveTokenUseCase(get(), get()) }
        factory { app.notification.UpdateReadUseCase(get(), get()) }
        single(definition = SendNotificationUseCaseDefinition.INSTANCE)
        single(definition = ReadStoragePermissionRequesterDefinition.INSTANCE)
        factory { source.ServiceSource(get(), get()) }
        factory { companyexpense.CompanyTripExpenseUseCase(get(), get()) }
        factory { profile.ExpenseCurrenciesUseCase(get(), get()) }
        factory { allevo.AlleVoUseCase(get(), get()) }
        factory { ru.cybenia.app.presentation.trips.details.LoadTripUseCase(get(), get()) }
        factory { ru.cybenia.app.presentation.trips.details.GetServiceListUseCase(get(), get()) }
        factory { ru.cybenia.app.presentation.trips.details.CheckServiceUseCase(get(), get()) }
        factory { arbitrary.CancelArbitraryUseCase(get(), get()) }
        factory { app.usecase.GetTripUseCase(get(), get()) }
        // Both Cicerone definitions receive the same holder, and that shared holder is what ties
        // the router to the navigator holder.
        single(definition = AppRouterDefinition(cicerone))
        // The cast makes Koin register the result as NavigatorHolder. A result of any other type
        // throws ClassCastException on first injection.
        single { NavigatorHolderDefinition(cicerone).invoke(this, it) as NavigatorHolder }
        single(definition = EventBusDefinition.INSTANCE)
        single(definition = AnalyticsProviderDef.INSTANCE)
        single(definition = DisplayProviderDef.INSTANCE)
        factory(definition = AppLifecycleObserverDef.INSTANCE)
        // The explicit type argument registers the result as DispatcherProvider, the type that
        // callers inject.
        single<DispatcherProvider>(definition = ConfigProviderDef.INSTANCE)
        factory(definition = ResourcesProviderDef.INSTANCE)
        // Registered under PhoneNumberUtil through the cast, so it is injected by that type.
        single { ResourceHelperDef.INSTANCE.invoke(this, it) as PhoneNumberUtil }
        single(definition = NotificationChannelsDefinition.INSTANCE)
        // What every BaseFragment asks for its permission checks (hideProgress, downloads, attachments).
        single { app.core2.StoragePermissions() }
        // What the trip files, expense and support chat screens inject for attachments, and the search form its settings.
        factory { app.core2.PhotoUtil() }
        // androidContext() requires the Koin start-up to have supplied an Android context. Without
        // one, resolution fails.
        single { app.notification2.FileManager(androidContext()) }
        factory { config.AppSettings() }
        viewModel(definition = ViewModelDefinition.INSTANCE)
    }
}

object TransferModule {
    /**
     * Declares no definitions, so loading it adds nothing.
     */
    @JvmField val transferModule = module { }
}
