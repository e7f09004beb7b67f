/*
 * Draws its text in a Montserrat font bundled in assets, whichever constructor the layout inflater
 * or code uses.
 */
package com.syvovo.mitsubishiacremote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class COM_SYVOVO_FontTextView extends TextView {

	public COM_SYVOVO_FontTextView(Context context) {
		super(context);
		setStyle();
	}

	public COM_SYVOVO_FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStyle();
	}

	public COM_SYVOVO_FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setStyle();
	}

	public void setStyle() {
		// The font file is loaded from assets each time a view is built; BOLD is requested on top,
		// and Android draws fake bold if the font has no bold style.
		this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "MONTSERRAT-REGULAR_4.TTF"),Typeface.BOLD);
	}
}
