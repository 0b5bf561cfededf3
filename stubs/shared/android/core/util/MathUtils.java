// Stand-in for the maker's helper kit (its k.a.a.b.g class, which no registry serves), under a
// readable name. Written from its callers, ExerciseLayout and ExercisePatternView, which skip a
// shift of zero and a scale of one.
package shared.android.core.util;

public final class MathUtils {
    private static final double EPSILON = 1e-6;

    private MathUtils() {
    }

    public static boolean approxEquals(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean approxEquals(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
