/*
 * Keeps home-page recommendation rows in memory and per profile in the database, and merges them
 * into the page-two rows. getRecommendContent fetches in the background, replaces the in-memory
 * list on the main thread, marks it loaded and rewrites the profile's database rows with an expiry
 * time. mergeData inserts the in-memory rows, and mergeDataWithDB inserts the stored ones, each at
 * its sortOrder. saveDataPage2 must run first for either merge to have base rows. saveWatched
 * restarts an idle timer that refetches when it fires.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.data.models.RecommendContentModel
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.data.models.createRecommendContentRoomModel

object HomePageRecommendCacheManager {
    /**
     * Replaced only on the main thread inside getRecommendContent and read by mergeData.
     */
    private val recommendList = ArrayList<RecommendContentModel>()
    private val handler = Handler(Looper.getMainLooper())
    private val api by lazy { RecommendContentRepositoryImpl() }
    private val dao by lazy { RecommendRepositoryImpl(App.appDatabase) }
    private val refreshRunnable = Runnable {
        refresh()
    }
    /**
     * Base rows for both merges, set only through saveDataPage2.
     */
    private val pageTwoData = ArrayList<HomeVodModelV2>()
    /**
     * Becomes true after the first successful non-empty fetch and is never reset here.
     */
    private val loaded = AtomicBoolean(false)

    private fun refresh() {
        getRecommendContent()
    }

    private fun getDao() = dao as RecommendContentDao2

    private fun getApi() = api as RecommendContentApi

    private suspend fun saveToDB(list: List<RecommendContentModel>) {
        // Existing rows for the current profile are deleted first, so every save replaces that
        // profile's cache.
        getDao().deleteRecommendByProfileId(ProfileManager.currentProfileId)
        if (list.isEmpty()) {
            return
        }
        for (item in list) {
            val model = createRecommendContentRoomModel {
                this.profileId = ProfileManager.currentProfileId
                this.text = item.text
                this.sortOrder = item.sortOrder
                this.posterLayout = item.posterLayout
                this.dataJson = GsonProvider.convertToString(item.data)
                val current = ApiConfig.currentTime
                // Expiry is configured in days, stored as a millisecond timestamp
                val expireDays = (ApiConfig.recommendContentConfig?.expireTime ?: 7)
                // With the default of 7 days this adds 7 × 86,400,000 = 604,800,000 ms to the
                // current time.
                this.expireDate = current + expireDays * 24 * 60 * 60 * 1000
            }
            getDao().saveToDB(model)
        }
    }

    private fun scheduleRefresh() {
        // Removing the pending runnable first makes repeated calls restart the countdown instead
        // of queueing several refreshes.
        handler.removeCallbacks(refreshRunnable)
        // idleTime is in seconds, so the default of 300 gives a delay of 300,000 ms.
        handler.postDelayed(
            refreshRunnable,
            (ApiConfig.recommendContentConfig?.idleTime ?: 300) * 1000L
        )
    }

    fun getRecommendContent() {
        GlobalScope.launch {
            // A failed response or an empty list leaves the memory list, the loaded flag and the
            // database unchanged.
            val response = getApi().getRecommendContentHome()
            if (response.isSuccess) {
                val data = response.getOrNull()?.data
                if (!data.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        recommendList.clear()
                        recommendList.addAll(data)
                    }
                    loaded.set(true)
                    saveToDB(data)
                }
            }
        }
    }

    fun mergeData(callback: (List<HomeVodModelV2>, isMerged: Boolean) -> Unit) {
        if (recommendList.isNotEmpty() && loaded.get()) {
            val list = ArrayList<HomeVodModelV2>()
            // Works on a copy, so the inserts never alter pageTwoData itself.
            list.addAll(pageTwoData)
            for (item in recommendList) {
                val itemList = ArrayList<ContentModel.Data>()
                for (item2 in item.data) {
                    itemList.add(
                        ContentModel.Data(
                            contentId = item2.contentId,
                            contentTitle = item2.contentName,
                            contentVerPoster = item2.contentVerPoster,
                            typeId = item2.typeId,
                            typeGroup = item2.typeGroup
                        )
                    )
                }
                // A row takes its typeId from its first item, and an empty row gets "".
                val typeId = if (itemList.isNotEmpty()) itemList[0].typeId else ""
                val model = HomeVodModelV2(
                    title = item.text,
                    typeId = typeId,
                    posterLayout = item.posterLayout,
                    data = itemList
                )
                // Insert at the configured position, or append when it lies past the end
                if (list.size < item.sortOrder) {
                    // With 3 rows and sortOrder 5 the row is appended at index 3. With sortOrder 2
                    // it goes to index 2 and later rows shift, so each insert moves where the
                    // following ones land.
                    list.add(model)
                } else list.add(item.sortOrder, model)
            }
            // The callback runs synchronously on the caller's thread. The fallback passes
            // pageTwoData itself rather than a copy.
            callback.invoke(list, true)
        } else callback.invoke(pageTwoData, false)
    }

    fun mergeDataWithDB(callback: (list: List<HomeVodModelV2>) -> Unit) {
        // The page-two rows are copied before the coroutine starts, so a later saveDataPage2 does
        // not affect this merge.
        val list = ArrayList<HomeVodModelV2>()
        list.addAll(pageTwoData)
        // The query and the callback both run in a main-dispatched coroutine, so the callback is
        // delivered on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val modelList = getDao().getRecommendationsByProfile(ProfileManager.currentProfileId)
            if (modelList.isNotEmpty()) {
                val gson = GsonProvider.gson
                val type = object : TypeToken<List<RecommendContentModel.Data>>() {}.type
                for (item in modelList) {
                    // Decodes the JSON that saveToDB wrote with GsonProvider back into the item
                    // list.
                    val items = gson.fromJson<List<RecommendContentModel.Data>>(item.dataJson, type)
                    val dataList = ArrayList<ContentModel.Data>()
                    for (item2 in items) {
                        dataList.add(
                            ContentModel.Data(
                                contentId = item2.contentId,
                                contentTitle = item2.contentName,
                                contentVerPoster = item2.contentVerPoster,
                                typeId = item2.typeId,
                                typeGroup = item2.typeGroup
                            )
                        )
                    }
                    val typeId = if (dataList.isNotEmpty()) dataList[0].typeId else ""
                    val model = HomeVodModelV2(
                        title = item.text,
                        typeId = typeId,
                        posterLayout = item.posterLayout,
                        data = dataList
                    )
                    // Uses the same append-or-insert rule by sortOrder as mergeData.
                    if (list.size < item.sortOrder) {
                        list.add(model)
                    } else list.add(item.sortOrder, model)
                }
            }
            // This is called even when the profile has no stored rows, and then it gets just the
            // page-two copy.
            callback.invoke(list)
        }
    }

    fun saveDataPage2(data: List<HomeVodModelV2>) {
        pageTwoData.clear()
        pageTwoData.addAll(data)
    }

    fun saveWatched(params: RequestParam) {
        GlobalScope.launch {
            val response = getApi().saveContentWatched(params)
            if (response.isSuccess) {
                val data = response.getOrNull()
                // A refresh is scheduled only when the server returns the SUCCESS result code.
                if (data?.result == ResponseErrorCode.SUCCESS.value) {
                    scheduleRefresh()
                }
            }
        }
    }
}
