package com.dorlara.video.musicplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): Robolectric creates the application, the launcher activity of the
 * manifest starts, the host sends the connectivity broadcast and starts each activity the app asks
 * for, and a picture of every screen reached is written to target/screens/. The user's part is a
 * tap on the screen's forward button (the start screen's Start icon, the intro pages' next).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int[] FORWARD = {R.id.imgStart, R.id.next1, R.id.gotit1, R.id.start2};

    @Test
    public void start() throws Exception {
        Host.prepare("src/test/resources/ad-config.json");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = Host.start(launch);
        Host.connect();
        for (int i = 1; current != null && i <= 10; i++) {
            Host.runUntil(() -> false, 500);
            picture(current, new File(screens, String.format("%02d-%s.png", i, current.getClass().getSimpleName())));
            for (int id : FORWARD) {
                View forward = current.findViewById(id);
                if (forward != null) forward.performClick();
            }
            Intent next = Host.nextStarted(current, 20000);
            current = next == null ? null : Host.start(next);
        }
    }

    private static void picture(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
