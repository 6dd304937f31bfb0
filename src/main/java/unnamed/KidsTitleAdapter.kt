/*
 * Shows kids title items in a list whose view type equals the position, so item n gets the n-th of
 * ten preset styles when its view is created. Gaining focus turns the title into a scrolling
 * single-line marquee and notifies focusCallback. Losing focus ends the title with an ellipsis
 * instead. Binding stores the item both on the data binding and as the root view's tag.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.ContentModel
import vn.brivinia.mytvb2c.data.models.HomeVodModelV2

class KidsTitleAdapter(
	context: Context,
	listener: (HomeVodModelV2?, Int, Int, ContentModel.Data) -> Unit,
	private val focusCallback: (View) -> Unit
) : ContentRowAdapter2<KidsTitleAdapter.ItemViewHolder>(context, listener) {

	inner class ItemStyle(
		var bgRes: Int = -1,
		var posRes: Int = -1,
		var descColorRes: String = ""
	)

	fun initData(initializer: (ItemStyle).() -> Unit): ItemStyle {
		val itemStyle = ItemStyle()
		initializer(itemStyle)
		return itemStyle
	}

	/**
	 * There are ten entries, indexed by view type, so positions 0 to 9 each have their own style.
	 */
	private val itemStyles = arrayOf(
		initData(KidStyle1Initializer),
		initData(KidStyle2Initializer),
		initData(KidStyle3Initializer),
		initData(KidStyle4Initializer),
		initData(KidStyle5Initializer),
		initData(KidStyle6Initializer),
		initData(KidStyle7Initializer),
		initData(KidStyle8Initializer),
		initData(KidStyle9Initializer),
		initData(KidStyle10Initializer)
	)

	inner class ItemViewHolder(val binding: ItemKidsTitleBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: ContentModel.Data, position: Int) {
			binding.model = item
			binding.root.tag = item
		}
	}

	private fun onFocusChanged(binding: ItemKidsTitleBinding, view: View, hasFocus: Boolean) {
		highlightFocusItem.onItemFocused(view, hasFocus)
		if (hasFocus) {
			binding.titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
			binding.titleText.isSelected = true
			// Marquee scrolling needs the text view to be selected and single-line, so both are
			// set on focus.
			binding.titleText.isSingleLine = true
			focusCallback(view)
		} else {
			binding.titleText.ellipsize = TextUtils.TruncateAt.END
			binding.titleText.isSelected = false
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = ItemKidsTitleBinding.inflate(inflater, parent, false)
		val result = ItemViewHolder(binding)
		binding.root.setOnFocusChangeListener { view, hasFocus ->
			onFocusChanged(binding, view, hasFocus)
		}
		val style = itemStyles[viewType]
		binding.itemBackground.background = ContextCompat.getDrawable(context, style.bgRes)
		binding.positionImage.setImageResource(style.posRes)
		// An empty color string keeps the layout's own description color. Any other value goes
		// through Color.parseColor, for example "#3e7ba4".
		if (style.descColorRes.isNotEmpty()) {
			binding.descriptionText.setTextColor(Color.parseColor(style.descColorRes))
		}
		return result
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		val item = getItem(position)
		holder.bind(item, position)
	}

	override fun getItemViewType(position: Int): Int {
		return position
	}
}
