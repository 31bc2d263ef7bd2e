/*
 * Exposes DefinitionsModule's declaration lambda as a Koin module for Java callers.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object Definitions {
    @Suppress("UNCHECKED_CAST")
    @JvmField val definitions = module(moduleDeclaration = DefinitionsModule.INSTANCE as Module.() -> Unit)
}
