package androidx.databinding;

/**
 * DataBindingUtil's static initialiser creates this class (the build tool generates it in the app; no library
 * ships it). It merges the app's mapper, which pulls in the libraries' mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvodex.pilottraining.DataBinderMapperImpl());
  }
}
