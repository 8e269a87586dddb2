// Stand-in for Play Core's dialog wrapper activity; no Play Store dialog is shown here.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
