/*
 * Parses JSON text into a reply that has a return code, a message and a list of account number and
 * name pairs. Gson does the mapping, and org.json is used only to pull a nested value out by key.
 * The outer and inner types each have the same four static helpers: parse one object, parse one
 * object under a key, parse an array, and parse an array under a key. Both types are Serializable,
 * so parsed results can be stored or passed as extras.
 */
package com.norraren.huionenew.model.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountPandaBean implements Serializable {
    private String return_code;
    private String return_msg;
    private List<ListBean> list;

    public static AccountPandaBean objectFromData(String str) {

        return new Gson().fromJson(str, AccountPandaBean.class);
    }

    /**
     * Parses str as a JSON object and hands the value under key to Gson. getString turns an object
     * value into its JSON text, so for {"data":{"return_code":"0"}} and key "data" the result has
     * return_code "0". A missing key or invalid outer JSON prints the stack trace and returns
     * null.
     */
    public static AccountPandaBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AccountPandaBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AccountPandaBean> arrayAccountPandaBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds AccountPandaBean elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<AccountPandaBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AccountPandaBean> arrayAccountPandaBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AccountPandaBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On JSONException the list form returns an empty list, unlike the single form's null, so
        // callers can iterate without a null check. Only JSONException is caught; a Gson error on
        // the extracted text still propagates.
        return new ArrayList();
    }


    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String account_no;
        private String account_name;

        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public static ListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ListBean> arrayListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ListBean> arrayListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }


        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }
    }
}
