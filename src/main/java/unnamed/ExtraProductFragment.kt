/*
 * Lists extra products in a vertical list and lets the user register for or cancel each one. The
 * presenter fills the shared items list through onData, the adapter reads that same list, and each
 * refresh clears it, refills it and notifies the adapter. Taps go to launch helpers chosen by
 * product status. When those return RESULT_OK for request code 1313 or 1314, the list is cleared
 * and loaded again with a forced reload.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.helper.DividerItemDecoration
import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import java.util.concurrent.Callable
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat

class ExtraProductFragment : BaseMvpFragment<ContentDataView>(), ChildProductListener {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so the list
     * setup and the first data request run once per fragment instance, not on each view creation.
     */
    private var binding: FragmentFimplusProductBinding? = null

    private var adapter: ChildProductAdapter? = null
    /**
     * Owned by the fragment and handed to the adapter by reference, so clearing or filling it here
     * changes what the adapter shows once it is notified.
     */
    private val items: ArrayList<ChildExtraProductModel> =
        arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the presenter binds itself to this view
        ExtraProductPresenter2(
            this,
            FimPlusRepository(),
            compositeDisposable
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fimplus_product, container, false)
            setupRecyclerView(binding!!)
        }

        return binding!!.root
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    /**
     * Runs only on the first inflation and ends by requesting data, so the adapter is attached
     * before any result can arrive.
     */
    fun setupRecyclerView(binding: FragmentFimplusProductBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    activity(),
                    R.drawable.divider_account_info
                )
            )
        )

        adapter = ChildProductAdapter(
            activity(), items
        ) {
            // Status 1 opens registration and status 2 opens cancellation, both with 1 as the
            // second argument; any other status ignores the tap.
            when (it.productStatus) {
                1 -> {
                    launchRegisterExtraProduct(
                        it,
                        1
                    )
                }
                2 -> {
                    launchCancelExtraProduct(
                        it,
                        1
                    )
                }
            }
        }

        binding.recyclerView.adapter = adapter

        presenter.getData(true)
    }

    override fun onData(
        code: Int,
        message: String,
        data: List<ChildExtraProductModel>?
    ) {
        // A success code with a null list counts as failure and shows the message; on success the
        // old rows are replaced, not appended to.
        if (isResponseCodeSuccess(code) && data != null) {
            items.clear()
            items.addAll(data)
            adapter?.notifyDataSetChanged()
        } else {
            showMessage(this, message)
        }
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showMessage(this, throwable.getErrorMessage())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for 1313 and 1314 both trigger a forced reload; any other code, or a result
        // other than RESULT_OK, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1313,
                1314 -> reload(true)
            }
        }
    }

    fun reload(isForceReload: Boolean) {
        // Empties the list on screen before the request so old rows don't show while new data
        // loads; onData then fills it again.
        items.clear()
        adapter?.notifyDataSetChanged()

        presenter.getData(isForceReload)
    }

    override fun enableLogBehaviour(): Boolean {
        return false
    }
}
