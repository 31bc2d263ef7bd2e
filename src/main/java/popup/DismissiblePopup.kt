/*
 * Builds a black full-screen PopupWindow and shows it from the constructor. Its ViewPager2 pages
 * through the image strings, and a close mark sits on top. Each page binds one string, either
 * through Coil or by decoding base64 into a bitmap.
 */
package popup

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load

/**
 * A full-screen gallery over the anchor's window, opened at the given position. Each image is a
 * web address or base64 data. The close mark dismisses it.
 */
class DismissiblePopup(context: Context, anchor: View, private val images: List<String>, position: Int) {
    private val popup: PopupWindow

    init {
        val pager = ViewPager2(context).apply { adapter = ImagesAdapter(images) }
        val close = AppCompatTextView(context).apply {
            text = "✕"
            textSize = 24f
            setTextColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
            setOnClickListener { dismiss() }
        }
        val root = FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(close, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.END))
        }
        // Passing true makes the window focusable, and MATCH for both sizes makes it cover the
        // anchor's whole window.
        popup = PopupWindow(root, MATCH, MATCH, true).apply { setBackgroundDrawable(ColorDrawable(Color.BLACK)) }
        // The page is set before showing and without smooth scrolling, so the popup opens on
        // position instead of sliding to it.
        pager.setCurrentItem(position, false)
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    fun dismiss() = popup.dismiss()

    private class ImagesAdapter(val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            val image = images[position]
            // The prefix test also accepts https addresses. Any other string, even a file path,
            // goes down the base64 branch.
            if (image.startsWith("http")) {
                view.load(image)
            } else {
                // substringAfter returns the whole string when the base64, marker is absent, so
                // both data URIs and bare base64 decode. Malformed base64 makes Base64.decode
                // throw IllegalArgumentException.
                val bytes = Base64.decode(image.substringAfter("base64,"), Base64.DEFAULT)
                // decodeByteArray yields null for bytes that are not an image, which leaves the
                // page blank.
                view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
        }

        override fun getItemCount() = images.size
    }

    companion object {
        @JvmField val DEFAULT_FLAGS = 0
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
