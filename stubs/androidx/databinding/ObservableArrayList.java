// Stand-in for androidx.databinding:databinding-runtime's ObservableArrayList (the runtime is not served here):
// an ArrayList that tells its ObservableList callbacks of every change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient ArrayList<OnListChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private void notifyChanged() {
        // Every change calls onChanged for the whole list, whereas the library's
        // ObservableArrayList reports onItemRangeInserted, onItemRangeRemoved or
        // onItemRangeChanged with the affected positions and counts.
        for (OnListChangedCallback cb : new ArrayList<>(mCallbacks)) cb.onChanged(this);
    }

    @Override public boolean add(T object) { super.add(object); notifyChanged(); return true; }
    @Override public void add(int index, T object) { super.add(index, object); notifyChanged(); }
    @Override public boolean addAll(Collection<? extends T> c) { boolean r = super.addAll(c); if (r) notifyChanged(); return r; }
    @Override public boolean addAll(int index, Collection<? extends T> c) { boolean r = super.addAll(index, c); if (r) notifyChanged(); return r; }
    @Override public void clear() { boolean had = !isEmpty(); super.clear(); if (had) notifyChanged(); }
    @Override public T remove(int index) { T r = super.remove(index); notifyChanged(); return r; }
    @Override public boolean remove(Object o) { boolean r = super.remove(o); if (r) notifyChanged(); return r; }
    @Override public T set(int index, T object) { T r = super.set(index, object); notifyChanged(); return r; }
    @Override protected void removeRange(int fromIndex, int toIndex) { super.removeRange(fromIndex, toIndex); notifyChanged(); }
}
