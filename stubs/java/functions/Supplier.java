// Stands for Firestore's Supplier.
package functions;

public interface Supplier {
    Object get();
}
