/*
 * Adapts Android's orientation sensor to a one-method callback. start registers with SensorManager
 * at UI rate, each reading's first value goes to the listener, and stop unregisters. The listener
 * can be set or replaced at any time; readings that arrive while none is set are dropped.
 */
package com.solravex.eipanorama.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** The device's heading from its orientation sensor, in degrees clockwise from north, while started. */
public class Listeners implements SensorEventListener {
    public interface OffsetListener {
        void onOrientationChanged(float x);
    }

    private final SensorManager sensorManager;
    private OffsetListener listener;

    public Listeners(Context context) {
        // The manager is looked up once here; the context itself is not kept.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OffsetListener listener) {
        this.listener = listener;
    }

    /** Without an orientation sensor nothing is reported. */
    @SuppressWarnings("deprecation")
    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            // Only values[0], from 0 up to 360, is passed on; the other two axes are ignored.
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
