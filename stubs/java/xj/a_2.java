// Stands for NewPipeExtractor's LinkHandler (its url).
package xj;

public class a_2 {
    public String c;
}
