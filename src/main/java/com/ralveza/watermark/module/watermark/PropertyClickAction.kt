/*
 * Decides what tapping a watermark property row does, according to the property type. A brand
 * property opens a brand picker tagged with the watermark's id. An address property opens an
 * address picker whose result is written back through PropertyUpdater. Every other type shows
 * PropertyEditDialogFragment. The class implements () -> Unit, so an instance can be passed
 * directly as a click handler.
 */
package com.ralveza.watermark.module.watermark

import androidx.core.os.bundleOf
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.modulecommon.base.registerResultCallback
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.module.watermark.propertyedit.AddressSelectActivity
import com.ralveza.watermark.module.watermark.propertyedit.AddressSelectResultCallback
import com.ralveza.watermark.module.watermark.propertyedit.BrandSelectActivity
import com.ralveza.watermark.module.watermark.propertyedit.PropertyEditDialogFragment

/**
 * 属性点击事件的回调类
 */
class PropertyClickAction(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val watermarkView: WatermarkProperty.WatermarkView,
    private val activity: WatermarkEditActivity
) : () -> Unit { // 实现无参数函数接口
    override fun invoke() {
        when (property.type) {
            WatermarkProperty.Property.TYPE_BRAND -> {
                // 跳转品牌选择界面，watermarkId 用于标记要修改的是哪一个水印
                val id = watermarkView.id
                val starter = IntentStarter(activity)
                starter.putExtra("watermarkId", id)
                // No result callback is registered for the brand picker; it receives only the
                // watermarkId extra.
                starter.startFragment(BrandSelectActivity::class.java.name, FragmentAttachActivity::class.java, null)
            }

            WatermarkProperty.Property.TYPE_ADDRESS -> {
                // 跳转地址编辑界面，选择结果回写到水印属性
                val onResult: (WatermarkProperty.WatermarkPropertyWithProperty) -> Unit = { result ->
                    WatermarkEditActivity.PropertyUpdater.update(result, watermarkView, activity)
                }
                val starter = IntentStarter(activity)
                // The bundle carries the property instance itself, whereas the dialog branch below
                // passes property.copy().
                starter.bundle = bundleOf("property" to property)
                // The callback is registered on the starter before startFragment.
                // AddressSelectResultCallback hands the picker's result to onResult.
                registerResultCallback(starter, AddressSelectResultCallback(onResult))
                starter.startFragment(AddressSelectActivity::class.java.name, FragmentAttachActivity::class.java, null)
            }

            else -> {
                // 弹出属性编辑对话框
                val fragment = PropertyEditDialogFragment()
                fragment.arguments = bundleOf("property" to property.copy())
                fragment.show(activity.supportFragmentManager, "PropertyEditDialogFragment")
            }
        }
    }
}
