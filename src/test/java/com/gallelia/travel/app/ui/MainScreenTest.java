/*
 * Drives the main activity under Robolectric against the backend that AppTestBase provides. One
 * test waits for the recommended-models list to fill, then checks the pick-up city and the visible
 * texts. The other raises the configured version to 9.0.0 and runs the update prompt twice. The
 * first run uses a url with no upload behind it, and the second uses a three-byte upload. Each run
 * checks the toast and the travel.apk file in the app's files directory.
 */
package com.gallelia.travel.app.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    @Test
    public void shortRentalTabIsFilledFromTheServer() {
        Ac_TravelMain main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        // The list exists only after the asynchronous config call returns, so the condition
        // accepts a null view or adapter and keeps polling instead of failing.
        waitFor(() -> {
            RecyclerView models = main.findViewById(R.id.rcy_recommended_models); // there once the config answers
            return models != null && models.getAdapter() != null && models.getAdapter().getItemCount() > 0;
        });

        assertEquals("深圳", ((TextView) main.findViewById(R.id.take_city_name)).getText().toString());
        String shown = texts(main);
        assertTrue(shown, shown.contains("大众朗逸"));
        // Either label is enough, so the check holds whichever of the two the tab renders.
        assertTrue(shown, shown.contains("取车时间") || shown.contains("天"));
    }

    @Test
    public void newVersionIsDownloadedAndAMissingOneIsNot() throws IOException {
        JsonObject version = backend.data.getAsJsonObject("config").getAsJsonObject("version");
        // download() waits for a prompt that quotes exactly this name, so the two must change
        // together.
        version.addProperty("versionName", "9.0.0");
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "travel.apk");

        // The failed download is checked against the same file path, so it must leave no file
        // behind.
        version.addProperty("url", backend.url() + "image-server/upload/missing.apk");
        download();
        waitForToast("下载失败");
        assertFalse(apk.exists());

        // These are the bytes the second download must return; the assert below compares the saved
        // file with them byte for byte.
        backend.uploads.put("upload/9.apk", new byte[]{1, 2, 3});
        version.addProperty("url", backend.url() + "image-server/upload/9.apk");
        download();
        waitForToast("新版本下载完成");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(apk.toPath()));
    }

    /** Opens the main screen and answers 下载 to its update prompt. */
    private static void download() {
        // Each call builds a fresh main screen; the prompt only appears once its config answer
        // arrives, hence the wait before clicking.
        Robolectric.buildActivity(Ac_TravelMain.class).setup();
        waitFor(() -> dialogWith("发现新版本 9.0.0，是否下载更新？") != null);
        click(dialogWith("发现新版本 9.0.0，是否下载更新？"), "下载");
    }
}
