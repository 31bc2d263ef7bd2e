/*
 * A ViewPager that passes only single-finger touches to its own handling. For child views of type
 * m4.b_2 it answers e from that view's controller state instead of from ViewPager.
 */
package ru.cybenia.app.global.ui;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alexvasilkov.gestures.State;

import androidx.viewpager.widget.ViewPager;

public final class PhotoGalleryViewPager extends ViewPager {

    public PhotoGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean e(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof m4.b_2) {
            m4.b_2 zoomImageView = (m4.b_2) v;
            h4.e_2 flingHelper = zoomImageView.getController().U;
            State state = zoomImageView.getController().S;
            j4.d_2 scroller = flingHelper.b;

            scroller.a(state);
            float deltaX = Math.abs(scroller.b - zoomImageView.getController().S.e);

            // Compares the value left in scroller.b by scroller.a with the state's e field. A
            // difference under 0.001 counts as none, and the method returns false.
            if (deltaX < 1E-3f) {
                return false;
            }

            RectF rectF = new RectF();
            zoomImageView.getController().U.c(zoomImageView.getController().S, rectF);
            float leftBound = zoomImageView.getController().S.c;
            float rightBound = leftBound + rectF.width();

            // Returns false when the left edge is at zero and dx is positive, or when the right
            // edge (left plus rectF width) is at zero and dx is negative. For example, c = 0 with
            // dx = 12 gives false. Every other case returns true.
            if (Math.abs(leftBound) < 1E-3f && dx > 0) {
                return false;
            }

            //noinspection RedundantIfStatement
            if (Math.abs(rightBound) < 1E-3f && dx < 0) {
                return false;
            }

            return true;
        }

        return super.e(v, checkV, dx, x, y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only events with exactly one pointer reach ViewPager's handling; any other event returns
        // false, unhandled.
        if (event.getPointerCount() == 1) {
            return super.onTouchEvent(event);
        }

        return false;
    }
}
