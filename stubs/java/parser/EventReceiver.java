// Stands for a GMA event receiver.
package parser;

public interface EventReceiver {
    void receive(Object event);
}
