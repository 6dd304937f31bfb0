/*
 * Base activity for a multi-step flow. Subclasses fill the NavTab list in setupData during
 * onCreate, before the step list and first fragment are set up. currentIndex walks that list. Next
 * and back skip disabled entries, and showStep marks the active tab, refreshes the adapter and
 * swaps the entry's fragment into fragment_content. Only entries whose parentId is -1 appear in
 * the step list, and a child entry is removed from the list when the user backs out of it.
 */
package vn.brivinia.mytvb2c.views.support.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import pio.enf.navigatiON.R
import unnamed.ActivityBaseExtraProductFlowBinding
import unnamed.MessageDialog
import unnamed.NavTab
import unnamed.StepAdapter
import unnamed.active
import unnamed.enable
import unnamed.findIndex
import unnamed.rvSteps
import unnamed.tvTitle
import vn.brivinia.mytvb2c.base.BaseSupportActivity

abstract class BaseProductExtraProductFlowActivity : BaseSupportActivity() {

    private lateinit var binding: ActivityBaseExtraProductFlowBinding

    private var adapter: StepAdapter? = null
    /**
     * Full ordered step list, including disabled and child entries; currentIndex indexes this
     * list, not the displayed one.
     */
    private var items: MutableList<NavTab> = mutableListOf()

    private var currentIndex = 0

    /**
     * Dismissing the message ends the whole flow by finishing the activity.
     */
    override fun showDialogTrialUserRegisterExtraProduct(message: String) {
        val dialog = MessageDialog.newInstance(message)

        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                finish()
            }
        })

        dialog.show(this)
    }

    override fun showDialogExtraTrialUserRegisterExtraProduct(message: String) {
        val dialog = MessageDialog.newInstance(message)

        dialog.setCallback(object : MessageDialog.Callback {
            override fun onCallback() {
                finish()
            }
        })

        dialog.show(this)
    }

    abstract fun setupData(items: MutableList<NavTab>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.drawable.bg_support)

        disablePressToPlay(true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_extra_product_flow)

        // setupData must run first because setupAdapter and commitActiveFragment both read items;
        // if no entry is marked active, no fragment is committed.
        setupData(items)
        setupAdapter()

        commitActiveFragment()
    }

    open fun getCurrentStep(): Fragment? {
        // Returns the fragment at the cursor even when that entry is disabled.
        return if (items.isNullOrEmpty()) {
            null
        } else {
            items[currentIndex].fragment
        }
    }

    /**
     * Only looks ahead and does not move currentIndex.
     */
    open fun getNextStep(): Fragment? {
        if (currentIndex == items.size - 1) {
            return null
        }

        for (i in currentIndex + 1 until items.size) {
            if (items[i].enable) {
                return items[i].fragment
            }
        }

        return null
    }

    fun setupAdapter() {
        if (items.isNotEmpty()) {
            binding.rvSteps.setHasFixedSize(true)

            // showItems is built once here, so later additions are not listed; the NavTab objects
            // are shared, so active and enable changes show after notifyDataSetChanged.
            val showItems = mutableListOf<NavTab>()
            items.forEach { ft ->
                if (ft.parentId == -1) {
                    showItems.add(ft)
                }
            }

            adapter = StepAdapter(this, showItems)
            binding.rvSteps.adapter = adapter
        }
    }

    open fun commitActiveFragment() {
        // Commits only the first entry marked active.
        for (i in items.indices) {
            if (items[i].active) {
                commitFragment(i)
                return
            }
        }
    }

    open fun commitFragment(index: Int) {
        val fragment = items[index].fragment
        val fragmentTag = items[index].fragmentTag

        supportFragmentManager.beginTransaction().run {
           replace(R.id.fragment_content, fragment, fragmentTag)
           commit()
        }
    }

    fun addItem(index: Int, item: NavTab) {
        val existId = checkExistById(item.id)

        if (existId != -1) {
            return
        }

        // -1 appends. Any other index inserts there and shifts later entries, including the one
        // currentIndex points at if the index is at or before it.
        if (index == -1) {
            items.add(item)
        } else {
            items.add(index, item)
        }
    }

    fun checkExistById(id: Int): Int {
        return items.findIndex { it.id == id }
    }

    fun addItemAfter(item: NavTab, after: Int) {
        val existId = checkExistById(item.id)

        if (existId != -1) {
            return
        }

        if (after == -1) {
            items.add(item)
        }

        // Example: ids [1,2,3] with after=2 gives [1,2,new,3]; an unknown after id leaves the list
        // unchanged.
        val index = items.findIndex { it.id == after }
        if (index != -1) {
            items.add(index + 1, item)
        }
    }

    override fun onBackPressed() {
        // On the first entry, back closes the activity instead of stepping.
        if (currentIndex == 0) {
            finish()
        } else {
            performBackClick()
        }
    }

    open fun performBackClick() {
        val removeItem = items[currentIndex]

        // Dropping the child means stepping forward again skips it unless it is added back.
        if (removeItem.parentId != -1) {
            items.remove(removeItem)
        }

        --currentIndex

        if (currentIndex < 0) {
            finish()
        } else if (!items[currentIndex].enable) {
            performBackClick()
        } else {
            showStep(currentIndex)
        }
    }

    open fun performNextClick() {
        ++currentIndex

        if (currentIndex >= items.size) {
            // Example: size 4 and entry 3 disabled. From cursor 2, the index goes to 3 and
            // recurses to 4, then resets to 2, and no fragment is committed.
            currentIndex = items.indexOfLast { it.enable }.coerceAtLeast(0)
            return
        }

        if (!items[currentIndex].enable) {
            performNextClick()
        } else {
            showStep(currentIndex)
        }
    }

    // A child step marks its parent tab as active; a top-level step marks itself.
    fun showStep(index: Int) {
        val curItem = items[index]

        if (curItem.parentId != -1) {
            // If the parent id is missing, nothing is marked and no fragment is committed.
            val parentFt = items.firstOrNull { it.id == curItem.parentId } ?: return

            for (ft in items) {
                ft.active = ft.id == parentFt.id
            }

            adapter?.notifyDataSetChanged()
        } else {
            for (i in items.indices) {
                items[i].active = i == index
            }

            adapter?.notifyDataSetChanged()
        }

        commitFragment(index)
    }

    fun setStatusItem(id: Int, enable: Boolean) {
        val item = items.firstOrNull { it.id == id }
        // An unknown id is ignored; the change affects the next traversal but does not refresh the
        // adapter.
        item?.enable = enable
    }

    open fun setupTitle(title: String) {
        binding.tvTitle.text = title
    }
}
