package unnamed

import android.util.Base64
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import vn.privavel.b2c.androidtv.common.model.DrmModel
import org.json.JSONObject

/**
 * Widevine sessions for DRMtoday content (drm_provider "3"): licences come from the model's licence
 * server with its asset and variant ids, and each request carries the user and session as
 * dt-custom-data, as ExoImaPlayer builds them for a DRM media item.
 */
class DrmTodaySessionProvider(private val drmModel: DrmModel?) : DrmSessionManagerProvider {
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        val model = drmModel ?: return DrmSessionManager.DRM_UNSUPPORTED
        var license = model.licenseServer
        if (!model.drmTodayAssetId.isNullOrEmpty()) license = "$license?assetId=${model.drmTodayAssetId}"
        if (!model.variantId.isNullOrEmpty()) license = "$license&variantId=${model.variantId}"
        val customData = JSONObject().apply {
            put("userId", model.drmTodayUserId)
            put("sessionId", model.drmTodaySession)
            put("merchant", null)
        }.toString().toByteArray()
        val callback = HttpMediaDrmCallback(license, PlayerTrackHelper.getHttpDataSourceFactory())
        callback.setKeyRequestProperty("dt-custom-data", Base64.encodeToString(customData, Base64.NO_WRAP))
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(callback)
    }
}
