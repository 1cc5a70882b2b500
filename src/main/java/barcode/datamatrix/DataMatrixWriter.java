/*
 * Turns a string into a Data Matrix image in stages. encode checks the input and reads optional
 * shape and size hints; the high-level encoder then produces codewords, SymbolInfo picks a symbol
 * size, error correction is appended, and DefaultPlacement lays out the bits. buildMatrix frames
 * each data region with its edges, and scale enlarges the result by a whole-number factor and
 * centres it in the requested size.
 */
package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

/**
 * This object renders a Data Matrix code as a {@link BitMatrix}.
 */
public final class DataMatrixWriter implements Writer {

    /**
     * The output is never smaller than the symbol. Each module becomes a square whose side is
     * multiple, the largest whole factor that fits both directions. For a 12x12 symbol in 100x50,
     * multiple is min(8, 4) = 4, so the 48x48 code sits at left 26 and top 1.
     */
    private static BitMatrix scale(ByteMatrix input, int width, int height) {
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output;

        // remove padding if requested width and height are too small
        if (height < inputHeight || width < inputWidth) {
            // If either requested side is below the symbol side, multiple works out to 1 and the
            // output is exactly the symbol size with no padding. A 0x0 request therefore gives one
            // pixel per module.
            output = new BitMatrix(inputWidth, inputHeight);
            leftPadding = 0;
            topPadding = 0;
        } else {
            output = new BitMatrix(width, height);
        }

        output.clear();

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight;
             inputY++, outputY += multiple) {
            // Write the contents of this row of the byte matrix
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth;
                 inputX++, outputX += multiple) {
                // ByteMatrix stores 1 for a dark module, so only dark modules paint a
                // multiple-by-multiple block.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }

    /**
     * symbolInfo.matrixWidth and matrixHeight give one data region, while getSymbolDataWidth and
     * getSymbolDataHeight cover all regions together. Each region gains a top alternating row, a
     * left solid column, a right alternating column and a bottom solid row. For a 10x10 symbol
     * with one 8x8 region, row 0 alternates, rows 1 to 8 each hold a solid cell, eight data bits
     * and an alternating cell, and row 9 is solid.
     */
    private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int reqWidth, int reqHeight) {
        int matrixWidth = symbolInfo.getSymbolDataWidth();
        int matrixHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int matX;
        int matY = 0;
        // Place the data modules row by row, framing each data region
        for (int y = 0; y < matrixHeight; y++) {
            // Alternating row at the top of each data region
            if (y % symbolInfo.matrixHeight == 0) {
                matX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matX, matY, x % 2 == 0);
                    matX++;
                }
                matY++;
            }
            matX = 0;
            for (int x = 0; x < matrixWidth; x++) {
                // Solid column at the left of each data region
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix.set(matX, matY, true);
                    matX++;
                }
                matrix.set(matX, matY, placement.getBit(x, y));
                matX++;
                // Alternating column at the right of each data region
                if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    matrix.set(matX, matY, y % 2 == 0);
                    matX++;
                }
            }
            matY++;
            if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                // Solid row at the bottom of each data region
                matX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matX, matY, true);
                    matX++;
                }
                matY++;
            }
        }

        return scale(matrix, reqWidth, reqHeight);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // A null string fails here with a NullPointerException before any other check.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // Try to get force shape & min / max size
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            // Each hint value is cast to its expected type, so a value of another type under one
            // of these keys throws ClassCastException.
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        //1. step: Data encodation
        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

        // With its last argument true, lookup throws IllegalArgumentException instead of returning
        // null when no symbol within the hints holds the encoded length.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(),
                shape,
                minSize,
                maxSize,
                true);

        //2. step: ECC generation
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        //3. step: Module placement in Matrix
        DefaultPlacement placement = new DefaultPlacement(codewords,
                symbolInfo.getSymbolDataWidth(),
                symbolInfo.getSymbolDataHeight());
        // place must run before buildMatrix reads bits with getBit, because it fills the placement
        // grid.
        placement.place();

        //4. step: low-level encoding
        return buildMatrix(placement, symbolInfo, width, height);
    }

}
