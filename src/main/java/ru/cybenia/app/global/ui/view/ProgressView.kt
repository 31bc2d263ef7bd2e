/*
 * Wraps a Lottie animation and an optional label in an overlay that shows and hides after a delay,
 * using runnables posted to the view. Styled XML attributes, read once at construction, can set
 * the text, colours, animation resource and animation size. The static startShow holds the show
 * logic, and the instance show methods call it. progressRunnable checks isActive only when it
 * runs, so a hide issued before a pending show runs turns that show into a hide. Hiding also
 * clears the label.
 */
package ru.cybenia.app.global.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import res.Styleable
import ru.cybenia.app.R
import text.TextAttrs
import app.task.ViewUtils

class ProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_DELAY = 500L

        /**
         * The companion functions take the view as a parameter, so Java code can call them
         * statically.
         */
        @JvmStatic fun startHide(progressView: ProgressView) = progressView.hide(false)

        /**
         * Marks the view active and cancels a pending hide. With a start mark fewer than
         * DEFAULT_DELAY ms old, the show waits out the rest (120 ms gone means a 380 ms wait),
         * queued once per pending schedule; otherwise it is posted at once.
         */
        @JvmStatic fun startShow(progressView: ProgressView) {
            progressView.isActive = true
            progressView.removeCallbacks(progressView.delayedRunnable)
            progressView.hideScheduled = false
            val showTime = System.currentTimeMillis()
            val duration = showTime - progressView.startTimeMillis
            if (duration < DEFAULT_DELAY && progressView.startTimeMillis != -1L) {
                if (progressView.showScheduled.not()) {
                    progressView.postDelayed(progressView.progressRunnable, DEFAULT_DELAY - duration)
                    progressView.showScheduled = true
                }
            } else {
                progressView.post(progressView.progressRunnable)
            }
        }

        @JvmStatic fun hide(progressView: ProgressView) = progressView.hide(false)
    }

    private var showScheduled = false
    private var hideScheduled = false
    private var isActive = false

    /**
     * -1 means no start mark; show(true) and hide both reset it.
     */
    private var startTimeMillis = -1L

    val labelView: AppCompatTextView

    init {
        inflate(getContext(), R.layout.view_progress, this)
        labelView = findViewById(R.id.progressLabelView)
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(attrs, Styleable.progressStyleable)
            val justText: CharSequence? = TextAttrs.getString(this, a, 5)
            // A value of 0 for the colours and the resource, or Int.MIN_VALUE for the sizes,
            // counts as not set, so a fully transparent colour given in XML is also skipped.
            val progressTextColor = a.getColor(6, 0)
            val progressBackgroundColor = a.getColor(0, 0)
            val progressImage = a.getResourceId(1, 0)
            // getLayoutDimension also returns the match_parent and wrap_content constants, which
            // pass straight into the layout params.
            val progressWidth = a.getLayoutDimension(3, Int.MIN_VALUE)
            val progressHeight = a.getLayoutDimension(2, Int.MIN_VALUE)
            // All values are copied into locals before recycle, so the array is not used after it
            // is released.
            a.recycle()

            justText?.let { setProgressText(it) }
            if (progressTextColor != 0) {
                setProgressTextColor(progressTextColor)
            }
            if (progressBackgroundColor != 0) {
                setProgressBackground(progressBackgroundColor)
            }
            if (progressImage != 0) {
                setProgressImage(progressImage)
            }
            if (progressWidth != Int.MIN_VALUE) {
                setProgressWidth(progressWidth)
            }
            if (progressHeight != Int.MIN_VALUE) {
                setProgressHeight(progressHeight)
            }
        }
        // Gives the inner container the visibility the root received from its layout attributes.
        findViewById<View>(R.id.progressContainerView).visibility = visibility
    }

    /**
     * Writes the size back through layoutParams so that the change requests a new layout.
     */
    private fun setProgressHeight(height: Int) {
        val progressBar = findViewById<View>(R.id.progressBar)
        val params = progressBar.layoutParams
        params.height = height
        progressBar.layoutParams = params
    }

    private fun setProgressWidth(width: Int) {
        val progressBar = findViewById<View>(R.id.progressBar)
        val params = progressBar.layoutParams
        params.width = width
        progressBar.layoutParams = params
    }

    /**
     * Runs for a show: if hide ran in the meantime, it posts the hide runnable and clears
     * showScheduled; otherwise it makes the view visible on a further post.
     */
    private val progressRunnable = Runnable {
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
     * Also clears the label when hiding, so a later show without new text starts blank;
     * hideScheduled is cleared at once so the next delayed hide can be queued.
     */
    private val delayedRunnable = Runnable {
        post {
            visibility = GONE
            resetText()
        }
        hideScheduled = false
    }

    /**
     * Drops queued show and hide runnables on attach and detach, so a runnable from an earlier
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
        removeCallbacks(progressRunnable)
        removeCallbacks(delayedRunnable)
    }

    /** Shows the progress, at once or after the usual delay. */
    fun show(immediately: Boolean) {
        // Clearing the start mark makes startShow take its immediate branch.
        if (immediately) startTimeMillis = -1L
        startShow(this)
    }

    fun hide() = hide(false)

    fun startShow() = startShow(this)

    /**
     * Clears the start mark and active flag and drops a pending show; a delayed hide is queued
     * DEFAULT_DELAY ms out only once until it runs.
     */
    fun hide(immediately: Boolean) {
        if (visibility != GONE) visibility = VISIBLE
        startTimeMillis = -1L
        isActive = false
        removeCallbacks(progressRunnable)
        showScheduled = false

        if (immediately) {
            removeCallbacks(delayedRunnable)
            post(delayedRunnable)
        } else if (hideScheduled.not()) {
            postDelayed(delayedRunnable, DEFAULT_DELAY)
            hideScheduled = true
        }
    }

    fun setProgressText(text: CharSequence?) {
        labelView.text = text
        // Null or empty text hides the label entirely.
        val labelVisibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        labelView.visibility = labelVisibility
    }

    fun setProgressText(@StringRes string: Int) {
        val stringValue = ViewUtils.getString(string)
        setProgressText(stringValue)
    }

    fun setProgressTextColor(color: Int) {
        labelView.setTextColor(color)
    }

    fun setProgressBackground(color: Int) {
        findViewById<View>(R.id.progressContainerView).setBackgroundColor(color)
    }

    fun setProgressImage(@RawRes resId: Int) {
        findViewById<LottieAnimationView>(R.id.progressBar).setAnimation(resId)
    }

    private fun resetText() {
        ViewUtils.resetText(labelView)
    }
}
