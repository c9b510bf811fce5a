/*
 * Stand-in for afinal's FinalActivity (net.tsz.afinal, not served by any registry reached here).
 * The app binds no views through its annotations, so a plain Activity serves.
 */
package net.tsz.afinal;

import android.app.Activity;

/**
 * Unlike afinal's FinalActivity, setContentView here binds no fields marked for view injection.
 */
public class FinalActivity extends Activity {
}
