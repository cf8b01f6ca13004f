package com.gallelia.travel.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallelia.travel.R;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in server and the launcher screen under Robolectric, which
 * hosts the app here. Prints the first screen's texts and saves a picture of it in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Ac_TravelMain main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        waitFor(() -> {
            RecyclerView models = main.findViewById(R.id.rcy_recommended_models); // there once the config answers
            return models != null && models.getAdapter() != null && models.getAdapter().getItemCount() > 0;
        });
        System.out.println("Server: " + backend.url() + "\n--- Ac_TravelMain ---\n" + texts(main));
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
