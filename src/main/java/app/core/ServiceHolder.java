/*
 * Resolves a RepositoryLabelProvider from Koin on the first access of koinLazy; the lazy is
 * synchronized, so concurrent first reads resolve it once. ServiceHolder is a KoinComponent but
 * not a KoinScopeComponent, so InjectInitializer always falls through to the root scope of the
 * Koin instance returned by getKoin.
 */
package app.core;

import app.repository.RepositoryLabelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ServiceHolder implements KoinComponent {
    public final Lazy koinLazy;

    public ServiceHolder() {
        InjectInitializer injectInitializer = new InjectInitializer(this);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.koinLazy = LazyKt.lazy(lazyThreadSafetyMode, injectInitializer);
    }

    @Override
    public final Koin getKoin() {
        // Uses the interface default, which returns the global Koin context.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /** Resolves the dependency from the component's own scope, or else from the root scope. */
    public static final class InjectInitializer extends Lambda implements Function0 {
        public final KoinComponent component;

        public InjectInitializer(KoinComponent component) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            KoinComponent koinComponent = component;
            // The null qualifier and null parameters ask for the unqualified definition; if none
            // is declared, Koin throws its own exception.
            return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RepositoryLabelProvider.class), null, null);
        }
    }
}
