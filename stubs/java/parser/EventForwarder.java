// Stands for a GMA holder of an event to forward.
package parser;

public class EventForwarder {
    public Object event;
}
