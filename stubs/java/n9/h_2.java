// Stands for ExoPlayer's DataSource (with DataSource.Factory).
package n9;

public interface h_2 {
    interface a_2 {
        h_2 a();
    }
}
