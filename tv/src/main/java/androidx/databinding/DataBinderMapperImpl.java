package androidx.databinding;

/**
 * Written by hand in place of the class the data-binding compiler adds to every app: the mapper
 * DataBindingUtil creates, merging the app's layout mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pio.enf.navigatiON.DataBinderMapperImpl());
    }
}
