/*
 * Shows a paged grid of content for one category, optionally with a row of subcategories above it.
 * The factory arguments are copied into fields in onCreate. setupView then picks a path: channel
 * services are filled from favourites, the user's own list or a cache; category nodes of type "1"
 * fetch subcategories first; anything else loads page 1 directly. getData builds the list request
 * from these fields or from the selected subcategory and passes it to the presenter, whose results
 * come back through onSuccess, onCategories and the error callbacks. Every view accessor casts
 * binding to the generated class that matches getLayout's layout.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import java.util.ArrayList
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.privavel.b2c.androidtv.common.widget.CustomHorizontalGridView
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2
import vn.brivinia.mytvb2c.data.models.ListVodModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity
import vn.brivinia.mytvb2c.views.home.MainActivity

class ContentGridFragment :
        BaseListFragment<ContentModel.Data, BingItemContentViewV2, ChannelPresenter>(), CategoryView {

    /**
     * Holds the subcategories from the last onCategories call; getData reads it at the selected
     * index.
     */
    private var cateList = mutableListOf<CateModel.Data>()
    override val screenCateId get() = cateId

    override fun onMenuLeft(data: List<MenuSupportModel>?) {
    }

    override val screenTypeId: String get() {
        return typeId
    }

    /**
     * These start from the arguments in onCreate. getData overwrites cateId and typeId with the
     * selected subcategory's values, so screenCateId, screenTypeId and getCateSurveyModel follow
     * the current selection.
     */
    private var cateId = ""
    private var cateNodeType = ""
    private var typeId = ""
    private var cateName = ""

    override var screenName: String
        set(value) { super.screenName = value }
        get() {

        // When the inherited name is empty, this falls back to the screen_home of the API mapping
        // entry whose id equals the service_id argument, or to an empty string if no entry
        // matches.
        val scName = super.screenName

        if (!TextUtils.isEmpty(scName)) {
            return scName
        } else {
            val serviceReference = ApiConfig.getApiMapping().find { item ->
                item.asJsonObject.getString("id") == getStringInArguments("service_id")
            }?.asJsonObject

            if (serviceReference != null) {
                return serviceReference.getString("screen_home")
            } else {
                return ""
            }
        }
    }

    /**
     * An explicit api_cate_url argument takes priority; otherwise this uses the api_category of
     * the matching service mapping, or an empty string if there is none.
     */
    private fun getApiCategoryUrl(): String {
        val urlAPI = getStringInArguments("api_cate_url")

        if (!TextUtils.isEmpty(urlAPI)) {
            return urlAPI
        } else {
            return ApiConfig.getApiMapping().find { item ->
                item.asJsonObject.getString("id") == getStringInArguments("service_id")
            }?.asJsonObject?.getString("api_category") ?: ""
        }
    }

    /**
     * Resolved the same way as the category URL, but from api_list_url and the mapping's api_list.
     */
    private fun getApiListUrl(): String {
        val urlAPI = getStringInArguments("api_list_url")

        if (!TextUtils.isEmpty(urlAPI)) {
            return urlAPI
        } else {
            return ApiConfig.getApiMapping().find { item ->
                item.asJsonObject.getString("id") == getStringInArguments("service_id")
            }?.asJsonObject?.getString("api_list")
                    ?: ""
        }
    }

    override fun initializeAdapter(): BaseListAdapter<BingItemContentViewV2, ContentModel.Data> {
        // Clicking an item starts playback through MainActivity, so the host activity has to be a
        // MainActivity; the refer model carries this screen's name and the item's content id.
        return ContentListAdapter(activity(), getPosterLayout()
        ) { item: ContentModel.Data ->

            ContentPlayer.playContent(
                activity() as MainActivity,
                item,
                ScreenReferModel("", 0, 0, "", screenName, item.contentId)
            )
        }
    }

    override fun getColumns(): Int {
        // Vertical posters get five columns; any other layout gets four.
        if (getPosterLayout() == PosterLayoutType.VERTICAL.value) {
            return 5
        } else {
            return 4
        }
    }

    override val recyclerView: CustomVerticalGridView get() {
        return (binding as FragmentBaseGridKidSimpleBinding).recycler
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    override fun dismissLoading(loadingType: LoadingType) {
        hideProgressBar()
    }

    override fun showLoading(loadingType: LoadingType) {
        showProgressBar()
    }

    override fun onSuccess(data: ListVodModel) {
        updateData(data.data!!.toMutableList())
    }

    override fun enableLoadMore(): Boolean {
        // Paging is turned off only for the channel service, whose lists arrive whole from the
        // cache or the presenter.
        return getStringInArguments("service_id") != ServiceType.CHANNEL.value
    }

    override fun getData(page: Int, isFocus: Boolean) {
        // super.getData runs first, even when the method returns below without sending a request.
        super.getData(page, isFocus)

        var cateCode = ""
        var cateNodetype = ""
        var parentId = ""
        var paramsList = getParamsListApi()

        if (cateNodeType == "1") {

            // The index is out of range before onCategories has filled the list, or when the list
            // came back empty, and in that case nothing is requested.
            if (getIndexCateSelected() in 0 until cateList.size) {
                val itemCate = cateList[getIndexCateSelected()]

                cateId = itemCate.cateId
                typeId = itemCate.typeId ?: ""
                cateCode = itemCate.cateCode ?: ""
                cateNodetype = itemCate.cateNodeType ?: ""
                parentId = itemCate.parentId ?: ""
                paramsList = itemCate.paramsList ?: ""

            } else {
                return
            }
        }

        presenter.getList(
                cateId,
                typeId,
                cateCode,
                cateNodetype,
                parentId,
                getPosterLayout(),
                page,
                getApiListUrl(),
                paramsList
        )
    }

    override fun setupView() {
        super.setupView()

        bindProfileAvatar()

        if (getStringInArguments("service_id") == ServiceType.CHANNEL.value) {
            // Channel screens show only the category name, with no search and no subcategory row.
            hideProgressBar()
            hideSearchView()
            setupCateNameSimple(cateName)

            if (cateId == "0") {     //lấy DS yêu thích
                presenter.getChannelFavList()

            } else if (cateId == "-11") {    //lấy ds truyền hình của tôi
                presenter.getChannelMyList()

            } else {    //lấy ds từ bộ đệm
                val channelList = arrayListOf<ContentModel.Data>()
                channelList.addAll(ChannelCateCache.getChannelList(cateId))

                updateData(channelList)
            }
        } else {
            enableSearch()

            // Type "1" nodes load their subcategories first, and onCategories then requests the
            // first page.
            if (cateNodeType == "1") {
                presenter.getCategories(
                        cateId,
                        typeId,
                        getApiCategoryUrl(),
                        getParamsCateApi()
                )
            } else {
                setupCateNameSimple(cateName)


                val paramsList = getParamsListApi()

                // Takes cateId from the list parameters when they are present. For
                // "cate_id=12&page=1" the captured group is "12". The pattern needs a following
                // '&', and when nothing matches cateId becomes empty.
                if (!TextUtils.isEmpty(paramsList)) {
                    val matchResult = Regex("cate_id=([^&]*)&").find(paramsList)
                    cateId = matchResult?.groups?.get(1)?.value ?: ""
                }

                getData(1)
            }
        }
    }

    override fun onCategories(data: List<CateModel.Data>) {

        // Replaces the list and resets the selection to the first entry, marking it checked so the
        // row shows it as selected.
        this.cateList.clear()
        this.cateList.addAll(data)
        setIndexCateSelected(0)

        if (cateList.isNotEmpty()) {
            cateList[getIndexCateSelected()].isChecked = true
        }

        // setupCate receives a copy, so later changes to cateList do not reach the row's list.
        setupCate(ArrayList(cateList))

        getData(1)
    }

    override fun onCateClicked(index: Int, item: CateModel.Data) {
        super.onCateClicked(index, item)
        // The index is stored before the reload so that getData reads the clicked subcategory;
        // resetPagingAndAdapter runs before the page 1 request.
        setIndexCateSelected(index)

        resetPagingAndAdapter()

        getData(1)
    }

    private fun bindProfileAvatar() {
        (binding as FragmentBaseGridKidSimpleBinding).profileButton.visibility = View.VISIBLE
        // Loads the current profile's avatar into the logo view, cropped to a circle, and uses a
        // default drawable if loading fails.
        GlideApp.with(this@ContentGridFragment)
                .load(UserProfileCache.getCurrentProfile()?.avatarImg)
                .circleCrop()
                .error(R.drawable.ic_default_avatar_singer)
                .into(logoView)

        (binding as FragmentBaseGridKidSimpleBinding).profileButton.setOnClickListener {
            // Opens the account profile screen with Start_In_App set to true.
            val intent = Intent(activity(), AccountProfileActivity::class.java)
            intent.putExtra("Start_In_App", true)
            startActivity(intent)
        }
    }

    override val recyclerCateView: CustomHorizontalGridView get() {
        return (binding as FragmentBaseGridKidSimpleBinding).recyclerCate
    }

    override val loadingView: FrameLayout get() {
        return (binding as FragmentBaseGridKidSimpleBinding).loadingProgress.loading
    }

    override val logoView: CustomImageView get() {
        return (binding as FragmentBaseGridKidSimpleBinding).logo
    }

    override val textErrorView: CustomTextView get() {
        return (binding as FragmentBaseGridKidSimpleBinding).textError
    }

    override val cateNameView: CustomTextView get() {
        return (binding as FragmentBaseGridKidSimpleBinding).cateNameSimple
    }

    override val searchView: LinearLayoutCompat get() {
        return (binding as FragmentBaseGridKidSimpleBinding).searchView.container
    }

    override fun getCateSurveyModel(): String {
        return cateId
    }

    override fun getLayout(): Int {
        return R.layout.fragment_base_grid_kid_simple
    }

    override fun onErrorWithResult(errorCode: Int, message: String) {
        // The message is shown only while the adapter is empty, so a failure on a later page
        // leaves the items already shown in place.
        if (checkAdapterListEmpty()) setMessageError(message)
    }

    override fun onDataNull() {
        // The same rule holds for an empty response: the no-data text appears only when nothing is
        // listed yet.
        if (checkAdapterListEmpty()) setMessageError(getString(R.string.no_data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ListInjector(this, CommonVodRepositoryImpl())

        // Missing arguments default to empty strings, and setupView and getData compare against
        // these fields to choose their path.
        cateId = getStringInArguments("cate_id", "")
        typeId = getStringInArguments("type_id", "")
        cateNodeType = getStringInArguments("cate_node_type", "")
        cateName = getStringInArguments("cate_name", "")
    }

    companion object Factory {

        fun newInstance(cateModel: CateModel.Data, logo: String, serviceId: String,
                        dataScreenFrom: ScreenReferModel? = null,
                        layout: Int = 0
        ): ContentGridFragment {
            val fragment = ContentGridFragment()
            val bundle = Bundle()
            bundle.putString("logo", logo)
            bundle.putString("cate_name", cateModel.cateName)
            bundle.putString("cate_id", cateModel.cateId)
            bundle.putString("type_id", cateModel.typeId)
            bundle.putString("api_cate_url", cateModel.apiCateUrl)
            bundle.putString("api_list_url", cateModel.apiListUrl)
            bundle.putString("cate_node_type", cateModel.cateNodeType)
            bundle.putString("api_url", cateModel.apiUrl)
            bundle.putString("param_api", cateModel.paramsApi)

            bundle.putString("service_id", serviceId)

            // A posterLayout of 0 counts as unset. For example, 0 with layout 2 stores 2, while 3
            // stores 3 whatever layout is.
            if (cateModel.posterLayout != 0) {
                bundle.putInt("poster_layout", cateModel.posterLayout)
            } else {
                //Dùng layout của cha
                bundle.putInt("poster_layout", layout)
            }

            // The whole model is also kept as a parcelable under "model", next to the separate
            // string arguments.
            bundle.putParcelable("model", cateModel)

            if (dataScreenFrom != null) {
                bundle.putParcelable("data_screen_refer", dataScreenFrom)
            }

            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(
            cateModel: HomeVodModelV2,
            logo: String,
            serviceId: String,
            dataScreenFrom: ScreenReferModel? = null,
            layout: Int = 0
        ): ContentGridFragment {
            // Unlike the other factory, this one stores no cate_id, so cateId starts empty and
            // setupView may recover it from the list parameters.
            val fragment = ContentGridFragment()
            val bundle = Bundle()
            bundle.putString("logo", logo)
            bundle.putString("cate_name", cateModel.cateName)
            bundle.putString("type_id", cateModel.typeId)
            bundle.putString("api_cate_url", cateModel.apiCateUrl)
            bundle.putString("api_list_url", cateModel.apiListUrl)
            bundle.putString("cate_node_type", cateModel.cateNodeType)
            // These parameter strings take the place of param_api from the other factory, under
            // their own keys.
            bundle.putString("params_cate_api", cateModel.paramsCate)
            bundle.putString("params_list_api", cateModel.paramsList)
            bundle.putString("service_id", serviceId)

            if (cateModel.posterLayout != 0) {
                bundle.putInt("poster_layout", cateModel.posterLayout)
            } else {
                //Dùng layout của cha
                bundle.putInt("poster_layout", layout)
            }

            bundle.putParcelable("model", cateModel)

            if (dataScreenFrom != null) {
                bundle.putParcelable("data_screen_refer", dataScreenFrom)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
