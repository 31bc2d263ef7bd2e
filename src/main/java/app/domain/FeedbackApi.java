package app.domain;

/**
 * Returns Object. Only the last parameter's type argument names the result.
 */
public interface FeedbackApi {
    Object sendFeedback(String subject, String message, sc.d_2<? super oc.o_2> continuation);
}
