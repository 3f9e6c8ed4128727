// Stand-in for the data binding compiler's mapper of module com.ralveza.recordvideo (no compiler here): binds the module's layouts by their root tag.
package com.ralveza.recordvideo;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapperImpl.TagMapper {
    public DataBinderMapperImpl() {
        super("com.ralveza.recordvideo");
    }
}
