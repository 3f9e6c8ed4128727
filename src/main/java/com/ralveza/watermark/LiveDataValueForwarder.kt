/*
 * Acts as a one-shot observer callback: it copies the first value the source delivers into the
 * mediator, then detaches the source so later emissions never reach it.
 */
package com.ralveza.watermark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ralveza.watermark.data.bean.WatermarkProperty

/**
 * 把源 LiveData 发出的值转发给 mediator，随后移除对该源的监听
 */
internal class LiveDataValueForwarder(
    private val source: LiveData<WatermarkProperty.WatermarkView>,
    private val mediator: MediatorLiveData<WatermarkProperty.WatermarkView>
) : Function1<WatermarkProperty.WatermarkView?, Unit> {
    override fun invoke(value: WatermarkProperty.WatermarkView?) {
        mediator.value = value
        mediator.removeSource(source)
    }
}
