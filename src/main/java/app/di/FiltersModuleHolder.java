package app.di;

import app.task.t1_2;

/**
 * The field is static final, so the module is built once, when this class initializes.
 */
public final class FiltersModuleHolder {
    public static final eh.a_2 filtersModule = t1_2.t(FiltersModuleInit.INSTANCE);
}
