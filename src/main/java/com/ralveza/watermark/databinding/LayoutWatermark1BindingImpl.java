/*
 * Fills the five text rows of the time-and-place watermark template from the widget beans that the
 * template base class passes to bind. Each row takes two values from one widget. The first is a
 * visibility flag that is true only when the widget exists and its isShow observable holds true.
 * The second is a text that is empty when the widget is missing. This template does not read the
 * textItems list.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveza.watermark.data.bean.AltitudeWaterMarkWidget;
import com.ralveza.watermark.data.bean.LocationWaterMarkWidget;
import com.ralveza.watermark.data.bean.PlaceWaterMarkWidget;
import com.ralveza.watermark.data.bean.TextItemWaterMarkWidget;
import com.ralveza.watermark.data.bean.TimeWaterMarkWidget;
import com.ralveza.watermark.data.bean.WeatherWaterMarkWidget;

import java.util.List;

public class LayoutWatermark1BindingImpl extends LayoutWatermark1Binding {
    @NonNull
    private final TextView mboundView1, mboundView2, mboundView3, mboundView4, mboundView5;

    public LayoutWatermark1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 6 slots. Slot 0 holds the root and slots 1 to 5 hold the text
        // views, so bindings[0] is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutWatermark1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        // Runs after all five fields are assigned, so a bind started by invalidateAll finds every
        // view in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bind(TimeWaterMarkWidget time, PlaceWaterMarkWidget place, WeatherWaterMarkWidget weather,
            AltitudeWaterMarkWidget altitude, LocationWaterMarkWidget location, List<TextItemWaterMarkWidget> textItems) {
        // The null test comes first in both arguments, so helpers such as time(time) are only
        // called with a widget. For example, a null place yields false and "" without reading
        // getPlace.
        show(mboundView1, time != null && time.isShow().get(), time == null ? "" : time(time));
        show(mboundView2, place != null && place.isShow().get(), place == null ? "" : "地点：" + place.getPlace().get());
        show(mboundView3, weather != null && weather.isShow().get(), weather == null ? "" : "天气：" + weather.getWeather().get());
        show(mboundView4, altitude != null && altitude.isShow().get(), altitude == null ? "" : "海拔：" + altitude(altitude));
        show(mboundView5, location != null && location.isShow().get(), location == null ? "" : "经纬度：" + location.getPropertyValue().get().getContent());
    }
}
