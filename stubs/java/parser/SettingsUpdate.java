// Stands for a DataStore update holding the current message.
package parser;

public class SettingsUpdate {
    public Object current;

    public void commit(Object builder) {
    }
}
