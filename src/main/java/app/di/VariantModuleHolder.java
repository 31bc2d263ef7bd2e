package app.di;

import app.task.t1_2;

/**
 * The field is static final, so the variant module is built once, when this class initializes.
 */
public final class VariantModuleHolder {
    public static final eh.a_2 variantModule = t1_2.t(VariantModuleInit.INSTANCE);
}
