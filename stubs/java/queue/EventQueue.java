// Stands for Crashlytics' breadcrumb queue.
package queue;

import events.Event;

public class EventQueue {
    public void add(Event event) {
    }
}
