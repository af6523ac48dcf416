// Stands for RxJava's DisposableHelper.
package dh;

public enum b_2 implements ah.b_2 {
    DISPOSED
}
