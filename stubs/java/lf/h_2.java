// Stands for protobuf's ByteString (size, byteAt).
package lf;

public interface h_2 {
    int size();

    byte g(int index);
}
