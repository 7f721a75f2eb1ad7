package com.nornelix.flight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nornelix.flight.activities.ActHome;
import com.nornelix.flight.activities.ActLaunch;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the backend replacement on loopback, then the app from its launcher screen to home.
 * Prints the screens that opened and writes a PNG of each under target/screens/.
 * Run with: mvn -q test -Dtest=RunApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        ActLaunch launch = start(ActLaunch.class, null);
        show(launch);
        // The first start asks once; the person answers yes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(launch).peekNextStartedActivity() != null);
        // Yes is pressed only when no screen has been requested yet, which means the question is
        // still showing.
        if (shadowOf(launch).peekNextStartedActivity() == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ActHome home = next(launch, ActHome.class);
        ViewPager banners = (ViewPager) home.findViewById(R.id.autoVP);
        // Banners arrive from the backend after home opens, so the picture would otherwise be
        // taken with the pager still empty.
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        System.out.println("banners: " + banners.getAdapter().getCount());
        show(home);
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("opened: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // @GraphicsMode NATIVE makes draw fill real pixels. The decor view already has its size
        // from setup under the w360dp-h640dp qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each file is named after its screen class, so a later run overwrites it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
