/*
 * Renders support menu rows through ListAdapter, picking one of three layouts for each row by
 * menuType and wiring its icon, focus styling and click. submitList copies the incoming list
 * before the differ sees it, and the secondary constructor submits the first rows straight after
 * setup. Each holder remembers which layout's icon, indicator and title views are in use, and the
 * focus listener reads those fields, so bind sets them first. Rows with a resource icon get a
 * fixed image and no focus listener; the other rows load remote images and swap between inactive
 * and active images on focus.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import vn.privavel.b2c.androidtv.common.widget.CustomImageView
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.data.models.MenuSupportModel

/**
 * Diffing runs on a single background thread shared by all instances, so list comparison never blocks the UI thread.
 * Rows are matched by menuId.
 */
class MenuSupportAdapter(
    val context: Context,
    val listener: (MenuSupportModel) -> Unit
) : ListAdapter<MenuSupportModel, MenuSupportAdapter.MenuViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<MenuSupportModel>() {
        override fun areItemsTheSame(oldItem: MenuSupportModel, newItem: MenuSupportModel): Boolean {
            return oldItem.menuId == newItem.menuId
        }

        /**
         * Only the title is compared, so a row whose icons or type change but whose title stays
         * the same is not rebound.
         */
        override fun areContentsTheSame(oldItem: MenuSupportModel, newItem: MenuSupportModel): Boolean {
            return oldItem.menuTitle == newItem.menuTitle
        }
    }).also { builder -> builder.setBackgroundThreadExecutor(DIFF_EXECUTOR) }.build()
) {

    companion object {
        /**
         * Created once with the companion object and shared by every instance of the adapter.
         */
        private val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }

    /**
     * The support menu's form: the rows are given at once.
     */
    constructor(context: Context, items: List<MenuSupportModel>, listener: (MenuSupportModel) -> Unit) : this(context, listener) {
        // This calls the overriding submitList below, so the initial rows are copied too.
        submitList(items)
    }

    override fun submitList(list: List<MenuSupportModel>?) {
        // ListAdapter ignores a submit of the same list instance it already holds, so the copy
        // makes a list that was changed in place and resubmitted still get diffed, and keeps later
        // changes by the caller away from the differ.
        val newList = if (list == null) null else ArrayList(list)
        super.submitList(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val bd = ItemMenuSupportBinding.inflate(LayoutInflater.from(context), parent, false)
        return MenuViewHolder(bd)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MenuViewHolder(val binding: ItemMenuSupportBinding) : RecyclerView.ViewHolder(binding.root) {
        private var iconView: CustomImageView? = null
        private var indicatorView: View? = null
        private var titleView: CustomTextView? = null

        fun bind(item: MenuSupportModel) = itemView.run {
            val adapter = this@MenuSupportAdapter
            // menuType is matched as text; any other value, null included, falls to the default
            // layout.
            when (item.menuType) {
                "2" -> {
                    // Every branch shows one layout and hides the other two, because a recycled
                    // holder may last have shown another type.
                    binding.layoutType2.isVisible = true
                    binding.layoutDefault.isGone = true
                    binding.layoutType3.isGone = true
                    this@MenuViewHolder.indicatorView = binding.indicatorType2
                    this@MenuViewHolder.titleView = binding.titleType2
                    iconView = binding.iconType2
                }
                "3" -> {
                    binding.layoutType3.isVisible = true
                    binding.layoutDefault.isGone = true
                    binding.layoutType2.isGone = true
                    this@MenuViewHolder.indicatorView = binding.indicatorType3
                    this@MenuViewHolder.titleView = binding.titleType3
                    iconView = binding.iconType3
                }
                else -> {
                    binding.layoutDefault.isVisible = true
                    binding.layoutType2.isGone = true
                    binding.layoutType3.isGone = true
                    this@MenuViewHolder.indicatorView = binding.indicatorDefault
                    this@MenuViewHolder.titleView = binding.titleDefault
                    iconView = binding.iconDefault
                }
            }
            // The title is parsed as HTML, so markup in menuTitle becomes styled text.
            titleView?.text = item.menuTitle.toHtml()
            if (item.iconRes > 0) {
                // Clears a focus listener that a recycled holder may still have from a row with
                // remote images.
                binding.root.onFocusChangeListener = null
                iconView?.isVisible = true
                // All three branches above assign iconView, so the non-null assertion holds here.
                iconView!!.setImageResource(item.iconRes)
            } else {
                // Without an inactive image URL the icon is hidden, but the focus listener below
                // is still installed.
                if (!item.menuImageInActive.isNullOrEmpty()) {
                    iconView?.isVisible = true
                    GlideApp.with(adapter.context)
                        .load(item.menuImageInActive)
                        .fitCenter()
                        .into(iconView!!)
                } else {
                    iconView?.isGone = true
                }
                // Focus styling exists only for rows without a resource icon: focus shows the
                // indicator and makes the title white and bold, and losing it reverses this.
                binding.root.setOnFocusChangeListener { v, hasFocus ->
                    val image = if(hasFocus){
                        indicatorView?.visibility = View.VISIBLE
                        titleView?.setTextColor(Color.WHITE)
                        titleView?.setTypeface(null, Typeface.BOLD)

                        // A missing image becomes an empty string, which the check below skips, so
                        // the icon keeps its current image.
                        item.menuImageActive ?: ""
                    }else{
                        indicatorView?.visibility = View.INVISIBLE
                        titleView?.setTextColor(Color.parseColor("#CBCBCB"))
                        titleView?.setTypeface(null, Typeface.NORMAL)
                        item.menuImageInActive ?: ""
                    }
                    if (image.isNotEmpty()) {
                        GlideApp.with(adapter.context)
                            .load(image)
                            .into(iconView!!)
                    }
                }
            }
            // The click goes to the whole row view, the receiver of run, and reports the bound
            // item.
            setOnClickListener { view ->
                listener.invoke(item)
            }

        }
    }
}
