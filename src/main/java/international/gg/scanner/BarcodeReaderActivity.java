/*
 * Runs a one-shot camera scan and hands the decoded code back through setResult. onCreate reads
 * the focus and flash extras that createIntent writes, and installs a decoder factory. Each resume
 * checks the camera permission and either starts scanning or asks for it; the permission answer
 * leads back to the same start. The preview calls barcodeResult once per decodeSingle, which draws
 * the code's box on the overlay, stores RESULT_OK and finishes. A camera error, a refused
 * permission or the inactivity timer finishes instead, leaving the RESULT_CANCELED set up front.
 */
package international.gg.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.Size;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import app.scanner.BatteryInactivityTimer;
import app.scanner.DecodeHintsParser;
import barcode.datamatrix.DataMatrixReader;
import international.gg.lottozambia.R;
import international.gg.scanner.camera.GraphicOverlay;
import scanner.DetectedObject;

/**
 * Shows the camera preview under the scanner overlay and decodes the first code it sees. The code
 * goes back to the caller as a DetectedObject, under both EXTRA_RESULT and EXTRA_BARCODE.
 */
public class BarcodeReaderActivity extends AppCompatActivity implements BarcodeCallback {

    public static final String EXTRA_RESULT = "barcode_result";
    public static final String EXTRA_BARCODE = "barcode";

    /**
     * Written by createIntent and read once in onCreate. A missing auto focus extra means on, and
     * a missing flash extra means off.
     */
    private static final String EXTRA_AUTO_FOCUS = "auto_focus";
    private static final String EXTRA_USE_FLASH = "use_flash";

    /**
     * Identifies the camera request in onRequestPermissionsResult, which ignores answers carrying
     * any other code.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 2;

    private BarcodeView barcodeView;
    private GraphicOverlay graphicOverlay;
    private BatteryInactivityTimer inactivityTimer;
    /**
     * Read once in onCreate and applied from previewStarted, so the torch is switched on whenever
     * the preview starts.
     */
    private boolean useFlash;

    public static Intent createIntent(Context context, boolean autoFocus, boolean useFlash) {
        Intent intent = new Intent(context, BarcodeReaderActivity.class);
        intent.putExtra(EXTRA_AUTO_FOCUS, autoFocus);
        intent.putExtra(EXTRA_USE_FLASH, useFlash);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_reader);
        // Set result CANCELED in case the user backs out
        setResult(RESULT_CANCELED);

        barcodeView = findViewById(R.id.barcode_view);
        graphicOverlay = findViewById(R.id.graphic_overlay);

        Intent intent = getIntent();
        useFlash = intent.getBooleanExtra(EXTRA_USE_FLASH, false);
        barcodeView.getCameraSettings().setAutoFocusEnabled(intent.getBooleanExtra(EXTRA_AUTO_FOCUS, true));
        // The Intent's hints are parsed once here. The factory merges them into the preview's own
        // hints each time it builds a decoder.
        barcodeView.setDecoderFactory(new CodeDecoderFactory(DecodeHintsParser.parseHints(intent)));
        barcodeView.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {
            }

            @Override
            public void previewStarted() {
                // The torch can only be switched once the camera is open.
                if (useFlash) {
                    barcodeView.setTorch(true);
                }
            }

            @Override
            public void previewStopped() {
            }

            @Override
            public void cameraError(Exception error) {
                // Finishing here leaves the caller with the RESULT_CANCELED set above.
                finish();
            }

