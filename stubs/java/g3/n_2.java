// Stands for Lottie's JsonUtils.valueFromObject.
package g3;

public final class n_2 {
    public static float d(h3.b_2 reader) {
        return 0f;
    }
}
