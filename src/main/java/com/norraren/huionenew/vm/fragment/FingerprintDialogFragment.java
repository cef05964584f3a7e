package com.norraren.huionenew.vm.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.pwd.AuthenticateBiometricActivity;

import javax.crypto.Cipher;

/**
 * Asks for a fingerprint while it is shown. The system FingerprintManager authenticates the
 * cipher set with setCipher; a failed or rejected touch is shown in the tip line, and success is
 * passed back to the activity that opened the dialog.
 */
@TargetApi(Build.VERSION_CODES.M)
@SuppressWarnings("deprecation")
public class FingerprintDialogFragment extends DialogFragment {

    private final Activity activity;
    /** "3": the identity check that AuthenticateBiometricActivity runs. */
    private final String type;
    private Cipher cipher;
    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    /** True while the dialog itself cancels listening, so that cancel is not shown as an error. */
    private boolean selfCancelled;
    private TextView tvTip;

    /** The system recreates the dialog with this, as after a rotation; such a copy closes in onCreate. */
    public FingerprintDialogFragment() {
        this(null, null);
    }

    public FingerprintDialogFragment(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            // The cipher can't be kept, and the recreated activity opens a new dialog with a new key.
            dismiss();
            return;
        }
        fingerprintManager = activity.getSystemService(FingerprintManager.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        tvTip = view.findViewById(R.id.tv_fingerprint_tip);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.helper3_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    private void startListening() {
        if (fingerprintManager == null || cipher == null) {
            return;
        }
        selfCancelled = false;
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (!selfCancelled) {
                            tvTip.setText(errString);
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        tvTip.setText(helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        onAuthenticated();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        tvTip.setText(R.string.fingerprint_not_recognized);
                    }
                }, null);
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private void onAuthenticated() {
        // The identity check closes this dialog and opens the next screen.
        if (TextUtils.equals("3", type) && activity instanceof AuthenticateBiometricActivity) {
            ((AuthenticateBiometricActivity) activity).jumpToNextPage();
        } else {
            dismiss();
        }
    }
}
