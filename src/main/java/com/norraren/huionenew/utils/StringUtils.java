package com.norraren.huionenew.utils;

import com.norraren.huionenew.vm.activity.countryselect.CountryInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Text checks, the masking of numbers and addresses shown on screen, and the grouping of amounts
 * and numbers as they are typed.
 */
public class StringUtils {
    /** What a hidden balance shows. */
    private static final String MASK = "****";

    /**
     * True for null, "" and text of spaces only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Hides the middle of a phone number: at most the first 3 and the last 4 digits stay, and never
     * more than a third of the number at either end, e.g. "012345678" gives "012***678". A country
     * code in front ("+855-012345678") is kept as it is. Blank text comes back unchanged.
     */
    public static String maskPhone(String phone) {
        if (isBlank(phone)) {
            return phone;
        }
        int dash = phone.lastIndexOf('-');
        String prefix = phone.substring(0, dash + 1);
        String number = phone.substring(dash + 1);
        int keepStart = Math.min(3, number.length() / 3);
        int keepEnd = Math.min(4, number.length() / 3);
        return prefix + mask(number, keepStart, keepEnd);
    }

    /**
     * Hides the end of the name part of an email address, keeping at most its first 3 characters
     * and never more than half of it, e.g. "abcdef@mail.com" gives "abc***@mail.com". Blank text
     * comes back unchanged.
     */
    public static String maskEmail(String email) {
        if (isBlank(email)) {
            return email;
        }
        int at = email.indexOf('@');
        String name = at < 0 ? email : email.substring(0, at);
        String domain = at < 0 ? "" : email.substring(at);
        int keepStart = Math.min(3, name.length() / 2);
        return mask(name, keepStart, 0) + domain;
    }

    /** Replaces every character between the kept start and end with '*'. */
    private static String mask(String text, int keepStart, int keepEnd) {
        StringBuilder masked = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            masked.append('*');
        }
        masked.append(text.substring(text.length() - keepEnd));
        return masked.toString();
    }

    /** True for text that starts with http:// or https://. */
    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /** "****" when mask is true, else the text itself. */
    public static String maskIf(boolean mask, String text) {
        return mask ? MASK : text;
    }

    /**
     * Hides the middle of a document number, keeping a quarter of it (at most 4 characters) at
     * each end, e.g. "E1234567" gives "E1****67". Blank text comes back unchanged.
     */
    public static String maskMiddle(String text) {
        if (isBlank(text)) {
            return text;
        }
        int keep = Math.min(4, text.length() / 4);
        return mask(text, keep, keep);
    }

    /**
     * A bank card number as it is shown: every digit but the last 4 hidden, in groups of 4, e.g.
     * "6222020200112233" gives "**** **** **** 2233". Blank text comes back unchanged.
     */
    public static String formatBankCard(String cardNo) {
        if (isBlank(cardNo)) {
            return cardNo;
        }
        String digits = cardNo.replace(" ", "");
        int keepEnd = Math.min(4, digits.length());
        return group(mask(digits, 0, keepEnd), 4);
    }

    /**
     * An amount with its whole part in groups of 3 digits separated by ",", e.g. "1234567.5"
     * gives "1,234,567.5". Text that is not a number comes back unchanged.
     */
    public static String formatMoney(String amount) {
        if (isBlank(amount)) {
            return amount;
        }
        try {
            new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return amount;
        }
        return groupWholePart(amount.trim(), 3, ',');
    }

    /**
     * Typed amount text with its whole part in groups of groupSize digits separated by spaces, e.g.
     * ("1234567.89", 3) gives "1 234 567.89". A decimal part is kept as typed.
     */
    public static String formatDecimal(String amount, int groupSize) {
        if (amount == null) {
            return "";
        }
        return groupWholePart(amount, groupSize, ' ');
    }

    /** The character as a byte, e.g. the no-break space (0xA0) gives -96. */
    public static byte toByte(char c) {
        return (byte) c;
    }

    /** Digits in groups of 3 from the left, e.g. a phone number "012345678" gives "012 345 678". */
    public static String groupByThree(String text) {
        return group(text, 3);
    }

    /** Digits in groups of 4 from the left, as a payment number is shown. */
    public static String groupByFour(String text) {
        return group(text, 4);
    }

    /** Digits in groups of 5 from the left, as a water-bill number is shown. */
    public static String groupByFive(String text) {
        return group(text, 5);
    }

    /**
     * A deducted amount, "-" before the currency symbol, e.g. ("$", "1.00") gives "-$1.00"; an
     * amount that already carries its minus sign gives the same, ("$", "-1.00") too gives "-$1.00".
     */
    public static String joinWithDash(String symbol, String amount) {
        String value = amount == null ? "" : amount;
        return "-" + (symbol == null ? "" : symbol) + (value.startsWith("-") ? value.substring(1) : value);
    }

    /**
     * Splits a phone number into [area code with "+", local number, country name]. The number may
     * be "855-012345678" (as the login account is kept), "+855012345678" or "855 12 345 678"; the
     * country is the listed one whose code the number starts with (the longest such code). A number
     * that matches no listed country keeps all its digits, with the first listed country.
     */
    public static ArrayList<String> splitPhoneNumber(ArrayList<CountryInfo> countries, String phone) {
        String text = phone == null ? "" : phone.trim().replace(" ", "");
        CountryInfo country = null;
        String local = text;
        int dash = text.indexOf('-');
        if (dash >= 0) {
            String code = text.substring(0, dash).replace("+", "");
            local = text.substring(dash + 1);
            for (CountryInfo info : countries) {
                if (info.code.equals(code)) {
                    country = info;
                    break;
                }
            }
        } else {
            String digits = text.startsWith("+") ? text.substring(1) : text;
            for (CountryInfo info : countries) {
                if (digits.startsWith(info.code) && (country == null || info.code.length() > country.code.length())) {
                    country = info;
                }
            }
            if (country != null) {
                local = digits.substring(country.code.length());
            } else {
                local = digits;
            }
        }
        if (country == null && !countries.isEmpty()) {
            country = countries.get(0);
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(country == null ? "" : "+" + country.code);
        result.add(local);
        result.add(country == null ? "" : country.name);
        return result;
    }

    /** The text in groups of size characters from the left, separated by spaces. */
    private static String group(String text, int size) {
        if (text == null) {
            return "";
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % size == 0) {
                grouped.append(' ');
            }
            grouped.append(text.charAt(i));
        }
        return grouped.toString();
    }

    /** Groups the part before the decimal point in size digits from the right. */
    private static String groupWholePart(String amount, int size, char separator) {
        int point = amount.indexOf('.');
        String whole = point < 0 ? amount : amount.substring(0, point);
        String rest = point < 0 ? "" : amount.substring(point);
        String sign = whole.startsWith("-") ? "-" : "";
        whole = whole.substring(sign.length());
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % size == 0) {
                grouped.append(separator);
            }
            grouped.append(whole.charAt(i));
        }
        return sign + grouped + rest;
    }
}
