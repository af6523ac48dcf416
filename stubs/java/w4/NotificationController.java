// Stands for NewPipe's player notification holder (binding listener, release).
package w4;

public class NotificationController {
    public Binding binding;

    public void release() {
    }

    public static class Binding {
        public Object listener;
    }
}
