/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the root mapper that the data-binding
 * compiler would generate into the app and that DataBindingUtil loads: the app module's mapper,
 * which brings in the others.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new org.fenrevio.sadhakam.DataBinderMapperImpl());
    }
}
