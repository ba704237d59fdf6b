// Stand-in for android-gif-drawable's GifImageView: an ImageView that shows a GIF given as android:src or image resource as a playing GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGifSource(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGifSource(attrs);
    }

    /**
     * Only android:src is read here, whereas the library's GifImageView also loads a GIF given as
     * android:background.
     */
    private void setGifSource(AttributeSet attrs) {
        GifDrawable gif = attrs == null ? null : gifOrNull(attrs.getAttributeResourceValue(ANDROID_NS, "src", 0));
        if (gif != null) setImageDrawable(gif);
    }

    @Override
    public void setImageResource(int resId) {
        GifDrawable gif = gifOrNull(resId);
        if (gif != null) setImageDrawable(gif);
        else super.setImageResource(resId);
    }

    /** A GifDrawable when the resource's bytes are a GIF, else null. */
    private GifDrawable gifOrNull(int resId) {
        if (resId == 0) return null;
        Resources res = getResources();
        try {
            byte[] magic = new byte[3];
            try (InputStream in = res.openRawResource(resId)) {
                if (in.read(magic) != 3 || magic[0] != 'G' || magic[1] != 'I' || magic[2] != 'F') return null;
            }
            return new GifDrawable(res, resId);
        } catch (Resources.NotFoundException | IOException e) {
            return null;
        }
    }
}
