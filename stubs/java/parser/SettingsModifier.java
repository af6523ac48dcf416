// Stands for a DataStore transform.
package parser;

public interface SettingsModifier {
    void modify(SettingsUpdate update);
}
