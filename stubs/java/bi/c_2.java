// Stands for kotlin's ContinuationImpl (context b, intercepted c).
package bi;

public abstract class c_2 implements zh.d_2 {
    public zh.f_2 b;
    public zh.d_2 c;
}
