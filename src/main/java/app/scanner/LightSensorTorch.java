/*
 * Turns the camera torch on and off from ambient light readings. start() registers this listener
 * for the default light sensor at the normal rate. Each reading at or below 45 lux posts torch-on,
 * and each at or above 450 lux posts torch-off. Readings in between change nothing, so light
 * hovering near one threshold does not make the torch flicker. Torch changes run through a handler
 * created on the constructing thread. stop() unregisters the listener and clears the sensor
 * reference.
 */
package app.scanner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;

public final class LightSensorTorch implements SensorEventListener {

    private Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;
    private CameraSettings cameraSettings;

    private Handler handler;

    public LightSensorTorch(Context context, CameraManager cameraManager,
                            CameraSettings cameraSettings) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.cameraSettings = cameraSettings;
        handler = new Handler();
    }

    public void start() {
        // The light sensor is used only when cameraSettings.isAutoTorchEnabled() is true and the
        // device has a light sensor; otherwise stop() does nothing.
        if (cameraSettings.isAutoTorchEnabled()) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // Stays null when the device has no light sensor. stop() relies on this to tell
            // whether a listener was registered.
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            // Clearing the reference makes a second stop() a no-op and lets a later start()
            // register again.
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For TYPE_LIGHT, values[0] is illuminance in lux. For example, 200 lux matches neither
        // branch below, so the torch keeps its current state.
        float ambientLightLux = sensorEvent.values[0];
        // When no CameraManager was supplied, readings are ignored.
        if (cameraManager != null) {
            // Torch goes on when it is too dark and off once it is bright enough.
            if (ambientLightLux <= 45.0F) {
                setTorch(true);
            } else if (ambientLightLux >= 450.0F) {
                setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // do nothing
    }

    private void setTorch(final boolean toggle) {
        // The camera call is deferred to the handler's looper thread instead of running inside the
        // sensor callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                cameraManager.setTorch(toggle);
            }
        });
    }
}
