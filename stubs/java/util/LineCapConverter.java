// Stands for Lottie's ShapeStroke.LineCapType ordinal switch map.
package util;

public final class LineCapConverter {
    public static int ordinal(Object lineCap) {
        return 0;
    }
}
