// Stands for ExoPlayer's Renderer.
package x7;

public interface Renderer {
}
