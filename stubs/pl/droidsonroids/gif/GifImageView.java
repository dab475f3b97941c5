// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; the served aar decodes
// GIFs in native code that a desktop JVM cannot load): an ImageView that shows whatever drawable
// it is given, e.g. Glide's GIF drawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
