// Stands for protobuf's MessageLite (toByteArray).
package app.parser;

public class Payload {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
