package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import listener.OnItemClickListener

/**
 * A list whose rows are the data-binding layout [layoutId], each bound with its item as [variable];
 * a click on a row goes to [listener].
 */
open class CommonAdapter<T>(
    private val variable: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    val listener: OnItemClickListener<T>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    open fun layoutId(): Int = getLayoutId()

    open fun getLayoutId(): Int = error("${javaClass.name} names no item layout")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId(), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variable, item)
        holder.binding.executePendingBindings()
        listener?.let { l -> holder.itemView.setOnClickListener { l.onItemClick(holder.itemView, it, item) } }
    }
}
