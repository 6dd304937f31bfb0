/*
 * A list item that shows a loading skeleton. showPlaceholder sets a placeholder image and title
 * background, then starts a fade loop over the whole item. Each item's loop is offset by its
 * adapter position, so neighbouring rows pulse one after another.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pio.enf.navigatiON.R

class PlaceholderViewHolder(val binding: ItemPlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Looks up the image view, which must be present in the layout
        val imageView: ImageView = itemView.findViewById(R.id.image)
    }

    val titleView: TextView = itemView.findViewById(R.id.title)

    /**
     * Alpha goes 1 to 0 to 1 every 1000 ms and repeats forever, so each cycle starts and ends
     * opaque.
     */
    private val placeholderAnimator = ObjectAnimator.ofFloat(itemView, View.ALPHA, 1f, 0f, 1f).apply {
        repeatCount = ObjectAnimator.INFINITE
        duration = 1000L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

            // Restores full opacity once the loop is ended or cancelled, so the item is not left
            // faded.
            override fun onAnimationEnd(animation: Animator) {
                itemView.alpha = 1.0f
            }
        })
    }

    fun showPlaceholder() {
        // Starts the loop from the shared clock, with each row 30 ms behind the one above. For
        // example, a clock of 12345 at position 3 gives (12345 - 90) % 1000 = 255 ms.
        placeholderAnimator.currentPlayTime = (SystemClock.elapsedRealtime() - bindingAdapterPosition * 30L) % 1000L
        placeholderAnimator.start()
        binding.image.setImageResource(R.drawable.image_placeholder)
        titleView.text = null
        titleView.setBackgroundResource(R.drawable.text_placeholder)
    }
}
