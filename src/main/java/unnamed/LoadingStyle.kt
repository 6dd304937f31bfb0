/*
 * Loading display modes, each with a fixed integer code from -1 to 2.
 */
package unnamed

enum class LoadingStyle(val value: Int) {
    None(-1),
    Hide(0),
    Dialog(1),
    ProgressBar(2);
}
