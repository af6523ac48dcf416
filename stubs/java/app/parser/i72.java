// Stands for a GMA event sink.
package app.parser;

public class i72 {
}
