// Stands for RxJava's Consumer.
package ch;

public interface b_2 {
    void accept(Object o);
}
