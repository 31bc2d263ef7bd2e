/*
 * Feeds one ValueAnimator into one of three views chosen by kind: kind 0 scales an end icon by the
 * animated value, kind 1 copies it into a line's progress, and any other kind only redraws the
 * progress bar.
 */
package app.ui.click3

import android.animation.ValueAnimator
import app.ui.click3.ClearTextEndIcon
import app.ui.click3.TextFieldEndIcon
import ru.cybenia.app.global.ui.view.SpreadLineView
import ru.cybenia.app.global.ui.view.CybeniaProgressBar

class AnimatorUpdateDispatcher(val target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (this.kind) {
            0 -> {
                val searchFieldController: TextFieldEndIcon = target as ClearTextEndIcon
                // The animator must produce Float values, or this cast throws.
                val floatValue = animator.animatedValue as Float
                // Both axes get the same value, so 0.5 shrinks the icon uniformly to half size.
                searchFieldController.endIconView.scaleX = floatValue
                searchFieldController.endIconView.scaleY = floatValue
            }
            1 -> {
                val spreadLineView = target as SpreadLineView
                spreadLineView.progress = animator.animatedValue as Float
                spreadLineView.invalidate()
            }
            else -> {
                val progressBar = target as CybeniaProgressBar
                progressBar.invalidate()
            }
        }
    }
}
