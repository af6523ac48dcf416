// Stands for a Play services flag supplier (zza).
package lb;

public interface y1_2 {
    Object zza_5();
}
