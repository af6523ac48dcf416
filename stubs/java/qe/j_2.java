// Stands for the database library's row mapper, which app/ads/ResultAdapter implements.
package qe;

public interface j_2 {
    Object apply(Object input);
}
