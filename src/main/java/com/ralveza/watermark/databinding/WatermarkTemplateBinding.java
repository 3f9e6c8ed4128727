/*
 * Shared binding logic for the watermark template layouts. It reads six LiveData from the view
 * model and ten observable fields from the widgets they hold, each in its own observer slot, then
 * passes the widgets to the subclass's bind. Slots 0 to 5 are the LiveData and slots 6 to 15 are
 * the widgets' value and show fields, matching the 16 slots given to the super constructor. A
 * change in any slot marks the binding dirty and rebinds everything, so bind always sees the
 * current widgets. Static helpers let subclasses format time and altitude and toggle a TextView.
 */
package com.ralveza.watermark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralveza.watermark.WatermarkPanelViewModel;
import com.ralveza.watermark.data.bean.AltitudeWaterMarkWidget;
import com.ralveza.watermark.data.bean.LocationWaterMarkWidget;
import com.ralveza.watermark.data.bean.PlaceWaterMarkWidget;
import com.ralveza.watermark.data.bean.TextItemWaterMarkWidget;
import com.ralveza.watermark.data.bean.TimeWaterMarkWidget;
import com.ralveza.watermark.data.bean.WeatherWaterMarkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the layout_watermark_* bindings share: the variable viewModel (52), a WatermarkPanelViewModel,
 * whose widget LiveData and their observable fields are observed; each layout binds the values to its views.
 */
public abstract class WatermarkTemplateBinding extends ViewDataBinding {
    @Bindable
    protected WatermarkPanelViewModel mViewModel;
    /**
     * Starts at 1 so that the first pass runs. Only bit 1 is ever set, because every change
     * rebinds all views.
     */
    private long mDirtyFlags = 0x1L;

    protected WatermarkTemplateBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 16);
    }

    public void setViewModel(@Nullable WatermarkPanelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Nullable
    public WatermarkPanelViewModel getViewModel() { return mViewModel; }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (52 != variableId) return false;
        setViewModel((WatermarkPanelViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { mDirtyFlags |= 0x1L; }
        // Returning true for every slot makes whichever LiveData or field fired schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are cleared before anything is read, so a change that arrives during this
        // pass sets them again and queues another pass.
        synchronized (this) { mDirtyFlags = 0; }
        WatermarkPanelViewModel vm = mViewModel;
        // Every LiveData is re-registered on each pass. Without a view model, null is registered,
        // which drops the old observer and yields a null widget.
        TimeWaterMarkWidget time = value(0, vm == null ? null : vm.getTimeWidget());
        PlaceWaterMarkWidget place = value(1, vm == null ? null : vm.getPlaceWidget());
        WeatherWaterMarkWidget weather = value(2, vm == null ? null : vm.getWeatherWidget());
        AltitudeWaterMarkWidget altitude = value(3, vm == null ? null : vm.getAltitudeWidget());
        LocationWaterMarkWidget location = value(4, vm == null ? null : vm.getLocationWidget());
        List<TextItemWaterMarkWidget> textItems = value(5, vm == null ? null : vm.getTextItems());
        // A widget's fields are registered only after the widget has been read. When a LiveData
        // emits a new widget, the next pass moves the observers to the new widget's fields. A null
        // widget clears them.
        updateRegistration(6, time == null ? null : time.getTime());
        updateRegistration(7, time == null ? null : time.isShow());
        updateRegistration(8, place == null ? null : place.getPlace());
        updateRegistration(9, place == null ? null : place.isShow());
        updateRegistration(10, weather == null ? null : weather.getWeather());
        updateRegistration(11, weather == null ? null : weather.isShow());
        updateRegistration(12, altitude == null ? null : altitude.getAltitude());
        updateRegistration(13, altitude == null ? null : altitude.isShow());
        updateRegistration(14, location == null ? null : location.getPropertyValue());
        updateRegistration(15, location == null ? null : location.isShow());
        bind(time, place, weather, altitude, location, textItems);
    }

    @SuppressWarnings("unchecked")
    private <T> T value(int localFieldId, LiveData<?> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : (T) liveData.getValue();
    }

    protected abstract void bind(TimeWaterMarkWidget time, PlaceWaterMarkWidget place, WeatherWaterMarkWidget weather,
            AltitudeWaterMarkWidget altitude, LocationWaterMarkWidget location, List<TextItemWaterMarkWidget> textItems);

    protected static void show(TextView view, boolean shown, String text) {
        // A hidden view uses GONE, so it takes no space. The text is set in either case.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setText(text);
    }

    protected static String time(TimeWaterMarkWidget time) {
        // Treats the time field as epoch milliseconds and formats it as year-month-day
        // hour:minute:second in the default time zone. The widget passed in must not be null.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time.getTime().get()));
    }

    protected static String altitude(AltitudeWaterMarkWidget altitude) {
        Double value = altitude.getAltitude().get();
        // Example: 12.34 gives "12.3米" and a null value gives "0.0米". Locale.CHINA keeps the
        // decimal separator a dot.
        return String.format(Locale.CHINA, "%.1f米", value == null ? 0.0 : value);
    }

    /** Text item [index] (catalogue order of the watermark's properties) as "name：value", or null. */
    @Nullable
    protected static TextItemWaterMarkWidget item(List<TextItemWaterMarkWidget> items, int index) {
        // A null list, or an index at or past the end, gives null. For example, size 3 with index
        // 3 returns null.
        return items == null || index >= items.size() ? null : items.get(index);
    }
}
