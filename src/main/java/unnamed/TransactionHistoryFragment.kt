/*
 * Shows a user's transaction history as a list that switches between a loading panel, an
 * empty-state text and rows. On start or resume the fragment asks its presenter for data. Results
 * come back through showLoading, dismissLoading and onData, which switch views on the shared
 * binding and pass non-empty lists to the adapter. The adapter diffs each new list on a background
 * thread, matching rows by pkgCode. It picks one of four view types from each row's position,
 * which gives the row rounded or plain corners and decides whether it shows a divider.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.data.models.TransactionHistoryModel

/**
 * One thread is shared by every adapter built in this file, so diffs run off the main thread one
 * at a time, in the order they were submitted.
 */
private val transactionDiffExecutor = Executors.newSingleThreadExecutor()

class TransactionHistoryFragment : PresenterFragment<DataView>(), TransactionHistoryView {
    lateinit var adapter: TransactionHistoryAdapter
    var viewBinding: TransactionHistoryBinding? = null
    // Throws if read before onCreateView has run, so every loading and data callback needs a view
    // to exist.
    val binding: TransactionHistoryBinding get() = viewBinding!!

    override fun dismissLoading(loadingType: LoadingStyle) {
        binding.progressLayout.root.visibility = View.GONE
        binding.header.visibility = View.VISIBLE
        binding.content.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransactionHistoryPresenter(this, TransactionHistoryInteractor())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused when the view is recreated, so the state already set on
        // its views carries over.
        if (viewBinding == null) {
            viewBinding = TransactionHistoryBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    // Reads the lateinit adapter, so it must not arrive before onViewCreated has run
    // setupRecyclerView. A null or empty list leaves any rows already shown in place, and the
    // empty text appears only when the adapter holds nothing.
    override fun onData(status: Int, message: String, list: List<TransactionHistoryModel>?) {
        if (list?.isNotEmpty() == true) {
            binding.textViewNoDataMain.visibility = View.GONE
            binding.recyclerMain.visibility = View.VISIBLE
            adapter.submitList(list)
        } else {
            if (adapter.itemCount == 0) {
                binding.textViewNoDataMain.visibility = View.VISIBLE
                binding.recyclerMain.visibility = View.GONE
            }
        }
    }

    override fun onResumeOrStart() {
        super.onResumeOrStart()
        // Asks for data again on every start or resume, with the argument 1.
        presenter.getData(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun showLoading(loadingType: LoadingStyle) {
        binding.progressLayout.root.visibility = View.VISIBLE
        binding.header.visibility = View.GONE
        binding.content.visibility = View.GONE
    }


    // Builds a new adapter each time the view is created, replacing the one in the lateinit field.
    fun setupRecyclerView() {
        adapter = TransactionHistoryAdapter()
        binding.recyclerMain.adapter = adapter
    }


    inner class TransactionHistoryAdapter :
        ListAdapter<TransactionHistoryModel, TransactionHistoryAdapter.TransactionViewHolder>(
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<TransactionHistoryModel>() {
                override fun areContentsTheSame(
                    oldItem: TransactionHistoryModel,
                    newItem: TransactionHistoryModel
                ): Boolean {
                    // The whole item is compared, so a change to any field rebinds the row.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: TransactionHistoryModel,
                    newItem: TransactionHistoryModel
                ): Boolean {
                    // Rows are matched by pkgCode, so an entry whose other fields change is
                    // treated as an update of the same row rather than a removal and an insertion.
                    return oldItem.pkgCode == newItem.pkgCode
                }
            }).setBackgroundThreadExecutor(transactionDiffExecutor).build()
        ) {

        // A single item gets its own type; otherwise the position decides the row background
        override fun getItemViewType(position: Int): Int {
            // The view type encodes the row's place: -1 single, 0 first, 1 last, 2 middle.
            // The type is checked again when the list changes, so a row gets a matching holder.
            return when {
                // For example, with three items the positions 0, 1 and 2 get the types 0, 2 and 1,
                // and a lone item gets -1.
                itemCount == 1 -> -1
                position == 0 -> 0
                position == itemCount - 1 -> 1
                else -> 2
            }
        }

        override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
            holder.bind(getItem(holder.absoluteAdapterPosition))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            val itemBinding =
                ItemTransactionBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
            // The background and divider are set only when the holder is created, because
            // RecyclerView reuses a holder only for rows of the same view type, so bind never has
            // to set them.
            when (viewType) {
                -1 -> {
                    itemBinding.row.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rounder_item_support_bottom_left_right_selector_2
                        )
                    itemBinding.divider.visibility = View.GONE
                }

                // The divider is left as the item layout defines it.
                0 -> {
                    itemBinding.row.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_item_support_selector
                        )
                }

                // Type 1 is the last row of a list with two or more items, so with two items
                // row 0 gets the plain background and row 1 the rounded one.
                1 -> {
                    itemBinding.row.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rounder_item_support_bottom_left_right_selector_2
                        )
                    itemBinding.divider.visibility = View.GONE
                }

                else -> {
                    itemBinding.row.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_item_support_selector
                        )
                    itemBinding.divider.visibility = View.VISIBLE
                }
            }

            return TransactionViewHolder(itemBinding)
        }

        override fun submitList(list: List<TransactionHistoryModel>?) {
            // A new ArrayList is passed so its reference always differs from the current list.
            // ListAdapter ignores a second submission of the same list instance, so a list the
            // caller changed and resubmitted would otherwise never be diffed.
            super.submitList(list?.let { ArrayList(it) })
        }

        inner class TransactionViewHolder(val binding: ItemTransactionBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: TransactionHistoryModel) {
                binding.model = item
            }
        }
    }

}
