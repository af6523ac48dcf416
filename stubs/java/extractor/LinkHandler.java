// Stands for NewPipeExtractor's LinkHandler (its url).
package extractor;

public class LinkHandler {
    public String url;
}
