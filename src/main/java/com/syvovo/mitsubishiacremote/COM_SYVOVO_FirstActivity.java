/*
 * Shows the start screen and scales its images from a 1080×1920 design to the device's pixel size.
 * Each image is wired to an action: sharing a Play Store link, opening the app's store page,
 * searching the store for the developer, opening the policy screen, or going on to the remote
 * list. Pressing back opens a full-screen exit dialog instead of leaving at once, and its buttons
 * quit the app's screens, close the dialog, or share the link.
 */
package com.syvovo.mitsubishiacremote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class COM_SYVOVO_FirstActivity extends Activity {

    ImageView start,logos,texts,shareapp,rateapp,moreapp,policy,mores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_syvovo_activity_first);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        start = findViewById(R.id.start);
        logos = findViewById(R.id.logos);
        texts = findViewById(R.id.texts);
        shareapp =  findViewById(R.id.sapp);
        rateapp =  findViewById(R.id.rapp);
        moreapp =  findViewById(R.id.mapp);
        policy =   findViewById(R.id.papp);

        // Both sides are scaled by screen width, so the button keeps its 454:153 shape; on a
        // 720-pixel-wide screen it becomes 302×102 after integer division.
        SetUILinear(start,454,153);
        // Multiplying before dividing matters, since 256 / 1080 in int arithmetic is 0. Here
        // height follows screen height, unlike SetUILinear, so on 720×1280 each button is 170×158
        // pixels (256*720/1080, 238*1280/1920).
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(256 * getResources().getDisplayMetrics().widthPixels / 1080,238 * getResources().getDisplayMetrics().heightPixels / 1920);lparams.gravity =Gravity.CENTER;
        // The four buttons share one params object, so they always get the same size.
        shareapp.setLayoutParams(lparams); rateapp.setLayoutParams(lparams); moreapp.setLayoutParams(lparams); policy.setLayoutParams(lparams);
        // The logo spans the full screen width and 914/1920 of the screen height.
        LinearLayout.LayoutParams paramslog = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,914 * getResources().getDisplayMetrics().heightPixels / 1920);logos.setLayoutParams(paramslog);
        // These are RelativeLayout params, so texts must sit in a RelativeLayout, while the other
        // views get LinearLayout params for LinearLayout parents.
        RelativeLayout.LayoutParams paramstext = new RelativeLayout.LayoutParams(961 * getResources().getDisplayMetrics().widthPixels / 1080,88 * getResources().getDisplayMetrics().heightPixels / 1920); texts.setLayoutParams(paramstext);


        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //sharing intent
                String shareintent = "Really Very Useful App\nMitsubishi Ac Remote Control\nAvailble On Google Playstore\nYou Can Also Gothrough using below Link" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                // The text goes through a chooser, so the user picks the target app on each share.
                Intent MyIntent = new Intent(
                        Intent.ACTION_SEND);
                MyIntent.setType("text/plain");
                MyIntent.putExtra(Intent.EXTRA_TEXT, shareintent);
                startActivity(Intent.createChooser(MyIntent, "Share using"));
            }
        });
        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web store page for this package; the system picks a browser or store
                // app to handle the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        moreapp.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Searches the store through the market: scheme for the dev_name string resource;
                // if no app handles that scheme, startActivity throws and the catch leaves the tap
                // with no effect.
                try{String dev_name = getResources().getString(R.string.dev_name);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + dev_name));
                    // NO_HISTORY keeps the store screen out of the back stack once the user leaves
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);}
                catch (Exception ignored){ }
            }
        });
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(COM_SYVOVO_FirstActivity.this, COM_SYVOVO_PolicyAct.class)); }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(COM_SYVOVO_FirstActivity.this, COM_SYVOVO_MainActivity.class)); }
        });

    } public void SetUILinear(View v, int width, int height) {
        // Sizes any view from 1080-wide design pixels, using screen width for both axes; the
        // params are LinearLayout ones, so v needs a LinearLayout parent.
        v.setLayoutParams(new LinearLayout.LayoutParams(width * getResources().getDisplayMetrics().widthPixels / 1080, height * getResources().getDisplayMetrics().widthPixels / 1080)); }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press; the fullscreen no-title theme and transparent
        // window background let the layout's own images fill the screen.
        final Dialog dialog = new Dialog(COM_SYVOVO_FirstActivity.this,
                android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.com_syvovo_exit_dialog);

        final ImageView yesbtn = dialog.findViewById(R.id.yes);
        final ImageView nobtn = dialog.findViewById(R.id.no);
        final ImageView sharebtn = dialog.findViewById(R.id.shary);
        final RelativeLayout boox = dialog.findViewById(R.id.boox);
        RelativeLayout maula = dialog.findViewById(R.id.maula);

        // The box is 1034/1080 of the width and 573/1920 of the height, centred, which is exactly
        // 1034×573 on a 1080×1920 screen.
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(1034 * getResources().getDisplayMetrics().widthPixels / 1080,573 * getResources().getDisplayMetrics().heightPixels / 1920);par.addRule(RelativeLayout.CENTER_IN_PARENT); boox.setLayoutParams(par);
        // One params object serves yes and share, while no keeps the size set in its layout.
        RelativeLayout.LayoutParams par2 = new RelativeLayout.LayoutParams(303 * getResources().getDisplayMetrics().widthPixels / 1080,114 * getResources().getDisplayMetrics().heightPixels / 1920);par2.addRule(RelativeLayout.CENTER_IN_PARENT);
        yesbtn.setLayoutParams(par2); sharebtn.setLayoutParams(par2);
        // Passing null still makes the box clickable, so taps on it are consumed and do not reach
        // maula, whose listener closes the dialog.
        boox.setOnClickListener(null);
        maula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss(); }
        });

        yesbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, closing the app's screens.
                finishAffinity(); dialog.dismiss();

            }
        });nobtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });sharebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is closed first so it does not stay over the chooser or remain after
                // the user returns.
                dialog.dismiss();
                //sharing intent
                String shareintent1 = "Really Very Useful App\nMitsubishi Ac Remote Control\nAvailble On Google Playstore\nYou Can Also Gothrough using below Link" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent MyIntent1 = new Intent(
                        Intent.ACTION_SEND);
                MyIntent1.setType("text/plain");
                MyIntent1.putExtra(Intent.EXTRA_TEXT, shareintent1);
                startActivity(Intent.createChooser(MyIntent1, "Share using"));
            }
        });
        dialog.show();
    }
}
