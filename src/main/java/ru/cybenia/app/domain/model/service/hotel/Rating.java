/*
 * Hotel rating model: an abstract score holder with one nested subclass per score band.
 * Companion.createFromRating chooses the subclass and attaches the band's description string
 * resource. getRatingString then renders the score for display. It gives either a formatted
 * no-rating text or the number followed by the description, with the number in bold. The score is
 * fixed at construction, while the description resource can be replaced later through
 * setDescription.
 */
package ru.cybenia.app.domain.model.service.hotel;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;


import kotlin.collections.CollectionsKt;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.cybenia.app.R;

import app.task.ViewUtils;

public abstract class Rating {
    public static final Companion Companion = new Companion(null);

    public static Rating createFromRating(Number rating) {
        return Companion.createFromRating(rating);
    }
    /**
     * Raw score as received; getRatingString prints it with String.valueOf, so 8.0 appears as
     * "8.0".
     */
    private final double rating;
    /**
     * String resource id for the band's wording; mutable, unlike the score.
     */
    private int description;

    private Rating(double rating, int description) {
        this.rating = rating;
        this.description = description;
    }

    /**
     * Marks the first boldPart.length() characters of text as bold, so boldPart must be the
     * leading part of text. Above Android 9 it uses a TypefaceSpan built from the bundled bold
     * font, and requireNonNull throws if that font fails to load. On older versions it uses a
     * plain bold StyleSpan instead.
     */
    private final Spannable getBoldText(String text, Context context, String boldPart) {
        Spannable valueOf =
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P ?
                        SpannableString.valueOf(text) :
                        SpannableString.valueOf(text);
        Object typefaceSpan =
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P ?
                        new TypefaceSpan(Objects.requireNonNull(ResourcesCompat.getFont(context, R.font.norms_bold))) :
                        new StyleSpan(Typeface.BOLD);
        valueOf.setSpan(
                typefaceSpan,
                0,
                boldPart.length(),
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? Spannable.SPAN_INCLUSIVE_EXCLUSIVE : Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        return valueOf;
    }

    public final Spannable getRatingString(Context context) {
        // NoRating shows no number: the description is inserted into the nullable-rating format
        // string and no bold span is added, so context goes unused in this branch.
        if (this instanceof NoRating) {
            SpannableString valueOf =
                    SpannableString.valueOf(ViewUtils.getFormattedString(R.string.rating_nullable_string, ViewUtils.getString(this.description)));
            return valueOf;
        }
        // Joins score and description with a space, so 8.5 with rating_nice gives "8.5 " followed
        // by that text. The bold span then covers the first three characters, the length of "8.5".
        return getBoldText(
                String.join(" ", CollectionsKt.listOf(new String[]{String.valueOf(this.rating), ViewUtils.getString(this.description)})),
                context,
                String.valueOf(this.rating)
        );
    }

    public final int getDescription() {
        return this.description;
    }

    public final double getRating() {
        return this.rating;
    }

    public final void setDescription(int description) {
        this.description = description;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Rating createFromRating(Number rating) {
            // Any Number is widened to double first; a null argument throws NullPointerException
            // on doubleValue.
            return createFromRating(rating.doubleValue());
        }

        /**
         * Bands are closed ranges at tenth precision: 3.9 is Bad and 4.0 is BelowAverage. Only
         * exactly 0.0 is NoRating, and only exactly 10.0 is Perfect. A value in no band, such as
         * 2.95, 0.05, a negative number or anything above 10, reaches the IllegalArgumentException
         * at the end.
         */
        private final Rating createFromRating(double rating) {
            if (rating == 0.0) {
                return new NoRating(rating, R.string.no_rating);
            }
            if (0.1d <= rating && rating <= 2.9d) {
                return new Worst(rating, R.string.rating_worst);
            }
            if (3.0d <= rating && rating <= 3.9d) {
                return new Bad(rating, R.string.rating_bad);
            }
            if (4.0d <= rating && rating <= 4.9d) {
                return new BelowAverage(rating, R.string.rating_below_average);
            }
            if (5.0d <= rating && rating <= 5.9d) {
                return new Average(rating, R.string.rating_average);
            }
            if (6.0d <= rating && rating <= 6.9d) {
                return new Good(rating, R.string.rating_good);
            }
            if (7.0d <= rating && rating <= 7.9d) {
                return new NotBad(rating, R.string.rating_not_bad);
            }
            if (8.0d <= rating && rating <= 8.9d) {
                return new Nice(rating, R.string.rating_nice);
            }
            if (9.0d <= rating && rating <= 9.9d) {
                return new Awesome(rating, R.string.rating_awesome);
            }
            if (rating == 10.0d) {
                return new Perfect(rating, R.string.rating_perfect);
            }
            throw new IllegalArgumentException("Inappropriate rating value: " + rating);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Like the other nested subclasses, this one adds no behaviour: its type alone records which
     * band the score fell into. It builds through the marker constructor.
     */
    public static final class Average extends Rating {
        public Average(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class Awesome extends Rating {
        public Awesome(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class Bad extends Rating {
        public Bad(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class BelowAverage extends Rating {
        public BelowAverage(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class Good extends Rating {
        public Good(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class Nice extends Rating {
        public Nice(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class NoRating extends Rating {
        public NoRating(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class NotBad extends Rating {
        public NotBad(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class Perfect extends Rating {
        public Perfect(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    public static final class Worst extends Rating {
        public Worst(double rating, int description) {
            super(rating, description, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Overload used by the nested subclasses; the marker argument is ignored and the call forwards
     * to the private constructor.
     */
    public Rating(double rating, int description, DefaultConstructorMarker defaultConstructorMarker) {
        this(rating, description);
    }
}
