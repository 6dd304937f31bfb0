/*
 * Extension that starts a Glide request from the receiving ScreenContext, loads the image at
 * imageUrl and puts it into targetView. A listener decides which load outcomes Glide still handles
 * itself.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

fun ScreenContext.loadImage(imageUrl: String, extra: String?, targetView: ImageView)  {
    GlideApp.with(this)
        .load(imageUrl)
        .listener(object : RequestListener<Drawable> {
            // Returning true marks the failure as handled, so Glide does not pass it on to the
            // target's own failure handling.
            override fun onLoadFailed(
                ex: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFailed: Boolean
            ) = true

            // Returning false lets Glide set the loaded drawable into targetView as usual.
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ) = false
        })
        .into(targetView)
}
