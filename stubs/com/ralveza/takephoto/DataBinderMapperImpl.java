// Stand-in for the data binding compiler's mapper of module com.ralveza.takephoto (no compiler here): binds the module's layouts by their root tag.
package com.ralveza.takephoto;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapperImpl.TagMapper {
    public DataBinderMapperImpl() {
        super("com.ralveza.takephoto");
    }
}
