/*
 * Loads an image into a CustomImageView with Glide and clips it to rounded corners. The shape
 * argument picks which corners are rounded, both in the Glide transform and, on API 21 and later,
 * in the view outline. A null uri loads only the fallback drawable. Otherwise the uri is loaded
 * with cross-fade, placeholder, error image and switchable disk caching. The extension function
 * forwards to the same loader with its receiver as the target.
 */
package unnamed

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

fun loadImageUri(
    imageView: CustomImageView,
    uri: String?,
    placeholderUri: String?,
    errorDrawable: Drawable?,
    fallbackDrawable: Drawable?,
    radius: Float = 0f,
    shape: String? = "top",
    caching: Boolean = true,
    placeholderDrawable: Drawable?
) {
    // A null shape falls back to rounding the top corners, the same as the default.
    val shape = shape ?: "top"
    // A radius of 0 selects the _3sdp dimension, so square corners cannot be asked for here. For
    // example, 12f rounds by 12 px, while 0f rounds by the resolved dimension.
    val cornerRadius = if (radius == 0f) {
        imageView.context.resources.getDimension(pio.enf.navigatiON.R.dimen._3sdp)
    } else {
        radius
    }
    // MARK: - Setup request option
    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
        .transform(
            when (shape) {
                "top" -> GranularRoundedCorners(cornerRadius, cornerRadius, 0f, 0f) // Round corners for top-left and top-right
                "left" -> GranularRoundedCorners(cornerRadius, 0f, 0f, cornerRadius) // Round corners for top-left and bottom-left
                else -> RoundedCorners(cornerRadius.toInt())// Round all corners
            }
        )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The outline uses the radius as passed in, not the resolved corner radius
        imageView.outlineProvider = object : ViewOutlineProvider() {
            // For "top", the rectangle reaches radius pixels below the view, so its bottom corners
            // lie outside and only the top two show as rounded. For example, a 100x60 view with
            // radius 8 gets a 100x68 rect. "left" extends the same way to the right.
            override fun getOutline(view: View?, outline: Outline?) {
                when (shape) {
                    "top" -> outline?.setRoundRect(
                        0,
                        0,
                        view!!.width,
                        (view.height + radius).toInt(),
                        radius
                    )

                    "left" -> outline?.setRoundRect(
                        0,
                        0,
                        (view!!.width + radius).toInt(),
                        view.height,
                        radius
                    )

                    else -> outline?.setRoundRect(
                        0,
                        0,
                        view!!.width,
                        view.height,
                        radius
                    )
                }
            }
        }
        // Without clipToOutline, the outline would not clip the drawn image.
        imageView.clipToOutline = true
    }

    // With no uri, the fallback goes through the same rounding options, without an error or
    // placeholder. If there is no fallback, the view is left as it is.
    if (uri == null) {
        if (fallbackDrawable != null)
            GlideApp.with(imageView.context)
                .applyDefaultRequestOptions(options)
                .load(fallbackDrawable)
                .into(imageView)
        return
    }

    // The per-request strategy overrides the AUTOMATIC default in options: caching true uses ALL
    // and false uses NONE. A missing errorDrawable falls back to no_image_channel.
    GlideApp.with(imageView.context)
        .applyDefaultRequestOptions(options)
        .load(uri)
        .error(errorDrawable ?: ContextCompat.getDrawable(imageView.context, pio.enf.navigatiON.R.drawable.no_image_channel))
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(placeholderDrawable)
        .diskCacheStrategy(if (caching) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .listener(object : RequestListener<Drawable> {
            // Returning false from both callbacks lets Glide set the error or loaded image on the
            // view itself.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(imageView)
}

/** The receiver form of loadImageUri that the programme guide uses; no placeholder by default. */
@JvmName("loadImageUriOn")
fun CustomImageView.loadImageUri(
    uri: String?,
    placeholderUri: String?,
    errorDrawable: Drawable?,
    fallbackDrawable: Drawable?,
    radius: Float = 0f,
    shape: String? = "top",
    caching: Boolean = true,
    placeholderDrawable: Drawable? = null
) = loadImageUri(this, uri, placeholderUri, errorDrawable, fallbackDrawable, radius, shape, caching, placeholderDrawable)
