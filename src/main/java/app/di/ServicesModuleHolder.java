package app.di;

import app.task.t1_2;

/**
 * The field is static final, so the services module is built once, at class initialization.
 */
public final class ServicesModuleHolder {
    public static final eh.a_2 servicesModule = t1_2.t(ServicesModuleInit.INSTANCE);
}
