// Stands for the event-store library's reasons why a logged event was dropped.
package transport;

public enum DropReason {
    INVALID_PAYLOD
}
