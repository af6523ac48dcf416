// Stands for ExoPlayer's ParsableByteArray.
package app.parser;

public class ParsableBytes {
    public byte[] data;
    public int position;

    /**
     * Neither skip nor setPosition checks bounds here, unlike ExoPlayer, which rejects positions
     * outside 0..limit.
     */
    public void skip(int bytes) {
        position += bytes;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }
}
