/*
 * Each call relists the bundled brand pictures and keeps the names that contain the text
 * (case-sensitive, all of them when the text is empty). It then sorts them and sets the binding's
 * list to their asset URLs.
 */
package com.ralveza.watermark.module.watermark.propertyedit

/**
 * 按输入的文字筛选随应用发布的品牌图（文件名包含该文字），按编号排序后显示
 */
class BrandSearchSortListener(private val activity: BrandSearchActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        val names = activity.requireContext().assets.list("brand/pics").orEmpty()
        activity.mViewBinding.list = names
            .filter { text.isEmpty() || it.contains(text) }
            .sortedWith(Function2Comparator(BrandSearchComparator))
            .map { "file:///android_asset/brand/pics/$it" }
    }
}
