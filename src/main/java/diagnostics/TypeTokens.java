package diagnostics;

import model.Message;

import types.TypeSupport;

public final class TypeTokens {
    /**
     * The anonymous subclass records Message as its generic supertype argument, so the type
     * survives at runtime.
     */
    public static final TypeSupport.TypeToken messageType = new TypeSupport.TypeToken<Message>() {};
}
