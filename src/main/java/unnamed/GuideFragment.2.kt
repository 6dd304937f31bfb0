package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.data.models.ContentUrlModel
import vn.brivinia.mytvb2c.model.GuideModel

class GuideFragment : PresenterFragment<ContentListContract.Presenter>(),
    ContentListContract.View {

    private var _binding: GuideBinding? = null
    val binding get() = _binding!!

    override val screenName: String
        get() = ScreenType.SUPPORT_GUIDE.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onCreateView's setupView calls getList.
        presenter =
                GuidePresenter(this, TransactionHistoryInteractor(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false)
            setupView()
        }
        return binding.root
    }

    fun setupView() {

        // Moving up from the first guide returns focus to the group list
        binding.guideList.setOnFocusDirectionListener(object : CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                // Focus moves to groupList only from the first position. Returning false lets the
                // grid still handle the key as usual.
                if (direction == View.FOCUS_UP && view.selectedPosition == 0) {
                    binding.groupList.requestFocus()
                }
                return false
            }
        })

        presenter.getList()
    }

    override fun showLoading(loadingType: LoadingStyle) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        dismissLoadingView()
    }

    override fun onList(responseCode: Int, message: String, data: List<GuideModel>?) {

        // A failed code, a null list and an empty list all end on the empty view.
        if (!isResponseCodeSuccess(responseCode) || data.isNullOrEmpty()) {
            binding.guideList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            return
        }

        // A single group needs no selector, so groupList stays hidden and its guides are shown
        // directly.
        if (data.size == 1) {
            binding.groupList.visibility = View.GONE
            showGuides(data[0].guides)

        } else {
            // The first group is marked checked to match the guides shown on first load. Picking a
            // group replaces the guide adapter with that group's guides.
            data[0].check = true
            binding.groupList.adapter =
                GenericRecyclerAdapter(activity(), data) { _, position ->
                    showGuides(data[position].guides)
                }
            showGuides(data[0].guides)
        }
    }

    override fun onListError(descriptionError: String) {
        binding.guideList.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun onUrl(responseCode: Int, message: String, data: ContentUrlModel?) {
        if (isResponseCodeSuccess(responseCode) && data != null) {
            activity().commitFragment(CommonPlayerFragment.playGuide(data))
        } else {
            showMessage(message)
        }
    }

    override fun onUrlError(descriptionError: String) {
        showMessage(descriptionError)
    }

    fun showGuides(data: List<GuideModel.GuideData>) {
        // A group without guides hides the list and shows the empty view.
        if (data.isEmpty()) {
            binding.guideList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.guideList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE

            binding.guideList.adapter =
                GuideAdapter(activity(), data) {
                    // Picking a guide requests its URL, and onUrl then opens the player or shows
                    // the message.
                    presenter.getUrl(it.contentId)
                }
        }
    }
}
