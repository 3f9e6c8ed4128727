package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import statusbar.StatusBarUtils

/**
 * A screen whose binding B is inflated from the type argument; full screen unless [isFullScreen] says
 * otherwise. Subclasses build the screen in [initView].
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewBinding: B

    open fun isFullScreen(): Boolean = true

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) StatusBarUtils.setFullScreen(window)
        mViewBinding = inflateBinding(javaClass, layoutInflater, null)
        mViewBinding.lifecycleOwner = this
        setContentView(mViewBinding.root)
        initView(savedInstanceState)
    }
}
