/*
 * Supplies the fixed text logged when adding a document fails, as a no-argument lambda, so a lazy
 * logger builds the text only when it needs it.
 */
package app.error;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final AddErrorMessage instance = new AddErrorMessage();

    public AddErrorMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Error adding document";
    }
}
