package unnamed

import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.privavel.b2c.androidtv.common.model.EncryptUrlModel

// The play address's fields in the getter forms the live-event player reads them in.

fun ContentUrlModel.getUrl(): String = url
fun ContentUrlModel.getEncrypt(): EncryptUrlModel = encrypt
fun ContentUrlModel.getThumbUrl(): String? = thumbUrl
fun ContentUrlModel.getLoopTrailer(): Int? = loopTrailer
fun ContentUrlModel.getPlayType(): Int? = playType
