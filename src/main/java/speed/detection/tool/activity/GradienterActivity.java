/*
 * Moves a bubble view inside a level view by the accelerometer reading and prints two tilt angles.
 * onResume starts the feed at UI rate and onPause stops it, so onSensorChanged runs only between
 * resume and pause.
 */
package speed.detection.tool.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Locale;

import speed.detection.tool.ad.AdActivity;

import wsr.mzuav.hxtykh.R;

/**
 * A spirit level: the bubble moves to the higher side, as far as the rim when tilted 90 degrees,
 * and the X/Y angles show the tilt.
 */
public class GradienterActivity extends AdActivity implements SensorEventListener {
  private SensorManager sensorManager;
  private View level;
  private View bubble;
  private TextView tvX;
  private TextView tvY;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gradienter;
  }

  @Override
  protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    topbar.setTitle("水平仪");
    topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    level = findViewById(R.id.fl_level);
    bubble = findViewById(R.id.iv_bubble);
    tvX = findViewById(R.id.tv_x);
    tvY = findViewById(R.id.tv_y);
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
  }

  @Override
  protected void onPause() {
    super.onPause();
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];
    // This is the furthest the bubble may move from centre and stay inside the level: a 300 px
    // level and a 60 px bubble give 120 px.
    float radius = (level.getWidth() - bubble.getWidth()) / 2f;
    // Acceleration becomes a share of g, clamped to ±1 because shaking can push a reading past g;
    // x = 4.9 gives 0.5 × 120 = 60 px.
    bubble.setTranslationX(Math.max(-1, Math.min(1, x / SensorManager.GRAVITY_EARTH)) * radius);
    // y is negated because screen Y grows downward.
    bubble.setTranslationY(Math.max(-1, Math.min(1, -y / SensorManager.GRAVITY_EARTH)) * radius);
    // Each angle is measured against z, so lying flat (x 0, y 0, z 9.8) both read 0.0°.
    tvX.setText(String.format(Locale.US, "X: %.1f°", Math.toDegrees(Math.atan2(x, z))));
    tvY.setText(String.format(Locale.US, "Y: %.1f°", Math.toDegrees(Math.atan2(y, z))));
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
