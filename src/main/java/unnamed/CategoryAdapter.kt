/*
 * Shows category names as a RecyclerView list of text items, each styled from its checked flag and
 * its focus. A focused item is black regular text, a checked unfocused item is orange bold, and
 * any other item is grey regular. bind applies the first style and installs listeners. Later focus
 * changes restyle the item through updateTextStyle, and a click reports the holder's current
 * adapter position and item to itemClickListener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.privavel.b2c.androidtv.common.model.CateModel
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class CategoryAdapter(
    private val context: Context,
    var data: List<CateModel.Data>,
    private val itemClickListener: (Int, CateModel.Data) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Gives the same result as updateTextStyle with hasFocus set to the view's current focus:
         * both focused branches produce black regular text. The listeners are set again on every
         * bind, so a recycled holder acts on its current item.
         */
        fun bind(item: CateModel.Data) {
            with(itemView) {
                // The binding's root is the text view itself, the same CustomTextView that
                // updateTextStyle receives.
                val textView = binding.root

                textView.text = item.cateName

                if (item.isChecked) {
                    if (isFocused) {
                        textView.typeface = Typeface.DEFAULT
                        textView.setTextColor(Color.parseColor("#000000"))
                    } else {
                        textView.typeface = Typeface.DEFAULT_BOLD
                        textView.setTextColor(Color.parseColor("#ea7a01"))
                    }
                } else {
                    if (itemView.isFocused) {
                        textView.typeface = Typeface.DEFAULT
                        textView.setTextColor(Color.parseColor("#000000"))
                    } else {
                        textView.typeface = Typeface.DEFAULT
                        textView.setTextColor(Color.parseColor("#acacac"))
                    }
                }

                setOnFocusChangeListener { _, hasFocus -> updateTextStyle(textView, item, hasFocus) }
                setOnClickListener { handleItemClick(this@CategoryAdapter, this@CategoryViewHolder, item) }
            }
        }
    }

    companion object {
        /**
         * The order of the when branches matters: focus is checked first, so a focused checked
         * item shows black regular text, not orange bold.
         */
        fun updateTextStyle(textView: CustomTextView, item: CateModel.Data, hasFocus: Boolean) {
            val textColor = when {
                hasFocus -> {
                    textView.typeface = Typeface.DEFAULT
                    Color.parseColor("#000000")
                }
                item.isChecked -> {
                    textView.typeface = Typeface.DEFAULT_BOLD
                    Color.parseColor("#ea7a01")
                }
                else -> {
                    textView.typeface = Typeface.DEFAULT
                    Color.parseColor("#acacac")
                }
            }
            textView.setTextColor(textColor)
        }

        fun handleItemClick(adapter: CategoryAdapter, holder: CategoryViewHolder, item: CateModel.Data) {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // moves made since binding; RecyclerView gives NO_POSITION (-1) while the holder is
            // being removed.
            adapter.itemClickListener(holder.adapterPosition, item)
        }
    }
}
