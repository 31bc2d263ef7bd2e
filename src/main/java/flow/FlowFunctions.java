/*
 * Shared singleton identity and equality lambdas, exposed as static constants.
 */
package flow;

public final class FlowFunctions {
    public static final IdentityFunction identityFunction = IdentityFunction.instance;
    public static final EqualsFunction equalsFunction = EqualsFunction.instance;
}
