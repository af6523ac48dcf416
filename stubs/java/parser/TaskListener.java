// Stands for a listener told when a task is done.
package parser;

public interface TaskListener {
    void onDone();
}
