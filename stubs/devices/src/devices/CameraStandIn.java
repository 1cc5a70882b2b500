/*
 * Camera stand-in: the device camera for Robolectric tests (a real camera can't be had). It is a
 * shadow of android.hardware.Camera built on Robolectric's ShadowCamera: install() registers one
 * back camera and grants the camera permission, and showCode(...) hands the scanner a still
 * picture as its preview frame - the picture of a chosen code drawn by zxing's own writer, in the
 * camera's NV21 format - so that the app's own decoding runs on it.
 * Use: annotate the test with @Config(shadows = CameraStandIn.class), call CameraStandIn.install()
 * before the scanner screen starts, and once it is resumed call
 * CameraStandIn.showCode(activity, "code text", BarcodeFormat.DATA_MATRIX, 5000).
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {

    private static volatile Camera openedCamera;
    private static volatile boolean frameRequested;

    /**
     * Registers a back camera mounted in the display's natural orientation.
     */
    public static void install() {
        openedCamera = null;
        frameRequested = false;
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        frameRequested = false;
        openedCamera = camera;
        return camera;
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        // Only the camera opened last (the shown scanner's) counts: an earlier scanner's decoder
        // may still ask its own camera for one more frame.
        if (openedCamera != null && Shadow.extract(openedCamera) == this) {
            frameRequested = callback != null;
        }
    }

    /**
     * Brings the scanner's preview up (its SurfaceView or TextureView gets its surface at the size
     * the scanner laid it out), waits for it to ask for a frame, and hands it the picture of the
     * code. The code is a third of the frame's shorter side, centred on white.
     */
    public static void showCode(Activity activity, String contents, BarcodeFormat format, long timeoutMillis)
            throws WriterException, InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;

        View surface = null;
        while (surface == null || surface.getWidth() == 0) {
            check(end, "the scanner laid out no preview surface");
            idleMainLooper();
            surface = findSurface(activity.getWindow().getDecorView());
        }
        if (surface instanceof TextureView) {
            // The texture a real display would create when the view is first drawn.
            TextureView textureView = (TextureView) surface;
            SurfaceTexture texture = new SurfaceTexture(0);
            textureView.setSurfaceTexture(texture);
            textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, textureView.getWidth(), textureView.getHeight());
        } else {
            SurfaceView surfaceView = (SurfaceView) surface;
            SurfaceHolder holder = surfaceView.getHolder();
            ShadowSurfaceView.FakeSurfaceHolder fakeHolder = shadowOf(surfaceView).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(fakeHolder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, surfaceView.getWidth(), surfaceView.getHeight());
            }
        }

        while (openedCamera == null || !frameRequested) {
            check(end, "the scanner asked the camera for no frame");
            idleMainLooper();
        }
        frameRequested = false;

        Camera camera = openedCamera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        CameraStandIn shadow = Shadow.extract(camera);
        shadow.invokePreviewCallback(frame(contents, format, size.width, size.height));
        // The decoding runs on the scanner's own thread; its answer comes back to the main thread.
        while (!activity.isFinishing() && !frameRequested) {
            check(end, "the scanner gave no answer to the frame");
            idleMainLooper();
        }
        idleMainLooper();
    }

    /**
     * An NV21 frame: the luminance plane holds the code, dark modules 0 and paper 255; the
     * chroma plane is neutral.
     */
    private static byte[] frame(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        int side = Math.min(width, height) / 3;
        BitMatrix code = new MultiFormatWriter().encode(contents, format, side, side);
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, 0, width * height, (byte) 255);
        Arrays.fill(data, width * height, data.length, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    data[(top + y) * width + left + x] = 0;
                }
            }
        }
        return data;
    }

    /**
     * The preview's SurfaceView or TextureView, whichever the scanner uses.
     */
    private static View findSurface(View view) {
        if (view instanceof SurfaceView || view instanceof TextureView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findSurface(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idleMainLooper() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private static void check(long end, String what) {
        if (System.currentTimeMillis() > end) {
            throw new AssertionError("Camera stand-in: " + what);
        }
    }
}
