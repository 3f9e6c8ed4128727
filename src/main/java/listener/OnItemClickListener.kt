package listener

import android.view.View

/** Click on a list item: the item view, the view clicked and the item. */
fun interface OnItemClickListener<in T> {
    fun onItemClick(itemView: View, view: View, item: T)
}
