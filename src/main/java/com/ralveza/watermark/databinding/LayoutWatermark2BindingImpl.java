/*
 * Fills the eight text rows of the engineering-record template. The view order differs from bind's
 * parameter order: view 2 is time, view 4 is place and view 7 is altitude. Each row pairs a
 * visibility flag with a text. The flag is true only for a present widget whose isShow holds true,
 * and the text is empty for a missing widget.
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

public class LayoutWatermark2BindingImpl extends LayoutWatermark2Binding {
    @NonNull
    private final TextView mboundView1, mboundView2, mboundView3, mboundView4, mboundView5, mboundView6, mboundView7, mboundView8;

    public LayoutWatermark2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the text views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private LayoutWatermark2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView8 = (TextView) bindings[8];
        // Runs after all eight fields are set, so a bind triggered by invalidateAll sees every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bind(TimeWaterMarkWidget time, PlaceWaterMarkWidget place, WeatherWaterMarkWidget weather,
            AltitudeWaterMarkWidget altitude, LocationWaterMarkWidget location, List<TextItemWaterMarkWidget> textItems) {
        // Three rows come from textItems, looked up through item with the keys 1, 6 and 8. Any
        // lookup may return null, which gives that row a false flag and empty text.
        TextItemWaterMarkWidget title = item(textItems, 1), content = item(textItems, 6), remark = item(textItems, 8);
        show(mboundView1, title != null && title.isShow().get(), title == null ? "" : title.getValue().get());
        show(mboundView2, time != null && time.isShow().get(), time == null ? "" : "时间：" + time(time));
        show(mboundView3, weather != null && weather.isShow().get(), weather == null ? "" : "天气：" + weather.getWeather().get());
        show(mboundView4, place != null && place.isShow().get(), place == null ? "" : "地点：" + place.getPlace().get());
        show(mboundView5, location != null && location.isShow().get(), location == null ? "" : "经纬度：" + location.getPropertyValue().get().getContent());
        // The content and remark rows label the value with the item's own name rather than a fixed
        // prefix. For example, name "Remark" with value "none" gives "Remark：none", while the
        // title row shows only its bare value.
        show(mboundView6, content != null && content.isShow().get(), content == null ? "" : content.getName().get() + "：" + content.getValue().get());
        show(mboundView7, altitude != null && altitude.isShow().get(), altitude == null ? "" : "海拔：" + altitude(altitude));
        show(mboundView8, remark != null && remark.isShow().get(), remark == null ? "" : remark.getName().get() + "：" + remark.getValue().get());
    }
}
