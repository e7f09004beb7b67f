package com.syvovo.mitsubishiacremote;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the privacy policy text; Back closes it as any Activity does.
 */
public class COM_SYVOVO_PolicyAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_syvovo_activity_policy);
    }
}
