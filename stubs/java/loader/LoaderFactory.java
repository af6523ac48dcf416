// Stands for Glide's ThumbnailStreamOpener default FileService.
package loader;

public class LoaderFactory {
}
