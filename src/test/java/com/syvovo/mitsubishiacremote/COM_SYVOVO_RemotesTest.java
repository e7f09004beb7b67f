/*
 * Robolectric tests for the remote control screen, run against a FakeIrEmitter published as the
 * consumer IR service before each activity is built, so every transmit lands in the fake's
 * frequency and pattern fields. Each test presses views and compares what was sent with the key's
 * code in the loaded remote JSON, converted from carrier cycles to microseconds, then checks
 * labels, icons and colours. The IRst, LGIRst2 and ACRemote entries in spwremote, along with the
 * manufacturer and SDK level, choose the send path. State that outlives the activity, such as the
 * mode and fan step, is checked by calling open() again.
 */
package com.syvovo.mitsubishiacremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class COM_SYVOVO_RemotesTest {

    private FakeIrEmitter ir;
    private COM_SYVOVO_Remotes remote;

    @Before
    public void publishEmitter() {
        // A new fake is published for every test and replaces any earlier one under the same
        // service name, so sends from one test never show in another.
        ir = FakeIrEmitter.publish(true);
    }

    private SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
    }

    private COM_SYVOVO_Remotes open() {
        remote = Robolectric.buildActivity(COM_SYVOVO_Remotes.class).setup().get();
        return remote;
    }

    private void press(int id) {
        // The pattern is cleared before each click, so a null afterwards proves the press sent
        // nothing.
        ir.pattern = null;
        remote.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) remote.findViewById(id)).getText().toString();
    }

    private int drawable(int id) {
        // getCreatedFromResId gives the resource the image's drawable was loaded from, so icons
        // are compared by resource id.
        return shadowOf(((ImageView) remote.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The stored code of a key, in carrier cycles, or in microseconds where scaled. */
    private int[] code(String key, boolean scaled) throws Exception {
        // A stored code is the carrier frequency followed by cycle counts, all separated by
        // commas; index 0 is therefore the frequency and not part of the pattern.
        String[] parts = remote.currentRemote.getString(key).split(",");
        int freq = Integer.parseInt(parts[0]);
        int[] pattern = new int[parts.length - 1];
        for (int i = 0; i < pattern.length; i++) {
            int cycles = Integer.parseInt(parts[i + 1]);
            // The product is computed in float and truncated by the cast. For example, 19 cycles
            // at 38000 Hz become 19 × 1000000 / 38000 = 500 microseconds.
            pattern[i] = scaled ? (int) (cycles * 1E06F / freq) : cycles;
        }
        return pattern;
    }

    private void assertSent(String key) throws Exception {
        assertArrayEquals(key, code(key, true), ir.pattern);
    }

    @Test
    public void powerOnAndOffSendTheirCodes() throws Exception {
        open();
        press(R.id.button_0);
        assertEquals(38000, ir.frequency);
        // The first two values are checked as literals, so the cycle-to-microsecond scaling is not
        // checked only against code(), which uses the same formula.
        assertEquals(3394, ir.pattern[0]);
        assertEquals(1736, ir.pattern[1]);
        assertSent("Power On");
        assertEquals("Power On , Cool ", text(R.id.textView1));
        assertEquals("Fan Auto", text(R.id.textView2));
        assertEquals("24", text(R.id.textView3));

        press(R.id.button_1);
        assertSent("Power Off");
        assertEquals("Power Off", text(R.id.textView1));
    }

    @Test
    public void modeStepsThroughTheModesAndItsIconIsRestored() throws Exception {
        open();
        // With no mode stored, the Auto icon starts pressed.
        assertEquals(R.drawable.auto_press, drawable(R.id.ivm1));
        String[] modes = {"Cool", "Dry", "Fan", "Heat", "Auto"};
        int[] icons = {R.id.ivm2, R.id.ivm3, R.id.ivm4, R.id.ivm5, R.id.ivm1};
        int[] pressed = {R.drawable.cool_press, R.drawable.dry_press, R.drawable.fan_press, R.drawable.heat_press, R.drawable.auto_press};
        // Each mode press steps Cool, Dry, Fan, Heat, Auto in turn, sending the code named by that
        // mode and pressing its icon.
        for (int i = 0; i < modes.length; i++) {
            press(R.id.button_2);
            assertSent(modes[i]);
            assertEquals("Mode " + modes[i], text(R.id.textView1));
            assertEquals(pressed[i], drawable(icons[i]));
        }
        // One more press wraps round to Cool. After reopening, Cool is still pressed and the next
        // press sends Dry, so the mode survives the activity being rebuilt.
        press(R.id.button_2);
        open();
        assertEquals(R.drawable.cool_press, drawable(R.id.ivm2));
        assertEquals(R.drawable.auto_unpress, drawable(R.id.ivm1));
        press(R.id.button_2);
        assertSent("Dry");
        assertEquals(R.drawable.dry_press, drawable(R.id.ivm3));
    }

    @Test
    public void fanStepsThePictureSendsNothingAndIsRestored() {
        open();
        assertEquals(R.drawable.x1, drawable(R.id.fan_pos));
        // The fan picture cycles x1, x2, x3 and back, with no IR sent. Four presses end on x2,
        // which is what a reopened screen shows.
        int[] steps = {R.drawable.x2, R.drawable.x3, R.drawable.x1, R.drawable.x2};
        for (int step : steps) {
            press(R.id.button_3);
            assertNull(ir.pattern);
            assertEquals(step, drawable(R.id.fan_pos));
        }
        open();
        assertEquals(R.drawable.x2, drawable(R.id.fan_pos));
    }

    @Test
    public void temperatureStepsWithItsColourAndHoldsAtTheEnds() throws Exception {
        open();
        TextView temp = remote.findViewById(R.id.textView3);
        // The first up press after opening sends the 18 degree code.
        press(R.id.button_4);
        assertSent("Cool Temp 18");
        assertEquals("18", temp.getText().toString());
        for (int t = 19; t <= 30; t++) {
            press(R.id.button_4);
            assertSent("Cool Temp " + t);
            assertEquals(String.valueOf(t), temp.getText().toString());
            // Colour bands: up to 24 is black, 25 to 27 is white, and 28 to 30 is red.
            assertEquals(t <= 24 ? Color.BLACK : t <= 27 ? Color.WHITE : Color.RED, temp.getCurrentTextColor());
        }
        // At 30 an up press sends nothing and the value stays at 30.
        press(R.id.button_4);
        assertNull(ir.pattern);
        press(R.id.button_5);
        assertSent("Cool Temp 29");
        // These eleven presses step down from 29 to 18.
        for (int t = 28; t >= 18; t--) {
            press(R.id.button_5);
        }
        // At 18 a down press sends the 18 degree code again instead of nothing, unlike the top
        // end.
        press(R.id.button_5);
        assertSent("Cool Temp 18");
        assertEquals("18", temp.getText().toString());
    }

    @Test
    public void swingAlternatesItsTwoCodes() throws Exception {
        open();
        // Swing alternates between its two codes, starting with Swing 1.
        press(R.id.button_6);
        assertSent("Swing 1");
        press(R.id.button_6);
        assertSent("Swing 2");
        press(R.id.button_6);
        assertSent("Swing 1");
    }

    @Test
    public void aTaggedViewSendsTheCodeItsTagNames() throws Exception {
        open();
        // The tag on ivm5 names the Heat key, so pressing it sends Heat and shows that name.
        press(R.id.ivm5);
        assertSent("Heat");
        assertEquals("Heat", text(R.id.textView1));
    }

    @Test
    public void favouriteStoresTheRemoteName() {
        // Called with a null view, as a click handler from the layout would be called.
        open().Addfav(null);
        assertEquals("Mitsubishi ACM1", settings().getString("ACfav", null));
    }

    @Test
    public void backKeyAndBackyReturnToTheRemoteList() {
        open().onBackPressed();
        assertEquals(COM_SYVOVO_MainActivity.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
        assertTrue(remote.isFinishing());

        open();
        press(R.id.backy);
        assertEquals(COM_SYVOVO_MainActivity.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
        assertTrue(remote.isFinishing());
    }

    @Test
    public void publicModeAndFanCallsSendTheirCodes() throws Exception {
        open();
        // A LinkedHashMap keeps the calls in the order they were put, so a failure names a
        // predictable key.
        Map<String, Runnable> calls = new LinkedHashMap<>();
        calls.put("Cool", remote::SendIRModeCool);
        calls.put("Dry", remote::SendIRModeDry);
        calls.put("Heat", remote::SendIRModeHeat);
        calls.put("Fan", remote::SendIRModeFan);
        calls.put("Auto", remote::SendIRModeAuto);
        calls.put("Fan Low", remote::SendIRFanLow);
        calls.put("Fan Medium", remote::SendIRFanMedium);
        calls.put("Fan High", remote::SendIRFanHigh);
        calls.put("Fan Auto", remote::SendIRFanAuto);
        for (Map.Entry<String, Runnable> call : calls.entrySet()) {
            ir.pattern = null;
            call.getValue().run();
            assertSent(call.getKey());
        }
    }

    @Test
    public void aPressBeepsAndVibrates() {
        open();
        press(R.id.button_6);
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
        // Every press must also play a tone and vibrate for 40 ms.
        assertEquals(40, shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void irstSendsTheCycleCountsUnscaled() throws Exception {
        // The setting is committed before open() so it is in place when the activity starts.
        settings().edit().putBoolean("IRst", true).commit();
        open();
        press(R.id.button_0);
        // With IRst set, the raw cycle counts are sent without scaling.
        assertArrayEquals(code("Power On", false), ir.pattern);
    }

    @Test
    public void withoutAnEmitterNothingIsSentAndToastsSaySo() {
        // Replaces the published emitter with one that reports no IR emitter before the screen
        // opens.
        ir = FakeIrEmitter.publish(false);
        open();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Maybe your phone or tablet has not IR emitter."));
        press(R.id.button_0);
        assertNull(ir.pattern);
        assertEquals("Error transmitting IR signal... Your phone or tablet has IR ?", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lgSettingSendsThroughTheBlasterInMicroseconds() throws Exception {
        // Both flags are set for this path. The blaster stub calls IRBlasterReady at once, so
        // mIR_ready is already true after setup and the pattern arrives in microseconds.
        settings().edit().putBoolean("LGIRst2", true).putBoolean("IRst", true).commit();
        open();
        assertTrue(remote.mIR_ready);
        press(R.id.button_0);
        assertSent("Power On");
    }

    @Test
    public void htcBelowApi23SendsTheCycleCountsUnchanged() throws Exception {
        ShadowBuild.setManufacturer("HTC");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered by reflection, and opening and pressing both run under it. The
        // finally block restores the real value so later tests in the same run are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            open();
            press(R.id.button_0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // On this path the pattern goes to the HTC wrapper and is sent as stored cycle counts.
        assertArrayEquals(code("Power On", false), ir.pattern);
    }

    @Test
    public void aRemoteWithNoFileLoadsNothingAndSendsNothing() {
        // With a remote name that has no asset file, currentRemote stays null and presses send
        // nothing, without crashing the screen.
        settings().edit().putString("ACRemote", "No Such Remote").commit();
        open();
        assertNull(remote.currentRemote);
        press(R.id.button_0);
        assertNull(ir.pattern);
    }
}
