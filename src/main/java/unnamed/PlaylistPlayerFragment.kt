/*
 * Player fragment for a playlist of clips or music, built by one of two factories that put the
 * content, URL model and recommendation list into its arguments. createPlayer swaps in a playlist
 * controller after the base player exists. Clicking a recommendation marks that item played and
 * moves it to the end of the list. It then hands the reordered list to the music or clip router,
 * depending on the content type. For clips it also points an open clip detail fragment at the new
 * content.
 */
package unnamed

import android.os.Bundle
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.player.playlist.PlayListPlayerController
import vn.brivinia.mytvb2c.views.home.MainActivity

class PlaylistPlayerFragment : ContentPlayerFragment() {

    companion object {

        /**
         * Clip entry point: it writes plain keys, including is_single, and sets no content type,
         * so a click takes the clip branch unless contentType is set to the music value some other
         * way.
         */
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

        /**
         * Music entry point: its content type value is the same string that
         * onRecommendationClicked compares contentType against to choose the music route.
         */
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

    /**
     * super.createPlayer must run first, because the new controller needs mPlayer (asserted
     * non-null) and replaces whatever controller the base class set.
     */
    override fun createPlayer() {
        super.createPlayer()
        playerController = PlayListPlayerController(
            this,
            mPlayer!!, activity().findViewById(android.R.id.content)
        )
    }

    override fun onRecommendationClicked(contentModel: ContentModel.Data) {
        super.onRecommendationClicked(contentModel)
        // Last recommendation with the clicked content id; the first one if none matches
        var index = 0
        // Example: with [A, B, C] and B clicked, index becomes 1. B is flagged played, removed and
        // appended, giving [A, C, B]. An empty list makes recommendations[0] throw.
        recommendations.mapIndexed { i, item ->
            if (item.contentId == contentModel.contentId) {
                index = i
            }
        }
        val data = recommendations[index]
        data.played = true
        recommendations.removeAt(index)
        recommendations.add(data)
        // Both routers receive the reordered list, so played items sit at the end.
        if(contentType == "CommonPlayerFragment:TypeMusic"){
            ContentPlaybackRouter.getPlayListMusicUrl(
                activity() as MainActivity,
                contentModel,
                recommendations,
                true
            )
        }else{
            ContentPlaybackRouter.getPlayListClipUrl(
                activity() as MainActivity,
                contentModel,
                recommendations,
                true
            )
            // Only a clip detail fragment found by its class-name tag is updated. If none is
            // found, the safe call does nothing.
            val fragment =
                activity().getFragmentByTag(ClipDetailFragment::class.java.simpleName) as ClipDetailFragment?
            fragment?.updateContentId(
                contentModel.contentId,
                contentModel.typeId,
                contentModel.recommendation
            )
        }
    }

    /**
     * These flags enable the playlist, shuffle and repeat features and disable adding to
     * playlists, favourites and the plain recommendations list.
     */
    override fun hasRecommendationsPlayList() = true

    override fun hasAddContentPlayList() = false

    override fun canAddToFavList() = false

    override fun hasRecommendations() = false

    override fun canShuffle() = true

    override fun canRepeat() = true
}
