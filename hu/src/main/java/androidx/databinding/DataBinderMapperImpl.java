package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name: it merges the head-unit app's own
 * generated mapper (gb.xxy.hr.DataBinderMapperImpl), which brings in the base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new gb.xxy.hr.DataBinderMapperImpl());
  }
}
