package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads by name. It merges this app's module mapper
 * (com.bravobex.truck.DataBinderMapperImpl), which brings in its dependencies (base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bravobex.truck.DataBinderMapperImpl());
  }
}
