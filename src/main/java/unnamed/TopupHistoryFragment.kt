/*
 * Shows the top-up records for one chosen month. The month starts as the current month when the
 * view is first built. Tapping the month label opens a picker dialog, whose result comes back
 * through onActivityResult and triggers a reload. Each load sends year, zero-padded month, page,
 * num and username to the presenter. Results arrive in onData and fill topupList, which the
 * adapter displays, while the loading, empty and error callbacks switch between the loading
 * layout, the empty text and the recycler.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.TopupModel

class TopupHistoryFragment : PresenterFragment<RequestDataView>(), TopupDataView {

    /**
     * Kept across view recreation, so onCreateView inflates and sets up the view only once.
     */
    private var binding: FragmentSearchTopupBinding? = null
    /**
     * Holds month (1–12) and year; null means loadTopupHistory does nothing.
     */
    private var selectedMonthYear: Pair<Int, Int>? = null

    /**
     * The adapter gets this same list instance, so rows are changed in place and followed by
     * notifyDataSetChanged.
     */
    private var topupList = mutableListOf<TopupModel.Data>()
    private var adapter: TopupAdapter? = null

    override fun getScreenName() = ScreenType.TRANSACTION_HISTORY.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onViewCreated triggers the first load through presenter.
        TopupPresenter(this, TransactionHistoryInteractor(), compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the binding already exists, setupRecyclerView is skipped, so the month picked
        // earlier survives returning to this screen.
        if (binding == null) {
            val newBinding: FragmentSearchTopupBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_search_topup, container, false)
            binding = newBinding
            setupRecyclerView(newBinding)
        }
        return binding!!.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000
                && resultCode == Activity.RESULT_OK) {
            // data is assumed non-null on RESULT_OK. The 0 defaults mark missing extras, which the
            // check below ignores.
            val month = data!!.getIntExtra("month", 0)
            val year = data.getIntExtra("year", 0)

            if (month != 0 && year != 0) {
                selectedMonthYear = Pair(month, year)
                binding!!.textMonth.text = "${getString(R.string.month)} $month/$year"
                loadTopupHistory()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the binding is reused.
        loadTopupHistory()
    }

    private fun setupRecyclerView(binding: FragmentSearchTopupBinding) {
        val c = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so March reads as 2 and is stored as 3.
        selectedMonthYear = Pair(c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR))
        binding.textMonth.text = "${getString(R.string.month)} ${c.get(Calendar.MONTH) + 1}/${c.get(Calendar.YEAR)}"
        // The picked month and year come back through onActivityResult with request code 1000
        binding.textMonth.setOnClickListener {
            SelectDateTopupDialogFragment.newInstance().apply {
                setTargetFragment(this@TopupHistoryFragment, 1000)
                show(this@TopupHistoryFragment.requireFragmentManager(), "SelectDateTopupDialogFragment")
            }
        }

        // Starts with the recycler shown and the empty text hidden until a result arrives.
        binding.textEmpty.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        binding.recycler.layoutManager = LinearLayoutManager(activity())
        binding.recycler.setHasFixedSize(true)
        adapter = TopupAdapter(activity(), topupList)
        binding.recycler.adapter = adapter
    }

    private fun loadTopupHistory() {
        if (selectedMonthYear == null) return
        val (month, year) = selectedMonthYear!!
        val params = RequestParam.build().apply {
            put("year",   "$year")
            // Pads single-digit months: 3 becomes "03", while 11 stays "11".
            put("month",  "${if (month < 10) "0$month" else "$month"}")
            // Only page 1 is requested.
            put("page",   "1")
            put("num",    "100")
            // Throws if AppConfig.response is null.
            put("username",   AppConfig.response!!.username)
        }
        presenter.getData(params)
    }

    override fun onData(status: Int, message: String, result: List<TopupModel.Data>?) {
        // A success code with a non-null list shows the rows. Any other status, or a null list,
        // clears the rows and shows the empty text.
        if (isResponseCodeSuccess(status) && result != null) {
            topupList.clear()
            topupList.addAll(result)
            refreshList()
        } else {
            showEmptyState()
        }
    }

    /**
     * A successful reply with an empty list still shows the empty text rather than a blank
     * recycler.
     */
    private fun refreshList() {
        if (topupList.isEmpty()) {
            binding!!.textEmpty.visibility = View.VISIBLE
            binding!!.recycler.visibility = View.GONE
        } else {
            binding!!.textEmpty.visibility = View.GONE
            binding!!.recycler.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    private fun showEmptyState() {
        topupList.clear()
        adapter?.notifyDataSetChanged()
        // Also hides the loading layout, since an error can arrive while it is showing.
        binding?.layoutLoading?.root?.visibility = View.GONE
        binding!!.textEmpty.visibility = View.VISIBLE
        binding!!.recycler.visibility = View.GONE
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // Any error clears the rows and shows the empty text.
        showEmptyState()
    }

    override fun showLoading(loadingType: LoadingStyle) {
        binding?.layoutLoading?.root?.visibility = View.VISIBLE
        binding?.textEmpty?.visibility = View.GONE
        binding?.recycler?.visibility = View.GONE
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        binding?.layoutLoading?.root?.visibility = View.GONE
        // Shows both the empty text and the recycler without checking whether the list has rows.
        binding?.textEmpty?.visibility = View.VISIBLE
        binding?.recycler?.visibility = View.VISIBLE
    }
}
