/*
 * Draws a horizontal progress bar whose filled part is either a plain colour or a band of moving
 * diagonal stripes, with the rest in a track colour and rounded ends. setProgress starts a
 * ValueAnimator from the value now drawn to the target. Each update stores animatedProgress and
 * invalidates. When that animation ends, a looping animator keeps invalidating so the time-based
 * stripe offset keeps changing. onDraw paints into an offscreen bitmap three times the view size,
 * masks it to a rounded rectangle and scales it down onto the canvas. Size changes drop the cached
 * bitmaps, and detaching stops the animator and marks it to restart on reattach.
 */
package ru.cybenia.app.global.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import app.locale.UiUtils
import java.util.concurrent.TimeUnit
import ru.cybenia.app.R

class CybeniaProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal, 0), Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private val fillPaint: Paint
    private val stripePaint: Paint
    private val bitmapPaint = Paint()
    private var bufferCanvas: Canvas? = null
    private var bufferBitmap: Bitmap? = null
    /**
     * Stripe tile reused across frames; it depends only on the height, so onSizeChanged drops it
     * only when the height changes.
     */
    private var stripeBitmap: Bitmap? = null

    var roundedLeft = true
    var roundedRight = true
    var animatedStripes = true

    /**
     * Target value last passed to setProgress; animatedProgress is the value actually drawn while
     * the animator moves toward it.
     */
    var progressValue = 0
    private var animatedProgress = 0
    /**
     * The filled width is animatedProgress / maxProgress of the bar, and setProgress rejects
     * values above it.
     */
    var maxProgress = DEFAULT_MAX

    private var progressAnimator: ValueAnimator? = null
    /**
     * Set on detach when an animator was running, so the next attach restarts the animation toward
     * progressValue.
     */
    private var resumeOnAttach = false

    /** The animation a screen runs to fill the bar before hiding it. */
    @JvmField
    var animator: ValueAnimator? = null

    val currentProgress: Float get() = animatedProgress.toFloat()
    /**
     * Three dp in pixels: the height onMeasure uses as its default and cap.
     */
    private val scaledHeight: Float = UiUtils.appContext.resources.displayMetrics.density * 3f

    private val trackPaint: Paint

    init {
        // setFrameDelay is a static ValueAnimator setting, not one tied to this bar.
        ValueAnimator.setFrameDelay(15)
        // Sets the ProgressBar's own max to the same 12000 as maxProgress, so super.setProgress
        // uses the same range.
        max = DEFAULT_MAX

        val fillPaint: Paint = Paint()
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = ResourcesCompat.getColor(getResources(), R.color.iconBlueLight, null)
        fillPaint.setAntiAlias(true)
        this.fillPaint = fillPaint


        val stripePaint: Paint = Paint()
        stripePaint.style = Paint.Style.FILL
        stripePaint.color = ResourcesCompat.getColor(getResources(), R.color.progressStripe, null)
        stripePaint.setAntiAlias(true)
        this.stripePaint = stripePaint

        val progressValue = Paint()
        progressValue.style = Paint.Style.FILL
        progressValue.setAntiAlias(true)
        progressValue.setColor(ResourcesCompat.getColor(resources, R.color.white, null))
        progressValue.textSize = 12f
        val progressTrack = Paint()
        progressTrack.style = Paint.Style.FILL
        progressTrack.color = ResourcesCompat.getColor(resources, R.color.progressBackground, null)
        trackPaint = progressTrack
        this.progressValue = 0
    }

    override fun onAnimationStart(animation: Animator) {}
    /**
     * Reached when the animator from setProgress finishes, since that animator registers this
     * listener. It is replaced by an endless animator whose value stays 0 and which only
     * invalidates, so onDraw keeps recomputing the stripe shift while animatedProgress keeps the
     * value it reached.
     */
    override fun onAnimationEnd(animation: Animator) {
        clearAnimation()
        stopProgressAnimator()
        val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 0f)
        progressAnimator.duration = TimeUnit.MINUTES.toMillis(6)
        progressAnimator.repeatCount = ValueAnimator.INFINITE
        progressAnimator.repeatMode = ValueAnimator.RESTART
        progressAnimator.interpolator = LinearInterpolator()
        // Keeps redrawing so the stripes stay in motion.
        progressAnimator.addUpdateListener { invalidate() }
        progressAnimator.start()
        this.progressAnimator = progressAnimator
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * The animated float is truncated: on a run from 0 to 12000, a value of 5999.7 is drawn as
     * 5999.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        animatedProgress = (animation.animatedValue as Float).toInt()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing happens at three times the view size and is scaled down at the end; a 300x9 px
        // view uses a 900x27 buffer.
        val width = width * 3f
        val height = height * 3f
        if (width <= 0f || height <= 0f) {
            return
        }
        // Made on first draw and after each size change, and reused for every later frame.
        if (bufferBitmap == null) {
            bufferBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        }
        if (bufferCanvas == null) {
            bufferCanvas = Canvas(bufferBitmap!!)
        }
        // Clears the reused buffer so nothing from the previous frame shows through.
        bufferCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
        // For example, animatedProgress 6000 of 12000 on a 900 px wide buffer gives 450.
        val progressWidth: Int = (animatedProgress.toFloat() / maxProgress * width).toInt()
        val totalTimeMillis = 1_000L
        // The shift falls from 1 toward 0 over each wall-clock second: 250 ms in gives 0.75, so
        // startX is -1.5 times the height. The start moves right by one tile width (twice the
        // height) per second and then wraps, so the motion is seamless.
        val currentSliceTimeMillis = System.currentTimeMillis() % totalTimeMillis
        val shift = (totalTimeMillis - currentSliceTimeMillis) / (totalTimeMillis.toFloat() / 1)
        val startX = if (animatedStripes) -(height * 2 * shift) else 0F
        val stripeBitmap: Bitmap?
        if (animatedStripes) {

            if (this.stripeBitmap == null) {
                // Builds one tile twice as wide as it is tall: a stripe-coloured triangle at
                // bottom left, a fill-coloured diagonal band and a stripe-coloured triangle at top
                // right, so tiles placed side by side form continuous stripes. The inner height
                // shadows the scaled one and gives the same value.
                val creator: (Paint, Paint) -> Bitmap = { p1, p2 ->
                    val height = height.toInt()
                    val result = Bitmap.createBitmap(height * 2, height, Bitmap.Config.ARGB_8888)
                    val vectorCanvas = Canvas(result)

                    val b = 0f
                    val l = 0f
                    val r = height.toFloat()
                    val t = height.toFloat()
                    val w = 2 * height.toFloat()
                    vectorCanvas.apply {
                        val path = Path()

                        path.moveTo(b + 0f, l + 0f)
                        path.lineTo(b + 0f, l + t)
                        path.lineTo(b + r, l + t)
                        drawPath(path, p1)

                        path.reset()

                        path.moveTo(b + 0f, l + 0f)
                        path.lineTo(b + t, l + r)
                        path.lineTo(b + 0f + w, l + r)
                        path.lineTo(b + t, l + 0f)
                        drawPath(path, p2)

                        path.reset()

                        path.moveTo(b + t, l + 0f)
                        path.lineTo(b + w, l + 0f)
                        path.lineTo(b + w, l + r)
                        drawPath(path, p1)
                    }
                    result
                }

                this.stripeBitmap = creator(stripePaint, fillPaint)
            }

            stripeBitmap = this.stripeBitmap

            var x = startX
            // Tiles are laid from startX, which is zero or less, until they pass progressWidth;
            // the last tile may run past it, and the track drawn next covers that overflow.
            while (x < progressWidth) {
                bufferCanvas!!.drawBitmap(stripeBitmap!!, x, 0F, bitmapPaint)
                x += stripeBitmap.width
            }
        } else {
            bufferCanvas!!.drawRect(
                    0f,
                    0f,
                    progressWidth.toFloat(),
                    height,
                    fillPaint
            )
        }
        // The track is drawn after the fill so that it covers any stripe tile reaching beyond
        // progressWidth.
        bufferCanvas!!.drawRect(
                progressWidth.toFloat(),
                0f,
                width,
                height,
                trackPaint
        )

        // Masks the buffer; a side that is not rounded gets its half filled square.
        val source = bufferBitmap!!
        val roundRight = roundedRight
        val roundLeft = roundedLeft
        val rounded = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(rounded)
        val maskPaint = Paint()
        val fullRect = Rect(0, 0, source.width, source.height)
        val leftRect = Rect(0, 0, source.width / 2, source.height)
        val rightRect = Rect(source.width / 2, 0, source.width, source.height)
        maskPaint.setAntiAlias(true)
        maskPaint.color = Color.WHITE
        maskPaint.style = Paint.Style.FILL
        maskCanvas.drawARGB(0, 0, 0, 0)
        // The radius is half the height, so each rounded end is a full semicircle.
        maskCanvas.drawRoundRect(RectF(fullRect), source.height / 2f, source.height / 2f, maskPaint)
        if (!roundLeft) {
            maskCanvas.drawRect(leftRect, maskPaint)
        }
        if (!roundRight) {
            maskCanvas.drawRect(rightRect, maskPaint)
        }
        // SRC_IN keeps the buffer's pixels only where the mask is painted, which gives the
        // outline.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        maskCanvas.drawBitmap(source, fullRect, fullRect, maskPaint)
        // Scales the buffer back to the view's own size, width / 3 by height / 3.
        canvas.drawBitmap(rounded, null, RectF(0f, 0f, width / 3f, height / 3f), bitmapPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            // An EXACTLY height keeps its size. AT_MOST is capped at three dp and UNSPECIFIED
            // comes out as three dp.
            MeasureSpec.AT_MOST -> if (height > this.scaledHeight) {
                // For example, at density 2 the cap is 6 px, so an AT_MOST height of 40 px yields
                // 6; the width is always taken as given.
                height = scaledHeight.toInt()
            }
            MeasureSpec.UNSPECIFIED -> height = this.scaledHeight.toInt()
        }
        setMeasuredDimension(width, height)
    }

    /**
     * The buffer and its canvas depend on both sides, so both are dropped, and onDraw rebuilds
     * them at the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (h != oldh) {
            stripeBitmap = null
        }
        bufferBitmap = null
        bufferCanvas = null
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Restarts the animation toward the stored target, animating from the value last drawn.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            setProgress(progressValue)
        }
    }

    override fun onDetachedFromWindow() {
        resumeOnAttach = progressAnimator != null
        stopProgressAnimator()
        super.onDetachedFromWindow()
    }

    /**
     * Listeners are removed before cancel because a cancelled Animator also reports its end, which
     * would otherwise reach onAnimationEnd and start the looping animator.
     */
    private fun stopProgressAnimator() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
    }

    /**
     * Accepts values from 0 to maxProgress inclusive; with the default max, 12001 throws. A valid
     * value restarts the animation from the value now drawn, with this object as its update and
     * end listener.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        if (progress < 0 || progress > maxProgress) {
            throw IllegalArgumentException(String.format("Invalid value '%d' - progress must be an integer in the range 0-%d", progress, maxProgress))
        }
        progressValue = progress
        clearAnimation()
        stopProgressAnimator()
        // For example, moving from 3000 to 9000 animates over six minutes and decelerates toward
        // 9000.
        val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(animatedProgress.toFloat(), progressValue.toFloat())
        progressAnimator.duration = TimeUnit.MINUTES.toMillis(6)
        progressAnimator.repeatMode = ValueAnimator.RESTART
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.addUpdateListener(this)
        progressAnimator.addListener(this)
        progressAnimator.start()
        this.progressAnimator = progressAnimator
    }

    companion object {
        /**
         * Used both as the ProgressBar max and as the default maxProgress.
         */
        private const val DEFAULT_MAX = 12000
    }
}
