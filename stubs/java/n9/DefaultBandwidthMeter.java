// Stands for ExoPlayer's DefaultBandwidthMeter.
package n9;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
