/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here):
 * maps a layout id to the binding class of that layout. Each module's DataBinderMapperImpl
 * extends it, epoxy-databinding's among them.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * For a layout with a merge root; no bound layout of the app has one, so nothing is built
     * (the app module's mapper overrides this and also builds nothing).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // This stub returns null, whereas in the library this overload is abstract, so every
        // mapper there has to implement it.
        return null;
    }

    /** The layout id for a root tag "layout/<name>_0", or 0 if this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable or property id; null where this mapper doesn't know it. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
