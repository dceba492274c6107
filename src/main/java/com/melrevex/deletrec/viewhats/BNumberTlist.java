/*
 * Empty activity with no behaviour beyond AppCompatActivity's own.
 */
package com.melrevex.deletrec.viewhats;

import android.support.v7.app.AppCompatActivity;

public class BNumberTlist extends AppCompatActivity {
}
