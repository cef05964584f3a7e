/*
 * Part of the server stand-in (see WalletServer): the methods of passwords, account security and settings.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.WalletServer.fail;
import static standin.WalletServer.ok;

final class PasswordMethods {
    private PasswordMethods() {
    }

    static void install(WalletServer server) {
        // what the server "knows": finding members, the codes it sent, notice phones and mails
        server.method("getmbbind", c -> server.members.containsKey(c.get("tel")) ? ok(null)
                : fail("0", "This phone number is not registered"));
        server.method("getmbtels", c -> getmbtels(server, c));
        server.method("savembtels", c -> savembtels(server, c));
        server.method("checkoldpwd", c -> checkoldpwd(c));
        server.method("updatepwd", c -> updatepwd(server, c));
        server.method("setFundPwd", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            if (c.get("fund_pwd").isEmpty()) {
                return fail("0", "Please enter the pay password");
            }
            c.member.fundPwd = c.get("fund_pwd");
            c.member.fdPwd = "1";
            return ok(null);
        });
        server.method("savecodepwd", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            c.member.codePwd = c.get("code_pwd");
            return ok(null);
        });
        server.method("checkidcard", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            boolean same = c.get("idcard").equals(c.member.extra.get("idcard_no"))
                    && c.get("type").equals(c.member.extra.get("idcard_type"));
            return same ? ok(null) : fail("0", "The document does not match the verified identity");
        });

        // settings and profile
        server.method("setshowccys", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            if (!c.get("ccys").contains("\"1\"")) {
                return fail("0", "Choose at least one account");
            }
            c.member.extra.put("show_ccys", c.get("ccys"));
            return ok(null);
        });
        server.method("avatar", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(c.get("pic"));
            } catch (IllegalArgumentException e) {
                picture = new byte[0];
            }
            if (picture.length == 0) {
                return fail("0", "Image is invalid");
            }
            String path = "/avatar/" + c.member.customerId + "-" + System.nanoTime() + ".jpg";
            server.files.put(path, new Object[]{"image/jpeg", picture});
            c.member.extra.put("url", server.url(path));
            return ok(Collections.singletonMap("url", server.url(path)));
        });
        server.method("bindemail", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            String email = c.get("email");
            if (email.isEmpty() || c.get("verify_code").isEmpty()) {
                return fail("0", "Please enter the email and the code");
            }
            for (WalletServer.Member other : server.members.values()) {
                if (other != c.member && email.equalsIgnoreCase(other.email)) {
                    return fail("1048", "This email is already used");
                }
            }
            if (!c.get("verify_code").equals(server.codes.get(email))) {
                return fail("0", "Wrong verification code");
            }
            server.codes.remove(email);
            c.member.email = email;
            tels(c.member).add(tel(c.member, tels(c.member), "2", email));
            return ok(null);
        });
        server.method("accauth", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            if (c.get("name").isEmpty() || c.get("cardId").isEmpty() || c.get("pic").isEmpty()) {
                return fail("0", "Please give the name, the document number and its photo");
            }
            c.member.name = c.get("name");
            c.member.extra.put("idcard_no", c.get("cardId"));
            c.member.extra.put("idcard_type", c.get("idType"));
            c.member.extra.put("country", c.get("country"));
            c.member.mbAuth = "1";
            return ok(server.loginBean(c.member));
        });
        server.method("addfeedback", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            if (c.get("content").trim().isEmpty()) {
                return fail("0", "Please write your feedback");
            }
            feedback(c.member).add(c.get("content"));
            return ok(null);
        });

        // web pages: the server gives their addresses and serves them
        page(server, "/h5/card.html", "Card");
        page(server, "/h5/invite.html", "Invite friends");
        page(server, "/h5/activity.html", "Activities");
        server.method("geth5card", c -> ok(Collections.singletonMap("url", server.url("/h5/card.html?mb_no=" + c.get("mb_no")))));
        server.method("getinvitelink", c -> ok(Collections.singletonMap("url",
                server.url("/h5/invite.html?member_no=" + c.get("member_no")))));
        server.method("getactivitylist", c -> ok(Collections.singletonMap("url",
                server.url("/h5/activity.html?member_no=" + c.get("member_no")))));

        // messages: the announcements the server publishes, and the member's own from its orders
        List<Map<String, Object>> notices = new ArrayList<>();
        notices.add(notice("2", "2", "Exchange rates updated", "The daily exchange rates were updated.", "", "2024-05-02 09:00:00"));
        notices.add(notice("1", "1", "Spring activity", "Invite a friend and both get a reward.",
                server.url("/h5/activity.html?mb=_mb_id_&lang=_lang_"), "2024-05-01 10:00:00"));
        server.method("getappann", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : notices) {
                if (c.get("type").isEmpty() || c.get("type").equals(notice.get("type"))) {
                    list.add(notice);
                }
            }
            return ok(page(list, c.get("page"), c.get("limit")));
        });
        server.method("getmbmessage", c -> {
            if (c.member == null) {
                return fail("1001", "Please log in");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = server.orders.size() - 1; i >= 0; i--) {
                WalletServer.Order order = server.orders.get(i);
                if (order.member == c.member) {
                    Map<String, Object> msg = notice(order.sn, order.biz, "Order " + order.sn,
                            order.amount.toPlainString() + " " + WalletServer.ccyField(order.ccyId, 1), "", order.time);
                    msg.put("biz_no", order.biz);
                    msg.put("order_sn", order.sn);
                    list.add(msg);
                }
            }
            return ok(page(list, c.get("page"), c.get("limit")));
        });
    }

    /** A page of a list: page counts from 1 ("0" is the first page too); null past the end. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, String page, String limit) {
        int size = limit.isEmpty() ? 10 : Integer.parseInt(limit);
        int from = (page.isEmpty() ? 0 : Math.max(0, Integer.parseInt(page) - 1)) * size;
        return from >= list.size() ? null : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> notice(String id, String type, String title, String content, String url, String time) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("msg_id", id);
        notice.put("type", type);
        notice.put("title", title);
        notice.put("content", content);
        notice.put("url", url);
        notice.put("created_at", time);
        return notice;
    }

    private static void page(WalletServer server, String path, String title) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        server.files.put(path, new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)});
    }

    @SuppressWarnings("unchecked")
    private static List<String> feedback(WalletServer.Member member) {
        return (List<String>) member.extra.computeIfAbsent("feedback", k -> new ArrayList<String>());
    }

    /** The member's notice phones and mails (type "1" phone, "2" mail); its log-in phone first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, String>> tels(WalletServer.Member member) {
        return (List<Map<String, String>>) member.extra.computeIfAbsent("tels", k -> {
            List<Map<String, String>> tels = new ArrayList<>();
            tels.add(tel(member, tels, "1", member.tel));
            if (!member.email.isEmpty()) {
                tels.add(tel(member, tels, "2", member.email));
            }
            return tels;
        });
    }

    /** A new notice target for the member's list (ids count up; none is removed). */
    private static Map<String, String> tel(WalletServer.Member member, List<Map<String, String>> tels, String type, String tel) {
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("id", member.customerId + "-" + (tels.size() + 1));
        bean.put("type", type);
        bean.put("tel", tel);
        bean.put("status", "1");
        return bean;
    }

    /** The member that owns a phone or mail: as log-in phone, email or notice target. */
    private static WalletServer.Member owner(WalletServer server, String target) {
        if (target.isEmpty()) {
            return null;
        }
        if (server.members.containsKey(target)) {
            return server.members.get(target);
        }
        for (WalletServer.Member member : server.members.values()) {
            if (target.equalsIgnoreCase(member.email)) {
                return member;
            }
            for (Map<String, String> tel : tels(member)) {
                if (target.equalsIgnoreCase(tel.get("tel"))) {
                    return member;
                }
            }
        }
        return null;
    }

    private static WalletServer.Answer getmbtels(WalletServer server, WalletServer.Call c) {
        WalletServer.Member member = c.member != null ? c.member : server.members.get(c.get("login_tel"));
        if (member == null) {
            return fail("0", "This phone number is not registered");
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> tel : tels(member)) {
            boolean status = c.get("status").isEmpty() || c.get("status").equals(tel.get("status"));
            boolean type = c.get("type").isEmpty() || c.get("type").equals(tel.get("type"));
            if (status && type) {
                list.add(tel);
            }
        }
        return ok(list);
    }

    private static WalletServer.Answer savembtels(WalletServer server, WalletServer.Call c) {
        if (c.member == null) {
            return fail("1001", "Please log in");
        }
        List<Map<String, String>> tels = tels(c.member);
        if (!c.get("id").isEmpty()) {
            // switching a notice target on ("1") or off ("0")
            for (Map<String, String> tel : tels) {
                if (tel.get("id").equals(c.get("id"))) {
                    tel.put("status", c.get("status"));
                    return ok(null);
                }
            }
            return fail("0", "No such phone or mail");
        }
        String target = c.get("tel");
        if (target.isEmpty()) {
            return fail("0", "Please enter a phone number or mail");
        }
        for (Map<String, String> tel : tels) {
            if (target.equalsIgnoreCase(tel.get("tel"))) {
                return fail("1078", "This phone or mail is already in your list");
            }
        }
        if (tels.size() >= 5) {
            return fail("1079", "You can add at most 5 phones and mails");
        }
        WalletServer.Member other = owner(server, target);
        if (other != null && other != c.member) {
            return fail("1048", "This phone or mail is used by another member");
        }
        Map<String, String> tel = tel(c.member, tels, c.get("type"), target);
        tels.add(tel);
        return new WalletServer.Answer("1", "Saved", Collections.singletonMap("id", tel.get("id")));
    }

    /** Wrong pay-password checks in a row; at the third the server asks for the safety inspection (1226). */
    private static final String WRONG_FUND = "wrong_fund_checks";

    private static WalletServer.Answer checkoldpwd(WalletServer.Call c) {
        if (c.member == null) {
            return fail("1001", "Please log in");
        }
        boolean fund = "fund_pwd".equals(c.get("type"));
        String stored = fund ? c.member.fundPwd : c.member.pwd;
        if (!stored.isEmpty() && stored.equals(c.get("old_pwd"))) {
            c.member.extra.remove(WRONG_FUND);
            return new WalletServer.Answer("1", "Verified", null);
        }
        if (fund) {
            int wrong = (Integer) c.member.extra.getOrDefault(WRONG_FUND, 0) + 1;
            c.member.extra.put(WRONG_FUND, wrong);
            if (wrong >= 3) {
                return fail("1226", "Too many wrong pay passwords: please verify your identity");
            }
        }
        return fail("0", "Wrong password");
    }

    private static WalletServer.Answer updatepwd(WalletServer server, WalletServer.Call c) {
        boolean fund = "fund_pwd".equals(c.get("type"));
        String newPwd = c.get("new_pwd");
        if (newPwd.isEmpty() || !newPwd.equals(c.get("new_pwd_conform"))) {
            return fail("0", "The two passwords differ");
        }
        WalletServer.Member member = c.member;
        String code = c.get("verify_code");
        String target = c.get("tel");
        if (!c.get("old_pwd").isEmpty()) {
            if (member == null) {
                return fail("1001", "Please log in");
            }
            // the login screens send the old log-in password as typed, the pay screens hashed
            String old = fund ? c.get("old_pwd") : com.norraren.huionenew.utils.Md5Utils.md5(c.get("old_pwd"));
            if (!old.equals(fund ? member.fundPwd : member.pwd)) {
                return fail("0", "Wrong old password");
            }
        } else {
            if (code.isEmpty()) {
                return fail("0", "Please enter the verification code");
            }
            if (target.isEmpty()) {
                // a code sent to a mail: the code names its target
                for (Map.Entry<String, String> sent : server.codes.entrySet()) {
                    if (sent.getValue().equals(code)) {
                        target = sent.getKey();
                    }
                }
            }
            WalletServer.Member owner = owner(server, target);
            if (owner == null || !code.equals(server.codes.get(target)) || (member != null && owner != member)) {
                return fail("0", "Wrong verification code");
            }
            server.codes.remove(target);
            member = owner;
        }
        if (fund) {
            member.fundPwd = newPwd;
            member.fdPwd = "1";
        } else {
            member.pwd = newPwd;
        }
        return new WalletServer.Answer("1", "The password was changed", null);
    }
}
