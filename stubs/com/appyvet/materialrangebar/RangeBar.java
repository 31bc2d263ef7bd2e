// Stand-in for materialrangebar (not served here): only what this app calls.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A two-pin range bar over the ticks tickStart, tickStart + tickInterval, ... tickEnd. */
public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, String leftPinValue, String rightPinValue);
        void onTouchEnded(RangeBar rangeBar);
        void onTouchStarted(RangeBar rangeBar);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private float tickStart = 0f, tickEnd = 5f, tickInterval = 1f;
    private int leftIndex, rightIndex = 5;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter formatter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) { this(context, null); }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    private int getTickCount() { return (int) ((tickEnd - tickStart) / tickInterval) + 1; }

    public void setTickStart(float tickStart) { this.tickStart = tickStart; resetPins(); }

    public void setTickEnd(float tickEnd) { this.tickEnd = tickEnd; resetPins(); }

    public void setTickInterval(float tickInterval) { this.tickInterval = tickInterval; resetPins(); }

    private void resetPins() {
        leftIndex = 0;
        rightIndex = Math.max(0, getTickCount() - 1);
        invalidate();
    }

    /**
     * Values outside the ticks are clamped to the nearest end here, where the library throws an
     * IllegalArgumentException for a pin value out of range.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        setRangePinsByIndices(indexOf(leftPinValue), indexOf(rightPinValue));
    }

    /**
     * Indices are stored with no range check, where the library throws an IllegalArgumentException
     * for an index out of bounds.
     */
    public void setRangePinsByIndices(int left, int right) {
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) listener.onRangeChangeListener(this, getLeftPinValue(), getRightPinValue());
    }

    private int indexOf(float value) {
        return Math.max(0, Math.min(getTickCount() - 1, Math.round((value - tickStart) / tickInterval)));
    }

    public String getLeftPinValue() { return valueAt(leftIndex); }

    public String getRightPinValue() { return valueAt(rightIndex); }

    private String valueAt(int index) {
        // As the library does, the last tick stands for the bar's end even where the interval doesn't divide the range.
        float value = index == getTickCount() - 1 && index > 0 ? tickEnd : tickStart + index * tickInterval;
        return value == (long) value ? Long.toString((long) value) : Float.toString(value);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) { this.listener = listener; }

    public void setPinTextFormatter(PinTextFormatter formatter) { this.formatter = formatter; invalidate(); }

    private float xOf(int index) {
        float left = getPaddingLeft() + paint.getTextSize(), width = getWidth() - left - getPaddingRight() - paint.getTextSize();
        return left + (getTickCount() > 1 ? width * index / (getTickCount() - 1) : 0f);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (paint.getTextSize() * 4), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.66f;
        paint.setAlpha(isEnabled() ? 255 : 96);
        paint.setStrokeWidth(paint.getTextSize() / 4);
        canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, paint);
        for (int index : new int[]{leftIndex, rightIndex}) {
            canvas.drawCircle(xOf(index), y, paint.getTextSize() / 2, paint);
            String text = formatter != null ? formatter.getText(valueAt(index)) : valueAt(index);
            // a pin's text stays on the bar, whole, at its ends too
            canvas.drawText(text, Math.max(0f, Math.min(getWidth() - paint.measureText(text), xOf(index) - paint.measureText(text) / 2)), y - paint.getTextSize(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getTickCount() < 2) return false;
        float step = (xOf(1) - xOf(0));
        int index = Math.max(0, Math.min(getTickCount() - 1, Math.round((event.getX() - xOf(0)) / step)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) < Math.abs(event.getX() - xOf(rightIndex));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onTouchStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                int left = draggingLeft ? Math.min(index, rightIndex) : leftIndex;
                int right = draggingLeft ? rightIndex : Math.max(index, leftIndex);
                if (left != leftIndex || right != rightIndex) setRangePinsByIndices(left, right);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onTouchEnded(this);
                return true;
        }
        return false;
    }
}
