// Stand-in for yanzhenjie's AlertDialog library (com.yanzhenjie.alertdialog), which
// AndPermission's callers use for a rationale dialog and which is not served here; written from
// its callers. It builds a platform AlertDialog.
package com.yanzhenjie.alertdialog;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Title. */
        public Builder a(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        /** Message. */
        public Builder b(int messageRes) {
            builder.setMessage(messageRes);
            return this;
        }

        /** Positive button. */
        public Builder a(int textRes, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textRes, listener);
            return this;
        }

        /** Negative button. */
        public Builder b(int textRes, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textRes, listener);
            return this;
        }

        /** Shows the dialog. */
        public void b() {
            builder.show();
        }
    }
}
