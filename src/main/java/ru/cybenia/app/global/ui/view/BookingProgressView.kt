/*
 * Shows a booking progress block with a title, an optional subtitle and animated trailing dots.
 * The view shows and hides itself by posting runnables to its own message queue. show and hide set
 * the shared isActive flag and the two scheduled flags, then post or delay finishRunnable or
 * delayedRunnable. finishRunnable reads isActive only when it runs, so a hide that arrives before
 * a pending show has run turns that show into a hide. The dots are driven by a coroutine the
 * caller supplies through animateDots.
 */
package ru.cybenia.app.global.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.cybenia.app.R
import app.task.ViewUtils

class BookingProgressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_DELAY = 500L
        const val DOT_DELAY = 500L
    }

    /**
     * Set while finishRunnable waits in a delayed post, so repeated show calls inside the delay
     * window do not queue it twice; hide clears it.
     */
    private var showScheduled = false
    private var hideScheduled = false
    private var isActive = false

    /**
     * Time mark that show compares against DEFAULT_DELAY; -1 means no mark, and hide always resets
     * it to that.
     */
    private var startTimeMillis = -1L

    private val titleView: MaterialTextView
    private val dotsView: MaterialTextView
    private val subtitleView: MaterialTextView

    init {
        inflate(context, R.layout.view_booking_progress, this)
        titleView = findViewById(R.id.bookingProgressLabelView)
        dotsView = findViewById(R.id.bookingProgressLabelDotsView)
        subtitleView = findViewById(R.id.bookingProgressSubtitleView)
        // Gives the inner container the visibility the root received from its layout attributes
        // during construction.
        findViewById<View>(R.id.bookingProgressContainerView).visibility = visibility
    }

    /**
     * Runs for a show: if hide ran in the meantime (isActive is false), it posts the hide runnable
     * and clears showScheduled; otherwise it makes the view visible on a further post.
     */
    private val finishRunnable = Runnable {
        if (isActive.not()) {
            post(delayedRunnable)
            showScheduled = false
        } else {
            post {
                visibility = VISIBLE
            }
        }
    }

    /**
     * Hides the view on a later queue turn and clears hideScheduled at once, so the next delayed
     * hide can be queued.
     */
    private val delayedRunnable = Runnable {
        post {
            visibility = GONE
        }
        hideScheduled = false
    }

    /**
     * Drops any queued show or hide on attach and on detach, so a runnable left from an earlier
     * window cannot change visibility.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cancelCallbacks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCallbacks()
    }

    fun cancelCallbacks() {
        removeCallbacks(finishRunnable)
        removeCallbacks(delayedRunnable)
    }

    /**
     * Marks the view active and cancels a pending hide first, so a show always wins over a hide
     * that has not run yet.
     */
    fun show(immediately: Boolean) {
        isActive = true
        removeCallbacks(delayedRunnable)
        hideScheduled = false
        val showTime = System.currentTimeMillis()
        val duration = showTime - startTimeMillis

        if (immediately) {
            removeCallbacks(finishRunnable)
            post(finishRunnable)
        } else if (duration < DEFAULT_DELAY && startTimeMillis != -1L && immediately.not()) {
            if (showScheduled.not()) {
                postDelayed(finishRunnable, DEFAULT_DELAY - duration)
                showScheduled = true
            }
        } else {
            post(finishRunnable)
        }
    }

    /**
     * Clears the start mark and active flag and drops a pending show; a delayed hide is queued
     * DEFAULT_DELAY ms out only once until it runs.
     */
    fun hide(immediately: Boolean) {
        startTimeMillis = -1L
        isActive = false
        showScheduled = false
        removeCallbacks(finishRunnable)

        if (immediately) {
            removeCallbacks(delayedRunnable)
            post(delayedRunnable)
        } else if (hideScheduled.not()) {
            postDelayed(delayedRunnable, DEFAULT_DELAY)
            hideScheduled = true
        }
    }

    fun setTitleText(text: String) {
        titleView.text = text
    }

    fun setTitleText(@StringRes id: Int) {
        val text = ViewUtils.getString(id)
        setTitleText(text)
    }

    fun setSubtitleText(text: String) {
        subtitleView.text = text
        // Hides the subtitle when the text is empty or only whitespace.
        ViewUtils.setVisible(subtitleView, !text.isBlank())
    }

    fun setSubtitleText(@StringRes id: Int?) {
        // A null resource id clears the subtitle and so hides it.
        val text = id?.let { ViewUtils.getString(id) } ?: ""
        setSubtitleText(text)
    }

    // Cycles one to three trailing dots while the view is visible.
    suspend fun startCountDown() {
        var currentNumber = 1

        // Never ends by itself; it stops only when the calling coroutine is cancelled, which delay
        // checks on each pass.
        while (true) {

            // While the view is not visible, the text is left alone and the counter does not move,
            // so the cycle resumes where it stopped.
            if (this.visibility == VISIBLE) {
                // The text is set on the main dispatcher, so the caller may run this loop on
                // another dispatcher.
                withContext(Dispatchers.Main) {
                    val text = when (currentNumber) {
                        1 -> "."
                        2 -> ".."
                        3 -> "..."
                        else -> "."
                    }
                    dotsView.text = text

                    val maxNumber = 3
                    // The counter runs 1, 2, 3 and then back to 1, giving ".", "..", "..." and
                    // repeating.
                    if (currentNumber == maxNumber) {
                        currentNumber = 1
                    } else {
                        currentNumber++
                    }
                }
            }

            delay(DOT_DELAY)
        }
    }

    /** Animates the trailing dots until the calling coroutine is cancelled. */
    suspend fun animateDots() = startCountDown()

    fun resetDots() {
        ViewUtils.resetText(dotsView)
    }
}
