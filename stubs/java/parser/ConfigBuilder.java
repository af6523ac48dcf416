// Stands for protobuf's GeneratedMessageLite.Builder.
package parser;

public class ConfigBuilder {
    public boolean isBuilt;
    public Object instance;

    public void copyOnWrite() {
    }
}
