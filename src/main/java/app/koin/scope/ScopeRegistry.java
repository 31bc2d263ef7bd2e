/*
 * Tracks the Koin scopes of one Koin instance, starting with a root scope whose id is the shared
 * "_root_" value. The constructor creates that root scope and records it in both a set and a
 * concurrent map keyed by scope id. Nothing else in this class adds entries.
 */
package app.koin.scope;

import org.koin.core.Koin;

import org.koin.core.scope.Scope;

import app.value.StringValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;


public final class ScopeRegistry {
    public static final Companion Companion;
    /**
     * Created in the static block, so it exists before any constructor runs, and the root scope of
     * every registry uses this same id object.
     */
    public static final StringValue rootScopeId;
    public final Scope rootScope;
    public final Koin koin;
    /**
     * Raw map from scope id to Scope; the constructor stores the root scope under its scopeId.
     */
    public final ConcurrentHashMap scopesById;
    public final HashSet<Scope> scopes;

    public ScopeRegistry(Koin koinApp) {
        Intrinsics.checkNotNullParameter(koinApp, "_koin");
        this.koin = koinApp;
        this.scopes = new HashSet<>();
        this.scopesById = new ConcurrentHashMap<>();
        // The root scope is registered in both collections, so a lookup by id and the set both
        // include it from the start.
        Scope scopeContext = new Scope(rootScopeId, koinApp);
        this.rootScope = scopeContext;
        this.scopes.add(scopeContext.scope);
        this.scopesById.put(scopeContext.scopeId, scopeContext);
    }

    public static final class Companion {
        public final StringValue getRootScopeId() {
            return ScopeRegistry.rootScopeId;
        }
    }

    static {
        Companion companion = new Companion();
        Companion = companion;
        rootScopeId = new StringValue("_root_");
    }
}
