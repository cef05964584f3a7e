/*
 * Holds eight string request fields whose names all begin with "set", with plain accessors. It
 * offers the same Gson-based static parsers as the other beans: one object or an array, read
 * either from the whole text or from the value under a key.
 */
package com.norraren.huionenew.model.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayRequest {

    /**
     * Gson maps fields by name, so the JSON keys are the field names themselves, such as
     * "setMercId". For the same reason the accessors come out doubled, as getSetMercId and
     * setSetMercId.
     */
    private String setMercId;
    private String setMercKey;
    private String setOrderAmt;
    private String setGoodsDetail;
    private String setOutOrderNo;
    private String setRemark;
    private String setNotifyUrl;
    private String setPayType;

    public static AlipayRequest objectFromData(String str) {

        return new Gson().fromJson(str, AlipayRequest.class);
    }

    /**
     * Returns null, after printing the stack trace, when str is not a JSON object or has no value
     * under key; a Gson parse error on that value is not caught.
     */
    public static AlipayRequest objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AlipayRequest.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a top-level JSON array; the TypeToken carries the element type, so each element
     * becomes an AlipayRequest.
     */
    public static List<AlipayRequest> arrayAlipayRequestFromData(String str) {

        Type listType = new TypeToken<ArrayList<AlipayRequest>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AlipayRequest> arrayAlipayRequestFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AlipayRequest>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On JSONException this returns a new empty list rather than null, so the keyed array form
        // and the keyed object form differ in what callers must check.
        return new ArrayList();
    }

    public String getSetOrderAmt() {
        return setOrderAmt;
    }

    public void setSetOrderAmt(String setOrderAmt) {
        this.setOrderAmt = setOrderAmt;
    }

    public String getSetMercId() {
        return setMercId;
    }

    public void setSetMercId(String setMercId) {
        this.setMercId = setMercId;
    }

    public String getSetMercKey() {
        return setMercKey;
    }

    public void setSetMercKey(String setMercKey) {
        this.setMercKey = setMercKey;
    }

    public String getSetGoodsDetail() {
        return setGoodsDetail;
    }

    public void setSetGoodsDetail(String setGoodsDetail) {
        this.setGoodsDetail = setGoodsDetail;
    }

    public String getSetOutOrderNo() {
        return setOutOrderNo;
    }

    public void setSetOutOrderNo(String setOutOrderNo) {
        this.setOutOrderNo = setOutOrderNo;
    }

    public String getSetRemark() {
        return setRemark;
    }

    public void setSetRemark(String setRemark) {
        this.setRemark = setRemark;
    }

    public String getSetNotifyUrl() {
        return setNotifyUrl;
    }

    public void setSetNotifyUrl(String setNotifyUrl) {
        this.setNotifyUrl = setNotifyUrl;
    }

    public String getSetPayType() {
        return setPayType;
    }

    public void setSetPayType(String setPayType) {
        this.setPayType = setPayType;
    }
}
