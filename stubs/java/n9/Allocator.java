// Stands for ExoPlayer's DefaultAllocator.
package n9;

public class Allocator {
}
