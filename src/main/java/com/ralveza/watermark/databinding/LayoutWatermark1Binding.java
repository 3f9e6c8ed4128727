package com.ralveza.watermark.databinding;

import android.view.View;

/** layout_watermark_1 (时间地点): time, place, weather, altitude, lat/lng. */
public abstract class LayoutWatermark1Binding extends WatermarkTemplateBinding {
    protected LayoutWatermark1Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
