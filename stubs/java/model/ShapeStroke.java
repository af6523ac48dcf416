// Stands for Lottie's model.content.ShapeStroke.
package model;

public class ShapeStroke {
    public String name;
    public boolean hidden;
    public Object lineCap;
    public Object lineJoin;
    public float miterLimit;
    public Object opacity;
    public Object width;
    public Object dashPattern;
    public Object dashOffset;
    public AnimatableValue<Object> color;
}
