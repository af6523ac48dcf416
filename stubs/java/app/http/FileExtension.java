// Stands for Lottie's FileExtension.
package app.http;

/**
 * toString gives the constant's name here, unlike Lottie, whose toString returns the extension.
 */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
