// Stand-in for the data binding compiler's mapper of module com.welsalia.qqlogin (no compiler here): the module has no data-binding layouts here, so it maps none.
package com.welsalia.qqlogin;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapperImpl.TagMapper {
    public DataBinderMapperImpl() {
        super();
    }
}
