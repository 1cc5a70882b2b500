package international.gg.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into the ESC/POS commands that print it as one raster image: ESC @ to reset the
 * printer, GS v 0 with the image one bit per dot (1 = black, rows padded to whole bytes), and
 * ESC d to feed the paper past the tear bar.
 */
public final class EscPosRaster {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    // Lines fed after the image, so the printed part clears the tear bar.
    private static final int FEED_LINES = 4;

    private EscPosRaster() {
    }

    public static byte[] encode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 384 dot row takes 48 bytes; a width that is not a multiple of 8 is padded with white.
        int bytesPerRow = (width + 7) / 8;

        ByteArrayOutputStream out = new ByteArrayOutputStream(bytesPerRow * height + 16);
        out.write(ESC);
        out.write('@');

        // GS v 0 m xL xH yL yH: m = 0 is normal density; x is in bytes, y in dots.
        out.write(GS);
        out.write('v');
        out.write('0');
        out.write(0);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);

        int[] row = new int[width];
        byte[] rowBytes = new byte[bytesPerRow];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int i = 0; i < bytesPerRow; i++) {
                rowBytes[i] = 0;
            }
            for (int x = 0; x < width; x++) {
                if (isDark(row[x])) {
                    // The leftmost dot of each byte is its most significant bit.
                    rowBytes[x >> 3] |= (byte) (0x80 >> (x & 7));
                }
            }
            out.write(rowBytes, 0, bytesPerRow);
        }

        out.write(ESC);
        out.write('d');
        out.write(FEED_LINES);
        return out.toByteArray();
    }

    /**
     * Transparent pixels count as paper; the others are black when their luminance is below half.
     */
    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
        return luminance < 128;
    }
}
