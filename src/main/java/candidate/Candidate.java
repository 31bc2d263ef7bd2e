package candidate;

/** An entry of a candidate list; Companion.NONE stands for "no candidate" and is left out of lists. */
public class Candidate {
    public static final class Companion {
        public static final Candidate NONE = new Candidate();
    }
}
