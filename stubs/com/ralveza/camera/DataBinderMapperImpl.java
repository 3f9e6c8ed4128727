// Stand-in for the data binding compiler's mapper of module com.ralveza.camera (no compiler here): binds the module's layouts by their root tag.
package com.ralveza.camera;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapperImpl.TagMapper {
    public DataBinderMapperImpl() {
        super("com.ralveza.camera");
    }
}
