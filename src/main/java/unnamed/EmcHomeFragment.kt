/*
 * Shows the EMC channel home screen. onCreate builds a HomePresenter over an EmcRepositoryImpl and
 * the shared compositeDisposable, and setupView requests the home data. onData turns a successful
 * HomeVodModel into a banner, a category row and a channel row, and otherwise shows the message
 * and finishes. Content clicks ask the hosting EmcMainActivity for the channel URL, and category
 * clicks open a CategoryFragment. The activity's scroll icon is hidden while the screen is paused
 * or stopped, then restored on resume; newInstance packs the service model into the fragment
 * arguments.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.BannerModel
import vn.brivinia.mytvb2c.data.models.HomeVodModel
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel
import vn.brivinia.mytvb2c.views.emc.EmcMainActivity

class EmcHomeFragment : HomeContentFragment<HomeNavigation>(), HomeVodView {

    /**
     * Home data is requested only after the base view setup has run.
     */
    override fun setupView() {
        super.setupView()
        presenter.getHome()
    }

    /**
     * The setter ignores its value, so this screen always reports the EMC channel home name.
     */
    override var screenName: String
        get() = ScreenType.EMC_CHANNEL_HOME.value
        set(_) {}

    /**
     * Sections are added only when the status is a success and the model is present; a success
     * status with a null model also ends in showMessageAndFinish.
     */
    override fun onData(status: Int, message: String, model: HomeVodModel?) {
        if (isResponseCodeSuccess(status) && model != null) {
            addHomeSections(model)
            showData()
            setVisibleSearchView(View.GONE)
        } else {
            showMessageAndFinish(message)
        }
    }

    /**
     * The loading type is ignored here and in dismissLoading, so every kind uses the same progress
     * bar.
     */
    override fun showLoading(loadingType: LoadingType) {
        showProgressBar()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        hideProgressBar()
    }

    override fun <Z> onErrorWithThrowable(th: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(th, func)
    }

    override fun enableLogBehaviour() = false

    /**
     * Holds the scroll icon visibility captured on pause; it starts as GONE, so a resume before
     * any pause hides the icon.
     */
    private var savedIconScroll = View.GONE

    override fun onPauseOrStop() {
        super.onPauseOrStop()
        // Falls back to GONE when the host is not an EmcMainActivity.
        savedIconScroll = (activity() as? EmcMainActivity)?.stateIconScroll ?: View.GONE
        (activity() as? EmcMainActivity)?.setVisibleIconScroll(View.GONE)
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        (activity() as? EmcMainActivity)?.setVisibleIconScroll(savedIconScroll)
    }

    override fun onResumeNotFirst() {
        // This is a hard cast, so this path requires the host to be an EmcMainActivity.
        var ac = activity() as EmcMainActivity
        ac.checkEMCStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomePresenter(this, EmcRepositoryImpl(), compositeDisposable)
    }

    private fun addHomeSections(model: HomeVodModel) {
        addBanner(model.banner)
        addCategories(model.cate)
        addContent(model.content)
    }

    private fun addBanner(model: BannerModel?) {
        // Banner clicks only show a feature-not-supported toast.
        setupBanner(model, listener = { _, _ ->
            Toast.makeText(context, getString(R.string.msg_feature_not_support), Toast.LENGTH_SHORT)
                .show()
        })
    }


    private fun addCategories(model: CateModel?) {
        // A null or empty category list adds no row and leaves ChannelManager's category list
        // unchanged.
        if (model != null && !model.data.isEmpty()) {
            ChannelManager.setChannelCateList(model.data)

            val categoryRow = HomeRow(
                title = "",
                logo = model.logo,
                itemType = ItemType.UNDEFINE,
                items = model.data.toMutableList(),
                cateRow = true,
            )
            addRow(categoryRow)
        }
    }
    private fun addContent(model: ContentModel?) {
        if (model != null && !model.data.isEmpty()) {
            val contentRow = HomeRow(
                title = model.title,
                logo = "",
                itemType = ItemType.CHANNEL,
                items = model.data.toMutableList()
            )
            addRow(contentRow)
        }
    }

    override fun onContentClick(
        cateTitle: String,
        position: Int,
        subPosition: Int,
        item: ContentModel.Data
    ) {
        (activity() as EmcMainActivity).getChannelUrl(item)
    }

    override fun onCateClicked(logo: String, cate: CateModel.Data) {
        commitFragment(CategoryFragment.newInstance(cate.cateName, cate.cateId, logo))
    }

    companion object EmcHomeFactory {
        fun newInstance(
            screenTitle: String = "",
            serviceModel: HomepageServiceModel,
            model: ScreenReferModel? = null
        ): EmcHomeFragment {
            val fragment = EmcHomeFragment()
            val args = Bundle()
            args.putString("type_id", serviceModel.typeId ?: "")
            // posterLayout is asserted non-null, so a null value throws NullPointerException here.
            args.putInt("poster_layout", serviceModel.posterLayout!!)
            args.putString("module_id", serviceModel.moduleId)
            args.putString("service_id", serviceModel.id)
            args.putString("api_url", serviceModel.apiUrl)
            args.putString("param_api", serviceModel.paramsApi)
            // With an empty title the screen_title argument is left absent rather than stored as
            // empty.
            if (!TextUtils.isEmpty(screenTitle)) {
                args.putString("screen_title", screenTitle)
            }
            if (model != null) {
                args.putParcelable("data_screen_refer", model)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
