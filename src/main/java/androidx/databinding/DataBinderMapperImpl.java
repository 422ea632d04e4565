package androidx.databinding;

/**
 * The app's merged mapper that the data-binding compiler generates and DataBindingUtil loads: it adds
 * the app module's mapper, whose collectDependencies() brings in every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.qualatec.im.DataBinderMapperImpl());
    }
}
