package com.bravivel;

import android.app.Activity;

/** The screen that the search button opens. */
public class Second_Activity extends Activity {
}
