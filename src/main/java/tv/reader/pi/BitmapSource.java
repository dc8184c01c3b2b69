/*
 * Makes the task that Loader.load gives its loader and view, then runs.
 */
package tv.reader.pi;

abstract class BitmapSource {
    abstract BitmapTask createTask();
}
