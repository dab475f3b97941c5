// Stand-in for glide-transformations 2.x BlurTransformation (jp.wasabeef; the served 1.0.6 has
// another constructor and needs RenderScript's native code): a Glide 3 bitmap transformation
// that scales the picture down by `sampling` and blurs it with `radius`, in plain Java (three
// box-blur passes each way, close to a Gaussian blur).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private static final int PASSES = 3;
    private final int mRadius;
    private final int mSampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        mRadius = Math.max(0, radius);
        mSampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int scaledWidth = Math.max(1, width / mSampling);
        int scaledHeight = Math.max(1, height / mSampling);
        int[] source = new int[width * height];
        toTransform.getPixels(source, 0, width, 0, 0, width, height);
        int[] pixels = downSample(source, width, height, scaledWidth, scaledHeight);
        int[] buffer = new int[pixels.length];
        for (int i = 0; i < PASSES; i++) {
            boxBlur(pixels, buffer, scaledWidth, scaledHeight, 1, scaledWidth);
            boxBlur(buffer, pixels, scaledHeight, scaledWidth, scaledWidth, 1);
        }
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        bitmap.setPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
        return bitmap;
    }

    /** Each output pixel is the average of the block of source pixels it covers. */
    private static int[] downSample(int[] src, int width, int height, int outWidth, int outHeight) {
        int[] out = new int[outWidth * outHeight];
        for (int y = 0; y < outHeight; y++) {
            int y0 = y * height / outHeight, y1 = Math.max(y0 + 1, (y + 1) * height / outHeight);
            for (int x = 0; x < outWidth; x++) {
                int x0 = x * width / outWidth, x1 = Math.max(x0 + 1, (x + 1) * width / outWidth);
                long a = 0, r = 0, g = 0, b = 0;
                for (int sy = y0; sy < y1; sy++) {
                    for (int sx = x0; sx < x1; sx++) {
                        int c = src[sy * width + sx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                }
                int n = (y1 - y0) * (x1 - x0);
                out[y * outWidth + x] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        return out;
    }

    /**
     * One box-blur pass along `lines` lines of `length` pixels: a pixel's step along the line is
     * `step`, a line's start is `lineStep` after the previous one. Edges repeat the edge pixel.
     */
    private void boxBlur(int[] src, int[] dst, int length, int lines, int step, int lineStep) {
        int r = mRadius;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = src[start + clamp(i, length) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = src[start + clamp(i - r, length) * step];
                int in = src[start + clamp(i + r + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
