/*
 * Shows an account's main or extra packages in one grid, with two tab buttons to switch between
 * them; the active tab's list is requested from the presenter on every resume. Arguments pick the
 * starting tab and a bill number once and are then cleared, so later resumes keep whichever tab is
 * activated. Presenter results come back through the PackageView callbacks, which fill or hide the
 * grid. Clicking an extra package asks the presenter to check it, and onCheck then opens a cancel
 * or register screen or hands several children to the parent fragment.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomVerticalGridView
import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import vn.brivinia.mytvb2c.model.ProductExtraModel
import vn.brivinia.mytvb2c.model.ProductMyTvModel

class PackageFragment : PresenterFragment<PackageContractPresenter>(), PackageView, View.OnClickListener {

    /**
     * Never reset to null here, so the same inflated view is returned each time onCreateView runs
     * again.
     */
    private var _binding: FragmentPackageBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    val binding: FragmentPackageBinding get() = _binding!!

    override fun getScreenName(): String {
        return ScreenName.ACCOUNT_PACKAGE_MY_TV.value
    }

    @get:JvmName("packageBillNumber") // the base's log hook getBillNumber() has the getter's JVM name
    var billNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PackagePresenterImpl(this, PackageUseCase(), compositeDisposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and wiring only once keeps listeners and the divider decoration from being
        // added twice when the view is re-created.
        if (_binding == null) {
            _binding = FragmentPackageBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: active_tab "extra" with bill_number "B1" opens the extra tab with billNumber
        // "B1"; a missing or other active_tab opens the main tab, and a missing bill_number gives
        // "".
        val args = arguments
        if (args != null) {
            val activeTab = args.getString("active_tab", "main")
            billNumber = args.getString("bill_number") ?: ""
            if (activeTab == "extra") {
                showExtraPackage()
            } else {
                showMainPackage()
            }
            // Clearing the arguments means the next resume takes the else branch and reloads
            // whichever button is activated instead of reapplying the original tab.
            arguments = null
        } else {
            if (binding.btExtraPackage.isActivated) {
                showExtraPackage()
            } else {
                showMainPackage()
            }
        }
    }

    fun setupView() {
        binding.btExtraPackage.setOnClickListener(this)
        binding.btMainPackage.setOnClickListener(this)

        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)

        binding.packageGrid.addItemDecoration(itemDecorator)
        binding.packageGrid.setHasFixedSize(true)

        // Pressing up from the first grid row moves focus back to the currently activated tab
        // button; the listener always returns false.
        binding.packageGrid.setOnFocusDirectionListener(object: CustomVerticalGridView.OnFocusDirectionListener {
            override fun onDirection(view: CustomVerticalGridView, direction: Int): Boolean {
                if (direction == View.FOCUS_UP && view.selectedPosition == 0) {
                    if (binding.btMainPackage.isActivated) {
                        binding.btMainPackage.requestFocus()
                    } else {
                        binding.btExtraPackage.requestFocus()
                    }
                }
                return false
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_main_package -> {
                showMainPackage()
            }
            R.id.bt_extra_package -> {
                showExtraPackage()
            }
        }
    }

    /**
     * Attached to the extra button by showExtraPackage. While that button is the active tab, its
     * text is regular when it has focus and bold when focus leaves.
     */
    private fun onMainTabFocusChange(view: View, hasFocus: Boolean) {
        if (view.isActivated) {
            if (hasFocus) {
                binding.btExtraPackage.typeface = Typeface.DEFAULT
            } else {
                binding.btExtraPackage.setTypeface(
                    binding.btMainPackage.typeface,
                    Typeface.BOLD)
            }
        }
    }

    /**
     * Attached to the main button by showMainPackage, with the same regular-when-focused,
     * bold-when-not rule. A stale listener left on a button after a tab switch does nothing,
     * because it checks isActivated first.
     */
    private fun onExtraTabFocusChange(view: View, hasFocus: Boolean) {
        if (view.isActivated) {
            if (hasFocus) {
                binding.btMainPackage.typeface = Typeface.DEFAULT
            } else {
                binding.btMainPackage.setTypeface(
                    binding.btMainPackage.typeface,
                    Typeface.BOLD)
            }
        }
    }

    /**
     * Activation state marks the current tab, so onResume and the grid's up-key handling both read
     * it. The other button's typeface is reset, and setting a new focus listener replaces any
     * earlier one on this button.
     */
    fun showMainPackage() {
        binding.btExtraPackage.isActivated = false
        binding.btMainPackage.isActivated = true
        binding.btExtraPackage.typeface = Typeface.DEFAULT
        binding.btMainPackage.setOnFocusChangeListener { view, hasFocus -> onExtraTabFocusChange(view, hasFocus) }
        presenter.getPackageMain(true)
    }

    fun showExtraPackage() {
        binding.btMainPackage.isActivated = false
        binding.btExtraPackage.isActivated = true
        binding.btMainPackage.typeface = Typeface.DEFAULT
        binding.btExtraPackage.setOnFocusChangeListener { view, hasFocus -> onMainTabFocusChange(view, hasFocus) }
        presenter.getPackageExtra(true)
    }

    /**
     * The message is not shown here; a failed code or null data only hides the grid.
     */
    override fun onPackageMain(
        responseCode: Int,
        message: String,
        data: MutableList<ProductMyTvModel>?
    ) {
        if (AppUtils.isResponseCodeSuccess(responseCode) && data != null) {
            binding.packageGrid.visibility = View.VISIBLE
            showMainPackages(data)
        } else {
            binding.packageGrid.visibility = View.GONE
        }
    }

    override fun onPackageExtra(
        responseCode: Int,
        message: String,
        data: MutableList<ProductExtraModel>?
    ) {
        if (AppUtils.isResponseCodeSuccess(responseCode) && data != null) {
            binding.packageGrid.visibility = View.VISIBLE
            showExtraPackages(data)
        } else {
            binding.packageGrid.visibility = View.GONE
        }
    }

    override fun onCheck(
        responseCode: Int,
        message: String,
        product: MutableList<ChildExtraProductModel>?,
        parent: ProductExtraModel
    ) {
        // A successful response with an empty or null list also falls through to showMessage.
        if (AppUtils.isResponseCodeSuccess(responseCode) && !product.isNullOrEmpty()) {
            val categoryId = parent.id
            // With exactly one child, status 2 opens the cancel flow and status 1 the register
            // flow; any other status does nothing.
            if (product.size == 1) {
                val status = product[0].productStatus
                when (status) {
                    2 -> {
                        launchCancelExtraProduct(product[0])
                    }
                    1 -> {
                        // A bill number is generated only when none came from the arguments or an
                        // earlier registration, and the same number is then reused for later
                        // registrations.
                        if (billNumber.isEmpty()) {
                            billNumber = BillNumberGenerator.createBillNumber("s")
                        }
                        launchRegisterExtraProduct(product[0], billNumber = billNumber)
                    }
                }
            } else {
                // With several children, the list goes to the parent fragment under the parent
                // product's id; nothing happens if the parent is not a ChildProductHost.
                val host = (parentFragment as? ChildProductHost) ?: return
                host.commitChildFragment(
                    ChildExtraProductFragment.newInstance(
                        categoryId,
                        ArrayList(product))
                )
            }
        } else {
            showMessage(message)
        }
    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {
        val title = getString(R.string.action_ignore)
        // The error view's button uses the shared do-nothing callback, so pressing it runs no
        // action of its own.
        showErrorWithQRCode(throwable, func, buttonText = title, onButtonClick = PackageFragmentNoop)
    }

    /**
     * The loading type is ignored, and every type uses the same loading view.
     */
    override fun dismissLoading(loadingType: LoadingType) {
        dismissLoadingView()
    }

    override fun showLoading(loadingType: LoadingType) {
        showLoadingView()
    }

    fun showExtraPackages(data: MutableList<ProductExtraModel>) {

        // A new adapter replaces the grid's contents on each load, and a click on an item sends
        // that item to presenter.checkExtraProduct.
        val adapter = ExtraPackageAdapter(activity(), data) { item ->
            presenter.checkExtraProduct(item)
        }

        binding.packageGrid.adapter = adapter
    }

    fun showMainPackages(data: MutableList<ProductMyTvModel>) {

        val adapter = MainPackageAdapter(activity(), data)

        binding.packageGrid.adapter = adapter
    }
}
