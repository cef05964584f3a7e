package com.norredor.mpay.sdk;

import com.norredor.mpay.model.PayResult;

/**
 * Told the outcome of a PayManager.pay call.
 */
public interface PayListener {
    void onResult(PayResult result);
}
