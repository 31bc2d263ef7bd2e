/*
 * Gson type token that captures the generic Message type at runtime.
 */
package diagnostics;

import model.Message;

import com.google.gson.reflect.TypeToken;

public final class TypeTokens {
    public static final TypeToken<Message> messageType = new TypeToken<Message>() {};
}
