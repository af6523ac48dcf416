// Stands for GMA's web view load callback.
package parser;

public interface LoadCallback {
    void onLoadFinished(boolean loaded);
}
