package app.listeners;

/**
 * What the folder list's rows hand a tap to (FolderActivityHolder).
 */
public interface FolderListener {
}
