// Stands for Play services Tasks' SuccessContinuation (then).
package qb;

public interface h_2 {
    i_2 b(Object result);
}
