/*
 * Version-check handler that turns the server's reply into an update prompt. An HTML body or bad
 * JSON builds a connect-failed toast. A code "1" reply has its data decrypted with EasyAES into an
 * AppUpdateInfoBean, whose build number is compared with the installed version code. A higher
 * build sets the force and style fields on CustomVersionDialogActivity and passes the download
 * URL, title and description to the three-argument a.
 */
package com.norraren.huionenew.vm.service;

import android.text.TextUtils;
import android.widget.Toast;

import com.allenliu.versionchecklib.core.AVersionService;
import com.google.gson.JsonSyntaxException;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppUpdateInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.vm.activity.update.CustomVersionDialogActivity;

public class UpdateService extends AVersionService {
    @Override
    public void a(AVersionService service, String responeJson) {
        // A body containing an HTML document marker is treated as a failed connection rather than
        // parsed.
        if (!TextUtils.isEmpty(responeJson) && (responeJson.contains("<html>") || responeJson.contains("<!DOCTYPE html>"))) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
            return;
        }
        CommonBean commonBean = null;
        try {
            commonBean = MyApplication.getGson().fromJson(responeJson, CommonBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
        }
        if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
            String data = commonBean.getData();
            String decrypt = EasyAES.decrypt(data);
            LogUtils.info("" + decrypt);
            AppUpdateInfoBean appUpdateInfoBean = MyApplication.getGson().fromJson(decrypt, AppUpdateInfoBean.class);
            if (appUpdateInfoBean != null) {
                int versionCode = NetworkUtils.getVersionCode();
                LogUtils.info("versionCode====" + versionCode);
                // A version code of -1 ends handling with no prompt.
                if (versionCode == -1) {
                    LogUtils.info("else------");
                    return;
                }

                String buildId = appUpdateInfoBean.getBuild();
                LogUtils.info("buildId====" + buildId);
                // An empty build ends handling; a non-numeric one makes parseInt throw
                // NumberFormatException, which is not caught here.
                if (TextUtils.isEmpty(buildId)) return;
                // Example: with installed version 12, build "13" gives a prompt, while build "12"
                // or lower gives none.
                if (versionCode < Integer.parseInt(buildId)) {
                    LogUtils.info("是否强制更新....getIsrelease=" + appUpdateInfoBean.getIsrelease());
                    // isrelease "1" sets forceUpdate true; any other value, including null, sets
                    // it false.
                    if (TextUtils.equals("1", appUpdateInfoBean.getIsrelease())) {
                        CustomVersionDialogActivity.forceUpdate = true;
                    } else {
                        CustomVersionDialogActivity.forceUpdate = false;
                    }
                    CustomVersionDialogActivity.dialogStyle = 2;
                    LogUtils.info("" + appUpdateInfoBean.getUrl() + "；appUpdateInfoBean.getVersionid()==" + appUpdateInfoBean.getVersionid());
                    // The title is the new-version string followed by versionid, so versionid 2.1
                    // is appended after that text.
                    a(
                            appUpdateInfoBean.getUrl(),
                            ResourceUtils.getContext().getString(R.string.a_new_version_is_detected) + appUpdateInfoBean.getVersionid(),
                            appUpdateInfoBean.getVersiondesc()
                    );
                }
            }
        }
    }
}
