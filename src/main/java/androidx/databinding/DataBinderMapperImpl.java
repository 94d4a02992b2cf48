package androidx.databinding;

/**
 * Written by hand in place of the class that the data-binding compiler generates.
 * DataBindingUtil loads it by name and asks it, through the app's mapper, for each layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvilia.mobikul.DataBinderMapperImpl());
    }
}
