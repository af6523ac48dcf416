// Stands for Lottie's model.content.MergePaths as this code reads it (hidden, path).
package model;

import keyframe.PathKeyframeAnimation;

public class ShapePathData {
    public boolean hidden;
    public AnimatableValue<PathKeyframeAnimation> path;
}
