/*
 * Holds an image's asset path with its width and height, fixed at construction.
 */
package tv.reader.pi;

final class ImageInfo {
    final String path;
    final int width;
    final int height;

    ImageInfo(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
