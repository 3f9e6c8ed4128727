/*
 * Runs a two-tab screen with a separate camera button. initViews wires the data binding, loads a
 * home page and attaches the click handlers. Each tab click builds a fresh fragment, passes it to
 * switchFragment to replace the container, and then repaints both tabs through updateTabSelection.
 * The Koin view model is shared by the binding and getViewModel.
 */
package com.norratix.praisethewatermarkcamera.module.tab

import android.os.Bundle
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.FragmentBottomTabBinding
import com.norratix.praisethewatermarkcamera.module.base.MYBaseActivity
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.norratix.praisethewatermarkcamera.module.main.MainActivity
import com.norratix.praisethewatermarkcamera.module.mine.MineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the home and mine tabs in R.id.fragmentContainerView. The top bar is disabled, and the camera button
 * opens a separate activity.
 */
class BottomTabFragment : MYBaseActivity() {

    /**
     * Resolved lazily by Koin's viewModel delegate. The binding and getViewModel receive this same
     * instance.
     */
    private val viewModel by viewModel<BottomTabViewModel>()

    override val isTopBarEnabled: Boolean
        get() = false

    override fun initViews(savedInstanceState: Bundle?) {
        getBinding<FragmentBottomTabBinding>().viewModel = viewModel
        // Exposing the activity as page lets the layout's binding expressions call its public
        // methods.
        getBinding<FragmentBottomTabBinding>().page = this
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        getBinding<FragmentBottomTabBinding>().lifecycleOwner = this

        // topBar is nullable, so the title is cleared only when a top bar exists.
        topBar?.setTitle("")

        // The container is still empty here, so switchFragment adds this first page without a
        // back-stack entry. No tab repaint happens at this point, so the starting look comes from
        // the layout.
        switchFragment(HomeFragment())

        getBinding<FragmentBottomTabBinding>().llTabHome.setOnClickListener {
            switchFragment(HomeFragment())
            updateTabSelection(TAB_HOME_INDEX)
        }
        getBinding<FragmentBottomTabBinding>().llTabMine.setOnClickListener {
            switchFragment(MineFragment())
            // The literal 1 has to match the second branch of updateTabSelection, because only the
            // home index has a constant.
            updateTabSelection(1)
        }
        // The camera button does not switch tabs. It always starts the camera screen (MainActivity) in normal mode.
        getBinding<FragmentBottomTabBinding>().ivCamera.setOnClickListener {
            startActivity<MainActivity> {
                putExtra(MainActivity.CAMERA_MODE, MainActivity.CAMERA_NORMAL_MODE)
            }
        }

    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    fun switchFragment(fragment: BaseVMFragment<*, *>) {
        // Every call replaces the container with a new fragment instance. Each change after the first
        // page is pushed on the back stack, so Back walks through earlier tab contents and then leaves.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView, fragment)
            .apply { if (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) != null) addToBackStack(null) }
            .commit()
    }

    /**
     * Each branch sets both tabs, so exactly one tab looks selected afterwards. Any index other
     * than TAB_HOME_INDEX or 1 matches no branch and leaves both tabs unchanged.
     */
    fun updateTabSelection(index: Int) {
        when (index) {
            // 首页
            TAB_HOME_INDEX -> {
                getBinding<FragmentBottomTabBinding>().ivTabHome.setImageResource(R.drawable.tab_home_selected)
                getBinding<FragmentBottomTabBinding>().tvTabHome.setTextColor(
                    getResources().getColor(
                        R.color.tab_text_selected
                    )
                )
                getBinding<FragmentBottomTabBinding>().ivTabMine.setImageResource(R.drawable.tab_mine_normal)
                getBinding<FragmentBottomTabBinding>().tvTabMine.setTextColor(
                    getResources().getColor(
                        R.color.tab_text_normal
                    )
                )
            }
            // 我的
            1 -> {
                getBinding<FragmentBottomTabBinding>().ivTabHome.setImageResource(R.drawable.tab_home_normal)
                getBinding<FragmentBottomTabBinding>().tvTabHome.setTextColor(
                    getResources().getColor(
                        R.color.tab_text_normal
                    )
                )
                getBinding<FragmentBottomTabBinding>().ivTabMine.setImageResource(R.drawable.tab_mine_selected)
                getBinding<FragmentBottomTabBinding>().tvTabMine.setTextColor(
                    getResources().getColor(
                        R.color.tab_text_selected
                    )
                )
            }

        }
    }

    companion object {
        /**
         * Index of the home tab. It selects the first branch of updateTabSelection.
         */
        const val TAB_HOME_INDEX = 0
    }
}
