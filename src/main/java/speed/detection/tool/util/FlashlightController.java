package speed.detection.tool.util;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import speed.detection.tool.App;

/**
 * Turns the torch of the first camera with a flash on or off.
 */
public class FlashlightController {
    public interface Callback {
        void onResult(boolean result);
    }

    private static final FlashlightController instance = new FlashlightController();

    public static FlashlightController getInstance() {
        return instance;
    }

    /**
     * The callback gets false when no camera has a flash or the torch can't be set.
     */
    public void switchFlashlight(boolean on, Callback callback) {
        CameraManager manager = (CameraManager) App.getInstance().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, on);
                    callback.onResult(true);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onResult(false);
    }
}
