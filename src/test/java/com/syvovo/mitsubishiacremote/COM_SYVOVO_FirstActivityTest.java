/*
 * Robolectric tests that drive the start screen by clicking its views and checking the intent each
 * click starts: the remote list, the share chooser, the store listing, the developer search and
 * the policy screen. They also cover the exit dialog that Back opens. Each test gets a freshly
 * set-up activity from the @Before method, and every started intent is read from the activity's
 * shadow queue, so each check consumes one queued intent.
 */
package com.syvovo.mitsubishiacremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class COM_SYVOVO_FirstActivityTest {

    /**
     * The store listing address: the share text must end with it and the rate intent's data must
     * equal it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.syvovo.mitsubishiacremote";
    private COM_SYVOVO_FirstActivity activity;

    @Before
    public void startFromLauncher() {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // and clickable before any tap.
        activity = Robolectric.buildActivity(COM_SYVOVO_FirstActivity.class).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // Returns the oldest started intent not yet read, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent as EXTRA_INTENT, so the type and text checks
        // apply to that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void startOpensTheRemoteList() {
        assertEquals(COM_SYVOVO_MainActivity.class.getName(), tap(R.id.start).getComponent().getClassName());
    }

    @Test
    public void shareOpensTheChooser() {
        assertShareChooser(tap(R.id.sapp));
    }

    @Test
    public void rateOpensTheStoreListing() {
        Intent rate = tap(R.id.rapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }

    @Test
    public void moreAppsSearchesTheStoreForTheDeveloper() {
        Intent more = tap(R.id.mapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=SYVOVO", more.getDataString());
        // The check masks the flags, so it passes whatever other flags are also set.
        assertTrue((more.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void moreAppsDoesNothingWhereNoStoreHandlesIt() {
        // With activity checking on, Robolectric lets only intents that an installed activity
        // resolves start, as on a phone without a store app. A null result shows that the click
        // started nothing, and the test shows that the screen survives that case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(R.id.mapp));
    }

    @Test
    public void policyOpensThePolicyScreen() {
        Intent policy = tap(R.id.papp);
        assertEquals(COM_SYVOVO_PolicyAct.class.getName(), policy.getComponent().getClassName());
        // Builds the policy screen from the very intent the click produced, so the test covers the
        // screen that intent actually opens.
        COM_SYVOVO_PolicyAct screen = Robolectric.buildActivity(COM_SYVOVO_PolicyAct.class, policy).setup().get();
        TextView text = screen.findViewById(R.id.policy_text);
        assertTrue(text.getText().toString().contains("collects no personal data"));
    }

    @Test
    public void backShowsTheExitDialog() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The boox view must leave the dialog open, while maula closes it.
        dialog.findViewById(R.id.boox).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.maula).performClick();
        assertFalse(dialog.isShowing());

        // Back is pressed again because the previous click closed the dialog, and getLatestDialog
        // then returns the newly shown one.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.shary).performClick();
        assertFalse(dialog.isShowing());
        // Share from the exit dialog must close it and start the same chooser as the share button.
        assertShareChooser(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // isFinishing shows that Yes called finish() on the start screen.
        assertTrue(activity.isFinishing());
    }
}
