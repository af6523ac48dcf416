// Stands for Lottie's model.content.ShapeData.
package model;

public class ShapeData {
}
