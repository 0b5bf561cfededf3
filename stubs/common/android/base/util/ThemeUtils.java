// Stand-in for the maker's base helper kit (common.android.base.util), which no registry serves.
// Written from its callers, SkillHomeActivity and AlertDialogs.
package common.android.base.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * The colour the context's theme gives the attribute (a colour resource or a literal colour);
     * 0 when the theme does not set it.
     */
    public static int resolveColor(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
