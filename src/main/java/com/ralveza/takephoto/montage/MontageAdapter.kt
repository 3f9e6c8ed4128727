/*
 * Shows the montage's chosen pictures as a diffed ListAdapter, comparing items with ListHelper's
 * simple callback. Each row is inflated from item_montage_image, its image is loaded by Glide from
 * the media path, and its delete button writes a new list without that picture into the shared
 * live data. The adapter never submits lists itself, so the grid changes only when an observer of
 * that live data calls submitList.
 */
package com.ralveza.takephoto.montage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.takephoto.R
import com.welsalia.base.arch.list.ListHelper

/** The chosen pictures of the montage; a picture's delete button takes it out of [mediaList]. */
class MontageAdapter(private val mediaList: MutableLiveData<MutableList<LocalMedia>>) :
    ListAdapter<LocalMedia, MontageAdapter.Holder>(ListHelper.getSimpleItemCallback<LocalMedia>()) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        val image: ImageView = view.findViewById(R.id.image)
        val delete: View = view.findViewById(R.id.delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_montage_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val media = getItem(position)
        // Loading into the same ImageView replaces any earlier request for a recycled holder, so a
        // fast scroll does not show the wrong picture.
        Glide.with(holder.image).load(media.path).into(holder.image)
        holder.delete.setOnClickListener {
            // filterTo builds a new ArrayList, so observers receive a different list instance.
            // Every entry equal to media is removed, duplicates included. If the value is null, it
            // stays null. This sets the value directly, which the click listener does on the main
            // thread.
            mediaList.value = mediaList.value?.filterTo(ArrayList()) { it != media }
        }
    }
}
