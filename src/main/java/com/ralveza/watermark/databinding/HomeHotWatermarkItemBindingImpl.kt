/*
 * Binds one hot-watermark grid cell. Setters store the item, a background resource list and a
 * LiveData of the selected id, set a dirty bit and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views they affect. The selected id is the one
 * observed source: when its LiveData changes, onFieldChange sets bit 0x1 again so the selected
 * state is recomputed. The constructor resolves the four views and calls invalidateAll, so the
 * first pass binds everything.
 */
package com.ralveza.watermark.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.welsalia.modulecommon.util.TextViewBindingAdapter
import com.ralveza.watermark.data.bean.Watermarks
import bindingadapter.ViewBindingAdapters

class HomeHotWatermarkItemBindingImpl : HomeHotWatermarkItemBinding {
    @NonNull
    private val mboundView1: FrameLayout

    @NonNull
    private val mboundView0: ConstraintLayout

    @NonNull
    private val mboundView2: ImageView

    @NonNull
    private val mboundView3: TextView
    /**
     * Starts at -1 so every bit is set until the first pass; each setter ORs in its own bit.
     */
    private var mDirtyFlags: Long = -1
    override fun setSelectedId(@Nullable selectedId: LiveData<Long?>?) {
        // Registers selectedId as local field 0, so changes to its value reach onFieldChange.
        updateLiveDataRegistration(0, selectedId)
        mSelectedId = selectedId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun setItem(@Nullable item: Watermarks?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setImgRs(@Nullable imgRs: List<Int?>?) {
        mImgRs = imgRs
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setNames(@Nullable names: List<String?>?) {
        mNames = names
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of every mask tested in executeBindings (0x16, 0x13, 0x12), so the
            // next pass refreshes every view.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Routes a value by variable id to its setter and returns false for any other id; a value of
     * the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setSelectedId(variable as LiveData<Long?>?)
        } else if (13 == variableId) {
            setItem(variable as Watermarks?)
        } else if (11 == variableId) {
            setImgRs(variable as List<Int>?)
        } else if (19 == variableId) {
            setNames(variable as List<String>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only field id 0 counts as a change; it sets the selection bit and returns true so the
     * binding schedules a rebind.
     */
    private fun onChangeSelectedId(selectedId: LiveData<Long?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this@HomeHotWatermarkItemBindingImpl) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, @Nullable observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSelectedId(observable as LiveData<Long?>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and cleared under the instance lock, so a setter that runs during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        val imgRs = mImgRs
        var collectIdIsNull = false
        val collectId: Long?
        var imageUrl: String? = null
        var name: String? = null
        val imgRsSize: Int
        if (dirtyFlags and 0x16L != 0L) {
            if (dirtyFlags and 0x12L != 0L && item != null) {
                imageUrl = item.imageUrl
                name = item.name
            }
            collectId = item?.collectId
            imgRsSize = if (imgRs != null) {
                imgRs.size
            } else {
                0
            }
            // Bits 0x20 and 0x40 live only in this pass and choose which id feeds the background
            // index below.
            collectIdIsNull = collectId == null
            if (collectIdIsNull) {
                dirtyFlags = dirtyFlags or 0x40L
            } else {
                dirtyFlags = dirtyFlags or 0x20L
            }
        } else {
            imgRsSize = 0
            collectId = null
        }
        // The item id is read only when collectId is null; otherwise it stays 0 and goes unused.
        val itemId: Long = if (dirtyFlags and 0x40L != 0L && item != null) item.id else 0L
        var backgroundRes: Int? = null
        if (dirtyFlags and 0x16L != 0L) {
            if (!imgRs.isNullOrEmpty()) {
                // Picks a background from imgRs by the collect id, or by the item id when there is none
                val index = ((if (!collectIdIsNull) collectId!! else itemId) % imgRsSize).toInt()
                backgroundRes = imgRs[index]
            }
        }
        if (dirtyFlags and 0x16L != 0L) {
            if (backgroundRes != null) {
                // When no resource was chosen, the frame keeps its current background.
                mboundView1.background = AppCompatResources.getDrawable(mboundView1.context, backgroundRes)
            }
        }
        // The selected watermark's cell is marked (selected state: the frame's border).
        if (dirtyFlags and 0x13L != 0L) {
            // Compares the LiveData's current value with the item id; a null item or null value
            // leaves the cell unselected.
            mboundView1.isSelected = item != null && mSelectedId?.value == item.id
        }
        if (dirtyFlags and 0x12L != 0L) {
            // The image and name are set only when the item changes or on a full invalidate.
            ViewBindingAdapters.loadImage(mboundView2, imageUrl, null, null)
            TextViewBindingAdapter.setText(mboundView3, name)
        }
    }

    // flag mapping
    //   0x1L: selectedId
    //   0x2L: item
    //   0x4L: imgRs
    //   0x10L: invalidate all
    //   0x20L: item.collectId != null
    //   0x40L: item.collectId == null
    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Takes the views from mapBindings in index order 0 to 3 and clears their tags. The 1 passed
     * to super reserves one observed field, the slot that setSelectedId registers.
     */
    private constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View, mapBindings: Array<Any>) : super(bindingComponent, root, 1) {
        this.mboundView0 = mapBindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = mapBindings[1] as FrameLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = mapBindings[2] as ImageView
        this.mboundView2.setTag(null)
        this.mboundView3 = mapBindings[3] as TextView
        this.mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps four views from root with no included layouts or id-bound views, then passes them to
     * the private constructor.
     */
    constructor(@Nullable bindingComponent: DataBindingComponent?, @NonNull root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)) {}
}
