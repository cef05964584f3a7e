package com.norraren.huionenew.utils;

/**
 * Text checks and the masking of phone numbers and email addresses shown on screen.
 */
public class StringUtils {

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
}
