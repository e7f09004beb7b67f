/*
 * Shows the remote entries in a grid, saves the tapped entry to shared preferences and then opens
 * the remote screen. Back returns to the start screen. The activity also exposes itself through a
 * static context that other code reads with getContext.
 */
package com.syvovo.mitsubishiacremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

public class COM_SYVOVO_MainActivity extends Activity {

    GridView LIST;
    SharedPreferences SP;
    ArrayList<String> REMOTE_LIST;
    COM_SYVOVO_ExtraAdapter ADAPTER;
    public static Context C;
    ImageView backy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_syvovo_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // C holds the most recently created instance; it is null until onCreate first runs and
        // still refers to an activity after that activity finishes.
        C = this;
        // Private preferences file "spwremote" holds the chosen entry under the key "ACRemote".
        SP = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        LIST = findViewById(R.id.list1);
        backy = findViewById(R.id.backy);
        backy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed(); }
        });

        REMOTE_LIST = COM_SYVOVO_Utl.lst("accodes");
        ADAPTER = new COM_SYVOVO_ExtraAdapter(this, REMOTE_LIST);
        LIST.setAdapter(ADAPTER);
        LIST.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                // The position indexes REMOTE_LIST, the same list handed to the adapter, so each
                // tapped cell maps to its own entry.
                String remote = REMOTE_LIST.get(position);
                SharedPreferences.Editor editor = SP.edit();
                editor.putString("ACRemote", remote);
                // commit writes synchronously, so the choice is stored before the next screen
                // starts.
                editor.commit();
                startActivity(new Intent(C, COM_SYVOVO_Remotes.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the start screen under it is brought back, not stacked anew.
        super.onBackPressed();
        startActivity(new Intent(this,COM_SYVOVO_FirstActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * Returns the static context, which is null before any instance has been created.
     */
    public static Context getContext() {
        return C;
    }
}
