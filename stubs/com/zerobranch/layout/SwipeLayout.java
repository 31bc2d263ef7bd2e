// Stand-in for SwipeLayout (not served here): only what this app calls.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The last child is the dragged item; swiping it left or right uncovers the children below it, and
 * it stays open once pulled past half of the widest of them.
 */
public class SwipeLayout extends FrameLayout {
    public static final int LEFT = 1, RIGHT = 2;

    public interface OnActionsListener {
        void onOpen(int direction, boolean isContinuous);
        void onClose();
    }

    private OnActionsListener listener;
    private float downX, startTranslation;

    public SwipeLayout(Context context) { this(context, null); }

    public SwipeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnActionsListener(OnActionsListener listener) { this.listener = listener; }

    /**
     * Takes the last child as the dragged item and ignores the layout attributes, unlike the
     * SwipeLayout library, which picks the dragged, left and right items by id from its XML
     * attributes.
     */
    private View draggedItem() { return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1); }

    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) width = Math.max(width, getChildAt(i).getWidth());
        return width;
    }

    public boolean isClosed() { return draggedItem() == null || draggedItem().getTranslationX() == 0f; }

    public void openLeft() { settle(menuWidth(), LEFT); }

    public void openRight() { settle(-menuWidth(), RIGHT); }

    public void close() { settle(0f, 0); }

    private void settle(float translation, int direction) {
        View item = draggedItem();
        if (item == null) return;
        boolean wasClosed = isClosed();
        // Jumps straight to the target offset in this stub, where the SwipeLayout library slides
        // the item there with an animation.
        item.setTranslationX(translation);
        if (listener == null) return;
        if (direction != 0) listener.onOpen(direction, false);
        else if (!wasClosed) listener.onClose();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && draggedItem() != null) {
            downX = event.getX();
            startTranslation = draggedItem().getTranslationX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View item = draggedItem();
        if (item == null) return false;
        int menu = menuWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = item.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                item.setTranslationX(Math.max(-menu, Math.min(menu, startTranslation + event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float t = item.getTranslationX();
                if (t > menu / 2f) openLeft();
                else if (t < -menu / 2f) openRight();
                else close();
                return true;
        }
        return false;
    }
}
