/*
 * Content that turns a ShapeData into a modified ShapeData.
 */
package app.shape.content;

import model.ShapeData;

public interface ShapeModifier extends Content
{
    public abstract ShapeData modify (ShapeData shapeData);
}
