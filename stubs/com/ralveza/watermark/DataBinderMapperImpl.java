// Stand-in for the data binding compiler's mapper of module com.ralveza.watermark (no compiler here): binds the module's layouts by their root tag.
package com.ralveza.watermark;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapperImpl.TagMapper {
    public DataBinderMapperImpl() {
        super("com.ralveza.watermark");
    }
}
