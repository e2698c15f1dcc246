package com.miraren.jesus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would, under Robolectric: prints the texts of its first screen and
 * writes a picture of it to target/home.png. Run: mvn test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launcher = Screens.launcherIntent();
		// The class comes from the manifest's launcher entry, so this starts the same screen a
		// launcher would.
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		// visible() attaches the window so the decor view gets a size. A zero size would make
		// createBitmap throw.
		Activity activity = Robolectric.buildActivity(start, launcher).setup().visible().get();
		System.out.println("Screen " + start.getSimpleName() + ":");
		for (String text : Screens.texts(activity)) {
			System.out.println("  " + text);
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist, and a Maven build makes it.
		FileOutputStream out = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: target/home.png");
	}
}
