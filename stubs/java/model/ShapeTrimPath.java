// Stands for Lottie's model.content.ShapeTrimPath.
package model;

public class ShapeTrimPath {
    public boolean hidden;
    public int type;
    public AnimatableValue<Object> start;
    public AnimatableValue<Object> end;
    public AnimatableValue<Object> offset;
}
