/*
 * A screen that lists a playlist's contents in a horizontal grid and lets the user delete the
 * selected items, or all items, after a confirm dialog. newInstance packs the id, name and items
 * into arguments, and onCreate reads them back. onCreateView inflates and sets up the view. Each
 * delete goes to the presenter, which answers through onDeleteContents or onDeleteAll, where code
 * 0 counts as success. After deleting, the grid is redrawn from the pruned list, or the screen
 * finishes and hands the list to a PlayListFragment found by tag, as a back press also does.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ContentModel

class PlayListDetailFragment : BaseMvpFragment<PlayListDetailPresenter>(), PlayListDetailView {
    companion object {
        /**
         * These bundle keys must match the ones onCreate reads.
         */
        fun newInstance(idPlayList: Int, namePlayList: String, contents: ArrayList<ContentModel.Data>): PlayListDetailFragment {
            val fragment = PlayListDetailFragment()
            val bundle = Bundle()
            bundle.putInt("ID_PLAY_LIST", idPlayList)
            bundle.putString("NAME_PLAY_LIST", namePlayList)
            bundle.putParcelableArrayList("CONTENTS_PLAY_LIST", contents)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: AbstractGridBinding? = null
    private var playListId = -1
    private var playListName = ""
    /**
     * Assigned in onCreate before onCreateView runs setupView. It holds only real items, because
     * padding exists only in the adapter's data.
     */
    private lateinit var contents: MutableList<ContentModel.Data>
    private lateinit var adapterContent: ContentDataAdapter

    private fun setupView() {
        setupAdapter()

        binding?.run {
            firstButton.run {
                requestFocus()
                setOnClickListener(this@PlayListDetailFragment::onDeleteSelectedClick)
            }
            secondButton.run {
                setOnClickListener(this@PlayListDetailFragment::onDeleteAllClick)
            }
            titleText.text = playListName
        }
    }

    private fun setupAdapter() {
        // With HORIZONTAL orientation, the span count of 5 gives five rows that scroll sideways.
        val gridManager = GridLayoutManager(context, 5, RecyclerView.HORIZONTAL, false)
        adapterContent = ContentDataAdapter(activity(), mutableListOf(), ContentItemCallback)
        binding?.gridView?.run {
            layoutManager = gridManager
            adapter = adapterContent
        }
        refreshAdapter()
    }

    private fun onDeleteSelectedClick(view: View) {
        showDeleteConfirm(false)
    }

    private fun onDeleteAllClick(view: View) {
        showDeleteConfirm(true)
    }

    private fun showDeleteConfirm(deleteAll: Boolean) {
        val confirmText = if (deleteAll) {
            getString(R.string.message_confirm_delete_contents_all_play_list)
        } else {
            getString(R.string.message_confirm_delete_contents_play_list)
        }
        // Each selected id is appended with a leading comma, so ids 4 and 9 give ",4,9". An empty
        // string means nothing is selected, so no dialog is shown.
        var contentIds = ""
        if (!deleteAll) {
            contents.forEach {
                if (it.isSelected == true) {
                    contentIds += ",${it.playListContentId}"
                }
            }
            if (contentIds.isEmpty()) return
        }
        // contentIds is captured now, so selections changed while the dialog is open are not sent.
        SettingsDialogFragment.newInstance(confirmText, getString(R.string.action_agree), getString(R.string.action_cancel)).also {
            it.callback = object : SettingsDialogFragment.Callback {
                override fun onLeftButton() {
                    // nothing
                }

                // Only this button starts a delete. The other button just lets the dialog go.
                override fun onRightButton() {
                    if (deleteAll) {
                        presenter.deleteAll(playListId)
                    } else {
                        deleteContentsByIds(contentIds)
                    }
                }
            }
        }.show(activity())
    }

    /**
     * Pads the list with blank items up to a multiple of 15. For example, 17 items give 17 % 15 =
     * 2, so 13 blanks are added for a total of 30. Exactly 15 items, or none, get no padding.
     */
    private fun buildPaddedContents(): List<ContentModel.Data> {
        val result = mutableListOf<ContentModel.Data>()
        result.addAll(contents)
        // Luon la boi so cua 15
        if (result.size % 15 != 0) {
            val remainder = 15 - result.size % 15
            repeat(remainder) {
                result.add(ContentModel.Data())
            }
        }
        return result
    }

    private fun scrollListToFirst() {
        binding?.gridView?.let {
            it.setSelectedPosition(0)
            it.requestFocus()
        }
    }

    private fun refreshAdapter() {
        // The adapter's list is replaced whole and fully redrawn, so it always mirrors contents
        // plus padding.
        adapterContent.data.clear()
        adapterContent.data.addAll(buildPaddedContents())
        adapterContent.notifyDataSetChanged()
    }

    private fun scrollToTop() {
        // Posted through mHandler, so the selection and focus run after the current call returns
        // rather than in the middle of the refresh.
        mHandler.post(this::scrollListToFirst)
    }

    private fun deleteContentsByIds(ids: String) {
        // Drops the leading comma, turning ",4,9" into "4,9".
        presenter.deleteContents(ids.substring(1, ids.length))
    }

    private fun finishWithUpdatedContents() {
        // The cast to a nullable type means that if no PlayListFragment carries this tag, the
        // hand-back is skipped.
        finish()
        (activity().getFragmentByTag(PlayListFragment::class.java.simpleName) as PlayListFragment?)?.let { fragment ->
            fragment.updateDataPlayList(contents, playListId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playListId = getIntInArguments("ID_PLAY_LIST", -1)
        playListName = getStringInArguments("NAME_PLAY_LIST", "")
        contents = getParcelableArrayListByKey("CONTENTS_PLAY_LIST", arrayListOf())
        ContentListPresenter(this, PlaylistRepositoryImpl(), compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives view recreation, so the views and adapter are set up only once.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play_list_detail, container, false)
            setupView()
        }
        return binding!!.root
    }

    override fun onDeleteContents(code: Int, message: String) {
        if (code == 0) {
            // Removes the items still flagged as selected, on the basis that these flags match the
            // ids that were sent. A non-zero code leaves the list and the grid unchanged.
            contents = contents.filter { it.isSelected != true }.toMutableList()
            if (contents.isNotEmpty()) {
                refreshAdapter()
                scrollToTop()
            } else {
                finishWithUpdatedContents()
            }
        }
    }

    override fun onDeleteAll(code: Int, message: String) {
        if (code == 0) {
            // A cleared list is what the PlayListFragment receives after a delete-all.
            contents = mutableListOf()
            finishWithUpdatedContents()
        }
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    /**
     * Hands the current, possibly pruned, list back before the default back handling runs.
     */
    override fun onBackPress(): Boolean {
        (activity().getFragmentByTag(PlayListFragment::class.java.simpleName) as PlayListFragment?)?.let { fragment ->
            fragment.updateDataPlayList(contents, playListId)
        }
        return super.onBackPress()
    }

    /**
     * Passed to the adapter as its item callback, and ignores its arguments.
     */
    private object ContentItemCallback : (ContentModel.Data, String) -> Unit {
        override fun invoke(p1: ContentModel.Data, p2: String) {
            // nothing
        }
    }
}
