// Stands for Lottie's CompoundTrimPathContent.
package paths;

import android.graphics.Path;

import app.shape.content.TrimPathContent;

/**
 * Every method is empty, so apply leaves the path uncut, unlike Lottie's, which trims it.
 */
public class PathOperations {
    public PathOperations(int capacity) {
    }

    public void addTrimPath(TrimPathContent trimPath) {
    }

    public void apply(Path path) {
    }
}
