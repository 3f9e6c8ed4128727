// Stand-in for androidx.databinding:databinding-runtime's PropertyChangeRegistry (the runtime is not served here).
package androidx.databinding;

/**
 * This stub lacks the library's notifyChange(Observable, int); notify through notifyCallbacks, as
 * BaseObservable does.
 */
public class PropertyChangeRegistry extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {
    public PropertyChangeRegistry() {
        super(new NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
            @Override
            public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int arg, Void unused) {
                callback.onPropertyChanged(sender, arg);
            }
        });
    }
}
