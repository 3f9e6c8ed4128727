/*
 * Edits the mini watermark currently selected in WatermarkPanelViewModel, whose saved state comes
 * from the host activity's intent extras. A text watcher keeps the edit text in the form brand,
 * space, name, and the tabs switch between the edit panel and the style panel. The preview binding
 * from the view model is attached to the layout once. A copy of the selected watermark is kept so
 * that leaving the page can ask before discarding changes. Saving either returns the watermark to
 * the caller or updates it through the DAO, and collecting inserts a copy and returns the new id.
 */
package com.ralveza.watermark.module.miniwatermark

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.registerResultCallback
import com.welsalia.modulecommon.util.addRightButton
import com.google.android.material.tabs.TabLayout
import com.rainy.dialog.bindDialog
import com.ralveza.watermark.R
import com.ralveza.watermark.WatermarkPanelViewModel
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.databinding.DialogWatermarkBinding
import com.ralveza.watermark.databinding.WatermarkDialogMiniEditBinding
import com.ralveza.watermark.util.DialogUtil
import util.ToastUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import statusbar.StatusBarUtils

class MiniWatermarkEditActivity : BaseFragment<WatermarkDialogMiniEditBinding>(), View.OnClickListener {

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The state is the host activity's extras, or an empty Bundle when there are none, so the
        // view model receives the keys that show() writes.
        getViewModel<WatermarkPanelViewModel>(state = { requireActivity().intent.extras ?: Bundle() })
    }

    /**
     * Every emission of selectedMiniWatermark replaces this snapshot. onBackPressed compares it
     * with the live value using ==, and an unequal pair leads to the exit confirmation.
     */
    val watermarkLiveData = MutableLiveData<MiniWatermark?>()

    override fun initView(view: View, savedInstanceState: Bundle?) {

        StatusBarUtils.setupStatusBar(requireActivity())
        requireActivity().window.statusBarColor = Color.BLACK

        mTopBar?.setTitle("修改右下角水印")
        mTopBar?.let { bar -> bar.addRightButton(R.id.save) { onClick(bar.findViewById(R.id.save)) } }

        mViewBinding.item = viewModel.selectedMiniWatermark
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.onClick = this
        mViewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // With no selected watermark the brand and name lengths are unknown, so the text
                // is left as typed.
                val miniWatermark = viewModel.selectedMiniWatermark.value ?: return

                s ?: return
                // Once a separator exists, limit the input to brand + space + name
                if (s.contains(" ") || s.length <= miniWatermark.brandLen) {
                    mViewBinding.editText.filters = arrayOf(
                        InputFilter.LengthFilter(
                            ((if (s.indexOf(" ") == -1) miniWatermark.brandLen else s.indexOf(" ")) + 1) + miniWatermark.nameLen
                        )
                    )
                    return
                }

                // Insert the separator between the brand and the name
                val sb = StringBuilder()
                // This branch is reached only when the text is longer than brandLen, so index
                // brandLen exists and exactly one space is added before that character.
                s.forEachIndexed { i, char ->
                    if (i == miniWatermark.brandLen) {
                        sb.append(" ")
                    }
                    sb.append(char)

                }
                // Replacing the content calls afterTextChanged again. On that pass the text
                // contains a space, so only the length filter is set and the rebuild does not
                // repeat.
                s.clear()
                s.append(sb)
            }

        })

        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 shows the text editor, position 1 shows the style options, and any
                // other position hides both panels.
                when (tab.position) {
                    0 -> {
                        mViewBinding.editLayout.isVisible = true
                        mViewBinding.styleLayout.isVisible = false
                    }
                    1 -> {
                        mViewBinding.editLayout.isVisible = false
                        mViewBinding.styleLayout.isVisible = true
                    }
                    else -> {
                        mViewBinding.editLayout.isVisible = false
                        mViewBinding.styleLayout.isVisible = false
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        viewModel.selectedMiniWatermark.observe(viewLifecycleOwner, Observer {
            // A copy is stored rather than the same instance, so the back-press check compares two
            // separate objects.
            watermarkLiveData.value = it?.copy()
        })
        viewModel.miniWatermarkBinding.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            it.lifecycleOwner = viewLifecycleOwner
            // A root view that already has a parent is not added again. On a repeat emission or a
            // view recreation, only its lifecycle owner is updated.
            if (it.root.parent != null) {
                return@Observer
            }
            mViewBinding.watermarkMiniAttachLayout.addView(it.root)
        })
    }

    override fun onBackPressed(fromBar: Boolean): Boolean {
        activity ?: return false
        // Returns false when the fragment is detached; otherwise it returns whatever
        // DialogUtil.confirmExit reports. The onExit callback passed here always returns false.
        return activity?.run {
            showExitConfirm(
                this,
                { watermarkLiveData.value == viewModel.selectedMiniWatermark.value },
                { false },
                "修改的水印内容暂未保存，是否确认退出当前页面？"
            )
        }
            ?: false
    }

    fun showExitConfirm(
        activity: FragmentActivity,
        isUnchanged: () -> Boolean,
        onExit: () -> Boolean,
        message: String
    ): Boolean {
        return DialogUtil.confirmExit(activity, isUnchanged, onExit, message)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> {
                lifecycleScope.launch {
                    val item = viewModel.selectedMiniWatermark.value ?: return@launch

                    // With no id, the watermark is not stored yet, so it is handed back under
                    // "selectedMiniWatermark". In batch mode the result intent goes to
                    // DialogSaveAction instead of being set directly.
                    if (viewModel.selectedMiniWatermarkId.value == null) {
                        val result = Intent().putExtra("selectedMiniWatermark", item)
                        // When the "isBatch" extra is absent, this reads false and the result is
                        // set and the activity finished at once.
                        if (requireActivity().intent.getBooleanExtra("isBatch", false))
                            bindDialog<DialogWatermarkBinding> {
                                layoutId = R.layout.dialog_watermark
                                bindAction = DialogSaveAction(this, result)
                            }.show(this@MiniWatermarkEditActivity)
                        else {
                            requireActivity().setResult(Activity.RESULT_OK, result)
                            requireActivity().finish()
                        }

                        return@launch
                    }
                    // With an id present, the stored row is updated in place, and the activity
                    // finishes without setting a result.
                    viewModel.miniWatermarkDao.update(item)
                    ToastUtils.show(this@MiniWatermarkEditActivity, "保存成功")
                    requireActivity().finish()
                }
            }
            R.id.copy -> {

                // 收藏
                lifecycleScope.launch {

                    // With no selected watermark, collecting does nothing.
                    val item = viewModel.selectedMiniWatermark.value ?: return@launch

                    // The copy gets a new id from the current time. collectId keeps the source's
                    // collectId, or falls back to the source's id, so a copy of a copy still
                    // points at the first source. The id returned by insert is sent back as
                    // "selectedMiniWatermarkId".
                    val id = viewModel.miniWatermarkDao.insert(
                        item.copy(
                            id = System.currentTimeMillis(),
                            collectId = item.collectId ?: item.id
                        )
                    )
                    ToastUtils.show(this@MiniWatermarkEditActivity, "已收藏该右下角水印信息")
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("selectedMiniWatermarkId", id))
                    requireActivity().finish()

                }
            }
        }
    }

    companion object MiniWatermarkEditLauncher {

        fun show(
            fragmentOrActivity: MiniWatermarkListOthersFragment,
            selectedMiniWatermarkId: Long?,
            savedLiveData: MutableLiveData<*>?,
            selectedMiniWatermark: MiniWatermark?,
            isBatch: Boolean?
        ) {
            // Each extra may be null. SelectionCallback, given savedLiveData and the calling
            // fragment, is registered before the fragment is started inside
            // FragmentAttachActivity.
            with(IntentStarter(fragmentOrActivity)) {
                bundle = bundleOf(
                    "selectedMiniWatermarkId" to selectedMiniWatermarkId,
                    "selectedMiniWatermark" to selectedMiniWatermark,
                    "isBatch" to isBatch
                )
                registerResultCallback(this, SelectionCallback(savedLiveData, fragmentOrActivity))
                startFragment(MiniWatermarkEditActivity::class.java.name, FragmentAttachActivity::class.java, null)
            }
        }
    }
}
