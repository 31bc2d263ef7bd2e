/*
 * Returns Unit as a no-argument lambda. AppLog passes this single instance to KotlinLogging when
 * creating the shared logger.
 */
package app.error;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitSupplier extends Lambda<Object> implements Function0<Object> {
    public static final UnitSupplier instance = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
