// Stands for a protobuf message value set on a config.
package parser;

public class ConfigValue {
}
