/*
 * Draws a horizontal line that grows outward from the view's centre. A 300 ms
 * accelerate-decelerate animator moves progress from 0 to 1 and invalidates the view on each
 * frame.
 */
package ru.cybenia.app.global.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;


import ru.cybenia.app.R;

public final class SpreadLineView extends View {

    /**
     * Fraction of half the width drawn on each side of the centre. It is 0 until the animator
     * runs, which gives a zero-length line.
     */
    public float progress;

    public final Paint paint;

    public final ValueAnimator animator;

    public boolean running;

    public SpreadLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.colorPrimaryLight, null));
        paint.setStrokeWidth(5f);
        this.paint = paint;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> { progress = (Float) a.getAnimatedValue(); invalidate(); });
        this.animator = animator;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = (float) getWidth() / 2f;
        float centerY = (float) getHeight() / 2f;
        // For example, width 200 and progress 0.5 give halfWidth 50, so the line runs from x 50 to
        // x 150 at the vertical centre.
        float halfWidth = ((float) getWidth() / 2f) * progress;

        canvas.drawLine(centerX - halfWidth, centerY, centerX + halfWidth, centerY, paint);
    }
}
