/*
 * A manual run rather than a test of results. It starts the Backend and launches the screen for
 * the intro_mode system property (default 0). It waits the full five seconds, prints the text dump
 * and draws the window into a PNG.
 */
package com.dormerio;

import android.app.Activity;
import android.graphics.*;
import android.view.View;

import com.dormerio.util.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.Backend;

/** The start, outside the suite: shows the screen of -Dintro_mode, prints it and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        NetworkManager.baseUrl = Backend.start();
        Activity activity = IntroductionsActivityTest.launch(Integer.getInteger("intro_mode", 0));
        // The condition never holds, so this always runs all 250 rounds, giving the downloads time
        // to land.
        IntroductionsActivityTest.await(() -> false);
        System.out.print(IntroductionsActivityTest.shown(activity.findViewById(R.id.drawer_layout)));
        View screen = activity.getWindow().getDecorView();
        // Uses the laid-out window size; NATIVE graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
