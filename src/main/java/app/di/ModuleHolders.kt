package app.di

import notification.FetchProfileUseCase
import notification.FetchUserUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object Definitions {
    @Suppress("UNCHECKED_CAST")
    @JvmField val definitions = module(moduleDeclaration = DefinitionsModule.INSTANCE as Module.() -> Unit)
}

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
