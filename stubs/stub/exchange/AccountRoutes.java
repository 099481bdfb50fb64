package stub.exchange;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the exchange server stand-in: accounts. Registration with a code sent to the phone or
 * mailbox, login by password and then the second step (the codes of the styles the user turned
 * on, or none), the session, logout, and the account's data.
 */
public class AccountRoutes {
    /** Sessions last a day, as the app is told in expire_in (seconds). */
    public static final long SESSION_SECONDS = 24 * 3600;

    public static void install(final ExchangeServer server) {
        final ExchangeState state = server.state;

        ExchangeServer.Route sendCode = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String target = codeTarget(state, call);
                state.issueCode(target);
                return "";
            }
        };
        server.route("/pub/api/v1/user/code", sendCode);
        server.route("/api/v1/user/code", sendCode);

        server.route("/pub/api/v1/user/check_reg", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                if (state.findUser(call.required("account")) != null) {
                    throw new ApiException(ApiException.ACCOUNT_EXISTS, "The account is already registered");
                }
                return "";
            }
        });

        server.route("/pub/api/v1/user/register", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String email = call.param("email");
                String account = email != null ? email : call.required("mobile");
                String password = call.required("password");
                if (state.findUser(account) != null) {
                    throw new ApiException(ApiException.ACCOUNT_EXISTS, "The account is already registered");
                }
                state.checkCode(account, call.required("code"));
                ExchangeState.User user = state.addUser(account, password);
                if (call.param("region_code") != null) {
                    user.regionCode = call.param("region_code");
                    user.regCountry = user.regionCode;
                }
                return openSession(state, call, user, null);
            }
        });

        server.route("/pub/api/v1/user/login", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = state.findUser(call.required("account"));
                String password = call.required("password");
                if (user == null || !password.equals(user.password)) {
                    throw new ApiException(ApiException.WRONG_PASSWORD, "Wrong account or password");
                }
                JSONObject login = new JSONObject(true);
                login.put("bw_vhash", state.startLogin(user));
                login.put("email", mask(user.email));
                login.put("mobile", mask(user.mobile));
                login.put("mobile_voice", false);
                login.put("verifystyle", new JSONArray(new java.util.ArrayList<Object>(user.verifyStyles)));
                return login;
            }
        });

        server.route("/pub/api/v1/user/check2fa", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String hash = call.required("bw_vhash");
                ExchangeState.PendingLogin pending = state.pendingLogin(hash);
                ExchangeState.User user = pending.user;
                // every second step the user turned on must be passed
                if (user.verifyStyles.contains("mobile")) {
                    state.checkCode(user.mobile, call.param("mobile_code"));
                }
                if (user.verifyStyles.contains("email")) {
                    state.checkCode(user.email, call.param("email_code"));
                }
                if (user.verifyStyles.contains("google")) {
                    String code = call.param("code");
                    if (code == null || !code.equals(user.googleCode)) {
                        throw new ApiException(ApiException.WRONG_CODE, "Wrong Google verification code");
                    }
                }
                return openSession(state, call, user, hash);
            }
        });

        server.route("/api/v1/user/logout", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                state.closeSession(call.token);
                return "";
            }
        });

        ExchangeServer.Route accountInfo = new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                JSONObject data = accountData(user, call.token);
                // auth_page=1 asks for an authenticator secret to bind (while none is bound)
                if ("1".equals(call.param("auth_page")) && user.googleCode == null) {
                    if (user.googleSecret == null) {
                        user.googleSecret = googleSecret(user);
                        user.googlePendingCode = state.issueCode("google:" + user.googleSecret);
                    }
                    JSONObject qr = new JSONObject(true);
                    qr.put("secret", user.googleSecret);
                    qr.put("qr_content", "otpauth://totp/" + user.account() + "?secret=" + user.googleSecret);
                    data.put("qr_code", qr);
                }
                return data;
            }
        };
        server.route("/api/v1/user/is_login", accountInfo);
        server.route("/api/v1/user/info", accountInfo);

        server.route("/api/v1/user/verifypass", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                if (!call.required("password").equals(call.user().password)) {
                    throw new ApiException(11050201, "Wrong password");
                }
                return "";
            }
        });

        // retrieving the login password: the account first, then its codes and the new password
        server.route("/pub/api/v1/user/check_account", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = state.findUser(call.required("account"));
                if (user == null) {
                    throw new ApiException(ApiException.NO_ACCOUNT, "The account is not registered");
                }
                JSONObject authType = new JSONObject(true);
                authType.put("email", user.email != null);
                authType.put("google", user.googleCode != null);
                authType.put("mobile", user.mobile != null);
                JSONObject step1 = new JSONObject(true);
                step1.put("account", user.account());
                step1.put("auth_type", authType);
                step1.put("bw_ubash", state.startLogin(user));
                return step1;
            }
        });

        server.route("/pub/api/v1/user/seekpwd", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                String hash = call.required("bw_ubash");
                ExchangeState.User user = state.pendingLogin(hash).user;
                String password = call.required("password");
                checkFactors(state, user, call);
                user.password = password;
                state.pendingLogins.remove(hash);
                return allPassed("mobile", "email", "google", "password");
            }
        });

        server.route("/api/v1/user/chang_login_pwd", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String newPassword = call.required("new_pwd");
                if (!call.required("last_pwd").equals(user.password)) {
                    throw new ApiException(ApiException.WRONG_PASSWORD, "Wrong password");
                }
                checkFactors(state, user, call);
                user.password = newPassword;
                return allPassed("mobile", "email", "google", "last_pwd", "new_pwd");
            }
        });

        // the fund (trade) password: set once, then changed with the old one or reset with codes
        server.route("/api/v1/user/set_trade_pwd", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String tradePassword = call.required("trade_pwd");
                if (user.tradePassword != null) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "The fund password is already set");
                }
                checkFactors(state, user, call);
                user.tradePassword = tradePassword;
                return allPassed("mobile", "email", "google", "trade_pwd", "new_trade_pwd");
            }
        });

        server.route("/api/v1/user/chg_trade_pwd", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String newPassword = call.required("new_trade_pwd");
                if (user.tradePassword == null || !user.tradePassword.equals(call.required("trade_pwd"))) {
                    throw new ApiException(ApiException.WRONG_PASSWORD, "Wrong fund password");
                }
                checkFactors(state, user, call);
                user.tradePassword = newPassword;
                return allPassed("mobile", "email", "google", "trade_pwd", "new_trade_pwd");
            }
        });

        server.route("/api/v1/user/forget_trade_pwd", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                String newPassword = call.required("new_trade_pwd");
                checkFactors(state, user, call);
                user.tradePassword = newPassword;
                return allPassed("mobile", "email", "google", "trade_pwd", "new_trade_pwd");
            }
        });

        // binding a phone or mailbox: "codes" is a JSON list of {auth_type, code, auth_value, region_code}
        server.route("/api/v1/user/check_auth_bind", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                JSONArray codes = JSONArray.parseArray(call.required("codes"));
                String newMobile = null;
                String newEmail = null;
                boolean bindGoogle = false;
                // the authenticator's codes first: a wrong one must not use up the sent codes
                for (int pass = 0; pass < 2; pass++)
                for (int i = 0; i < codes.size(); i++) {
                    JSONObject c = codes.getJSONObject(i);
                    String type = c.getString("auth_type");
                    String value = c.getString("auth_value");
                    if ("google".equals(type) != (pass == 0)) {
                        continue;
                    }
                    if ("google".equals(type)) {
                        // binding: the code of the secret just handed out; otherwise the bound one's
                        boolean binding = value != null && value.equals(user.googleSecret);
                        String expected = binding ? user.googlePendingCode : user.googleCode;
                        if (expected == null || !expected.equals(c.getString("code"))) {
                            throw new ApiException(ApiException.WRONG_CODE, "Wrong Google verification code");
                        }
                        bindGoogle = bindGoogle || binding;
                        continue;
                    }
                    String target = value != null ? value : ("email".equals(type) ? user.email : user.mobile);
                    state.checkCode(target, c.getString("code"));
                    if ("mobile".equals(type) && value != null && !value.equals(user.mobile)) {
                        newMobile = value;
                        if (c.getString("region_code") != null) {
                            user.regionCode = c.getString("region_code");
                        }
                    } else if ("email".equals(type) && value != null && !value.equals(user.email)) {
                        newEmail = value;
                    }
                }
                if (newMobile != null) {
                    state.usersByAccount.remove(user.mobile);
                    user.mobile = newMobile;
                    state.usersByAccount.put(newMobile, user);
                }
                if (newEmail != null) {
                    state.usersByAccount.remove(user.email);
                    user.email = newEmail;
                    state.usersByAccount.put(newEmail, user);
                }
                if (bindGoogle) {
                    user.googleCode = user.googlePendingCode;
                    if (!user.verifyStyles.contains("google")) {
                        user.verifyStyles.add("google");
                    }
                    user.googleSecret = null;
                    user.googlePendingCode = null;
                }
                return allPassed("mobile", "email", "google");
            }
        });

        server.route("/pub/api/v1/common/index/weixin", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONObject weixin = new JSONObject(true);
                weixin.put("weixin", "exchange_service");
                weixin.put("qrcode", "https://weixin.qq.com/r/exchange_service");
                weixin.put("email", "support@exchange.example");
                weixin.put("tg_cn", "https://t.me/exchange_cn");
                weixin.put("tg_en", "https://t.me/exchange_en");
                return weixin;
            }
        });

        // real-name certification: photos are uploaded one by one, then the profile goes in for review
        server.route("/api/v1/user/upload", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                // The uploaded bytes are not kept. The body is only checked for a part named
                // picfile, and the answer is a fresh random file name under /pub/upload/, not the
                // address of a stored picture.
                if (call.body == null || !call.body.contains("name=\"picfile\"")) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "missing parameter: picfile");
                }
                JSONObject data = new JSONObject(true);
                data.put("url", server.baseUrl() + "/pub/upload/" + java.util.UUID.randomUUID() + ".jpg");
                return data;
            }
        });

        server.route("/api/v1/user/set_user_profile", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                if ("0".equals(user.verifyFlag) || "1".equals(user.verifyFlag)) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "The certification is already submitted");
                }
                for (String field : new String[]{"idcard_type", "region_code", "idcard", "realname", "pic1", "pic2"}) {
                    user.profile.put(field, call.required(field));
                }
                user.profile.put("pic3", call.param("pic3"));
                user.verifyFlag = "0";
                return "";
            }
        });

        server.route("/api/v1/user/get_user_profile", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                ExchangeState.User user = call.user();
                JSONObject data = new JSONObject(true);
                data.put("verifyflag", user.verifyFlag);
                data.put("realname", user.profile.get("realname"));
                data.put("idcard", user.profile.get("idcard"));
                data.put("region_code", user.profile.get("region_code"));
                data.put("country", user.profile.get("region_code"));
                return data;
            }
        });

        server.route("/pub/api/v1/user/get_country_list", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONArray list = new JSONArray();
                list.add(country("86", "CN", "中国", "China", "中國"));
                list.add(country("852", "HK", "中国香港", "Hong Kong", "中國香港"));
                list.add(country("1", "US", "美国", "United States", "美國"));
                list.add(country("65", "SG", "新加坡", "Singapore", "新加坡"));
                return list;
            }
        });

        server.route("/pub/api/v1/user/get_country", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                return country("86", "CN", "中国", "China", "中國");
            }
        });
    }

    /**
     * The second steps of a sensitive change: each code the form carries is checked against the
     * phone, mailbox or authenticator it belongs to, and at least one bound way must be passed.
     */
    public static void checkFactors(ExchangeState state, ExchangeState.User user, ApiCall call) {
        boolean passed = false;
        if (call.param("mobile_code") != null || (user.verifyStyles.contains("mobile") && user.mobile != null)) {
            state.checkCode(user.mobile, call.param("mobile_code"));
            passed = true;
        }
        if (call.param("email_code") != null || (user.verifyStyles.contains("email") && user.email != null)) {
            state.checkCode(user.email, call.param("email_code"));
            passed = true;
        }
        if (call.param("google_code") != null || user.verifyStyles.contains("google")) {
            String code = call.param("google_code");
            if (code == null || !code.equals(user.googleCode)) {
                throw new ApiException(ApiException.WRONG_CODE, "Wrong Google verification code");
            }
            passed = true;
        }
        if (!passed) {
            throw new ApiException(ApiException.WRONG_CODE, "Wrong or expired verification code");
        }
    }

    /** The per-field check result of the password forms, every field passed. */
    public static JSONObject allPassed(String... fields) {
        JSONObject result = new JSONObject(true);
        for (String f : fields) {
            result.put(f, true);
        }
        return result;
    }

    /** Where a code goes: the address given, else the phone or mailbox of the login or user asking. */
    public static String codeTarget(ExchangeState state, ApiCall call) {
        String email = call.param("email");
        String mobile = call.param("mobile");
        if (email != null) {
            return email;
        }
        if (mobile != null) {
            return mobile;
        }
        ExchangeState.User user = call.user;
        String hash = call.param("bw_vhash");
        if (hash != null) {
            user = state.pendingLogin(hash).user;
        }
        if (user == null) {
            throw new ApiException(ApiException.BAD_PARAMETER, "missing parameter: mobile or email");
        }
        String authType = call.param("auth_type");
        String target = authType != null && authType.contains("email") ? user.email : user.mobile;
        if (target == null) {
            target = user.account();
        }
        return target;
    }

    public static Object openSession(ExchangeState state, ApiCall call, ExchangeState.User user, String hash) {
        String token = state.openSession(user, hash);
        call.setCookies.put("token", token);
        return accountData(user, token);
    }

    public static JSONObject accountData(ExchangeState.User user, String token) {
        JSONObject data = new JSONObject(true);
        data.put("id", user.uid);
        data.put("uid", user.uid);
        data.put("reg_account", user.account());
        data.put("email", user.email);
        data.put("mobile", user.mobile);
        data.put("region_code", user.regionCode);
        data.put("reg_country", user.regCountry);
        data.put("access_token", token);
        data.put("expire_in", SESSION_SECONDS);
        data.put("process", 0);
        data.put("roles", new int[0]);
        JSONObject auth = new JSONObject(true);
        auth.put("mobile", user.mobile != null);
        auth.put("email", user.email != null);
        auth.put("google_auth", user.googleCode != null);
        auth.put("trade_pwd", user.tradePassword != null);
        auth.put("identity_verified", "1".equals(user.verifyFlag));
        data.put("auth", auth);
        JSONObject identity = new JSONObject(true);
        identity.put("verifyflag", user.verifyFlag);
        for (String field : new String[]{"realname", "idcard_type", "idcard", "region_code"}) {
            identity.put(field, user.profile.get(field));
        }
        data.put("identity_info", identity);
        JSONObject attrs = new JSONObject(true);
        attrs.put("swap_protocol_enabled", user.profile.getOrDefault("swap_protocol_enabled", "0"));
        data.put("attrs", attrs);
        return data;
    }

    public static JSONObject country(String areaCode, String region, String cn, String en, String hk) {
        JSONObject c = new JSONObject(true);
        c.put("area_code", areaCode);
        c.put("region_code", region);
        c.put("name_cn", cn);
        c.put("name_en", en);
        c.put("name_hk", hk);
        c.put("pinyin", en);
        return c;
    }

    /** A base32 authenticator secret for the user (16 characters). */
    public static String googleSecret(ExchangeState.User user) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.util.Random random = new java.util.Random((user.uid + System.nanoTime()).hashCode());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return builder.toString();
    }

    /** Shows a phone number or address with its middle hidden, as the login answer does. */
    public static String mask(String s) {
        if (s == null || s.length() < 5) {
            return s;
        }
        int at = s.indexOf('@');
        int keep = at > 0 ? Math.min(2, at) : 3;
        int tail = at > 0 ? s.length() - at : 4;
        return s.substring(0, keep) + "****" + s.substring(s.length() - tail);
    }
}
