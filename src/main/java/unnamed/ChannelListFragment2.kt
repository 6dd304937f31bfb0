/*
 * Shows the channels of one category. newInstance stores the type id, title, path and logo in the
 * fragment arguments, and onCreate reads them back and builds a ChannelListPresenter. setupView
 * then draws the header and asks the presenter for the list at the stored path. Results come back
 * through onList, which hands the data to the adapter, while onDataNull and the error callbacks
 * show a message instead.
 */
package unnamed

import android.os.Bundle
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel

class ChannelListFragment2 : BaseListFragment<ContentModel.Data, BingItemContentViewV2, ListPresenter>(), ContentListView {

    companion object {

        const val TYPE_ID = "type_id"

        private const val CATE_NAME = "cate_name"
        private const val LOGO_URL = "logo"
        private const val PATH = "path"

        /**
         * All four values must be non-null strings; they are read back later by onCreate and
         * screenTypeId.
         */
        fun newInstance(typeId: String, cateTitle: String, path: String, cateLogo: String): ChannelListFragment2 {
            val fragment = ChannelListFragment2()
            val b = Bundle()
            b.putString(TYPE_ID, typeId)
            b.putString(CATE_NAME, cateTitle)
            b.putString(PATH, path)
            b.putString(LOGO_URL, cateLogo)
            fragment.arguments = b
            return fragment
        }
    }

    private var cateName = ""
    private var logo = ""
    private var path = ""

    override var screenName = ScreenName.CHANNEL_LIST.value

    /**
     * Read from the arguments on every access instead of being cached in a field like the other
     * values.
     */
    override val screenTypeId: String get() {
        return getStringInArguments(TYPE_ID)
    }

    override fun initializeAdapter(): BaseListAdapter<BingItemContentViewV2, ContentModel.Data> {
        // The lambda given to the adapter looks up the HBO channel URL by the clicked item's
        // contentId.
        return ContentListAdapter(activity(), PosterLayout.CHANNEL.value) { item ->
            ContentPlayer.getHBOChannelUrl(activity(), item.contentId)
        }
    }

    /**
     * setupView reads these fields and calls the presenter, so both must be set here before it
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the values passed in newInstance
        cateName = getStringInArguments(CATE_NAME, "")
        logo = getStringInArguments(LOGO_URL, "")
        path = getStringInArguments(PATH, "")

        // Setup presenter
        ChannelListPresenter(this, MovieRepository(), compositeDisposable)
    }

    override fun setupView() {
        super.setupView()
        hideSearchView()
        setupCateLogo(logo)
        setupCateNameSimple(cateName)
        presenter.getList(path)
    }

    // ------------------ Implementation of Base view ------------------

    override fun showLoading(loadingType: LoadingType) {
        // The loading type is ignored; every kind shows the same progress bar.
        showProgressBar()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        hideProgressBar()
    }

    override fun onErrorWithResult(code: Int, message: String) {
        // The code is ignored; only the message is shown before showMessageAndFinish.
        showMessageAndFinish(message = message)
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    // ------------------ Implementation of Content list view ------------------

    override fun onList(data: List<ContentModel.Data>) {
        // toMutableList makes a new list, so the presenter's list is not shared with the adapter.
        updateData(data.toMutableList())
    }

    override fun onDataNull() {
        showMessageAndFinish(message = getString(R.string.no_data))
    }

}
