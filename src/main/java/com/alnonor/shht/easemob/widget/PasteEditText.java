/*
 * Plain EditText that adds no behavior and has only the two-argument constructor that layout
 * inflation uses.
 */
package com.alnonor.shht.easemob.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Chat message input.
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
