/*
 * Runs a full-screen air-conditioner remote that turns button presses into infrared transmissions.
 * onCreate loads a JSON table of named codes for the remote saved in preferences, restores the fan
 * and mode indicators, and picks one of four IR back ends from the maker, API level and two
 * preference flags. sendIRCode repeats that choice when transmitting, so both conditions must
 * change together. Handlers send named codes through SendIRFunction or onClick, which look them up
 * in currentRemote, then update the display text; mode and fan indices persist through save_INT
 * and get_INT.
 */
package com.syvovo.mitsubishiacremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class COM_SYVOVO_Remotes extends Activity {

    /**
     * Platform IR service, set only on the last back-end branch at API 19 or higher; sendIRCode
     * uses it only while IRb is true.
     */
    ConsumerIrManager CIR = null;
    ImageView but0,but1,but2,but3,but4,but5,but6,FAN,ivm1,ivm2,ivm3,ivm4,ivm5;
    ImageView MODEX,backy;
    private static Context mContext;
    /**
     * Set from hasIrEmitter; when false, sendIRCode skips ConsumerIrManager and falls through to
     * the reflective "irda" path.
     */
    public boolean IRb = false;
    /**
     * When true, disables the IRBlaster branch. LGIRst2 forces that branch whatever the maker or
     * API level, but the compat-manager branch is tested first and still wins.
     */
    boolean LGIRst=false;
    boolean LGIRst2=false;
    /**
     * When true, the ConsumerIrManager path converts each timing from carrier cycles to
     * microseconds before transmitting.
     */
    boolean scaleIrTiming = false;
    Method irSendMethod;
    Object irdaService;

    /**
     * fPOS indexes FAN_IMG (0 to 2); mPOS indexes the five mode icons (0 auto, 1 cool, 2 dry, 3
     * fan, 4 heat) as laid out in SELECTED_MODE.
     */
    int currentapiVersion,fPOS,mPOS;
    public int counterFan = 0;
    public int counterMode = 0;
    public int counterSwing = 0;
    /**
     * Starts one below the lowest sent setpoint, so the first TempUp press sends 18.
     */
    public int counterTemp = 17;

    String osRelease,manufacturer;

    /**
     * Maps function names such as "Power On" or "Cool Temp 24" to comma-separated code strings;
     * stays null if loading fails.
     */
    JSONObject currentRemote = null;
    SharedPreferences preferences;
    String savedRemote;
    TextView textMode,textFan;
    LinearLayout display,box_body;
    COM_SYVOVO_ConsumerIrManagerCompat mCIR;
    public boolean lockM = false;

    private IRBlaster mIR;
    boolean mIR_ready = false;

    /**
     * Fan indicator images indexed by fPOS, which Fan() wraps after 2.
     */
    int[] FAN_IMG = {
            R.drawable.x1,
            R.drawable.x2,
            R.drawable.x3};

    COM_SYVOVO_TempFontTextView textTemp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_syvovo_activity_remote);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This file holds the remote name, orientation lock, back-end flags and favourite; mode
        // and fan indices live in the separate "sp" file used by save_INT and get_INT.
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        savedRemote = preferences.getString("ACRemote", "Mitsubishi ACM1");

        boolean portraitLocked = preferences.getBoolean("port1", false);
        if (portraitLocked == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LGIRst = preferences.getBoolean("LGIRst",false);
        LGIRst2 = preferences.getBoolean("LGIRst2",false);

        // Must be assigned before get_INT below, which reads preferences through this static
        // context.
        mContext = COM_SYVOVO_Remotes.this;
        loadCurrentRemote(savedRemote);
        textMode = findViewById(R.id.textView1);
        textFan = findViewById(R.id.textView2);
        textTemp = findViewById(R.id.textView3);

        but0 = findViewById(R.id.button_0);
        but1 = findViewById(R.id.button_1);
        but2 = findViewById(R.id.button_2);
        but3 = findViewById(R.id.button_3);
        but4 = findViewById(R.id.button_4);
        but5 = findViewById(R.id.button_5);
        but6 = findViewById(R.id.button_6);

        ivm1 = findViewById(R.id.ivm1);
        ivm2 = findViewById(R.id.ivm2);
        ivm3 = findViewById(R.id.ivm3);
        ivm4 = findViewById(R.id.ivm4);
        ivm5 = findViewById(R.id.ivm5);

        FAN = findViewById(R.id.fan_pos);
        MODEX = findViewById(R.id.mode_pos);
        display = findViewById(R.id.display);
        backy = findViewById(R.id.backy);

        box_body = findViewById(R.id.box_body);


        // Sizes are pixels of a 1080-wide reference layout, scaled by SetUIRelative and
        // SetUILinear.
        SetUIRelative(but0, 208,208);
        SetUIRelative(but1, 208,208);
        SetUIRelative(but3, 198,198);
        SetUIRelative(but4, 198,198);
        SetUIRelative(but5, 198,198);
        SetUIRelative(but6, 298,202);
        SetUIRelative(but2, 298,202);
        SetUILinear(display, 1045,514);

        SetUILinear(ivm1, 109,136);
        SetUILinear(ivm2, 109,136);
        SetUILinear(ivm3, 109,136);
        SetUILinear(ivm4, 109,136);
        SetUILinear(ivm5, 109,136);
        SetUILinear(box_body, 206,516);


        // Unlike the helpers, height here scales with screen height against a 1920 reference: on a
        // 1280-tall screen, 1280*230/1920 = 153 after integer division.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(COM_SYVOVO_Remotes.this.getResources().getDisplayMetrics().widthPixels * 60 /1080,COM_SYVOVO_Remotes.this.getResources().getDisplayMetrics().heightPixels * 230 /1920);
        FAN.setLayoutParams(lp);


        // The stored value must be 0 to 2 to index FAN_IMG.
        fPOS = get_INT("fan", 0);
        FAN.setImageResource(FAN_IMG[fPOS]);
        mPOS = get_INT("mode", 0);
        // The indicator index equals counterMode after each Mode press, so both restart from it.
        counterMode = mPOS;
        SELECTED_MODE(mPOS);

        backy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textMode.setTextColor(Color.RED);
        textMode.setText("A/C OFF");


        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        manufacturer = android.os.Build.MANUFACTURER;

        // Branch order: the compat manager when the first manufacturer check holds below API 23;
        // else the IRBlaster library for the second maker below API 23 unless LGIRst, or whenever
        // LGIRst2; else the platform service. sendIRCode tests the same conditions in the same
        // order.
        if("HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            try {

                mCIR = COM_SYVOVO_ConsumerIrManagerCompat.createInstance(getApplicationContext());
                // Any exception while creating or starting is caught and only reported, and the
                // screen still opens.
                mCIR.start();

            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        }
        else
        if((manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && LGIRst==false )|| LGIRst2==true)
        {
            // lg
            mIR = null;
            if( IRBlaster.isSdkSupported( this ) ) {
                // mIR stays null when the SDK is unsupported, which the next check reports;
                // readiness arrives later through the callback.
                mIR = IRBlaster.getIRBlaster( this, mIrBlasterReadyCallback );
            }

            if( mIR == null ) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }


        }

        else
        {
            //other devices

            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                try {

                    // This result decides in sendIRCode between ConsumerIrManager and the
                    // reflective "irda" fallback.
                    IRb = CIR.hasIrEmitter();

                    if (IRb == false) {
                        Toast.makeText(getApplicationContext(), "API: " + String.valueOf(currentapiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ei) {
                    Log.i("LL", ei.toString());
                }
            }

        osRelease = android.os.Build.VERSION.RELEASE;
        boolean irTimingDisabled = preferences.getBoolean("IRst",false);
            // Timing scaling is enabled only on this branch, for release "4.4.3" or "4.4.4" or API
            // 21 and up, and the "IRst" preference can switch it off.
            if ((osRelease.equals("4.4.3")) || (osRelease.equals("4.4.4")) || (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP)) {
                if (irTimingDisabled == false) {
                    scaleIrTiming = true;
                }
            }
        }


    }


    /**
     * Only the readiness event is handled, setting mIR_ready; the other events are ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

        @Override
        public void newDeviceId( int newDeviceId ) {
        }

        @Override
        public void failure( int code ) {
        }

        @Override
        public void learnIRCompleted(int code) {
        }

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }
    };


/**
 * Resets all five mode icons to unpressed, then presses the one for index i; any i outside 0 to 4
 * leaves all unpressed.
 */
public void SELECTED_MODE(int i)
{
    ivm1.setImageResource(R.drawable.auto_unpress);
    ivm2.setImageResource(R.drawable.cool_unpress);
    ivm3.setImageResource(R.drawable.dry_unpress);
    ivm4.setImageResource(R.drawable.fan_unpress);
    ivm5.setImageResource(R.drawable.heat_unpress);

    if(i==0){ivm1.setImageResource(R.drawable.auto_press);}else
    if(i==1){ivm2.setImageResource(R.drawable.cool_press);}else
    if(i==2){ivm3.setImageResource(R.drawable.dry_press);}else
    if(i==3){ivm4.setImageResource(R.drawable.fan_press);}else
    if(i==4){ivm5.setImageResource(R.drawable.heat_press);}
}

    //Scale the view's size relative to a 1080px-wide screen
    public void SetUIRelative(View v, int iw, int ih)
    {
        // Both width and height scale by screen width, keeping the aspect ratio: on a 720-wide
        // screen, 208 becomes 720*208/1080 = 138 after integer division.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(COM_SYVOVO_Remotes.this.getResources().getDisplayMetrics().widthPixels * iw /1080, COM_SYVOVO_Remotes.this.getResources().getDisplayMetrics().widthPixels * ih /1080);
        v.setLayoutParams(params);
    }

    //Scale the view's size relative to a 1080px-wide screen
    public void SetUILinear(View v, int iw, int ih)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(COM_SYVOVO_Remotes.this.getResources().getDisplayMetrics().widthPixels * iw /1080, COM_SYVOVO_Remotes.this.getResources().getDisplayMetrics().widthPixels * ih /1080);
        v.setLayoutParams(params);
    }


    /**
     * Reads the JSON file named after the remote from "accodes/" and keeps its inner object under
     * the same name; on any exception currentRemote keeps its prior value (null at start) and the
     * title is not set.
     */
    private void loadCurrentRemote(final String remote)  {
       try {
            JSONObject remoteFile = COM_SYVOVO_Utl.getJSONObjectFromFile(remote, "accodes/");

            currentRemote = remoteFile.getJSONObject(remote);
            setTitle(remote);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Goes back by starting COM_SYVOVO_MainActivity afresh and finishing this activity.
        Intent intent = new Intent(COM_SYVOVO_Remotes.this,COM_SYVOVO_MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The view's tag is both the label shown and the key looked up in currentRemote; a missing key
     * throws after the label is already shown, is printed, and nothing is sent.
     */
    public void onClick(View v) {
        try {
            String target = v.getTag().toString();
            textMode.setTextColor(Color.RED);
            textMode.setText(target);

            String hexValue = currentRemote.getString(target);
            sendIRCode(hexValue);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows cool, fan auto and 24 after sending "Power On", but counterTemp and counterMode are
     * untouched, so the next temperature or mode press continues from their earlier values.
     */
    public void PowerOn(View view) {
        SendIRFunction("Power On");
        textMode.setTextColor(Color.parseColor("#00ffff"));
        textMode.setText("Power On , Cool ");
        textFan.setText("Fan Auto");
        textTemp.setTextColor(Color.parseColor("#00ffff"));
        textTemp.setText("24");

    }
    public void PowerOff(View view) {
        SendIRFunction("Power Off");
        textMode.setTextColor(Color.RED);
        textMode.setText("Power Off");
        textFan.setText(" ");
        textTemp.setTextColor(Color.parseColor("#00ffff"));
        textTemp.setText(" ");

    }

    public void SendIRModeCool(){SendIRFunction("Cool");}
    public void SendIRModeDry(){SendIRFunction("Dry");}
    public void SendIRModeHeat(){SendIRFunction("Heat");}
    public void SendIRModeFan(){SendIRFunction("Fan");}
    public void SendIRModeAuto(){SendIRFunction("Auto");}


    /**
     * Cycles Cool, Dry, Fan, Heat, Auto; the counter is incremented before matching, so from 0 the
     * first press sends Cool.
     */
    public void Mode(View view) {
        COM_SYVOVO_Sound_Beep.PlaySound(COM_SYVOVO_Remotes.this);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);


        // Example: restored at 4 (heat lit), a press makes counterMode 5, sends Auto and resets it
        // to 0, while mPOS goes 5 and wraps to 0, lighting the auto icon.
        counterMode++;

        if( counterMode == 1)
        {
            SendIRModeCool();
            textMode.setTextColor(Color.parseColor("#000000"));
            textMode.setText("Mode Cool");
        }
        if( counterMode == 2)
        {
            SendIRModeDry();
            textMode.setTextColor(Color.parseColor("#000000"));
            textMode.setText("Mode Dry");
        }
        if( counterMode == 3)
        {
            SendIRModeFan();
            textMode.setTextColor(Color.WHITE);
            textMode.setText("Mode Fan");
        }
        if( counterMode == 4)
        {
            SendIRModeHeat();
            textMode.setTextColor(Color.RED);
            textMode.setText("Mode Heat");
        }
        if( counterMode == 5)
        {
            SendIRModeAuto();
            textMode.setTextColor(Color.WHITE);
            textMode.setText("Mode Auto");
            counterMode = 0;
        }

        //mPOS
        mPOS++;
        // The indicator index wraps from 4 to 0 in step with counterMode. It is saved so
        // onCreate can restore both.
        if(mPOS>4){
            mPOS=0;
            save_INT("mode", mPOS);
            SELECTED_MODE(mPOS);
        }
        else{
            save_INT("mode", mPOS);
            SELECTED_MODE(mPOS);
        }
    }

    /**
     * Only advances the fan icon through the three images and saves the index; no IR code is sent.
     */
    public void Fan(View view) {
        COM_SYVOVO_Sound_Beep.PlaySound(COM_SYVOVO_Remotes.this);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        //fPOS
        fPOS++;
        if(fPOS>2){fPOS=0;
            save_INT("fan", fPOS);
            FAN.setImageResource(FAN_IMG[fPOS]);}
        else{save_INT("fan", fPOS);
            FAN.setImageResource(FAN_IMG[fPOS]);}
    }

    /**
     * Writes synchronously with commit and returns its success flag; needs mContext assigned in
     * onCreate.
     */
    public boolean save_INT(String param_name, int value) {
        SharedPreferences pref = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(param_name, value);
        return editor.commit();
    }
    public int get_INT(String param_name, int value) {
        SharedPreferences pref = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);
        return pref.getInt(param_name, value);
    }


    public void SendIRFanLow(){SendIRFunction("Fan Low");}
    public void SendIRFanMedium(){SendIRFunction("Fan Medium");}
    public void SendIRFanHigh(){SendIRFunction("Fan High");}
    public void SendIRFanAuto(){SendIRFunction("Fan Auto");}




    /**
     * Each press increments, then sends "Cool Temp N" for N from 18 to 30, colouring the text
     * black for 18 to 24, white for 25 to 27 and red for 28 to 30.
     */
    public void TempUp(View view) {
        COM_SYVOVO_Sound_Beep.PlaySound(COM_SYVOVO_Remotes.this);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);

        textFan.setText("Fan auto");

        counterTemp++;

        if( counterTemp == 18)
        {
            SendIRFunction("Cool Temp 18");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("18");
        }
        if( counterTemp == 19)
        {
            SendIRFunction("Cool Temp 19");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("19");
        }
        if( counterTemp == 20)
        {
            SendIRFunction("Cool Temp 20");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("20");
        }
        if( counterTemp == 21)
        {
            SendIRFunction("Cool Temp 21");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("21");
        }
        if( counterTemp == 22)
        {
            SendIRFunction("Cool Temp 22");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("22");
        }
        if( counterTemp == 23)
        {
            SendIRFunction("Cool Temp 23");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("23");
        }
        if( counterTemp == 24)
        {
            SendIRFunction("Cool Temp 24");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("24");
        }
        if( counterTemp == 25)
        {
            SendIRFunction("Cool Temp 25");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("25");
        }
        if( counterTemp == 26)
        {
            SendIRFunction("Cool Temp 26");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("26");
        }
        if( counterTemp == 27)
        {
            SendIRFunction("Cool Temp 27");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("27");
        }
        if( counterTemp == 28)
        {
            SendIRFunction("Cool Temp 28");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("28");
        }
        if( counterTemp == 29)
        {
            SendIRFunction("Cool Temp 29");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("29");
        }
        if( counterTemp == 30)
        {
            SendIRFunction("Cool Temp 30");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("30");
        }
        // At 30 a press makes 31, matches no case and sends nothing, then clamps back to 30, so
        // repeated presses at the top stay silent.
        if( counterTemp >= 31)
     {
         counterTemp = 30;
     }

    }

    public void TempDown(View view) {
        COM_SYVOVO_Sound_Beep.PlaySound(COM_SYVOVO_Remotes.this);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);

        textFan.setText("Fan auto");
        counterTemp--;

        // The clamp runs before sending: from 18 (or the initial 17) a press drops to 17 or 16, is
        // raised to 18, and "Cool Temp 18" is sent again.
        if( counterTemp <= 17)
        {
            counterTemp = 18;
        }

        if( counterTemp == 18)
        {
            SendIRFunction("Cool Temp 18");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("18");
        }
        if( counterTemp == 19)
        {
            SendIRFunction("Cool Temp 19");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("19");
        }
        if( counterTemp == 20)
        {
            SendIRFunction("Cool Temp 20");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("20");
        }
        if( counterTemp == 21)
        {
            SendIRFunction("Cool Temp 21");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("21");
        }
        if( counterTemp == 22)
        {
            SendIRFunction("Cool Temp 22");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("22");
        }
        if( counterTemp == 23)
        {
            SendIRFunction("Cool Temp 23");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("23");
        }
        if( counterTemp == 24)
        {
            SendIRFunction("Cool Temp 24");
            textTemp.setTextColor(Color.parseColor("#000000"));
            textTemp.setText("24");
        }
        if( counterTemp == 25)
        {
            SendIRFunction("Cool Temp 25");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("25");
        }
        if( counterTemp == 26)
        {
            SendIRFunction("Cool Temp 26");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("26");
        }
        if( counterTemp == 27)
        {
            SendIRFunction("Cool Temp 27");
            textTemp.setTextColor(Color.WHITE);
            textTemp.setText("27");
        }
        if( counterTemp == 28)
        {
            SendIRFunction("Cool Temp 28");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("28");
        }
        if( counterTemp == 29)
        {
            SendIRFunction("Cool Temp 29");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("29");
        }
        if( counterTemp == 30)
        {
            SendIRFunction("Cool Temp 30");
            textTemp.setTextColor(Color.RED);
            textTemp.setText("30");
        }



    }

    /**
     * Odd presses send "Swing 1"; even presses send "Swing 2" and reset the counter to 0.
     */
    public void Swing(View view) {
        COM_SYVOVO_Sound_Beep.PlaySound(COM_SYVOVO_Remotes.this);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);

        counterSwing++;

        if( counterSwing == 1)
        {
            SendIRFunction("Swing 1");
        }
        if( counterSwing == 2)
        {
            SendIRFunction("Swing 2");
            counterSwing = 0;
        }

    }

    /**
     * A missing key or a null table throws and is only printed, so nothing is transmitted and
     * sendIRCode's beep does not happen.
     */
    public void SendIRFunction(String funName) {
        try{
            String hexValue = currentRemote.getString(funName);
            sendIRCode(hexValue);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint({ "WrongConstant", "NewApi" })
    public void sendIRCode(final String pattern) {

        // Every transmit attempt beeps and vibrates here, so handlers that already did so give two
        // per press.
        COM_SYVOVO_Sound_Beep.PlaySound(COM_SYVOVO_Remotes.this);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);

        // htc
    if( "HTC".equals(manufacturer) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            try {
                // Code format: the first field is the carrier frequency in Hz, the rest are
                // timings; a non-numeric field throws NumberFormatException, caught below.
                String[] i = pattern.split(",");

                int freq = Integer.parseInt(i[0]);
                int[] pat = new int[i.length-1];
                for (int x = 0; x < i.length - 1; x++)
                    pat[x] = Integer.parseInt(i[x + 1]);


                // This branch passes the timings through unconverted.
                mCIR.transmit(freq, pat);

            }
            catch (Exception e) {
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
            }
        }

        else

if((manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && LGIRst==false )|| LGIRst2==true)
        {
            //lg
            try {
                String[] i = pattern.split(",");

                int freq = Integer.parseInt(i[0]);
                int[] pat = new int[i.length-1];
                for (int x = 0; x < i.length - 1; x++)
                    pat[x] = Integer.parseInt(i[x + 1]);

                // convert carrier cycles to microseconds
                for (int x = 0, n = pat.length; x < n; x++) {
                    // This branch always converts: at 38000 Hz a value of 38 becomes
                    // 38*1000000/38000 = 1000 microseconds, truncated to int.
                    pat[x] = (int) (pat[x] * 1E06F / freq);
                }

                mIR.sendIRPattern( freq, pat );




            }
            catch (Exception e) {
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
            }
        }
        else
        //other devices
if( currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb)
        {
            try {
                String[] i = pattern.split(",");

                int freq = Integer.parseInt(i[0]);
                int[] pat = new int[i.length-1];
                for (int x = 0; x < i.length - 1; x++)
                {
                    pat[x] = Integer.parseInt(i[x + 1]);
                }

                // Same conversion as the IRBlaster branch, applied only when onCreate enabled it.
                if (scaleIrTiming){
                    for (int x = 0, n = pat.length; x < n; x++) {
                        pat[x] = (int) (pat[x] * 1E06F / freq);
                    }
                }

		CIR.transmit(freq , pat);

            }catch (Exception e) {
                Log.e(" IR ", "Error transmitting.");
                Toast.makeText(getApplicationContext(), "Error IR transmitting.", Toast.LENGTH_LONG).show();
            }

        }
            else{
    try {
        //using irda in runtime
                            irdaService = getSystemService("irda");
                            irSendMethod = irdaService.getClass().getMethod("write_irsend", String.class);
                            irSendMethod.invoke(irdaService, pattern);
                        } catch (Exception e) {
                            Log.e("Samsung IR " , "Error IR transmitting...");
                            Toast.makeText(getApplicationContext(), "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
                        }
    }

    }//end send code

    /**
     * Stores the current remote's name as the favourite under "ACfav" in the "spwremote"
     * preferences.
     */
    public void Addfav(View view) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ACfav", savedRemote);
        editor.commit();
    }



    /**
     * Returns the activity assigned in the most recent onCreate, or null before any has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
