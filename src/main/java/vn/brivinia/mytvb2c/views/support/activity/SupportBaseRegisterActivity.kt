/*
 * Acts as a base screen for step-by-step flows. It keeps an ordered list of steps and the index of
 * the current step. Subclasses fill that list in setupData, which is called once during creation
 * and before the step bar is built, so the bar shows the top-level steps that exist at that
 * moment. The next and back actions move the index and skip disabled steps. selectStep marks which
 * tab is highlighted and swaps in that step's fragment.
 */
package vn.brivinia.mytvb2c.views.support.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import pio.enf.navigatiON.R
import unnamed.BaseExtraProductFlowBinding
import unnamed.NavTab
import unnamed.StepAdapter
import vn.brivinia.mytvb2c.base.BaseSupportActivity
import androidx.databinding.DataBindingUtil

public open class SupportBaseRegisterActivity : BaseSupportActivity() {
    var binding: BaseExtraProductFlowBinding? = null

    var steps: MutableList<NavTab> = arrayListOf()
    var adapter: StepAdapter? = null

    var currentIndex: Int = 0

    /**
     * Returns true as soon as any step has the given id.
     */
    fun checkExistById(id: Int): Boolean {
        steps.forEach {
            if (it.id == id) return@checkExistById true
        }
        return false
    }

    /**
     * Steps are unique by id, so a duplicate is ignored. An index of -1 appends; any other index
     * inserts at that position and must lie within 0..size.
     */
    fun addItem(index: Int, item: NavTab) {
        val exist = checkExistById(item.id)
        if (exist) return
        if (index == -1) steps.add(item)
        else steps.add(index, item)
    }

    /**
     * Does nothing when no step has this id.
     */
    fun updateFragmentItem(id: Int, fragment: Fragment, tag: String) {
        steps.find { it.id == id }?.let {
            it.fragment = fragment
            it.fragmentTag = tag
        }
    }

    fun getStepByIndex(index: Int): NavTab? {
        return steps.getOrNull(index)
    }

    fun setStatusItem(id: Int, isEnable: Boolean) {
        steps.find { it.id == id }?.let { it.isEnable = isEnable }
    }

    /**
     * Assumes currentIndex is within range whenever the list is not empty.
     */
    open fun getCurrentStep(): Fragment? {
        if (steps.isEmpty()) return null
        return steps[currentIndex].fragment
    }

    /**
     * Looks ahead without moving currentIndex. For steps [A, B disabled, C] at index 0, this
     * returns C's fragment.
     */
    open fun getNextStep(): Fragment? {
        if (currentIndex == steps.size - 1) return null
        var index = currentIndex
        while (++index < steps.size) {
            if (steps[index].isEnable) return steps[index].fragment
        }
        return null
    }

    open fun performNextClick() {
        // The guard ensures an enabled step lies ahead, which makes the recursion below stop
        // there. For [A, B disabled, C] at 0, the index moves to 1, then recurses to 2 and selects
        // C.
        if (steps.drop(currentIndex + 1).none { it.isEnable }) return
        if (++currentIndex >= steps.size) return
        // Disabled steps are skipped by recursing until an enabled step is reached.
        if (!steps[currentIndex].isEnable) performNextClick()
        else selectStep(currentIndex)
    }

    open fun performBackClick() {
        // A child step is removed when the user goes back past it. For [A, B, B1 child of B] at
        // index 2, B1 is dropped and the index moves to 1, so B is selected.
        if (steps[currentIndex].parentId != -1) steps.remove(steps[currentIndex])
        // Going back from the first step closes the screen, and disabled steps are passed over in
        // the same way.
        if (--currentIndex < 0) finish() else {
            if (!steps[currentIndex].isEnable) performBackClick()
            else selectStep(currentIndex)
        }
    }

    open fun setupTitle(title: CharSequence) {
        // Requires onCreate to have created the binding.
        binding!!.titleFlow.text = title
    }

    open fun commitFragment(index: Int) {
        val fragment = steps[index].fragment
        val tag = steps[index].fragmentTag
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.fragment_content, fragment, tag)
            commit()
        }
    }

    /**
     * Commits only the first step that is marked active.
     */
    open fun commitActiveFragment() {
        for (i in 0 until steps.size) {
            if (steps[i].isActive) {
                commitFragment(i)
                break
            }
        }
    }

    fun selectStep(index: Int) {
        val curStep = steps[index]
        // The step bar lists only top-level steps, so a child step highlights its parent. If that
        // parent is missing, the method returns before committing a fragment.
        if (curStep.parentId != -1) {
            val parent = steps.find { it.id == curStep.parentId } ?: return
            steps.forEach { it.isActive = (it.id == parent.id) }
            adapter?.notifyDataSetChanged()
        } else {
            steps.forEachIndexed { i, step -> step.isActive = (i == index) }
            adapter?.notifyDataSetChanged()
        }
        commitFragment(index)
    }

    /**
     * Hook for subclasses to fill the step list; by default it adds nothing.
     */
    open fun setupData(data: MutableList<NavTab>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_base_extra_product_flow)
            disablePressToPlay(true)
            // Steps must exist before setupRecyclerView, which builds the adapter only from a
            // non-empty list.
            setupData(steps)
            setupRecyclerView()
        }
    }

    fun setupRecyclerView() {
        if (steps.isNotEmpty()) {
            binding!!.recyclerStep.setHasFixedSize(true)
            // The adapter gets its own copy of the top-level steps, so steps added later do not
            // appear in the bar.
            val mSteps = mutableListOf<NavTab>()
            for (i in steps) if (i.parentId == -1) mSteps.add(i)
            adapter = StepAdapter(this, mSteps)
            binding!!.recyclerStep.adapter = adapter
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // At the first step the screen closes directly without performBackClick, so that step is
        // never removed.
        if (currentIndex == 0) finish()
        else performBackClick()
    }
}
