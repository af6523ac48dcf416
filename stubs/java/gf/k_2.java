// Stands for Gson's ObjectConstructor (g = construct).
package gf;

public interface k_2 {
    Object g();
}
