/*
 * Builds and shows a Dialog_WheelView with one, two or three picker wheels, hiding any unused
 * wheels. Each wheel shows one string list through a ConstellationWheelAdapter and starts at the
 * given index. The confirm button passes the selected indices, one per wheel in order, to
 * OnSaveListener, and cancel dismisses. Each method returns the shown dialog so the caller can
 * hold or dismiss it.
 */
package com.alnonor.shht.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.libs.util.wheelview.ConstellationWheelAdapter;
import com.alnonor.shht.customv_view.Dialog_WheelView;

import java.util.List;

public class WheelViewDialogUtil {
	/*
	 * 单个：
	 */
	public static Dialog showAlertSelectOfOne(Context context, String title,
			List<String> data, Integer positions, final OnSaveListener l) {
		// Wheels 2 and 3 are hidden, so only the first wheel is used; positions is the starting
		// index within data.
		final Dialog_WheelView dialog_WheelView = new Dialog_WheelView(context);
		dialog_WheelView.getTextView_title().setText(title);
		dialog_WheelView.getConstellationView2().setVisibility(View.GONE);
		dialog_WheelView.getConstellationView3().setVisibility(View.GONE);
		dialog_WheelView.getConstellationView1().setAdapter(
				new ConstellationWheelAdapter(data));
		dialog_WheelView.getConstellationView1().setCurrentItem(positions);
		dialog_WheelView.getButton_sure().setOnClickListener(
				new View.OnClickListener() {

					// The result is a one-element array holding the selected index, which the
					// listener can map back into data; the dialog closes even without a listener.
					public void onClick(View arg0) {
						if (l != null)
							l.onSave(new Integer[] { dialog_WheelView
									.getConstellationView1().getCurrentItem() });
						dialog_WheelView.dismiss();
					}
				});
		dialog_WheelView.getButton_cancel().setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						dialog_WheelView.dismiss();

					}
				});
		dialog_WheelView.show();
		return dialog_WheelView;
	}

	/*
	 * 两个
	 */
	public static Dialog showAlertSelectOfTwo(Context context, String title,
			List<String>[] data, Integer[] positions, final OnSaveListener l) {
		// Only the third wheel is hidden. data and positions need at least two entries, read in
		// wheel order.
		final Dialog_WheelView dialog_WheelView = new Dialog_WheelView(context);
		dialog_WheelView.getTextView_title().setText(title);
		dialog_WheelView.getConstellationView3().setVisibility(View.GONE);
		dialog_WheelView.getConstellationView1().setAdapter(
				new ConstellationWheelAdapter(data[0]));
		dialog_WheelView.getConstellationView2().setAdapter(
				new ConstellationWheelAdapter(data[1]));
		dialog_WheelView.getConstellationView1().setCurrentItem(positions[0]);
		dialog_WheelView.getConstellationView2().setCurrentItem(positions[1]);
		// The selected indices are reported as a two-element array; this handler does not dismiss
		// the dialog, so it stays open until cancel or the caller closes it.
		dialog_WheelView.getButton_sure().setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View arg0) {
						if (l != null)
							l.onSave(new Integer[] {
									dialog_WheelView.getConstellationView1()
											.getCurrentItem(),
									dialog_WheelView.getConstellationView2()
											.getCurrentItem() });

					}
				});
		dialog_WheelView.getButton_cancel().setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {

						dialog_WheelView.dismiss();

					}
				});
		dialog_WheelView.show();
		return dialog_WheelView;
	}

	/*
	 * 三个:
	 */
	public static Dialog showAlertSelectOfThree(Context context, String title,
			List<String>[] data, Integer[] positions,
			final OnSaveListener l) {

		final Dialog_WheelView dialog_WheelView = new Dialog_WheelView(context);
		// All three starting indices are printed to standard output before the wheels are set up;
		// positions needs at least three entries.
		System.out.println(positions[0] + ";" + positions[1] + ";"
				+ positions[2]);
		dialog_WheelView.getTextView_title().setText(title);

		// All three wheels stay visible, each bound to the list with the same index in data.
		dialog_WheelView.getConstellationView1().setAdapter(
				new ConstellationWheelAdapter(data[0]));
		dialog_WheelView.getConstellationView2().setAdapter(
				new ConstellationWheelAdapter(data[1]));
		dialog_WheelView.getConstellationView3().setAdapter(
				new ConstellationWheelAdapter(data[2]));
		dialog_WheelView.getConstellationView1().setCurrentItem(positions[0]);
		dialog_WheelView.getConstellationView2().setCurrentItem(positions[1]);
		dialog_WheelView.getConstellationView3().setCurrentItem(positions[2]);
		dialog_WheelView.getButton_sure().setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View arg0) {
						if (l != null)
							l.onSave(new Integer[] {
									dialog_WheelView.getConstellationView1()
											.getCurrentItem(),
									dialog_WheelView.getConstellationView2()
											.getCurrentItem(),
									dialog_WheelView.getConstellationView3()
											.getCurrentItem() });
						dialog_WheelView.dismiss();
					}
				});

		dialog_WheelView.getButton_cancel().setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						dialog_WheelView.dismiss();

					}
				});
		dialog_WheelView.show();

		return dialog_WheelView;
	}

	/**
	 * Receives one selected index per visible wheel, in wheel order, when the confirm button is
	 * pressed.
	 */
	public interface OnSaveListener {
		public void onSave(Integer[] positions);
	}
}
