// Stand-in for the com.rainy.dialog library (not served): a dialog whose content is the data-binding layout
// [layoutId]; once bound, [bindAction] gets the binding and the shown Dialog.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class CommonBindDialog<B : ViewDataBinding> : BaseDialog() {

    var layoutId: Int = 0

    var bindAction: ((B, Dialog) -> Unit)? = null

    var initBinding: ((B, Dialog) -> Unit)?
        get() = bindAction
        set(value) { bindAction = value }

    var binding: B? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        bindAction?.invoke(binding, requireDialog())
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
