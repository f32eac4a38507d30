/*
 * Keeps a deque as the back stack, with the screen in front at its top. Each tap clicks the first
 * view showing a label, then pops the screen if it finished and pushes any activity it started.
 * The other tests reuse tap and shown to step through screens and read what they display.
 */
package com.obnorio.sexualage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: plays the device's part under Robolectric. It starts SexualAge as the launcher does and
 * prints each screen; for each label in the system property "taps" (split on ';') it taps the view showing it.
 * Its name keeps it out of surefire's default includes: `mvn -q test -Dtest=Launcher -Dtaps="Start;..."`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() throws Exception {
		Deque<Activity> screens = new ArrayDeque<Activity>();
		// setup runs the activity through creation to a resumed, visible state before its views
		// are read.
		screens.push(Robolectric.buildActivity(SexualAge.class, new Intent(Intent.ACTION_MAIN)).setup().get());
		print(screens.peek());
		String taps = System.getProperty("taps", "");
		// Splitting an empty string would yield one empty label, so with the property unset no
		// taps run.
		for (String label : taps.isEmpty() ? new String[0] : taps.split(";")) {
			System.out.println("> tap " + label);
			tap(screens, label);
			print(screens.peek());
		}
	}

	/** Taps the view on the top screen that shows the label, then follows what the tap started or finished. */
	static void tap(Deque<Activity> screens, String label) throws Exception {
		Activity current = screens.peek();
		TextView target = null;
		for (TextView view : texts(current)) {
			// The target == null check keeps the first match, so if two views show a label the
			// earlier one in tree order wins.
			if (target == null && label.equals(view.getText().toString())) {
				target = view;
			}
		}
		if (target == null) {
			throw new AssertionError("No view shows \"" + label + "\" on " + current.getClass().getName());
		}
		target.performClick();
		// Robolectric's getNextStartedActivity removes and returns the intent the click started,
		// or null if it started none.
		Intent started = shadowOf(current).getNextStartedActivity();
		// Popping before pushing lets a screen that finishes and starts another be replaced
		// instead of staying beneath it.
		if (current.isFinishing()) {
			screens.pop();
		}
		if (started != null) {
			// The started intent must name its component, because its class name is what builds
			// the next activity.
			Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
			screens.push(Robolectric.buildActivity(type, started).setup().get());
		}
	}

	/** The TextViews (buttons included) of the activity's content, in order. */
	private static List<TextView> texts(Activity activity) {
		List<TextView> found = new ArrayList<TextView>();
		// collect walks depth-first from the content frame, parent before children, which gives
		// the order shown and tap rely on.
		collect(activity.findViewById(android.R.id.content), found);
		return found;
	}

	private static void collect(View view, List<TextView> found) {
		if (view instanceof TextView) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	/** What the activity's TextViews show, in order. */
	static List<String> shown(Activity activity) {
		List<String> shown = new ArrayList<String>();
		for (TextView view : texts(activity)) {
			shown.add(view.getText().toString());
		}
		return shown;
	}

	private static void print(Activity activity) {
		System.out.println("[" + activity.getClass().getName() + "]");
		for (String text : shown(activity)) {
			System.out.println("  " + text);
		}
	}
}
