// Stands for an int consumer that HevcConfig.accept feeds.
package app.parser;

public interface ConfigSink {
    void accept(int value);
}
