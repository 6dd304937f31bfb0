/*
 * Shows the user's account details as a list and handles logout. The view binding is inflated once
 * and kept, so setupView wires the logout button, divider and adapter a single time. onViewCreated
 * asks the inherited presenter for user info only while no items are held. The presenter answers
 * through onInfo, which filters and submits the rows. Logout runs through a confirmation dialog,
 * then presenter.logout, then onLogout, which clears Glide's memory and disk caches before handing
 * off to the login flow.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.helper.DividerItemDecoration
import vn.brivinia.mytvb2c.model.AccountInfoItemModel
import java.util.concurrent.Callable

class AccountInfoFragment : PresenterFragment<UserAccountView>(), AccountCallback {
    private var _binding: FragmentAccountInfoBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: AccountInfoAdapter
    /**
     * Holds the rows last shown; once it is non-empty, a recreated view reuses the data instead of
     * fetching it again.
     */
    private val accountItems = mutableListOf<AccountInfoItemModel>()

    override fun getScreenName(): String = ScreenType.ACCOUNT_INFO.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built from this fragment and a repository backed by the app database
        // cache; the presenter property used later comes from the PresenterFragment base.
        AccountInfoPresenter(
            this, AccountRepositoryImpl(
                CacheRepository(App.appDatabase)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing an existing binding skips setupView; running it again would stack a second
        // divider decoration and replace the adapter.
        if (_binding == null) {
            _binding = FragmentAccountInfoBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    override fun showLoading(loadingType: LoadingStyle) {
        // ProgressBar swaps the list for an inline loading view, Dialog defers to the base
        // overlay, and any other style is ignored; dismissLoading mirrors this.
        when (loadingType) {
            LoadingStyle.ProgressBar -> {
                binding.recyclerView.visibility = View.GONE
                binding.loadingView.root.visibility = View.VISIBLE
            }
            LoadingStyle.Dialog -> showLoadingView()
            else -> {}
        }
    }

    override fun dismissLoading(loadingType: LoadingStyle) {
        when (loadingType) {
            LoadingStyle.ProgressBar -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.loadingView.root.visibility = View.GONE
            }
            LoadingStyle.Dialog -> dismissLoadingView()
            else -> {}
        }
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        // The failed call's Callable goes along with the error so the error screen can repeat it.
        showErrorWithQRCode(throwable, func)
    }

    override fun onInfo(code: Int, message: String, accountItems: List<AccountInfoItemModel>?) {
        // Success here means code 0 with a list; code 0 with a null list still falls through to
        // showMessage.
        if (code == 0 && accountItems != null) {
            this.accountItems.clear()
            // Only items that carry a value are listed
            for (item in accountItems) {
                // For example, values "A", "" and "B" give two rows.
                if (item.value.isNotEmpty()) {
                    this.accountItems.add(item)
                }
            }
            // A copy is submitted, so clearing accountItems on the next result leaves the
            // adapter's list untouched.
            adapter.submitList(this.accountItems.toList())
        } else showMessage(message)
    }

    override fun onLogout(code: Int, message: String) {
        // Unlike onInfo, success is judged by isResponseCodeSuccess rather than code 0.
        if (isResponseCodeSuccess(code)) {
            clearGlideMem()
            clearGlideDisk()
            activity().clearDataAndGotoLogin()
        } else {
            showMessage(message)
        }
    }

    private fun clearGlideMem() {
        // Glide requires clearMemory on the main thread and clearDiskCache on a background thread,
        // hence the two dispatchers.
        GlobalScope.launch(Dispatchers.Main) {
            Glide.get(requireContext()).clearMemory()
        }
    }

    private fun clearGlideDisk() {
        GlobalScope.launch(Dispatchers.IO) {
            Glide.get(App.instance).clearDiskCache()
        }
    }

    private fun setupView() {
        binding.logoutButton.setOnClickListener {
            SettingsDialogFragment.newInstance(
                getString(R.string.text_msg_confirm_logout),
                getString(R.string.action_agree),
                getString(R.string.action_cancel)
            ).apply {
                callback = object : SettingsDialogFragment.Callback {
                    // Only the right button logs out; the left one does nothing here.
                    override fun onRightButton() {
                        presenter.logout()
                    }

                    override fun onLeftButton() {
                    }
                }
            }.show(activity())
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    activity(), R.drawable.divider_account_info
                )
            )
        )
        binding.recyclerView.setHasFixedSize(true)
        adapter = AccountInfoAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (accountItems.isEmpty()) {
            presenter.getUserInfo()
        }
    }

}
