/*
 * Compass fragment fed by the accelerometer and the magnetic sensor through one listener. Each
 * event refreshes its own stored reading, and the heading is redrawn once both exist. Both sensors
 * are registered in onResume and released in onPause.
 */
package speed.detection.tool.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import speed.detection.tool.base.BaseFragment;

import wsr.mzuav.hxtykh.R;

/**
 * Compass: the heading from the accelerometer and the magnetic field, in degrees from north and
 * as one of eight direction names. The dial turns against the heading.
 */
public class ZnzFragment extends BaseFragment implements SensorEventListener {
    /**
     * Eight 45° sectors clockwise from north, indexed by heading.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_znz;
    }

    @Override
    protected void initView() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied so a stored reading stays fixed if the framework reuses the
            // event's array.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // Nothing is drawn until each sensor has reported; getRotationMatrix returns false when
        // the readings give no usable matrix, and the last drawn heading then stays.
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // Azimuth arrives in −180..180°, and adding 360 then taking the remainder maps it to
        // 0..360, so −90 becomes 270. The sector index adds 22.5 so each name covers ±22.5° around
        // its bearing: 350 gives 8 % 8 = 0, north, and 100 gives 2, east.
        float degree = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        ((ImageView) getView().findViewById(R.id.iv_dial)).setRotation(-degree);
        ((TextView) getView().findViewById(R.id.tv_degree)).setText(Math.round(degree) % 360 + "°");
        ((TextView) getView().findViewById(R.id.tv_direction)).setText(DIRECTIONS[(int) ((degree + 22.5f) / 45) % 8]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
