/*
 * Shows live magnetic field strength and a status line. initView, run from onViewCreated, gets the
 * sensor service before onResume registers for magnetic readings at UI rate; onPause unregisters,
 * so updates stop while paused.
 */
package speed.detection.tool.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import java.util.Locale;

import speed.detection.tool.ad.AdFragment;

import wsr.mzuav.hxtykh.R;

/**
 * Spy detector: the magnetic field strength in μT, live. Above 100 μT a hidden device is likely.
 */
public class SpyFragment extends AdFragment implements SensorEventListener {
    private SensorManager sensorManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spy;
    }

    @Override
    protected void initView() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        // This is the length of the field vector in μT from its three axes: (30, 40, 0) gives 50.0
        // μT, not above 100, so the no-anomaly status shows. The status flips only when the
        // strength is strictly over 100.
        double strength = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        ((TextView) getView().findViewById(R.id.tv_value)).setText(String.format(Locale.US, "%.1f μT", strength));
        ((TextView) getView().findViewById(R.id.tv_status)).setText(strength > 100 ? "发现可疑设备" : "未发现异常");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
