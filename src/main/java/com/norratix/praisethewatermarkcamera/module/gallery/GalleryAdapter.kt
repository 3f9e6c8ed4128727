/*
 * Binds gallery items to the item_gallery layout. For list diffs, two rows are the same item when
 * their content URIs match, and unchanged when all constructor fields are equal.
 */
package com.norratix.praisethewatermarkcamera.module.gallery

import android.net.Uri
import android.provider.MediaStore
import com.norratix.praisethewatermarkcamera.BR
import com.norratix.praisethewatermarkcamera.R
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter

// 13：列表项的数据绑定变量 id
class GalleryAdapter :
    CommonAdapter<GalleryAdapter.GalleryItem>(BR.item, object : ItemCallbackWithData<GalleryItem>() {
        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem.uri == newItem.uri
        }

        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem == newItem
        }
    }) {

    // 列表项布局
    override fun getItemLayoutId() = R.layout.item_gallery

    data class GalleryItem(val type: Int, val id: Long, val path: String) {
        companion object {
            val EXTERNAL_CONTENT_URI: Uri = MediaStore.Files.getContentUri("external")
        }

        @JvmField
        val uri: Uri = Uri.withAppendedPath(EXTERNAL_CONTENT_URI, id.toString())

        override fun hashCode(): Int = (id.hashCode() * 31 + type) * 31 + path.hashCode()

        override fun toString(): String = "Gallery(id=$id, type=$type, path=$path)"
    }
}
