// Stands for a Play services flag holder.
package lb;

public final class a2_2 {
    public static final z1 b = new z1();
}
