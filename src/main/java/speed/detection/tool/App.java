/*
 * Application subclass that enables multidex, exposes a static handle to itself, and offers cache
 * and temp directory paths. Its onCreate runs the startup initialisers in a fixed order.
 */
package speed.detection.tool;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.d_2;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

import speed.detection.tool.ad.AdConfig;
import speed.detection.tool.b.SdkInitializer;
import speed.detection.tool.b.StartupTask;

import wsr.mzuav.hxtykh.R;

public class App extends Application {
    private static App instance;
    public static App getInstance() {
        return instance;
    }

    /**
     * Prefers the external cache directory and falls back to the internal one when the external
     * one is null or does not exist.
     */
    public String getCachePath() {
        File file = getExternalCacheDir();
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return getCacheDir().getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here because multidex must be ready before onCreate runs any other code.
        MultiDex.install(this);
    }

    public String getTempPath() {
        String path = getCachePath() + "/temp";
        // Called on every request so the directory exists before callers write into it.
        FileUtils.createDir(path);
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for the initialisers below, and so StartupTask
        // receives a non-null instance.
        instance =  this;
        LitePal.initialize(this);
        d_2.d(this);
        SdkInitializer.init(this);
        new StartupTask().run(instance);
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
