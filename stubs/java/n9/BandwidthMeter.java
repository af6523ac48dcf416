// Stands for ExoPlayer's BandwidthMeter (TransferListener).
package n9;

public interface BandwidthMeter {
}
