// Stands for a Play services platform marker.
package yc;

public final class d_2 {
    public static final int a = 0;
}
