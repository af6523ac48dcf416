// Stands for an interface with e(), merged into MediaParser by R8.
package d6;

public interface g_2 {
    void e();
}
