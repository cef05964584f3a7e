package com.norredor.mpay.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norredor.mpay.model.H5Parameter;
import com.norredor.mpay.model.PayResult;
import com.norredor.mpay.util.Logger;

/**
 * The mpay checkout page shown when the mpay app is not installed: the created order (merchant,
 * goods, amount, order number). Paying happens at the mpay gateway, which is not reachable from
 * here; leaving the page reports the payment as cancelled through the PayManager's messenger.
 */
public class MpayH5Activity extends Activity {
    private H5Parameter h5Parameter;
    private Messenger replyMessenger;
    private boolean replied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_mpay_h5);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            h5Parameter = bundle.getParcelable("h5Parameter");
            replyMessenger = bundle.getParcelable("messenger");
        }
        if (h5Parameter != null) {
            ((TextView) findViewById(R.id.d_mpay_merchant)).setText(h5Parameter.getMerchantName());
            ((TextView) findViewById(R.id.d_mpay_goods)).setText(h5Parameter.getGoodsDetail());
            ((TextView) findViewById(R.id.d_mpay_amount)).setText(h5Parameter.getAmount());
            ((TextView) findViewById(R.id.d_mpay_order_no)).setText(h5Parameter.getOrderNo());
        }
        findViewById(R.id.d_mpay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        replyCancelled();
        super.finish();
    }

    private void replyCancelled() {
        if (replied || replyMessenger == null) {
            return;
        }
        replied = true;
        PayResult result = new PayResult();
        result.setCode(PayConfig.sdkFailCode);
        result.setMessage(PayConfig.cancelMessage);
        result.setDetail(h5Parameter == null ? null : h5Parameter.getOrderNo());
        Message message = Message.obtain();
        message.obj = result;
        message.what = 114;
        try {
            replyMessenger.send(message);
        } catch (RemoteException e) {
            Logger.log(e.toString());
        }
    }
}
