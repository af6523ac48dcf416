// Stands for a GMA task applied to a ContentLoader.
package parser;

public interface ContentTask {
    void apply(ContentLoader loader);
}
