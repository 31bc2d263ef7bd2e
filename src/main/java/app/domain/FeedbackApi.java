/*
 * Declares one suspending call that sends a subject and a message as feedback.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;;

public interface FeedbackApi {
    Object sendFeedback(String subject, String message, Continuation<? super Unit> continuation);
}
