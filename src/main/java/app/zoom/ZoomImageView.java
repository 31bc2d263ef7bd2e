/*
 * ImageView whose image matrix is set from a controller's state rather than from a scale type.
 * Touches go to the controller, and the ZoomMatrixListener registered on it writes that state into
 * the shared imageMatrix and applies it. Size and drawable changes feed new dimensions into a
 * state object before calling the controller. draw wraps the normal drawing between two animators.
 */
package app.zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Objects;

import com.alexvasilkov.gestures.views.interfaces.ClipView;
import com.alexvasilkov.gestures.views.interfaces.GestureView;

public final class ZoomImageView extends ImageView implements GestureView, ClipView,
        n4.b_2,
        n4.a_2 {
    public final l4.a_2 imageAnimator;
    public final l4.a_2 backgroundAnimator;
    public final Matrix imageMatrix = new Matrix();

    public i4.c_2 positionAnimator;
    public h4.b_2 controller;

    public ZoomImageView(Context context) {
        super(context, null, 0);

        imageAnimator = new l4.a_2(this);
        backgroundAnimator = new l4.a_2(this);

        // setImageDrawable also creates the controller when it is null, so one is made here only
        // if that has not already happened.
        if (controller == null) {
            controller = new h4.b_2(this);
        }
        Objects.requireNonNull(controller);
        ZoomMatrixListener matrixListener = new ZoomMatrixListener(this);
        controller.t.add(matrixListener);

        // The MATRIX scale type makes ImageView draw with the matrix passed to setImageMatrix,
        // which the listener supplies.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final void draw(Canvas canvas) {
        backgroundAnimator.a(canvas);
        imageAnimator.a(canvas);
        super.draw(canvas);
        // The r flags are checked in reverse of the order the animators ran: image first, then
        // background.
        if (imageAnimator.r) {
            canvas.restore();
        }
        if (backgroundAnimator.r) {
            canvas.restore();
        }
    }

    @Override
    public i4.c_2 getPositionAnimator() {
        if (positionAnimator == null) {
            positionAnimator = new i4.c_2(this);
        }
        return positionAnimator;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        h4.c_2 state = ru.cybenia.app.R;
        // Stores the size minus padding. For example, a width of 500 with 16 padding on each side
        // gives 468.
        state.a = w - getPaddingLeft() - getPaddingRight();
        state.b = h - getPaddingTop() - getPaddingBottom();
        controller.q();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (controller == null) {
            controller = new h4.b_2(this);
        }
        h4.c_2 state = ru.cybenia.app.R;
        
        float oldImageWidth = state.c;
        float oldImageHeight = state.d;

        if (drawable == null) {
            state.c = 0;
            state.d = 0;
        } else if (drawable.getIntrinsicWidth() == -1 || drawable.getIntrinsicHeight() == -1) {
            // An intrinsic size of -1 means the drawable has none, so the sizes come from
            // state.e() and state.d() instead.
            state.c = state.e();
            state.d = state.d();
        } else {
            state.c = drawable.getIntrinsicWidth();
            state.d = drawable.getIntrinsicHeight();
        }
        
        float newImageWidth = state.c;
        float newImageHeight = state.d;

        if (newImageWidth > 0 && newImageHeight > 0 && oldImageWidth > 0 && oldImageHeight > 0) {
            // Applies only when both old and new sizes are positive. For example, 200x100 replaced
            // by 400x400 gives min(0.5, 0.25) = 0.25. That ratio is held in controller.U.e only
            // for the u() call and then reset to 0.
            float scaleRatio = Math.min(oldImageWidth / newImageWidth, oldImageHeight / newImageHeight);

            controller.U.e = scaleRatio;
            controller.u();
            controller.U.e = 0.0F;
        } else {
            controller.q();
        }
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(getContext().getDrawable(resId));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return controller.onTouch(this, event);
    }

    @Override
    public h4.b_2 getController() {
        return controller;
    }
}
