// Stands for RxJava's EmptyDisposable.
package dh;

public enum c_2 implements ah.b_2 {
    INSTANCE
}
