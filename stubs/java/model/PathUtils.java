// Stands for Lottie's ShapeStroke.LineJoinType.toPaintJoin.
package model;

import android.graphics.Paint;

public final class PathUtils {
    /**
     * Always MITER here; Lottie also maps round and bevel joins.
     */
    public static Paint.Join toLineJoin(Object lineJoin) {
        return Paint.Join.MITER;
    }
}
