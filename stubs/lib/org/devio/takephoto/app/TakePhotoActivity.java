// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers, which only use this class's name (as a log tag).
package org.devio.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
