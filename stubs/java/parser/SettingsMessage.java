// Stands for a protobuf settings message holding a Config.
package parser;

public interface SettingsMessage {
    Message getConfig();

    interface Message {
        Object toBuilder();
    }
}
