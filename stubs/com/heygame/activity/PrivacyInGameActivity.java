package com.heygame.activity;

import android.app.Activity;

/** Stand-in for the HeyGame SDK's privacy screen: a plain Activity. */
public class PrivacyInGameActivity extends Activity {
}
