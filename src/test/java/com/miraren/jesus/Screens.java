package com.miraren.jesus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.jesus.home.HomeActivity;
import com.miraren.jesus.home.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: start screens the way the app starts them, and read and press what they show. */
public class Screens {

	public static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	public static HomeActivity home() {
		return Robolectric.buildActivity(HomeActivity.class, launcherIntent()).setup().get();
	}

	/** Starts the screen that the activity asked to start last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> started(Activity from) {
		// This is null when the activity started nothing, and that ends in a NullPointerException
		// below.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// T is unchecked. A screen of another type fails with a ClassCastException where the
			// caller stores it.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			// Runs what the new screen posted to the main looper during setup.
			idle();
			return controller;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks that view of the activity and starts the screen the click asked for. */
	public static <T extends Activity> T follow(Activity from, int id) {
		from.findViewById(id).performClick();
		return Screens.<T>started(from).get();
	}

	/** Taps that row of the list and starts the screen the tap asked for. */
	public static <T extends Activity> T tap(Activity from, int position) {
		shadowOf(list(from)).performItemClick(position);
		return Screens.<T>started(from).get();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.list);
	}

	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Long-presses the row and picks the first entry of its context menu. */
	public static void contextMenu(ListView list, int position) {
		// getChildAt counts only the rows on screen, so the position is shifted by the first
		// visible one. The row must be on screen.
		list.showContextMenuForChild(list.getChildAt(position - list.getFirstVisiblePosition()));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idle();
	}

	/** Picks that row of the latest dialog's list and presses its positive button. */
	public static void pickAndConfirm(int position) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView choices = dialog.getListView();
		if (choices == null) {
			// A dialog with its own layout has no built-in list, so the first shown ListView in
			// its window is used instead.
			choices = (ListView) views(dialog.getWindow().getDecorView(), ListView.class).get(0);
		}
		shadowOf(choices).performItemClick(position);
		confirm();
	}

	public static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The shown views of that type under the view, in layout order. */
	public static List<View> views(View view, Class<?> type) {
		List<View> out = new ArrayList<View>();
		// A hidden view hides its whole subtree, so nothing under it is collected.
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (type.isInstance(view)) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) view).getChildAt(i), type));
			}
		}
		return out;
	}

	/** The texts of the shown TextViews (buttons too) of the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		for (View view : views(activity.getWindow().getDecorView(), TextView.class)) {
			// Empty texts are left out.
			if (((TextView) view).getText().length() > 0) {
				out.add(((TextView) view).getText().toString());
			}
		}
		return out;
	}
}
