// Stands for Gson's ObjectConstructor.
package jsonsupport;

public interface InstanceFactory {
    Object create();
}
