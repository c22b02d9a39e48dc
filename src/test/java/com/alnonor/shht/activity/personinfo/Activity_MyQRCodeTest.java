/*
 * Drives the QR code screen under Robolectric through the dialogs behind its title button. One
 * choice saves the code as a picture; another opens sharing, where one item copies the app's link.
 * choose finds the item list in the last dialog's window with find, then clicks the given
 * position. find is a depth-first search that returns the first AdapterView it meets.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** The QR code screen (started by the host, as nothing in the app starts it): save or share the app's QR code. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MyQRCodeTest {

	/** Taps the item of the list or grid in the dialog shown last. */
	private static void choose(int position) {
		// Running queued main-thread work first lets the dialog opened by the last click be shown
		// before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AdapterView<?> items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		items.performItemClick(null, position, position);
	}

	private static AdapterView<?> find(View v) {
		if (v instanceof AdapterView)
			return (AdapterView<?>) v;
		// A view that is not a group skips the loop and gives null. A group is searched child by
		// child, and the first subtree holding an AdapterView wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (find(((ViewGroup) v).getChildAt(i)) != null)
				return find(((ViewGroup) v).getChildAt(i));
		return null;
	}

	@Test
	public void theCodeIsSavedAsAPictureAndItsLinkCopied() {
		Activity_MyQRCode screen = Robolectric.buildActivity(Activity_MyQRCode.class).setup().get();
		screen.findViewById(R.id.title_rightBtn).performClick();
		// Item 1 of the title button's dialog saves the picture.
		choose(1);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// The picture lands in a 智屋交易 folder in external storage, and exactly one file ending in
		// .jpeg is expected.
		String[] saved = new File(Environment.getExternalStorageDirectory(), "智屋交易").list();
		assertEquals(1, saved.length);
		assertTrue(saved[0].endsWith(".jpeg"));

		screen.findViewById(R.id.title_rightBtn).performClick();
		choose(0);
		// Item 0 opened the share dialog, and its item 6 copies the link and confirms with a
		// toast.
		choose(6);
		assertEquals("已复制该链接", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard's first item must hold the app's download page address.
		assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.alnonor.shht", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
