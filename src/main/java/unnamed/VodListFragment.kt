/*
 * Shows a paged grid of content for one category, set up entirely from the Bundle arguments that
 * newInstance writes. onCreate builds a presenter and copies the category arguments into fields.
 * setupView then picks a mode. In channel mode the list comes from the local cache or from the
 * presenter's favourite and my-list calls, with no search and no load-more. In VOD mode with
 * cate_node_type "1", subcategories are fetched first and onCategories chooses one before getData
 * requests page 1; any other node type requests page 1 at once. Presenter results return through
 * onCategories, onSuccess, onMenuLeft and the error callbacks, which update the adapter and
 * messages.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.data.models.ListVodModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import java.util.Collections
import java.util.concurrent.Callable

class VodListFragment : BaseListFragment<ContentModel.Data, BingItemContentViewV2, ChannelPresenter>(), CategoryView {
    /**
     * Subcategories from the last onCategories call; indexCateSelected indexes into this list, and
     * getData reads it only when cateNodeType is "1".
     */
    private var cateList = mutableListOf<CateModel.Data>()

    /**
     * Starts from the cate_id argument but can be replaced: setupView may take it from
     * params_list_api, and getData overwrites it from the selected subcategory.
     */
    var cateId = ""
    /**
     * "1" means this category's subcategories must be loaded before any list request.
     */
    private var cateNodeType = ""
    private var typeId = ""
    private var cateName = ""

    /**
     * A presenter is built with this fragment and a new repository before the arguments are read,
     * so setupView and getData can use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VodListPresenter(this, CommonVodRepositoryImpl())
        cateId = getStringInArguments("cate_id", "")
        typeId = getStringInArguments("type_id", "")
        cateNodeType = getStringInArguments("cate_node_type", "")
        cateName = getStringInArguments("cate_name", "")
    }

    /**
     * Vertical posters fit 5 per row; every other layout gets 4.
     */
    override fun getColumns() = if (posterLayout == PosterLayout.VERTICAL.value) 5 else 4

    override fun getCateSurveyModel() = cateId

    override val moduleId get() = getStringInArguments("module_id")

    /**
     * Uses the api_cate_url argument if it is set. Otherwise it finds the apiMapping entry whose
     * "id" equals service_id and returns its "api_category". It returns "" when neither exists.
     */
    private fun getApiCateUrl(): String {
        var apiListUrl = getStringInArguments("api_cate_url")
        if (!TextUtils.isEmpty(apiListUrl)) {
            return apiListUrl
        } else {
            apiListUrl = ""
            ApiConfig.instance.apiMapping.firstOrNull {
                it.asJsonObject.getString("id") == getStringInArguments("service_id")
            }?.let {
                apiListUrl = it.asJsonObject.getString("api_category")
                return apiListUrl
            }
        }
        return ""
    }

    /**
     * Same lookup as getApiCateUrl, but reads the api_list_url argument or the mapping's
     * "api_list" value.
     */
    private fun getApiListUrl(): String {
        var apiListUrl = getStringInArguments("api_list_url")
        if (!TextUtils.isEmpty(apiListUrl)) {
            return apiListUrl
        } else {
            apiListUrl = ""
            ApiConfig.instance.apiMapping.firstOrNull {
                it.asJsonObject.getString("id") == getStringInArguments("service_id")
            }?.let {
                apiListUrl = it.asJsonObject.getString("api_list")
                return apiListUrl
            }
        }
        return ""
    }

    /**
     * Writes go straight to super. On reads, a non-empty base name is returned unchanged, except
     * "worldcup_2022", which becomes "worldcup_2022_category". An empty base name falls back to
     * the service's "screen_list" mapping, or to "".
     */
    override var screenName: String
        set(value) { super.screenName = value }
        get() {
        var screenName: String = super.screenName
        if (!TextUtils.isEmpty(screenName)) {
            if (screenName == "worldcup_2022") screenName = "worldcup_2022_category"
        } else {
            screenName = ""
            ApiConfig.instance.apiMapping.firstOrNull {
                it.asJsonObject.getString("id") == getStringInArguments("service_id")
            }?.let {
                screenName = it.asJsonObject.getString("screen_list")
                return screenName
            }
        }
        return screenName
    }

    override val screenCateId get() = cateId

    override val screenTypeId get() = typeId

    /**
     * With setup_new_module set, the item is tagged with moduleId and played through
     * playContentV2; otherwise playContent is used. Both paths cast the host to MainActivity, so
     * the fragment must be hosted there.
     */
    override fun initializeAdapter() = ContentListAdapter(activity(), posterLayout) { selectedItem ->
        if (getBooleanInArguments("setup_new_module", false)) {
            val activity = activity() as MainActivity
            selectedItem.moduleServiceId = moduleId
            ContentPlayer.playContentV2(activity, selectedItem, ScreenReferModel(oldScreen = screenName, contentId = selectedItem.contentId))
        } else {
            ContentPlayer.playContent(activity() as MainActivity, selectedItem, ScreenReferModel(oldScreen = screenName, contentId = selectedItem.contentId))
        }
    }

    override fun setupView() {
        super.setupView()
        // Channel mode applies to non-my-list entries whose service is CHANNEL or whose typeId is
        // "1". Its data is local or fetched without paging, so the progress bar and search are
        // hidden.
        if (!getBooleanInArguments("is_mylist") && (getStringInArguments("service_id") == ServiceType.CHANNEL.value || typeId == "1")) {
            hideProgressBar()
            hideSearchView()
            setupCateNameSimple(cateName)
            // cateId "0" goes to getChannelFavList and "-11" to getChannelMyList. Any other id is
            // filled synchronously from ChannelCateCache.
            when (cateId) {
                "0" -> presenter.getChannelFavList(moduleId)
                "-11" -> presenter.getChannelMyList(moduleId, true)
                else -> {
                    // Sorting happens on this fresh list, so the list the cache returned keeps its
                    // order.
                    val listContent = arrayListOf<ContentModel.Data>()
                    listContent.addAll(ChannelCateCache.getChannelList(cateId))
                    Collections.sort(listContent, ChannelComparator(cateId))
                    updateData(listContent)
                    presenter.getMenuLeft(moduleId)
                }
            }
        } else {
            enableSearch()
            // In this branch getData is not called here; onCategories calls it after a subcategory
            // is chosen.
            if (cateNodeType == "1") {
                presenter.getCategories(cateId, typeId, getApiCateUrl(), paramsCateApi)
            } else {
                setupCateNameSimple(cateName)
                // Takes cate_id from the query-style params, e.g. "a=1&cate_id=42" gives "42".
                // "cate_id=" splits into two parts and sets cateId to "". "cate_id=1=2" splits
                // into three parts and is ignored.
                if (!TextUtils.isEmpty(paramsListApi)) {
                    paramsListApi?.split("&")?.firstOrNull {
                        it.startsWith("cate_id=")
                    }?.takeIf {
                        it.isNotEmpty()
                    }?.split("=")?.takeIf {
                        it.size == 2
                    }?.get(1)?.let {
                        cateId = it
                    }
                }
                getData(1, true)
            }
        }
        setupCateLogo(getStringInArguments("logo", ""))
    }

    /**
     * Channel lists are loaded in one go, so paging is turned off for that service.
     */
    override fun enableLoadMore() = getStringInArguments("service_id") != ServiceType.CHANNEL.value

    /**
     * super.getData runs first, even when the early return below sends no request.
     */
    override fun getData(page: Int, isResetTolerant: Boolean) {
        super.getData(page, isResetTolerant)
        var cateCode = ""
        // This local shadows the field. The field decides the mode, and this value, the selected
        // subcategory's node type, is what gets sent.
        var cateNodeType = ""
        var parentId = ""
        var params = paramsListApi ?: ""
        if (this.cateNodeType == "1") {
            // Until onCategories fills cateList, or if the index is stale, no request is made.
            if (indexCateSelected < 0 || indexCateSelected >= cateList.size) return
            cateList[indexCateSelected].let {
                cateId = it.cateId ?: ""
                typeId = it.typeId ?: ""
                cateCode = it.cateCode ?: ""
                cateNodeType = it.cateNodeType ?: ""
                parentId = it.parentId ?: ""
                params = it.paramsList ?: ""
            }
        }
        // With setup_new_module, params is the subcategory's paramsList or the list params;
        // otherwise paramsApi is sent. Outside node type "1", cateCode, cateNodeType and parentId
        // stay "".
        presenter.getList(
            cateId,
            typeId,
            cateCode,
            cateNodeType,
            parentId,
            posterLayout,
            page,
            getApiListUrl(),
            if (getBooleanInArguments("setup_new_module", false)) params else paramsApi,
            moduleId,
            isResetTolerant
        )
    }

    /**
     * The no-data message appears only when nothing is shown yet, so an empty later page leaves
     * loaded items in place.
     */
    override fun onDataNull() {
        if (checkAdapterListEmpty()) {
            setMessageError(resources.getString(R.string.no_data))
        }
    }

    override fun onCateClicked(position: Int, item: CateModel.Data) {
        super.onCateClicked(position, item)
        // The index must be set before getData, which reads the selected subcategory from it.
        indexCateSelected = position
        resetPagingAndAdapter()
        getData(1)
    }

    override fun onCategories(data: List<CateModel.Data>) {
        cateList.clear()
        cateList.addAll(data)
        indexCateSelected = 0
        // The default selection is the first subcategory. A non-empty cate_id_active that matches
        // a subcategory's cateId selects that one instead.
        getStringInArguments("cate_id_active").takeIf {
            it.isNotEmpty()
        }?.let {
            findIndex(data) {cate ->
                cate.cateId == it
            }.takeIf {
                it > -1
            }?.let {
                indexCateSelected = it
            }
        }
        cateList[indexCateSelected].isChecked = true
        // The second argument counts from the end: with 5 subcategories and index 1 it is 3.
        setupCate(ArrayList(cateList), data.size - 1  - indexCateSelected)
        getData(1, true)
    }

    override fun onMenuLeft(data: List<MenuSupportModel>?) {
        setMenuLeftData(data)
    }

    override fun onSuccess(result: ListVodModel) {
        // The response's items go to updateData, and its left menu replaces the current one.
        updateData(result.data!!.toMutableList())
        setMenuLeftData(result.menuLeft)
    }

    /**
     * As in onDataNull, the message shows only when the adapter holds no items.
     */
    override fun onErrorWithResult(code: Int, msg: String) {
        if (checkAdapterListEmpty()) {
            setMessageError(msg)
        }
    }

    override fun <Z : Any?> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    /**
     * Every loadingType shows the same progress bar.
     */
    override fun showLoading(loadingType: LoadingType) {
        showProgressBar()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        hideProgressBar()
    }

    companion object {
        /**
         * Copies the category into arguments. This overload also writes cate_id, api_url and
         * param_api, and never writes is_mylist. poster_layout uses the model's value unless it is
         * 0: model 0 with default 2 gives 2.
         */
        fun newInstance(
            cateModel: CateModel.Data,
            logo: String,
            serviceId: String,
            moduleId: String = "",
            setupNewModule: Boolean = false,
            modelSurvey: ScreenReferModel? = null,
            defaultPosterLayout: Int = 0, // Set poster layout
            cateIdActive: String? = null
        ): VodListFragment {
            val fragment =
                VodListFragment()
            val bundle = Bundle()
            bundle.putString("logo", logo)
            bundle.putString("cate_name", cateModel.cateName)
            bundle.putString("cate_id", cateModel.cateId)
            bundle.putString("type_id", cateModel.typeId)
            bundle.putString("api_cate_url", cateModel.apiCateUrl)
            bundle.putString("params_cate_api", cateModel.paramsCate)
            bundle.putString("api_list_url", cateModel.apiListUrl)
            bundle.putString("params_list_api", cateModel.paramsList)
            bundle.putString("cate_node_type", cateModel.cateNodeType)
            bundle.putString("api_url", cateModel.apiUrl)
            bundle.putString("param_api", cateModel.paramsApi)
            bundle.putString("service_id", serviceId)
            bundle.putBoolean("setup_new_module", setupNewModule)
            bundle.putString("module_id", moduleId)
            bundle.putInt(
                "poster_layout",
                if (cateModel.posterLayout != 0) cateModel.posterLayout else defaultPosterLayout
            )
            bundle.putString("cate_id_active", cateIdActive)
            bundle.putParcelable("model", cateModel)
            // Data Survey
            modelSurvey?.let {
                // The screen-refer model is stored only when one is given.
                bundle.putParcelable("data_screen_refer", it)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This overload writes no cate_id, so cateId starts as "" unless params_list_api holds a
         * cate_id entry. is_mylist is true when shortcutTypeCode is non-empty, which keeps
         * setupView out of channel mode.
         */
        fun newInstance(
            cateModel: HomeVodModelV2,
            logo: String,
            serviceId: String,
            moduleId: String = "",
            setupNewModule: Boolean = false,
            modelSurvey: ScreenReferModel? = null,
            defaultPosterLayout: Int = 0, // Set poster layout
            cateIdActive: String? = null
        ): VodListFragment {
            val fragment =
                VodListFragment()
            val bundle = Bundle()
            bundle.putString("logo", logo)
            bundle.putString("cate_name", cateModel.cateName)
            bundle.putString("type_id", cateModel.typeId)
            bundle.putString("api_cate_url", cateModel.apiCateUrl)
            bundle.putString("api_list_url", cateModel.apiListUrl)
            bundle.putString("cate_node_type", cateModel.cateNodeType)
            bundle.putString("params_cate_api", cateModel.paramsCate)
            bundle.putString("params_list_api", cateModel.paramsList)
            bundle.putString("service_id", serviceId)
            bundle.putBoolean("is_mylist", !cateModel.shortcutTypeCode.isNullOrEmpty())
            bundle.putBoolean("setup_new_module", setupNewModule)
            bundle.putString("module_id", moduleId)
            bundle.putString("cate_id_active", cateIdActive)
            bundle.putInt(
                "poster_layout",
                if (cateModel.posterLayout != 0) cateModel.posterLayout else defaultPosterLayout
            )
            bundle.putParcelable("model", cateModel)
            // Data Survey
            modelSurvey?.let {
                bundle.putParcelable("data_screen_refer", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
