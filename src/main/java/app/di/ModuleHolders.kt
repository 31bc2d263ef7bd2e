package app.di

import notification.FetchProfileUseCase
import notification.FetchUserUseCase
import org.koin.dsl.module

/** Objects the screens inject that no other module declares. */
object PlaceholderModule {
    @JvmField val placeholderModule = module {
        factory { FetchUserUseCase(get(), get()) }
        factory { FetchProfileUseCase(get(), get()) }
    }
}

object TransferModule {
    @JvmField val transferModule = module { }
}
