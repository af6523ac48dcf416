// Stands for a script interpreter's object value.
package script;

public interface ScriptObject {
    boolean hasProperty(String name);

    ScriptValue getProperty(String name);
}
