// Stands for a GMA ad event source.
package parser;

public class AdEventSource {
}
