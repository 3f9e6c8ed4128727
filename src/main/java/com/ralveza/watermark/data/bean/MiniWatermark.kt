/*
 * Room entity and data-binding model for the corner watermark text. Edits made through the
 * observable properties write straight back into the constructor fields. Because of this, the same
 * object can be saved by Room, parcelled or compared with its edited values without a copy step.
 * wholeNameObservable splits one edit field into brand and name.
 */
package com.ralveza.watermark.data.bean

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.norratix.praisethewatermarkcamera.BR
import kotlin.properties.Delegates
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 右下角水印: "品牌 -名称- 防伪 code"（布局 layout_mini_watermark_{collectId ?: id}）；
 * brandLen / nameLen 为品牌、名称可输入的最大长度
 */
@Entity
@Parcelize
data class MiniWatermark(
    @PrimaryKey
    val id: Long,
    var brand: String = "",
    var name: String = "",
    var securityCode: String = "",
    val brandLen: Int = 0,
    val nameLen: Int = 0,
    val collectId: Long? = null,
) : BaseObservable(), Parcelable {

    /**
     * 写回构造参数（equals/Parcelize 只看构造参数）并通知对应的 data binding id
     */
    private fun bindable(initial: String, fieldId: Int, store: (String) -> Unit) =
        Delegates.observable(initial) { _, _, newValue ->
            store(newValue)
            notifyPropertyChanged(fieldId)
        }

    /**
     * Room and Parcelize skip the delegated properties, so only the constructor fields are stored.
     */
    @delegate:Ignore
    @IgnoredOnParcel
    @get:Bindable
    var brandObservable: String by bindable(brand, BR.brandObservable) { brand = it }

    @delegate:Ignore
    @IgnoredOnParcel
    @get:Bindable
    var nameObservable: String by bindable(name, BR.nameObservable) { name = it }

    @delegate:Ignore
    @IgnoredOnParcel
    @get:Bindable
    var securityCodeObservable: String by bindable(securityCode, BR.securityCodeObservable) { securityCode = it }

    /** 编辑框的整段文字 "品牌 名称"（第一个空格分开品牌和名称） */
    @get:Bindable
    var wholeNameObservable: String
        get() = if (name.isEmpty()) brand else "$brand $name"
        set(value) {
            // Example: "Acme Field Team" sets brand "Acme" and name "Field Team". "Acme" with no
            // space sets brand "Acme" and an empty name, which the getter then shows as just
            // "Acme".
            brandObservable = value.substringBefore(' ')
            nameObservable = value.substringAfter(' ', "")
            notifyPropertyChanged(BR.wholeNameObservable)
        }
}
