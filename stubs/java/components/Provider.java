// Stands for Firebase components' Provider.
package components;

public interface Provider {
    Object get();
}
