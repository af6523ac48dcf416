// Stands for Lottie's animation.content.Content.
package app.shape.content;

import java.util.List;

public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
