package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name. It merges the app module's mapper,
 * whose own dependencies bring in the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nornetec.livevideocall.DataBinderMapperImpl());
  }
}
