package app.injection;

/**
 * Koin holder that also exposes settings().
 */
public  interface AppComponent extends KoinHolder {
	ih.a_2 settings();
}
