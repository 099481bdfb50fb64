/*
 * Renders text as a square QR code bitmap in two chosen colours and can stamp a logo bitmap over
 * its centre. generateQrBitmap passes black-on-white and no logo to generateQrBitmapColored. That
 * method encodes with the shared hints, paints each module pixel by pixel and then hands the
 * result to overlayLogo.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrBitmapFactory {
    /**
     * Shared encoder hints: UTF-8 text, error-correction level H (ZXing's highest, leaving the
     * most room for modules hidden under a logo) and a zero margin, so no quiet zone is added
     * around the code.
     */
    public static final Map<EncodeHintType, Object> encodeHints = new EnumMap<>(EncodeHintType.class);
    static {
        encodeHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        encodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        encodeHints.put(EncodeHintType.MARGIN, 0);
    }

    /**
     * Returns qrBitmap itself when logoBitmap is null; otherwise returns a new ARGB_8888 bitmap of
     * the same size, or null if drawing throws.
     */
    public static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap){
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();

        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        // Logo is scaled to a fifth of the code's width and centred
        float scale = 1.0f *qrWidth/5/logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try
        {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the centre keeps the centred draw point centred: with a 500-pixel code
            // and a 200-pixel logo, scale is 0.5, and the logo placed at x 150 maps to 250 + (150
            // - 250) * 0.5 = 200, so the logo spans 200 to 300.
            canvas.scale(scale, scale, qrWidth/2, qrHeight/2);
            canvas.drawBitmap(logoBitmap, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap generateQrBitmap(String contents, int widthAndHeight)
    {
        return generateQrBitmapColored(contents, widthAndHeight, Color.BLACK, Color.WHITE, null);
    }

    public static Bitmap generateQrBitmapColored(String contents, int widthAndHeight, int black, int white, Bitmap logoBitmap)
    {
        try
        {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // The matrix is produced at the requested pixel size, so each bit maps to one output
            // pixel; the encoder can throw, for example for contents too long for a QR code, and
            // that lands in the catch below.
            BitMatrix bitMatrix = qrCodeWriter.encode(contents, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, encodeHints);
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row-major at index y * width + x, so at width 200 the
                        // pixel (3, 1) is entry 203.
                        pixels[y * widthAndHeight + x] = black;
                    } else {
                        pixels[y * widthAndHeight + x] = white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            return overlayLogo(bitmap, logoBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure in encoding or bitmap creation is printed and reported as null, so callers
        // must check the result.
        return null;
    }
}
