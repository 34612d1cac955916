/*
 * Seeds the LitePal article table from the articles.json asset, and only when the table is empty.
 */
package speed.detection.tool.b;

import android.app.Application;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.litepal.LitePal;

import speed.detection.tool.entity.NetzixunModel;

/**
 * Fills the article table from the bundled articles.json when the table is empty.
 */
public class StartupTask {
    public void run(Application app) {
        // Any row present skips seeding, so later runs add no duplicates.
        if (!LitePal.findAll(NetzixunModel.class).isEmpty()) {
            return;
        }
        // try-with-resources closes the reader. Gson parses the whole array before the first save,
        // so a failed read saves nothing.
        try (Reader reader = new InputStreamReader(app.getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
            for (NetzixunModel model : new Gson().fromJson(reader, NetzixunModel[].class)) {
                model.save();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
