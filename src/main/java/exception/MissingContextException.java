package exception;

/**
 * Throwable with a fixed message, used when no Android Context can be resolved from the Koin
 * setup.
 */
public final class MissingContextException extends Throwable {
  public MissingContextException() {
    super("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
  }
}
