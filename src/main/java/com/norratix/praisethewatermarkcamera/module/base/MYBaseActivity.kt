/*
 * Base activity that inflates the page layout derived from its class name. It can place that
 * layout under a QMUI top bar with a back button, and then hands control to initViews. Inflation
 * in onCreate must finish before initViews or getBinding is used.
 */
package com.norratix.praisethewatermarkcamera.module.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import com.welsalia.base.arch.BaseViewModel

/**
 * An activity page bound to the layout its class names ([pageLayoutId]), under a top bar when
 * [isTopBarEnabled].
 */
abstract class MYBaseActivity : AppCompatActivity() {

    open val isTopBarEnabled: Boolean
        get() = true

    var topBar: QMUITopBar? = null

    private lateinit var binding: ViewDataBinding

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun getViewModel(): BaseViewModel

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    inline fun <reified A : Activity> startActivity(block: Intent.() -> Unit) {
        startActivity(Intent(this, A::class.java).apply(block))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from the class name: VipNewFragment maps to fragment_vip_new, while an
        // Activity suffix is kept, so MainActivity maps to fragment_main_activity; a name with no
        // matching layout gives id 0.
        binding = DataBindingUtil.inflate(layoutInflater, pageLayoutId(this, javaClass), null, false)
        if (isTopBarEnabled) {
            val bar = QMUITopBar(this)
            // The back arrow goes through the back dispatcher, so registered back callbacks run
            // before the activity closes.
            bar.addLeftBackImageButton().setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            topBar = bar
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                addView(binding.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            })
        } else {
            setContentView(binding.root)
        }
        initViews(savedInstanceState)
    }
}
