package com.ralveza.watermark.databinding;

import android.view.View;

/** layout_watermark_2 (工程记录): title, time, weather, place, lat/lng, work content, altitude, remark. */
public abstract class LayoutWatermark2Binding extends WatermarkTemplateBinding {
    protected LayoutWatermark2Binding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
