/*
 * Shows text in the bundled Arkhip_font.ttf asset with bold style, applied by every constructor
 * through setStyle.
 */
package com.syvovo.mitsubishiacremote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class COM_SYVOVO_TempFontTextView extends TextView {
    public COM_SYVOVO_TempFontTextView(Context context) {
        super(context);
        setStyle();
    }

    public COM_SYVOVO_TempFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public COM_SYVOVO_TempFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    public void setStyle() {
        // The face is reloaded from assets for each view; the two-argument setTypeface fakes bold
        // when the face lacks it.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Arkhip_font.ttf"),Typeface.BOLD);
    }
}
