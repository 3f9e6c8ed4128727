package com.welsalia.common.module.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.inflateBinding

/**
 * The main screen base: inflates the binding B named by the subclass, shows it and calls [initView].
 * Views bound to `page::onClick` reach [onClick].
 */
abstract class AhzyMainActivity<VM, B : ViewDataBinding> : AppCompatActivity(), View.OnClickListener {

    lateinit var mBinding: B

    abstract fun getViewModel(): VM

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding(javaClass, layoutInflater, null)
        setContentView(mBinding.root)
        initView(savedInstanceState)
    }

    override fun onClick(v: View) {
    }
}
