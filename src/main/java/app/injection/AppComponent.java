/*
 * Koin scope component whose getSettings default just returns its own scope.
 */
package app.injection;

public  interface AppComponent extends KoinHolder, org.koin.core.component.KoinScopeComponent {
	default org.koin.core.scope.Scope getSettings() { return getScope(); }
}
