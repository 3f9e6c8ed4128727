package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/** A list's item comparison, written by the list. */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>()
