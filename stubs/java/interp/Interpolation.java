// Stands for a lerp helper (MathUtils.lerp form used by Material's ArgbEvaluatorCompat).
package interp;

public final class Interpolation {
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
