// Stands for a protobuf (DataStore) settings message.
package parser;

public class Config {
    public static void setValue(Config config, ConfigValue value) {
    }
}
