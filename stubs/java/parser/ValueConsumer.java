// Stands for a Consumer interface merged by R8.
package parser;

public interface ValueConsumer {
    void accept(Object value);
}
