// Stands for an ExoPlayer DataSource (DefaultDataSource).
package n9;

public class u_2 implements h_2 {
}
