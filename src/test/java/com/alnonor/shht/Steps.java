package com.alnonor.shht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.CityUtil;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the screens behind the home page: loads the current city as the start does,
 * follows the screens a screen starts, taps rows, popups and dialogs, reads what a screen shows,
 * and stands in for the system's media store (the albums' photos, the file the camera writes).
 */
public final class Steps {

	private static final Context app = RuntimeEnvironment.getApplication();

	/** Makes the city current and loads the cities and its areas as the start does. */
	public static void city(String name) {
		CityUtil.saveCurCityName(name);
		Initializer.getInstance(app).Init();
		Backend.waitFor(() -> Initializer.getInstance(app).isComplete());
	}

	/**
	 * Makes the city current for a test and, after it, 苏州市 again: the app's default city, which
	 * the other tests find current (the start-up data stay in memory from one test to the next).
	 */
	public static TestRule inCity(final String name) {
		return new ExternalResource() {
			@Override
			protected void before() {
				city(name);
			}

			@Override
			protected void after() {
				city("苏州市");
			}
		};
	}

	/** The next screen the activity has started (waits for a server answer that starts it). */
	public static ShadowActivity.IntentForResult started(Activity from) {
		final ShadowActivity.IntentForResult[] next = {null};
		Backend.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
		return next[0];
	}

	/** Creates and shows the screen of a started intent. */
	public static <T extends Activity> T open(ShadowActivity.IntentForResult started) {
		try {
			Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
			@SuppressWarnings("unchecked")
			T a = (T) Robolectric.buildActivity(type, started.intent).setup().get();
			Backend.waitFor(() -> true);
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the next screen the activity starts. */
	public static <T extends Activity> T next(Activity from) {
		return open(started(from));
	}

	/** Hands the result a finished screen set back to the screen that started it. */
	public static void back(Activity to, ShadowActivity.IntentForResult started, Activity from) {
		shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		Backend.waitFor(() -> true);
	}

	public static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		Backend.waitFor(() -> true);
	}

	/** Taps the view and gives the toast that the tap shows. */
	public static String toast(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		Backend.waitFor(() -> ShadowToast.shownToastCount() > 0);
		return ShadowToast.getTextOfLatestToast();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps a data row of a list (its header rows not counted). */
	public static void row(AbsListView list, int position) {
		if (list instanceof ListView)
			position += ((ListView) list).getHeaderViewsCount();
		list.performItemClick(null, position, position);
		Backend.waitFor(() -> true);
	}

	/** The position among the data rows of the first row that shows the text. */
	public static int rowOf(Activity a, int listId, String text) {
		ListView list = (ListView) a.findViewById(listId);
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			StringBuilder texts = new StringBuilder();
			texts(list.getAdapter().getView(i, null, list), texts);
			if (texts.indexOf(text) >= 0)
				return i - list.getHeaderViewsCount();
		}
		throw new AssertionError(text + " is not in the list");
	}

	/** Taps a row of a list in the popup that tapping the anchor opens. */
	public static void popupRow(Activity a, int anchor, int listId, int position) {
		tap(a, anchor);
		row((AbsListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId), position);
	}

	/** Taps a view of the dialog on top. */
	public static void dialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		Backend.waitFor(() -> true);
	}

	/** Taps a row of a list in the dialog on top. */
	public static void dialogRow(int listId, int position) {
		Dialog d = ShadowDialog.getLatestDialog();
		AbsListView list = listId == View.NO_ID ? first(d.getWindow().getDecorView(), AbsListView.class) : (AbsListView) d.findViewById(listId);
		row(list, position);
	}

	/** The texts the screen shows, one a line. */
	public static String shown(Activity a) {
		Backend.waitFor(() -> true);
		return shown(a.getWindow().getDecorView());
	}

	/** The texts the view and what it holds show, one a line (a list's rows as its adapter makes them). */
	public static String shown(View v) {
		StringBuilder out = new StringBuilder();
		texts(v, out);
		return out.toString();
	}

	private static void texts(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.append(((TextView) v).getText()).append('\n');
		if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
			// rows as the adapter makes them, whether laid out yet or not
			ListView list = (ListView) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				texts(list.getAdapter().getView(i, null, list), out);
		} else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	/** The first view of the type in the view or what it holds. */
	public static <T extends View> T first(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = first(((ViewGroup) v).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Waits until a publish screen has the addresses of this many uploaded photos (its imageUrlList). */
	public static void uploaded(Activity publish, int count) {
		Backend.waitFor(() -> {
			try {
				java.lang.reflect.Field f = publish.getClass().getDeclaredField("imageUrlList");
				f.setAccessible(true);
				return ((List<?>) f.get(publish)).size() == count;
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
	}

	/** A JPEG picture of one colour in the device's storage. */
	public static String picture(String name, int color) {
		Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		File f = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		return f.getPath();
	}

	/** Puts the media store in place with these photos in one album, "相机". */
	public static void mediaStore(List<String> photos) {
		MediaStore.photos = new ArrayList<String>(photos);
		Robolectric.buildContentProvider(MediaStore.class).create(android.provider.MediaStore.AUTHORITY);
	}

	/** The system's media store as the app and the framework use it: photos by album, files scanned in. */
	public static class MediaStore extends ContentProvider {
		static List<String> photos = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			for (int i = 0; i < photos.size(); i++) {
				Object[] row = new Object[projection.length];
				for (int j = 0; j < projection.length; j++)
					row[j] = projection[j].equals("_data") ? photos.get(i) : projection[j].equals("_id") ? (Object) (i + 1L)
							: projection[j].equals("bucket_id") ? "1" : "相机";
				c.addRow(row);
			}
			return c;
		}

		/** "scan_file": the content address of a file (the camera intent's output is turned into one). */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + Math.abs(String.valueOf(arg).hashCode())));
			return out;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
