package com.alnonor.shht;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.model.app.Initializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app as a user starting it on a fresh install, with the
 * stand-in server: the launcher activity of the manifest, its guide pages, the taste button, and
 * both tabs of the home screen. For each screen it prints the visible texts and writes
 * target/start-NN-name.png. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

	private int shot;

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		ViewPager pager = find(splash.getWindow().getDecorView(), ViewPager.class, View.NO_ID);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			pager.setCurrentItem(i, false);
			show(splash, "guide" + (i + 1));
		}
		System.out.println("> tap 马上体验");
		find(splash.getWindow().getDecorView(), View.class, R.id.ibtn_splash_taste).performClick();

		Activity home = next(splash);
		Backend.waitFor(() -> Initializer.getInstance(RuntimeEnvironment.getApplication()).isComplete());
		show(home, "home");
		RadioGroup tabs = (RadioGroup) home.findViewById(R.id.rb_home_navTabs);
		System.out.println("> tap 我的");
		tabs.getChildAt(1).performClick();
		show(home, "mine");
	}

	private Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		ComponentName c = intent.getComponent();
		return Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** Prints the screen's visible texts (and those of a dialog over it) and writes its screenshot. */
	private void show(Activity activity, String name) throws IOException {
		Backend.waitFor(() -> true);
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ")");
		StringBuilder texts = new StringBuilder();
		texts(root, texts);
		System.out.println(texts);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			StringBuilder d = new StringBuilder();
			texts(dialog.getWindow().getDecorView(), d);
			System.out.println("   dialog: " + d);
		}
		String file = String.format("target/start-%02d-%s.png", ++shot, name);
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot: " + file);
	}

	/** Texts and image descriptions of the shown views, of a pager only its current page. */
	private static void texts(View v, StringBuilder out) {
		if (!v.isShown() || v.getParent() instanceof ViewPager && v.getLeft() != ((View) v.getParent()).getScrollX()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append("   ").append(((TextView) v).getText().toString().trim().replace('\n', ' ')).append('\n');
		} else if (v instanceof ImageView && v.getContentDescription() != null) {
			out.append("   [").append(v.getContentDescription()).append("]\n");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The first view of the type (and id, unless NO_ID) that is on the screen. */
	private static <T extends View> T find(View v, Class<T> type, int id) {
		if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
			return null;
		}
		if (type.isInstance(v) && (id == View.NO_ID || v.getId() == id)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
