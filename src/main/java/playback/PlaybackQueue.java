package playback;

import java.util.ArrayList;

/**
 * The videos the player plays, in order: set by the list that opens the player, read by the player.
 */
public final class PlaybackQueue {
    public static ArrayList<String> urls = new ArrayList<>();
    public static int selectedIndex;
    public static int count;
    public static ArrayList<String> ids = new ArrayList<>();
    public static ArrayList<String> popupQueue = new ArrayList<>();

    private PlaybackQueue() {
    }
}
