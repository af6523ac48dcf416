// Stands for a Crashlytics breadcrumb event.
package events;

public class Event {
}
