// Stand-in for SimpleRatingBar (not served here): only what this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of numStars stars; full stars up to the rating, a dimmed half star for a .5 step. */
public class BaseRatingBar extends LinearLayout {
    private int numStars = 5;
    private float rating;

    public BaseRatingBar(Context context) { this(context, null); }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setNumStars(numStars);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            TextView star = new TextView(getContext());
            star.setText("\u2605");
            addView(star);
        }
        setRating(Math.min(rating, numStars));
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numStars, rating));
        for (int i = 0; i < getChildCount(); i++) {
            float fill = Math.max(0f, Math.min(1f, this.rating - i));
            getChildAt(i).setAlpha(fill >= 1f ? 1f : fill > 0f ? 0.6f : 0.2f);
        }
    }

    public float getRating() { return rating; }
}
