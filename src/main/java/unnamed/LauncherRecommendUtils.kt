/*
 * Publishes recommendation rows to the Android TV home screen through the TvContractCompat channel
 * and preview-program provider. `handle` first removes the channel named after the app, then hands
 * each model to `createService` or `createContent` by its type. Each of those runs on its own
 * GlobalScope coroutine and looks up a channel by display name. It then clears or deletes that
 * channel's stored data and programs, and inserts fresh programs, creating the channel when it is
 * missing. Every pass records the channel id, type and items in AppStorage.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.model.LauncherRecommendModel

object LauncherRecommendUtils {

    /**
     * Turns one content item into a preview program bound to `channelId`. The content id is both
     * the argument of the playback link and the internal provider id, which ties each program back
     * to its item.
     */
    @SuppressLint("RestrictedApi")
    private fun buildContentProgram(channelId: Long, data: ContentModel.Data): PreviewProgram.Builder {
        val posterArtUri = Uri.parse(data.contentImage)
        val intentUri = TvRecommendationUri.buildPlaybackUri(channelId, data.contentId)


        return PreviewProgram.Builder().apply {
            setChannelId(channelId)
            setType(4)
            setTitle(data.contentTitle)
            setIntentUri(intentUri)
            setPosterArtUri(posterArtUri)
            setInternalProviderId(data.contentId)
        }
    }

    /**
     * Same shape as `buildContentProgram`, but takes its poster from the service's recommend logo
     * and its id from the service model.
     */
    @SuppressLint("RestrictedApi")
    private fun buildServiceProgram(channelId: Long, model: HomepageServiceModel): PreviewProgram.Builder {
        val posterArtUri = Uri.parse(model.moduleRecommendLogo)
        val intentUri = TvRecommendationUri.buildPlaybackUri(channelId, model.id)


        return PreviewProgram.Builder().apply {
            setChannelId(channelId)
            setType(4)
            setTitle(model.title)
            setIntentUri(intentUri)
            setPosterArtUri(posterArtUri)
            setInternalProviderId(model.id)
        }
    }

    /**
     * Inserts a preview channel and returns its row id, or 0 when the insert returns no URI.
     * Service channels all share one fixed system key. Content channels get a key built from the
     * name after `removeVNCharacter` and `replaceSpaceWithUnderscore`. On success the channel is
     * requested browsable and given the app logo.
     */
    private fun createChannel(context: Context, name: String, isServiceChannel: Boolean = false): Long{
        val intentUri = TvRecommendationUri.buildBrowseUri(name).toString()
        val builder = Channel.Builder().apply {
            val channelKey = if (isServiceChannel) "vn.mytvnet.b2cott.mytvb2c"
            else "vn.mytvnet.b2cott." + replaceSpaceWithUnderscore(removeVNCharacter(name))
            setType("TYPE_PREVIEW")
            setDisplayName(name)
            setSystemChannelKey(channelKey)
            setAppLinkIntentUri(Uri.parse(intentUri))
        }
        var rc: Long = 0
        val url = context.contentResolver?.insert(TvContractCompat.Channels.CONTENT_URI, builder.build().toContentValues())
        if (url != null) {
            rc = ContentUris.parseId(url)
            TvContractCompat.requestChannelBrowsable(context, rc)
            //update icon
            val bitmap = convertToBitmap(context, R.drawable.ic_recommend_b2c)
            ChannelLogoUtils.storeChannelLogo(context, rc, bitmap)
        }
        return rc
    }

    private fun deleteChannel(context: Context, channelId: Long) {
        context.contentResolver.delete(
            TvContractCompat.buildChannelUri(channelId),
            null,
            null
        )
    }

    private fun deletePreviewPrograms(context: Context, channelId: Long) {
        context.contentResolver.delete(
            TvContractCompat.buildPreviewProgramsUriForChannel(channelId),
            null,
            null
        )
    }

    /**
     * Scans every channel row and returns the id of the first whose display name equals the given
     * name exactly, or -1 when none match or the query returns no cursor. The `use` block closes
     * the cursor even on the early return from inside the loop.
     */
    fun findChannelId(context: Context, channelNameToFind: String): Long {
        val channelsUri = TvContractCompat.Channels.CONTENT_URI
        val sProjection = arrayOf(
            "_id",
            "display_name")
        val cursor =
            context.contentResolver.query(
                channelsUri, sProjection, null, null, null
            )
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    val channel = Channel.fromCursor(it)
                    DebugLog2.d(LauncherRecommendUtils::class.java.simpleName, "channel name: $channel")
                    channel.apply {
                        if (channelNameToFind == displayName)
                            return id
                    }
                } while (it.moveToNext())
            }
        }

        return -1
    }

    /**
     * Runs off the caller's thread on GlobalScope. When the channel exists or the list is empty,
     * stored data is first cleared. An existing channel with no data is deleted; an existing
     * channel with data only loses its programs, which are then reinserted. With id -1 and an
     * empty list, only the empty save under -1 happens.
     */
    fun createContent(context: Context, channel: LauncherRecommendModel) {
        GlobalScope.launch {
            var id = findChannelId(context, channel.title)
            if (id > -1 || channel.data.isEmpty()) {
                AppStorage.saveRecommendDataV2(
                    id, channel.type ?: "", ArrayList()
                )
            }
            if (id > -1 && channel.data.isEmpty()) {
                deleteChannel(context, id)
            } else if (id > -1) deletePreviewPrograms(context, id)
            // Computed before `id` is replaced by the inserted channel's id, so only a channel
            // created in this pass triggers the browsable request.
            val needShowChannel = (id == -1L && channel.data.isNotEmpty())
            if (channel.data.isNotEmpty()) {
                id = insertContents(context, channel, id)
                if (needShowChannel) {
                    val intent = Intent(
                        "android.media.tv.action.REQUEST_CHANNEL_BROWSABLE"
                    ).apply {
                        putExtra("android.media.tv.extra.CHANNEL_ID", id)
                    }
                    // The cast requires `context` to be an Activity; only a missing handler for
                    // the request is caught.
                    try {
                        (context as Activity).startActivityForResult(intent, 1320)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Mirrors `createContent`, but inserts service programs into a channel created with the shared
     * service key, and uses request code 0.
     */
    fun createService(context: Context, channel: LauncherRecommendModel) {
        GlobalScope.launch {
            var id = findChannelId(context, channel.title)
            if (id > -1 || channel.data.isEmpty()) {
                AppStorage.saveRecommendDataV2(
                    id, channel.type ?: "", ArrayList()
                )
            }
            if (id > -1 && channel.data.isEmpty()) {
                deleteChannel(context, id)
            } else if (id > -1) deletePreviewPrograms(context, id)
            val needShowChannel = (id == -1L && channel.data.isNotEmpty())
            if (channel.data.isNotEmpty()) {
                id = insertServices(context, channel, id)
                if (needShowChannel) {
                    val intent = Intent(
                        "android.media.tv.action.REQUEST_CHANNEL_BROWSABLE"
                    ).apply {
                        putExtra("android.media.tv.extra.CHANNEL_ID", id)
                    }
                    try {
                        (context as Activity).startActivityForResult(intent, 0)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The app-named channel is deleted synchronously before any coroutine is launched. Models
     * whose type is neither "service" nor "content" are skipped. Each dispatched model runs in its
     * own coroutine, so their provider writes may interleave.
     */
    fun handle(ctx: Context, data: List<LauncherRecommendModel>) {
        deleteExistingChannel(ctx)
        data.forEach {
            when(it.type) {
                "service" -> createService(ctx, it)
                "content" -> createContent(ctx, it)
            }
        }
    }

    /**
     * Finds the channel by the app name string and deletes it together with its row, if one
     * exists.
     */
    private fun deleteExistingChannel(ctx: Context) {
        val channelName = ctx.getString(R.string.app_name)
        val id = findChannelId(ctx, channelName)
        if (id > -1) ctx.contentResolver.delete(
            TvContractCompat.buildChannelUri(id),
            null,
            null
        )

    }

    /**
     * Creates the channel when `channelId` is -1, otherwise reuses it. `data.data` is serialized
     * to JSON and read back as a list of `ContentModel.Data` to give the items that type. One
     * preview program is inserted per item, and the untouched original list is then saved against
     * the channel id.
     */
    private fun insertContents(context: Context, data: LauncherRecommendModel, channelId: Long): Long {
        val id = if (channelId == -1L) createChannel(context, data.title) else channelId
        val listType = object : TypeToken<List<ContentModel.Data>>() {}.type
        val json = Gson().toJson(data.data)
        val list = Gson().fromJson<List<ContentModel.Data>>(json, listType)
        list.forEach { item ->
            val recommendation = buildContentProgram(id, item)
            context.contentResolver?.let {
                it.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, recommendation.build().toContentValues())
            }
        }
        AppStorage.saveRecommendDataV2(id, data.type ?: "", data.data)
        return id
    }

    /**
     * Service counterpart of `insertContents`. It converts the items to `HomepageServiceModel` the
     * same JSON way and creates missing channels with the shared service key.
     */
    private fun insertServices(context: Context, data: LauncherRecommendModel, channelId: Long): Long {
        val id = if (channelId == -1L) createChannel(context, data.title, true) else channelId
        val listType = object : TypeToken<List<HomepageServiceModel>>() {}.type
        val json = Gson().toJson(data.data)
        val list = Gson().fromJson<List<HomepageServiceModel>>(json, listType)
        list.forEach { item ->
            val recommendation = buildServiceProgram(id, item)
            context.contentResolver?.let {
                it.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, recommendation.build().toContentValues())
            }
        }
        AppStorage.saveRecommendDataV2(id, data.type ?: "", data.data)
        return id
    }

    /** The drawable (the channel's logo) drawn into a bitmap of its own size. */
    private fun convertToBitmap(context: Context, drawableId: Int): Bitmap =
        ContextCompat.getDrawable(context, drawableId)!!.toBitmap()
}
