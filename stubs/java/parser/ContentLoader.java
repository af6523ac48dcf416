// Stands for a GMA loader that takes a URL or content string.
package parser;

public interface ContentLoader {
    void load(String content);
}
