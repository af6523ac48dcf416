// Stands for a GMA ad event passed to an Rx consumer.
package parser;

public class AdEvent {
}
