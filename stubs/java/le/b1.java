// Stands for the database library's store that turns a stored row (id, bytes) into an entry.
package le;

public class b1 {
    public Object j(int id, byte[] bytes) {
        return new Object[] {id, bytes};
    }
}
