/*
 * Shows a title and text read from the "deletedfiile" preferences, and lets the user move on to
 * BNumberTlist only after pressing the rate button. Pressing rate stores the "notshowagainn" flag
 * and opens the store page. Pressing next checks that flag. The two click handlers share state
 * only through that preference file, so rate must be pressed before next will navigate.
 */
package com.melrevex.deletrec.viewhats;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class TheAppActivity extends AppCompatActivity {
    TextView textView,titleView ;
    Button rateButton,nextButton;
    String title,text,link;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_app);
        // Missing keys fall back to the literal string "null", so the views show that word when
        // nothing was stored.
        SharedPreferences preferences = getSharedPreferences("deletedfiile", Context.MODE_PRIVATE);
        title = preferences.getString("title_my","null");
        text = preferences.getString("text_my","null");
        link = preferences.getString("lien_my","null");
        textView=findViewById(R.id.textView13);
        titleView=findViewById(R.id.textView14);
        rateButton=findViewById(R.id.button11);
        nextButton=findViewById(R.id.button12);
        textView.setText(""+text);
        titleView.setText(""+title);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("deletedfiile", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The flag is written before the store is launched, so it stays set even if
                // neither the store nor the browser opens. apply() writes to disk in the
                // background, but the next-button check sees the new value at once.
                editor.putString("notshowagainn", "notshowplasee");
                editor.apply();
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen off the back stack once it is left.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: fall back to the web page
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("deletedfiile", Context.MODE_PRIVATE);
                // When the flag was never set, the default makes compareTo nonzero, so the toast
                // branch runs until rate is pressed.
                if (preferences.getString("notshowagainn", "").compareTo("notshowplasee")==0){
                    Intent intent = new Intent(TheAppActivity.this, BNumberTlist.class);
                    startActivityForResult(intent, 0);
                    // Finishing here means pressing back in BNumberTlist does not return to this
                    // screen.
                    finish();
                }
                else {
                    // Shows the "lien_my" value, or "null" when that key is unset.
                    Toast.makeText(TheAppActivity.this, ""+link, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
