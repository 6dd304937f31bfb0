/*
 * Runs the user guide screen. Creating the view starts a guide load on the fragment-scoped view
 * model and observes the resulting LiveData. When a non-empty list arrives, the guides fill a
 * wrapping grid and the first guide's entries fill the banner slider. When the grid adapter
 * reports a guide, the banners are rebuilt from that guide. Banner focus and slider moves both
 * move the page indicator. The binding exists only from onCreateView until onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.UserGuideModel
import vn.brivinia.mytvb2c.views.account_profile.viewmodel.AccountProfileViewModel

class AccountProfileUserGuideFragment: BaseFragment3() {

    companion object Factory {

        /**
         * The arguments bundle is empty, so no values are passed to the fragment.
         */
        fun newInstance(): AccountProfileUserGuideFragment {
            val fragment = AccountProfileUserGuideFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }
    }

    val viewModel by viewModels<AccountProfileViewModel>()

    var _binding: AccountProfileUserGuideBinding? = null
    /**
     * Valid only between onCreateView assigning _binding and onDestroyView clearing it.
     * Outside that, `!!` throws NullPointerException.
     */
    val binding: AccountProfileUserGuideBinding
        get() = _binding!!
    lateinit var adapterBanner: BannerAdapter
    /**
     * Index of the guide last reported by the grid callback. It starts at 0, matching the first
     * guide, whose banners are shown first.
     */
    var selectedIndex: Int = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // With attachToRoot false, the container attaches the returned root itself.
        _binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_account_profile_user_guide,
                container,
                false
        )

        // Both calls need _binding to be set, so they must stay after the inflate.
        setupView()
        observeViewModel()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is bound to viewLifecycleOwner, so it stops before the binding is nulled.
        _binding = null
    }

    fun observeViewModel() {
        // For a list of 3 guides, the grid shows all 3 and the slider shows data[0].data. An empty
        // list changes nothing on screen.
        viewModel.userGuide().observe(viewLifecycleOwner, Observer { data ->
            if (data.isNotEmpty()) {
                showUserGuides(data)
                showBanners(data[0].data)

                binding.rvUserGuide.requestFocus()
            }
        })
    }

    fun setupView() {
        // The result arrives later through the LiveData that observeViewModel observes.
        viewModel.getUserGuide()

        binding.btnBack.setOnClickListener { v -> onBackClicked(v) }
    }

    fun showBanners(banners: List<UserGuideModel.DataUserGuide>) {
        // A guide with 4 banners gives the indicator 4 positions.
        binding.indicator.setCount(banners.size)

        // Each call replaces the adapter. Reading adapterBanner before the first call throws,
        // because it is lateinit.
        adapterBanner = BannerAdapter(banners, activity()) { focus, position ->
            if (focus) {
                binding.indicator.setSelection(position)
            }
        }

        binding.sliderBanner.setAdapter(adapterBanner)
        // Keeps the indicator in sync with the slider position
        binding.sliderBanner.a = { position ->
            binding.indicator.setSelection(position)
        }
    }

    fun showUserGuides(data: List<UserGuideModel>) {
        binding.rvUserGuide.setHasFixedSize(true)
        binding.rvUserGuide.adapter = GenericRecyclerAdapter(
                activity(), data.toMutableList(),
                { user, position ->
                    selectedIndex = position

                    showBanners(user.data)
                })

        // Items sit in centered rows and wrap onto new lines when a row is full.
        val manager = FlexboxLayoutManager(context)
        manager.justifyContent = JustifyContent.CENTER
        manager.alignItems = AlignItems.CENTER
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP

        binding.rvUserGuide.layoutManager = manager
    }

    fun onBackClicked(view: View) {
        activity().fragmentHelper.popFragment(1)
    }

}
