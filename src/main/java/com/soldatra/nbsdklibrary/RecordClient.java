/*
 * Thin facade over a ServerKeyLoader built from the given Context: getRecord returns whatever
 * unload yields, and fetchRecord hands all its arguments to load and returns that record
 * unchanged.
 */
package com.soldatra.nbsdklibrary;

import android.content.Context;

public class RecordClient {

    private ServerKeyLoader cryptoHelper;

    public RecordClient(Context context) {
        cryptoHelper = new ServerKeyLoader(context);
    }

    public NbsRecord getRecord() {
        NbsRecord record = cryptoHelper.unload();
        return record;
    }

    public NbsRecord fetchRecord(String service_url, String body, boolean auth, String email, String passwd, String appId) {
        NbsRecord record = cryptoHelper.load(service_url, body, auth, email, passwd, appId);
        return record;
    }
}
