// Stand-in for the data binding compiler's mapper of module androidx.databinding.library.baseAdapters (no compiler here): databinding-adapters (not served) has no layouts, so it maps none.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapperImpl.TagMapper {
    public DataBinderMapperImpl() {
        super();
    }
}
