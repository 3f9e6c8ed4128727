package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import listener.OnItemClickListener

/**
 * A list whose rows are the data-binding layout [getItemLayoutId], each bound with its item as [variable] and
 * with each [extra] entry (binding variable id to value, e.g. a LiveData), under the list's lifecycle owner;
 * a click on a row goes to [listener], which is also bound as [listenerVariable] when that is not 0.
 * [itemWidth] (px), when not 0, is the width of each row.
 */
open class CommonAdapter<T>(
    private val variable: Int,
    private val listenerVariable: Int,
    private val itemWidth: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    val listener: OnItemClickListener<T>? = null,
    private val extra: Map<Int, Any> = emptyMap(),
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    constructor(variable: Int, diffCallback: DiffUtil.ItemCallback<T>, listener: OnItemClickListener<T>? = null) :
        this(variable, 0, 0, diffCallback, listener)

    open fun getItemLayoutId(): Int = error("${javaClass.name} names no item layout")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        if (itemWidth != 0) binding.root.layoutParams.width = itemWidth
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variable, item)
        extra.forEach { (id, value) -> holder.binding.setVariable(id, value) }
        if (listenerVariable != 0) holder.binding.setVariable(listenerVariable, listener)
        holder.binding.executePendingBindings()
        listener?.let { l -> holder.itemView.setOnClickListener { l.onItemClick(holder.itemView, it, item) } }
    }
}
