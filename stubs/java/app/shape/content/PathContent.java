// Stands for Lottie's animation.content.PathContent.
package app.shape.content;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
