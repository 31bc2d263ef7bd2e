/*
 * Koin component that adds a helper returning the globally started Koin instance.
 */
package app.injection;

public  interface KoinHolder extends org.koin.core.component.KoinComponent {

	 final class ContextHolder {
		public static org.koin.core.Koin requireInstance() {
			org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
			// When GlobalContext has no instance, IllegalStateException is thrown rather than null
			// returned.
			if (koinApplication != null) {
				return koinApplication;
			}
			throw new IllegalStateException("KoinApplication has not been started");
		}
	}
}
