package app.di2;

public final class ModuleExtKt {
    /**
     * Builds a new factory from the definition, registers it with the module, and returns that
     * same factory.
     */
    public static final ch.c_2 createAndRegister(bh.a_2 definition, eh.a_2 module) {
        ch.c_2 singleInstanceFactory = new ch.c_2<>(definition);
        module.b(singleInstanceFactory);
        return singleInstanceFactory;
    }
}
