// Stands for Firebase components' Deferred handler.
package components;

public interface Registrar {
    interface Listener {
        void applyTo(Object obj);
    }
}
