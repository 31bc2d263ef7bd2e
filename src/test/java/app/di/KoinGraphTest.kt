package app.di

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Every definition of the modules in the build resolves (grows towards DefinitionModules.modules). */
class KoinGraphTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val modules = listOf(AppModule.appModule, CoreModule.coreModule)
        val koin = startKoin { modules(modules) }.koin
        try {
            modules.flatMap { it.mappings.values }.map { it.beanDefinition }.forEach {
                assertNotNull("${it.primaryType} ${it.qualifier}", koin.get<Any>(it.primaryType, it.qualifier, null))
            }
        } finally {
            stopKoin()
        }
    }
}
