/*
 * Evaluates operator commands over JsValue operands for one of two command sets, chosen by mode.
 * evaluate sends mode 0 to the bitwise switch and every other mode to the arithmetic switch. Each
 * case passes its operands through runtime.l and wraps the result in a JsNumber, with three
 * exceptions: addition may build a PlaceholderItem, and ordinals 52, 53, 55 and 56 return an
 * evaluated operand as is. Ordinals that no case handles go to notImplemented, which throws.
 */
package app.protobuf;

import androidx.fragment.app.g0_2;
import app.task.PriceFormatter;

import java.util.List;

public final class OperatorCommands extends CommandRegistry {

    public final int mode;

    /**
     * Mode 1 registers the ten arithmetic commands and returns early; every other value registers
     * the seven bitwise commands.
     */
    public OperatorCommands(final int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.commands.add(CommandType.ADD);
            this.commands.add(CommandType.DIVIDE);
            this.commands.add(CommandType.MODULUS);
            this.commands.add(CommandType.MULTIPLY);
            this.commands.add(CommandType.NEGATE);
            this.commands.add(CommandType.POST_DECREMENT);
            this.commands.add(CommandType.POST_INCREMENT);
            this.commands.add(CommandType.PRE_DECREMENT);
            this.commands.add(CommandType.PRE_INCREMENT);
            this.commands.add(CommandType.SUBTRACT);
            return;
        }
        this.commands.add(CommandType.BITWISE_AND);
        this.commands.add(CommandType.BITWISE_LEFT_SHIFT);
        this.commands.add(CommandType.BITWISE_NOT);
        this.commands.add(CommandType.BITWISE_OR);
        this.commands.add(CommandType.BITWISE_RIGHT_SHIFT);
        this.commands.add(CommandType.BITWISE_UNSIGNED_RIGHT_SHIFT);
        this.commands.add(CommandType.BITWISE_XOR);
    }

    @Override
    public final JsValue evaluate(String command, g0_2 runtime, List<JsValue> list) {
        int mode = this.mode;
        if (mode == 0) {
            // Case labels are CommandType ordinals, so they depend on the enum's declaration
            // order. Each case passes its own CommandType and operand count to
            // Arguments.checkAndGet.
            switch (PriceFormatter.toCommand(command).ordinal()) {
                default: {
                    return notImplemented(command);
                }
                case 9: {
                    // Shift counts keep only their low five bits, so a count of 33 shifts by 33 &
                    // 31 = 1 and a count of 32 shifts by 0. Here the toUint32 result is widened to
                    // long before >>>.
                    return new JsNumber((double) ((long) PriceFormatter.toUint32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, list, 0)).getNumber()) >>> (int) (PriceFormatter.toUint32(runtime.l(list.get(1)).getNumber()) & 31)));
                }
                case 8: {
                    return new JsNumber((double) (PriceFormatter.toInt32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_RIGHT_SHIFT, 2, list, 0)).getNumber()) >> (int) (PriceFormatter.toUint32(runtime.l(list.get(1)).getNumber()) & 31)));
                }
                case 7: {
                    return new JsNumber((double) (PriceFormatter.toInt32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_OR, 2, list, 0)).getNumber()) | PriceFormatter.toInt32(runtime.l(list.get(1)).getNumber())));
                }
                case 6: {
                    // Bitwise NOT takes a single operand and yields -x - 1 for its int value x.
                    return new JsNumber((double) (~PriceFormatter.toInt32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_NOT, 1, list, 0)).getNumber())));
                }
                case 5: {
                    return new JsNumber((double) (PriceFormatter.toInt32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_LEFT_SHIFT, 2, list, 0)).getNumber()) << (int) (PriceFormatter.toUint32(runtime.l(list.get(1)).getNumber()) & 31)));
                }
                case 4: {
                    return new JsNumber((double) (PriceFormatter.toInt32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_AND, 2, list, 0)).getNumber()) & PriceFormatter.toInt32(runtime.l(list.get(1)).getNumber())));
                }
                case 10: {
                    return new JsNumber((double) (PriceFormatter.toInt32(runtime.l((JsValue) Arguments.checkAndGet(CommandType.BITWISE_XOR, 2, list, 0)).getNumber()) ^ PriceFormatter.toInt32(runtime.l(list.get(1)).getNumber())));
                }
            }
        } else {
            // Arithmetic works on getNumber doubles, so the results follow Java floating-point
            // rules.
            switch (PriceFormatter.toCommand(command).ordinal()) {
                default: {
                    return this.notImplemented(command);
                }
                case 59: {
                    final JsValue left = runtime.l((JsValue) Arguments.checkAndGet(CommandType.SUBTRACT, 2, list, 0));
                    final JsValue right = runtime.l(list.get(1));
                    // Subtraction adds the negated right operand to the left one: 5 - 3 is
                    // computed as -3.0 + 5.0 = 2.0.
                    Double negated = -right.getNumber();
                    if (negated == null) {
                        negated = Double.NaN;
                    }
                    return new JsNumber(negated + left.getNumber());
                }
                // Ordinals 52 and 53 take two arguments, run both through runtime.l in order, and
                // return the first result unchanged.
                case 52:
                case 53: {
                    PriceFormatter.checkArgCount(command, 2, list);
                    final JsValue first = runtime.l(list.get(0));
                    runtime.l(list.get(1));
                    return first;
                }
                // Ordinals 55 and 56 take one argument and return its runtime.l result as is.
                case 55:
                case 56: {
                    PriceFormatter.checkArgCount(command, 1, list);
                    return runtime.l(list.get(0));
                }
                case 45: {
                    return new JsNumber(runtime.l((JsValue) Arguments.checkAndGet(CommandType.MULTIPLY, 2, list, 0)).getNumber() * runtime.l(list.get(1)).getNumber());
                }
                case 46: {
                    return new JsNumber(-runtime.l((JsValue) Arguments.checkAndGet(CommandType.NEGATE, 1, list, 0)).getNumber());
                }
                // Java's % keeps the sign of the dividend, so -7 % 3 gives -1.0, and a zero
                // divisor gives NaN.
                case 44: {
                    return new JsNumber(runtime.l((JsValue) Arguments.checkAndGet(CommandType.MODULUS, 2, list, 0)).getNumber() % runtime.l(list.get(1)).getNumber());
                }
                // Division by zero does not throw: 1 / 0 gives Infinity and 0 / 0 gives NaN.
                case 21: {
                    return new JsNumber(runtime.l((JsValue) Arguments.checkAndGet(CommandType.DIVIDE, 2, list, 0)).getNumber() / runtime.l(list.get(1)).getNumber());
                }
                case 0: {
                    final JsValue left = runtime.l((JsValue) Arguments.checkAndGet(CommandType.ADD, 2, list, 0));
                    final JsValue right = runtime.l(list.get(1));
                    // If either operand is a KProperty or a PlaceholderItem, the getString forms
                    // are joined into a new PlaceholderItem; otherwise the two getNumber values
                    // are added.
                    if (left instanceof KProperty || left instanceof PlaceholderItem || right instanceof KProperty || right instanceof PlaceholderItem) {
                        return new PlaceholderItem(String.valueOf(left.getString()).concat(String.valueOf(right.getString())));
                    }
                    return new JsNumber(left.getNumber() + right.getNumber());
                }
            }
        }
    }
}
