/*
 * Shows the account's details as title and value rows, fetched once when the view is first built.
 * onCreate builds the presenter with this fragment as its view. onCreateView later calls
 * presenter.getUserInfo(), and onInfo turns the answer into rows for the adapter. The loading
 * hooks show and hide the included loading view, and errors go to the QR-code error view with the
 * retry callable.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.AccountInfoItemModel
import vn.brivinia.mytvb2c.model.UserInfo

/**
 * The account page of the EMC support menu (SupportFragment2, menu 0): the account's details as
 * the EMC server gives them (account/info, EmcAccountInfoPresenter), one title and value row each.
 * An EMC box has no sign-out here.
 */
class MainSupportFragment : PresenterFragment<UserInfoView>(), AccountInfoView {
    /**
     * Kept after the first inflation, so later onCreateView calls reuse the same views and do not
     * fetch again.
     */
    private var _binding: FragmentAccountInfoBinding? = null
    private val adapter = AccountInfoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EmcAccountInfoPresenter(this, EmcRepositoryImpl())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the first call inflates, hides sign-out, attaches the adapter and requests the
        // info; later calls return the kept root.
        val binding = _binding ?: FragmentAccountInfoBinding.inflate(inflater, container, false).also {
            _binding = it
            it.logoutButton.visibility = View.GONE
            it.recyclerView.adapter = adapter
            presenter.getUserInfo()
        }
        return binding.root
    }

    override fun showLoading(loadingType: LoadingStyle) {
        // Does nothing before inflation, because the binding is still null then; the request is
        // made after _binding is set, so its loading shows.
        _binding?.loadingView?.root?.visibility = View.VISIBLE
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        _binding?.loadingView?.root?.visibility = View.GONE
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        showErrorWithQRCode(throwable, func)
    }

    override fun onInfo(code: Int, message: String?, data: UserInfo?) {
        // A failed code or missing data shows the server's message, or an empty one if it sent
        // none, and leaves the list as it was.
        if (!isResponseCodeSuccess(code) || data == null) {
            showMessage(message ?: "")
            return
        }
        // Pairs each label resource with its value in display order; if expiredDate is null, for
        // example, the filter below drops that row and six remain.
        val rows = listOf(
            R.string.emc_account_username to data.username,
            R.string.emc_account_member to data.memberId,
            R.string.emc_account_area to data.areaCode,
            R.string.emc_account_product to data.productName,
            R.string.emc_account_begin to data.activeDate,
            R.string.emc_account_expired to data.expiredDate,
            R.string.emc_account_type to data.typeAccount
        )
        // Only the details the server gives are listed.
        adapter.submitList(rows.filter { !it.second.isNullOrEmpty() }.map { AccountInfoItemModel(getString(it.first), it.second!!) })
    }
}
