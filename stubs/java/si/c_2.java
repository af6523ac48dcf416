// Stands for kotlinx-coroutines' DispatchedContinuation (A: continuation, C: countOrElement).
package si;

public class c_2 {
    public zh.d_2 A;
    public Object C;
}
