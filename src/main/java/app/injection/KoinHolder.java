package app.injection;

public  interface KoinHolder {
	yg.b_2 koin();

	 final class ContextHolder {
		/**
		 * Returns the started Koin application, or throws if none has started.
		 */
		public static yg.b_2 requireInstance() {
			yg.b_2 koinApplication = ah.a_2.b;
			if (koinApplication != null) {
				return koinApplication;
			}
			throw new IllegalStateException("KoinApplication has not been started");
		}
	}
}
