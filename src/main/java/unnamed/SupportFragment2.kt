/*
 * A support screen: a menu list whose selection swaps a child fragment into frame_item and updates
 * the header title and icon. The selected id comes from the arguments (default "0"); onViewCreated
 * shows that item and then scrolls the list to it and focuses it. Menu clicks open dialogs, count
 * taps on item "6", or go through updateActiveById, selectItem and showFragment. Three taps on
 * "6", each within 500 ms of the one before, open HiddenFeatureActivity. If the taps stop short, a
 * delayed runnable clears the count and switches to item "6".
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.ScreenReferModel
import vn.brivinia.mytvb2c.data.models.MenuSupportModel
import vn.brivinia.mytvb2c.views.hidden.HiddenFeatureActivity

class SupportFragment2 : BaseFragment() {

	private var _binding: SupportBinding? = null

	/**
	 * The !! throws if the binding is read while _binding is null, so binding may be used only
	 * after onCreateView has inflated it.
	 */
	private val binding: SupportBinding
		get() = _binding!!

	private lateinit var adapter: MenuSupportAdapter

	private var tapCount = 0

	/**
	 * Captured in onPause and given focus once in scrollAndFocus; it is then cleared so later
	 * scrolls do not move focus back.
	 */
	private var savedFocusView: View? = null

	/** 菜单项列表 */
	private val menuItems = mutableListOf<MenuSupportModel>()

	/**
	 * 缓存创建出来的子 Fragment
	 * key = id
	 */
	private val fragmentCache = mutableMapOf<String, Fragment?>()

	/** 当前选中的 id */
	private var selectedId: String = "0"

	companion object {
		private const val ARG_FOCUS_ID = "default_focus_id"
		/**
		 * Only the focus id is read back here (by setupView); the optional ScreenReferModel is
		 * stored under "data_screen_refer".
		 */
		fun newInstance(
			defaultFocusId: String = "0",
			data: ScreenReferModel? = null
		): SupportFragment2 =
			SupportFragment2().apply {
				arguments = Bundle().apply {
					putString(ARG_FOCUS_ID, defaultFocusId)
					data?.let { putParcelable("data_screen_refer", it); }
				}
			}
	}

	private val hiddenTapResetRunnable = object : Runnable {
		override fun run() {
			mHandler.removeCallbacks(this)                 // 避免重复挂
			tapCount = 0
			// Runs only when a tap is not followed by another within 500 ms. It clears the count
			// and selects item "6"; updateActiveById ignores this if "6" is already selected.
			updateActiveById("6")
		}
	}

	private fun scrollAndFocus(index: Int) {
		binding.listMenu.setSelectedPositionSmooth(index)
		// The list takes focus first; the view saved in onPause, if there is one, then takes it
		// back.
		binding.listMenu.requestFocus() // 再把焦点还给原View
		savedFocusView?.let {
			it.requestFocus()
			savedFocusView = null
		}
		binding.listMenu.invalidate()
	}

	private fun showFragment(item: MenuSupportModel) {
		// Fragments are created once per menu id and reused. Because ?: treats a cached null as
		// missing, createFragment runs again for ids that map to null.
		val fragment = fragmentCache[item.menuId] ?: createFragment(item.menuId).also { fragmentCache[item.menuId] = it }
		val transaction = childFragmentManager.beginTransaction()
		transaction.replace(R.id.frame_item, fragment!!)
		transaction.commit()
		updateTitleAndIcon(item.menuHeader, item.menuImageInActive.orEmpty())
	}

	/** 把某一 id 映射到对应的 Fragment（是否创建由调用点决定） */
	private fun createFragment(id: String): BaseFragment2? = when (id) {
		"0" -> MainSupportFragment()
		"6" -> ExtraSupportFragment()
		else -> null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The guard keeps ApiConfig.menuSupportList from being added twice if onCreate runs again
		// on this instance.
		if (menuItems.isEmpty()) menuItems += ApiConfig.menuSupportList
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Inflation and setupView run only while no binding is held; a later call returns the same
		// root with the same adapter and click handlers.
		if (_binding == null) {
			_binding = SupportBinding.inflate(inflater, container, false)
			setupView()
		}
		return binding.root
	}

	override fun onPause() {
		super.onPause()
		// Removes every pending post, the hidden-tap reset included, so tapCount keeps its value
		// across the pause.
		mHandler.removeCallbacksAndMessages(null)
		// 暂停前，记录原焦点的View
		savedFocusView = activity().currentFocus
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val target = indexOfId(selectedId)
		// If the id from the arguments matches no menu item, no child fragment is shown and the
		// list is not scrolled.
		if (target < 0) return

		showFragment(menuItems[target])

		// Posting waits until the list has been attached and laid out before the smooth scroll and
		// focus change run.
		binding.listMenu.post { scrollAndFocus(target) }
	}

	/** 根据 id 找到菜单索引；找不到返回负数 */
	private fun indexOfId(id: String): Int = menuItems.findIndex { it.menuId == id }

	private fun selectItem(id: String) {
		selectedId = id
		tapCount = 0           // 每选中一项都重置计数
		// An id with no matching item still becomes selectedId, but the shown fragment stays the
		// same.
		menuItems.find { it.menuId == id }?.let { showFragment(it) }
	}

	@SuppressLint("SetTextI18n")
	fun setupView() {
		// 从参数里拿默认选中的 id
		selectedId = getStringInArguments(ARG_FOCUS_ID, "0")

		// Environment ids 2 to 4 add a tab-separated tag to the title; any other id adds nothing.
		val title = when (SurveyPreferences.getEnvironmentId()) {
			2 -> "\t(api56)"
			3 -> "\t(dev)"
			4 -> "\t(pre)"
			else -> ""
		}
		binding.tvTitle.text = "${getString(R.string.title_main_support)}${title}"

		binding.listMenu.setHasFixedSize(true)
		/*  点击菜单 item 的回调：
		    - "13" 弹出对话框，"5" 弹出重启对话框
		    - "6" 支持“3 次点击进入隐藏页”；其它项直接切换
		 */
		adapter = MenuSupportAdapter(activity(), menuItems) { item ->
			when (item.menuId) {
				"13" -> VoucherDialog.newInstance().show(activity().supportFragmentManager, VoucherDialog::class.java.simpleName)
				"6" -> onHiddenTap()
				"5" -> RestartAppDialog.newInstance().show(activity().supportFragmentManager, "RestartAppDialog")
				else -> updateActiveById(item.menuId)
			}
		}
		binding.listMenu.adapter = adapter
	}

	/** 外部切换入口：如果 id 已选中则不再做任何事（避免重复切换 Fragment） */
	public fun updateActiveById(newId: String) {
		// Because onViewCreated shows the starting item without going through here, a click on
		// that item finds the ids equal and does nothing.
		if (selectedId == newId) return
		selectedId = newId                 // 更新本地记录
		selectItem(newId)                  // 走统一的选择流程：重置 tapCount + 切到正确 Fragment
	}

	/**
	 * 更新标题和图片
	 * @param title 标题
	 * @param icon 图片
	 */
	public fun updateTitleAndIcon(title: String, icon: String) {
		binding.tvMenuHeader.text = title

		// Clearing the drawable as well keeps the previous item's icon from reappearing when the
		// view is made visible again.
		if (TextUtils.isEmpty(icon)) {
			binding.ivMenuIcon.visibility = View.INVISIBLE // INVISIBLE 保持布局空间
			binding.ivMenuIcon.setImageDrawable(null)
			return
		}

		// Glide loads the icon asynchronously, so the view is made visible before the image
		// arrives.
		GlideApp.with(binding.ivMenuIcon).load(icon).into(binding.ivMenuIcon)
		binding.ivMenuIcon.visibility = View.VISIBLE
	}

	override fun enableLogBehaviour(): Boolean = false

	public fun onHiddenTap() {
		// Example: taps at 0, 300 and 700 ms. Each tap cancels the pending reset and posts a new
		// one 500 ms later, so gaps under 500 ms keep the count growing and the third tap opens
		// the activity.
		tapCount++
		// 清除旧的挂起
		mHandler.removeCallbacks(hiddenTapResetRunnable)
		// 未满 3 次则稍后清零
		if (tapCount < 3) {
			mHandler.postDelayed(hiddenTapResetRunnable, 500) // 延迟 0.5 秒重置计数
			return
		}

		// The count is cleared before the activity starts, so coming back begins a fresh tap
		// sequence.
		tapCount = 0
		startActivity(Intent(activity(), HiddenFeatureActivity::class.java))
	}
}

// SupportBinding's views under the names this menu gives them.
private val SupportBinding.listMenu get() = menuSupport
private val SupportBinding.tvTitle get() = titleSupport
private val SupportBinding.tvMenuHeader get() = titleHeader
private val SupportBinding.ivMenuIcon get() = iconHeader
