/*
 * Three first-match searches over acceptation lists. Each walks its list in order and returns the
 * first element that meets its condition. Each returns null when nothing matches, including for an
 * empty list, so callers must handle null.
 */
package ru.cybenia.app.domain.model.allevo;

import java.util.Iterator;
import java.util.List;

public final class AcceptationKt {
    /**
     * Picks the first scheme that both allows acceptance and is WAITING. A scheme that can accept
     * but is ACCEPTED, or one that is WAITING but cannot accept, is passed over.
     */
    public static final AcceptationScheme firstForAcceptation(List<AcceptationScheme> list) {
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                AcceptationScheme acceptationScheme = (AcceptationScheme) next;
                if (acceptationScheme.getCanAccept() && acceptationScheme.getState() == AcceptationState.WAITING) {
                    return (AcceptationScheme) next;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the first step whose isActive is true, so list order decides which step wins when
     * several are active.
     */
    public static final AcceptationScheme.Step firstActiveStep(List<AcceptationScheme.Step> list) {
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((AcceptationScheme.Step) next).isActive()) {
                    return (AcceptationScheme.Step) next;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Matches on userId and WAITING together. An acceptor for this user that has already accepted
     * or rejected is skipped, so a later WAITING entry for the same user can still be returned.
     */
    public static final AcceptationScheme.Acceptor firstForAcceptation(List<AcceptationScheme.Acceptor> list, long userId, boolean flag) {
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                AcceptationScheme.Acceptor acceptor = (AcceptationScheme.Acceptor) next;
                if (acceptor.getUserId() == userId && acceptor.getState() == AcceptationState.WAITING) {
                    return (AcceptationScheme.Acceptor) next;
                }
            } else {
                return null;
            }
        }
    }
}
