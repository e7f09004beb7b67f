/*
 * Robolectric tests for the remote list screen. The grid at list1 must show one item per file in
 * the accodes asset folder, in listing order. A tap must save the chosen name under ACRemote in
 * the spwremote preferences and open the remote screen with that remote loaded. Back, or a click
 * on backy, must start the first screen and finish this one.
 */
package com.syvovo.mitsubishiacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class COM_SYVOVO_MainActivityTest {

    private COM_SYVOVO_MainActivity activity;
    private GridView grid;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(COM_SYVOVO_MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.list1);
    }

    @Test
    public void gridShowsOneItemPerRemoteFile() throws Exception {
        // The expected names come straight from the asset listing, so adding a remote file needs
        // no test change. The contains check still requires the remote the other tests load.
        String[] files = activity.getAssets().list("accodes");
        ListAdapter adapter = grid.getAdapter();
        assertEquals(files.length, adapter.getCount());
        assertTrue(Arrays.asList(files).contains("Mitsubishi ACM1"));
        for (int i = 0; i < files.length; i++) {
            // Passing null as convertView forces each position through the inflate branch, so
            // every item's own text is checked.
            assertEquals(files[i], ((TextView) adapter.getView(i, null, grid)).getText().toString());
        }
    }

    @Test
    public void tapStoresTheRemoteAndOpensIt() {
        // Clicks position 0 with no item view, so the click listener must get the remote from the
        // position alone.
        grid.performItemClick(null, 0, 0);
        String name = (String) grid.getAdapter().getItem(0);
        assertEquals(name, activity.getSharedPreferences("spwremote", Context.MODE_PRIVATE).getString("ACRemote", null));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(COM_SYVOVO_Remotes.class.getName(), opened.getComponent().getClassName());
        // Builds the remote screen from the intent the tap started. A matching title and a
        // non-null currentRemote show that the name arrived and its JSON loaded.
        COM_SYVOVO_Remotes remote = Robolectric.buildActivity(COM_SYVOVO_Remotes.class, opened).setup().get();
        assertEquals(name, remote.getTitle().toString());
        assertNotNull(remote.currentRemote);
    }

    @Test
    public void backKeyAndBackyReturnToTheStartScreen() {
        activity.onBackPressed();
        assertEquals(COM_SYVOVO_FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first one is already finishing after Back.
        COM_SYVOVO_MainActivity other = Robolectric.buildActivity(COM_SYVOVO_MainActivity.class).setup().get();
        other.findViewById(R.id.backy).performClick();
        assertEquals(COM_SYVOVO_FirstActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
