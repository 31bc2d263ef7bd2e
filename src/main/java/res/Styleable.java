package res;

import ru.cybenia.app.R;

/** Attribute sets of the app's own views. */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] progressStyleable = R.styleable.ProgressView;
}
