// Stands for ExoPlayer's DefaultBandwidthMeter.
package n9;

public class n_2 implements BandwidthMeter {
}
