/*
 * Gives the data-binding runtime its mapper under this fixed name, passing layout lookups on to
 * the app's mapper registered below.
 */
package androidx.databinding;

/**
 * Written by hand in the shape of the data-binding compiler's output: the merged mapper that
 * DataBindingUtil loads by this name, holding the app's mapper (which adds the library's own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calrelia.laptops.DataBinderMapperImpl());
    }
}
