/*
 * Shows a category's playlists in a focusable grid and lets the user add, rename, delete, open or
 * play them. The category title, id and logo travel in the arguments and are read in onCreate; the
 * first onCreateView inflates the layout and requests page 1 for that id. The presenter answers
 * through onGetPlayList, which refills the adapter and the cached playList, and through the add,
 * edit and delete callbacks, which reload on error code 0.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.PlayListModel
import vn.brivinia.mytvb2c.views.home.MainActivity
import java.util.concurrent.Callable

class PlayListFragment : BaseMvpFragment<PlayListPresenterApi>(), PlayListView {
    companion object {
        /**
         * Stores the three values under the keys onCreate reads back; a key that is missing there
         * falls back to an empty string.
         */
        fun newInstance(cateTitle: String, cateId: String, cateLogo: String): PlayListFragment {
            val fragment = PlayListFragment()
            fragment.arguments = Bundle().apply {
                putString("cate_title", cateTitle)
                putString("cate_id", cateId)
                putString("cate_logo", cateLogo)
            }
            return fragment
        }

        private fun scrollListToTop(fragment: PlayListFragment) {
            fragment.binding?.gridView?.let {
                it.setSelectedPosition(0)
                it.requestFocus()
            }
        }
    }
    /**
     * Kept across onDestroyView, so a recreated view reuses the same layout instead of inflating
     * again.
     */
    private var binding: PlayListBinding? = null
    /**
     * Set only by updateAdapterData, so reading it before the first list arrives, as
     * updateDataPlayList does, throws.
     */
    private lateinit var playList: List<PlayListModel>
    private lateinit var adapter: PlayListAdapter
    /**
     * Captured in onPause and refocused in onResume, so returning to the screen keeps the user's
     * place.
     */
    private var focusedView: View? = null
    var cateId = ""
    private var cateTitle = ""
    private var cateLogo = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlayListPresenter(view = this, repository = PlayListRepository(), compositeDisposable = compositeDisposable)
        cateId = getStringInArguments("cate_id", "")
        cateTitle = getStringInArguments("cate_title", "")
        cateLogo = getStringInArguments("cate_logo", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setupView runs only on the first inflation, so the first fetch and the listeners are set
        // up once per fragment, not once per view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play_list, container, false)
            setupView()
        }
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        focusedView = activity?.currentFocus
    }

    override fun onResume() {
        super.onResume()
        focusedView?.requestFocus()

        (activity() as MainActivity).setVisibleIconScroll(View.VISIBLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity() as MainActivity).setVisibleIconScroll(View.GONE)
    }

    private fun setupView() {
        presenter.getPlayList(1, cateId)
        setupAdapter()
        binding?.tvTitle?.text = cateTitle
        loadImage(cateLogo, "", binding!!.icCate)
        binding?.btnAdd?.requestFocus()
        binding?.btnAdd?.setOnClickListener { onAddPlayListClicked(it) }
    }

    private fun setupAdapter() {
        adapter = PlayListAdapter(activity(), mutableListOf()) { model, action -> onPlayListAction(action, model) }
        binding?.gridView?.adapter = adapter
        binding?.gridView?.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                // An up move from row 0 is consumed and sent to the add button; any other move
                // returns false and keeps the grid's own handling.
                if (direction == View.FOCUS_UP && view.selectedPosition == 0) {
                    binding?.btnAdd?.requestFocus()
                    return true
                }
                return false
            }
        })
    }

    fun loadPlayList() {
        presenter.getPlayList(1, cateId)
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    private fun onAddPlayListClicked(v: View) {
        // Id -1 and an empty default name mark a new playlist; the listener uses the id only for
        // edits.
        showPlayListInput("ADD_PLAY_LIST", -1, "")
    }

    private fun showPlayListInput(action: String, id: Int, nameValue: String) {
        val config = KeyBoardDialog.Builder()
        config.setCheckNotNull(true)
        config.setMessageError(getString(R.string.request_name_playlist))
        config.setType("text_simple")
        config.setTitle(getString(R.string.add_play_list))
        config.setDefVal(nameValue)
        config.setKeyBoardCallback(PlayListKeyboardListener(action, this, id))
        activity().showKeyBoard(config)
    }

    private fun updateAdapterData(data: List<PlayListModel>) {
        playList = data
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    private fun onPlayListAction(action: String, model: PlayListModel) {
        when(action) {
            "SHOW_DETAIL_PLAY_LIST" -> showPlayListDetail(model)
            "DELETE_PLAY_LIST" -> confirmDeletePlayList(model.id)
            "PLAYER_PLAY_LIST" -> playPlayList(model)
            "EDIT_PLAY_LIST" -> showPlayListInput("EDIT_PLAY_LIST", model.id, model.name)
        }
    }

    private fun showEmptyView(isEmpty: Boolean) {
        // The !! throws if the fragment has no view, so this must only run while the view exists.
        view?.findViewById<CustomTextView>(R.id.tv_empty)!!.visibility = if (isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun scrollToTopLater() {
        // Posting defers the selection to a later pass of the main loop instead of running it
        // inside the result callback.
        mHandler.post { scrollListToTop(this) }
    }

    private fun playPlayList(model: PlayListModel) {
        if (model.contents.isEmpty()) {
            showToast(getString(R.string.content_play_list_empty))
            return
        }
        // The first item is marked as played and moved to the end of the queue
        val data = ArrayList<ContentModel.Data>()
        data.addAll(model.contents)
        // With contents A, B, C the queue becomes B, C, A and A is also passed as the item to
        // start; A is the same object as in model.contents, so the played flag shows there too.
        data[0].played = true
        data.removeAt(0)
        data.add(model.contents[0])
        // The category id picks the music URL lookup; every other id takes the clip lookup.
        if (cateId == "3")
            ContentPlayer.getPlayListMusicUrl(activity() as MainActivity, model.contents[0], data, true)
        else ContentPlayer.getPlayListClipUrl(activity() as MainActivity, model.contents[0], data, true)
    }

    private fun confirmDeletePlayList(id: Int) {
        val dialog = SettingsDialogFragment.newInstance(
            msg = getString(R.string.message_confirm_delete_play_list),
            btnOkText = getString(R.string.action_agree),
            btnCancelText = getString(R.string.action_cancel)
        )

        dialog.setCallback(object : SettingsDialogFragment.Callback {
            override fun onRightButton() {
                presenter.deletePlayList(id)
            }

            override fun onLeftButton() {

            }
        })
        dialog.show(activity())
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable,func)
    }

    override fun onGetPlayList(errCode: Int, message: String, data: MutableList<PlayListModel>?) {
        // A null list leaves the screen unchanged and the error code is not checked; an empty list
        // shows the empty view and clears the grid.
        data?.let {
            showEmptyView(it.isEmpty())
            updateAdapterData(it)
        }
    }

    override fun onAddPlayList(errCode: Int, message: String) {
        // A nonzero code is ignored without any message.
        if (errCode == 0) {
            loadPlayList()
            showToast(getString(R.string.add_play_list_success))
        }
    }

    override fun onEditPlayList(errCode: Int, message: String) {
        if (errCode == 0) {
            loadPlayList()
            showMessage(getString(R.string.update_play_list_success))
            scrollToTopLater()
        }
    }

    override fun onDeletePlayList(errCode: Int, message: String) {
        if (errCode == 0) {
            loadPlayList()
            scrollToTopLater()
        }
    }

    fun updateDataPlayList(contents: List<ContentModel.Data>, id: Int) {
        val data = playList.toMutableList()
        for (i in 0 until data.size) {
            // Only an entry with the matching id and a different item count is refreshed; one of
            // equal size is left as it is. The entries are shared with playList, so its contents
            // change as well.
            if (data[i].id == id && data[i].contents.size != contents.size) {
                data[i].contents.clear()
                data[i].contents.addAll(contents)
                adapter.notifyItemChanged(i)
            }
        }
    }

    fun showPlayListDetail(model: PlayListModel) {
        if (model.contents.isEmpty()) {
            showToast(getString(R.string.content_play_list_empty))
            return
        }
        activity().commitFragment(PlayListDetailFragment.newInstance(model.id, model.name,model.contents))
    }

    fun showToast(message: String) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        // Places the toast at the top, offset by the add button's top edge; binding must exist.
        toast.setGravity(Gravity.TOP, 0, binding!!.btnAdd.top)
        toast.show()
    }
}
