// Stands for kotlin's Continuation (c = resumeWith).
package zh;

public interface d_2 {
    void c(Object result);

    f_2 getContext();
}
