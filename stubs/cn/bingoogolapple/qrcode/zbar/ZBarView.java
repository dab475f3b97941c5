// Stand-in for BGAQRCode's ZBar scanner view (cn.bingoogolapple.qrcode, not served by Maven
// Central; ZBar is native code): decodes the QRCodeView's picture with ZXing core. The picture
// is read with javax.imageio where the JVM has it (the desktop JVM under Robolectric), else with
// android.graphics.BitmapFactory.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public class ZBarView extends QRCodeView {
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** BarcodeType.ALL: every format ZXing reads; hints, when given, are added to the decoder's. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        hints.remove(DecodeHintType.POSSIBLE_FORMATS);
        if (hintMap != null) hints.putAll(hintMap);
    }

    @Override
    protected String decode(File picture) {
        int[] size = new int[2];
        int[] pixels = readPixels(picture, size);
        if (pixels == null) return null;
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size[0], size[1], pixels)));
        try {
            return new MultiFormatReader().decode(bitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private static int[] readPixels(File picture, int[] size) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(picture);
            if (image == null) return null;
            size[0] = image.getWidth();
            size[1] = image.getHeight();
            return image.getRGB(0, 0, size[0], size[1], null, 0, size[0]);
        } catch (LinkageError e) {
            // No javax.imageio here (Android): decode with the platform.
        } catch (java.io.IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath());
        if (bitmap == null) return null;
        size[0] = bitmap.getWidth();
        size[1] = bitmap.getHeight();
        int[] pixels = new int[size[0] * size[1]];
        bitmap.getPixels(pixels, 0, size[0], 0, 0, size[0], size[1]);
        return pixels;
    }
}
