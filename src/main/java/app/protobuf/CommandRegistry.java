/*
 * Base for command sets: subclasses add the CommandType values they accept to commands and
 * implement evaluate. notImplemented always throws: an IllegalArgumentException when
 * PriceFormatter.toCommand of the name is not in the list, otherwise an
 * UnsupportedOperationException that names the command.
 */
package app.protobuf;

import androidx.fragment.app.g0_2;
import app.task.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandRegistry
{
    public final ArrayList commands;

    public CommandRegistry() {
        this.commands = new ArrayList();
    }

    public abstract JsValue evaluate(final String command, final g0_2 runtime, final List<JsValue> arguments);

    public final JsValue notImplemented(final String command) {
        if (!this.commands.contains(PriceFormatter.toCommand(command))) {
            throw new IllegalArgumentException("Command not supported");
        }
        throw new UnsupportedOperationException("Command not implemented: ".concat(String.valueOf(command)));
    }
}
