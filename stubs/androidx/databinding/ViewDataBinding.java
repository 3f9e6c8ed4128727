// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (the runtime is not served here).
// Holds the views mapped from a pre-processed layout, rebinds on the main thread, and observes the
// Observables and LiveData the generated *BindingImpl classes register, with the lifecycle owner.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    /**
     * Bindings are kept in this weak map keyed by view, whereas the library stores each binding in
     * the root view's own tag.
     */
    private static final java.util.Map<View, ViewDataBinding> BOUND = new java.util.WeakHashMap<>();
    private final View mRoot;
    private final Object[] mLocalFields;
    private final Object[] mListeners;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebind = () -> {
        synchronized (this) { mPendingRebind = false; }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFields = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public View getRoot() { return mRoot; }

    protected void setRootTag(View view) { BOUND.put(view, this); }

    protected void setRootTag(View[] views) { for (View v : views) setRootTag(v); }

    static ViewDataBinding getBinding(View v) { return v == null ? null : BOUND.get(v); }

    public abstract void invalidateAll();
    public abstract boolean hasPendingBindings();
    public abstract boolean setVariable(int variableId, Object value);
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Schedules executeBindings on the main thread (at most one pending pass). */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // This posts through a main-thread Handler whatever the lifecycle owner's state, while the
        // library skips scheduling until the owner is at least started and uses a Choreographer
        // frame callback.
        UI.post(mRebind);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        mLifecycleOwner = owner;
        for (int i = 0; i < mLocalFields.length; i++) {
            if (mLocalFields[i] instanceof LiveData) {
                Object field = mLocalFields[i];
                unregisterFrom(i);
                updateLiveDataRegistration(i, (LiveData<?>) field);
            }
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
                @Override public void onStart(LifecycleOwner o) { executePendingBindings(); }
            });
        }
    }

    public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

    private void unregisterFrom(int localFieldId) {
        Object old = mLocalFields[localFieldId];
        Object listener = mListeners[localFieldId];
        if (old instanceof Observable && listener instanceof Observable.OnPropertyChangedCallback) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (old instanceof LiveData && listener instanceof Observer) {
            ((LiveData<?>) old).removeObserver((Observer) listener);
        }
        mLocalFields[localFieldId] = null;
        mListeners[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (mLocalFields[localFieldId] == observable && observable != null) return false;
        unregisterFrom(localFieldId);
        if (observable == null) return true;
        Observable.OnPropertyChangedCallback cb = new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };
        observable.addOnPropertyChangedCallback(cb);
        mLocalFields[localFieldId] = observable;
        mListeners[localFieldId] = cb;
        return true;
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> list) {
        if (mLocalFields[localFieldId] == list && list != null) return false;
        unregisterFrom(localFieldId);
        // The list is only stored and no list callback is added, so changes to it never reach
        // onFieldChange or trigger a rebind, unlike the library, which listens to the list and
        // rebinds.
        mLocalFields[localFieldId] = list;
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (mLocalFields[localFieldId] == liveData && liveData != null && (mLifecycleOwner == null || mListeners[localFieldId] != null)) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (liveData == null) return true;
        mLocalFields[localFieldId] = liveData;
        if (mLifecycleOwner != null) {
            Observer<Object> observer = value -> handleFieldChange(localFieldId, liveData, 0);
            ((LiveData<Object>) liveData).observe(mLifecycleOwner, observer);
            mListeners[localFieldId] = observer;
        }
        return true;
    }

    /** Inflates a layout and binds it through the mappers. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(root, layoutId, (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the layout: the root (tag "layout/..."), views tagged "binding_N" and the views whose
     * ids the Impl maps, into an array of {@code numBindings} slots.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument is ignored, so included layouts get no bindings here, whereas the
        // library creates bindings for them.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) return;
        Object tag = view.getTag();
        boolean mapped = false;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            bindings[0] = view;
            mapped = true;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            int index = Integer.parseInt(((String) tag).substring("binding_".length()));
            if (index < bindings.length && bindings[index] == null) bindings[index] = view;
            mapped = true;
        }
        if (!mapped && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Included layouts of a binding (unused by this project's layouts; kept for the generated code). */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
