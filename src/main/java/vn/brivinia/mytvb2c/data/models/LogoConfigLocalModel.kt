/*
 * Keeps an ImageView and a LogoConfigModel side by side as two nullable references that start null
 * and change only through their getter and setter pairs; nothing ties the two together.
 */
package vn.brivinia.mytvb2c.data.models

import android.widget.ImageView

class LogoConfigLocalModel {
    private var imageView: ImageView? = null
    private var logoConfigModel: LogoConfigModel? = null

    fun getImageView() : ImageView?{
        return imageView
    }
    fun setImageView(imageView: ImageView?) {
        this.imageView = imageView
    }

    fun getLogoConfigModel(): LogoConfigModel?{
        return logoConfigModel
    }

    fun setLogoConfigModel(logoConfigModel: LogoConfigModel?) {
        this.logoConfigModel = logoConfigModel
    }
}
