// Stands for RxJava's Disposable.
package ah;

public interface b_2 {
}
