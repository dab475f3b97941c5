// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served by Maven Central), a camera device
// that can't be had here: the "camera" is a picture file, named by the system property
// `qrcode.picture` (a path). startCamera shows it (no file: onScanQRCodeOpenCameraError);
// startSpot decodes it in the background and, when it holds a code, reports the text through
// Delegate.onScanQRCodeSuccess on the main thread, as one scan; spotting then stops until the
// next startSpot.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

public abstract class QRCodeView extends FrameLayout {
    public static final String PICTURE_PROPERTY = "qrcode.picture";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private final ImageView preview;
    private final Paint rectPaint = new Paint();
    private File picture;
    private boolean spotting;
    private boolean showRect;
    private int spotGeneration;

    private final Runnable startSpotTask = new Runnable() {
        @Override
        public void run() {
            startSpot();
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        rectPaint.setColor(0xFF3A7BFF);
    }

    /** Decodes the picture; the code's text, or null when it holds none. */
    protected abstract String decode(File picture);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        String path = System.getProperty(PICTURE_PROPERTY);
        File file = path == null ? null : new File(path);
        if (file == null || !file.canRead()) {
            picture = null;
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        picture = file;
        preview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void stopCamera() {
        stopSpot();
        picture = null;
        preview.setImageDrawable(null);
    }

    public void startSpot() {
        removeCallbacks(startSpotTask);
        final File file = picture;
        if (file == null) return;
        spotting = true;
        final int generation = ++spotGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = decode(file);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null || !spotting || generation != spotGeneration) return;
                        spotting = false;
                        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
                    }
                });
            }
        }, "QRCodeView").start();
    }

    public void startSpotDelay(int delay) {
        removeCallbacks(startSpotTask);
        postDelayed(startSpotTask, delay);
    }

    private void stopSpot() {
        removeCallbacks(startSpotTask);
        spotting = false;
    }

    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showRect) return;
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, rectPaint);
    }
}
