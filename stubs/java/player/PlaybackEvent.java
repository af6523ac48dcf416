// Stands for ExoPlayer's ListenerSet event record.
package player;

public class PlaybackEvent {
    public static class Payload {
        public Record record;
        public Object extras;
    }

    public static class Record {
        public int id;
    }
}
