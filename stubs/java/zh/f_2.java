// Stands for kotlin's CoroutineContext.
package zh;

public interface f_2 {
    e_2 get(Object key);
}
