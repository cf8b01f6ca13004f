package com.gallelia.travel.app.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.AppTestBase;
import com.gallelia.travel.app.ui.activity.Ac_TravelMain;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    @Test
    public void shortRentalTabIsFilledFromTheServer() {
        Ac_TravelMain main = Robolectric.buildActivity(Ac_TravelMain.class).setup().get();
        RecyclerView models = main.findViewById(R.id.rcy_recommended_models);
        waitFor(() -> models != null && models.getAdapter() != null && models.getAdapter().getItemCount() > 0);

        assertEquals("深圳", ((TextView) main.findViewById(R.id.take_city_name)).getText().toString());
        String shown = texts(main);
        assertTrue(shown, shown.contains("大众朗逸"));
        assertTrue(shown, shown.contains("取车时间") || shown.contains("天"));
    }
}
