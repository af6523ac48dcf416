// Stands for protobuf's GeneratedMessageLite.Builder (build).
package app.parser;

public class ClientBase {
    public Object build() {
        return null;
    }
}
