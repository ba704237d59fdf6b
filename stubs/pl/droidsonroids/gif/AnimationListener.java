// Stand-in for android-gif-drawable's AnimationListener: told on the main thread when a loop of a GifDrawable ends.
package pl.droidsonroids.gif;

public interface AnimationListener {
    /** @param loopNumber 0-based number of the loop just completed */
    void onAnimationCompleted(int loopNumber);
}
