// Stands for TransportRuntime's Encoding / logger constant.
package logs;

public class EventLogger {
}
