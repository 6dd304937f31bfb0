package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

fun ScreenContext.loadImage(imageUrl: String, extra: String?, targetView: ImageView)  {
    GlideApp.with(this)
        .load(imageUrl)
        .listener(object : ImageRequestListener<Drawable> {
            // Returning true marks the failure handled, so Glide skips the target's onLoadFailed
            // and sets no error drawable.
            override fun onLoadFailed(
                ex: ImageLoadException?,
                model: Any?,
                target: ImageTarget<Drawable>?,
                isFailed: Boolean
            ) = true

            // Returning false lets Glide put the image into targetView.
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: ImageTarget<Drawable>?,
                dataSource: ImageDataSource?,
                isFirstResource: Boolean
            ) = false
        })
        .into(targetView)
}
