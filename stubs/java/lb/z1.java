// Stands for a Play services flag state.
package lb;

public class z1 {
}
