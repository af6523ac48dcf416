// Stands for RxJava's CompositeDisposable.
package ah;

public class a_2 implements b_2 {
}