            @Override
            public void cameraClosed() {
            }
        });

        // On battery, a scanner left open for five minutes closes itself.
        inactivityTimer = new BatteryInactivityTimer(this, this::finish);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the permission is granted, scanning starts directly. Otherwise the answer arrives
        // in onRequestPermissionsResult, which either starts scanning or finishes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera and stops the countdown. startScanning restarts both on the next
        // resume or permission grant.
        barcodeView.pause();
        inactivityTimer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // Without the camera there is nothing to scan, so the caller gets RESULT_CANCELED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        } else {
            finish();
        }
    }

    /**
     * Resumes the camera before decodeSingle registers this activity for one result, then starts
     * the inactivity countdown.
     */
    private void startScanning() {
        barcodeView.resume();
        barcodeView.decodeSingle(this);
        inactivityTimer.start();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // getText is the raw decoded string, kept as value. ResultParser turns the same zxing
        // Result into the display string used as the overlay text, and the box comes from the
        // transformed result points.
        DetectedObject detectedObject = new DetectedObject(
                result.getText(),
                ResultParser.parseResult(result.getResult()).getDisplayResult(),
                boundingBox(result.getTransformedResultPoints()));

        // The points are in the preview frame, which fills the overlay.
        Size previewSize = barcodeView.getPreviewSize();
        // Without a preview size, the overlay keeps its previous mapping. Example: a 640x480
        // preview on a 1280x960 overlay gives scale factors of 2, so a box corner at (100, 50) is
        // drawn at (200, 100).
        if (previewSize != null) {
            graphicOverlay.setFrameMapping(new Rect(0, 0, previewSize.width, previewSize.height),
                    new Rect(0, 0, graphicOverlay.getWidth(), graphicOverlay.getHeight()));
        }
        BoxGraphic graphic = new BoxGraphic(graphicOverlay);
        graphic.setDetectedObject(detectedObject);
        // Clearing first leaves only this code's box on screen.
        graphicOverlay.clear();
        graphicOverlay.add(graphic);

        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, detectedObject);
        data.putExtra(EXTRA_BARCODE, detectedObject);
        // Replaces the RESULT_CANCELED set in onCreate. finish follows at once, so no second code
        // is reported.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The smallest rectangle holding all the points; an empty rectangle when there are none.
     */
    private static Rect boundingBox(List<ResultPoint> points) {
        // Starts as null so the first point seeds a zero-size box that later points grow. Example:
        // (10.4, 20.6) rounds to (10, 21), and union with (30, 5) then gives left 10, top 5, right
        // 30, bottom 21.
        Rect box = null;
        for (ResultPoint point : points) {
            int x = Math.round(point.getX());
            int y = Math.round(point.getY());
            if (box == null) {
                box = new Rect(x, y, x, y);
            } else {
                box.union(x, y);
            }
        }
        return box != null ? box : new Rect();
    }

    /**
     * Builds the decoder for each scan from the preview's hints and the hints the Intent carries.
     */
    private static final class CodeDecoderFactory implements DecoderFactory {
        /**
         * May be null, and createDecoder checks for that before copying.
         */
        private final Map<DecodeHintType, Object> intentHints;

        CodeDecoderFactory(Map<DecodeHintType, Object> intentHints) {
            this.intentHints = intentHints;
        }

        @Override
        public Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
            // A fresh EnumMap for each decoder, so putAll never changes the base map passed in.
            // The intent hints are copied last, so they win on any key both maps hold.
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.putAll(baseHints);
            // parseHints gives null when the Intent has no extras.
            if (intentHints != null) {
                hints.putAll(intentHints);
            }
            return new Decoder(new CodeReader(hints));
        }
    }

    /**
     * Reads Data Matrix codes with the app's own reader, and QR codes with zxing's.
     */
    private static final class CodeReader implements Reader {
        private final Map<DecodeHintType, Object> hints;
        private final DataMatrixReader dataMatrixReader = new DataMatrixReader();
        /**
         * Limited to QR_CODE by the constructor, whatever formats the merged hints list.
         */
        private final MultiFormatReader qrCodeReader = new MultiFormatReader();

        CodeReader(Map<DecodeHintType, Object> hints) {
            this.hints = hints;
            Map<DecodeHintType, Object> qrHints = new EnumMap<>(DecodeHintType.class);
            qrHints.putAll(hints);
            // Overrides any POSSIBLE_FORMATS in the merged hints on the copy only, so the Data
            // Matrix reader still sees the unmodified map.
            qrHints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
            qrCodeReader.setHints(qrHints);
        }

        @Override
        public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
            // Passes the merged hints the factory built.
            return decode(image, hints);
        }

        /**
         * The given hints go to the Data Matrix reader; the QR reader keeps the hints it was built
         * with.
         */
        @Override
        public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
            try {
                // Data Matrix is tried first. NotFoundException, ChecksumException and
                // FormatException all extend ReaderException, so any Data Matrix failure falls
                // through to the QR attempt, and only a QR failure reaches the caller.
                return dataMatrixReader.decode(image, hints);
            } catch (ReaderException notDataMatrix) {
                // decodeWithState reuses the hints given to setHints in the constructor, instead
                // of setting them on every frame.
                return qrCodeReader.decodeWithState(image);
            }
        }

        @Override
        public void reset() {
            // Resets both readers, since either may have taken part in the last attempt.
            dataMatrixReader.reset();
            qrCodeReader.reset();
        }
    }
}
