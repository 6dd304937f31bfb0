package unnamed

import android.os.Bundle
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.privavel.b2c.androidtv.common.model.ContentModel

/**
 * Beginning of the playlist player (clips, music), standing in for
 * src/main/java/unnamed/PlaylistPlayerFragment.kt, which stays on excluded-sources.txt until its
 * own issue brings it with its chain; that issue deletes this file. MainActivity opens it with the
 * item, its address and the list, as the tree's file takes them.
 */
class PlaylistPlayerFragment : ContentPlayerFragment() {
    companion object {
        fun playClip(
            contentId: String,
            contentName: String,
            typeId: String,
            isSingle: Boolean,
            recommendation: String,
            contentUrlModel: ContentUrlModel,
            recommendations: ArrayList<ContentModel.Data>
        ): PlaylistPlayerFragment = PlaylistPlayerFragment().apply {
            arguments = Bundle().apply {
                putString("content_id", contentId)
                putString("content_name", contentName)
                putString("type_id", typeId)
                putBoolean("is_single", isSingle)
                putParcelable("content_url_model", contentUrlModel)
                putString("is_recommendation", recommendation)
                putParcelableArrayList("recommendations", recommendations)
            }
        }

        fun playMusic(
            contentTypeId: String,
            contentName: String,
            contentId: String,
            contentUrlModel: ContentUrlModel,
            recommendation: String,
            recommendations: ArrayList<ContentModel.Data>
        ): PlaylistPlayerFragment = PlaylistPlayerFragment().apply {
            arguments = Bundle().apply {
                putString("CommonPlayerFragment:ContentType", "CommonPlayerFragment:TypeMusic")
                putString("CommonPlayerFragment:TypeId", contentTypeId)
                putString("CommonPlayerFragment:Title", contentName)
                putString("CommonPlayerFragment:ContentId", contentId)
                putParcelable("content_url_model", contentUrlModel)
                putString("is_recommendation", recommendation)
                putParcelableArrayList("recommendations", recommendations)
            }
        }
    }
}
