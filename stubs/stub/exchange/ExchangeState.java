package stub.exchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: everything the server knows, in memory. Users with their
 * passwords, the verification codes it sent (to a phone or mailbox that a test can read through
 * lastCode), logins waiting for their second step, sessions, balances, orders, and the market
 * symbols with prices that move at random on each tick.
 */
public class ExchangeState {
    /** A login or a code waits this long for its next step. */
    public static final long VERIFY_TTL_MS = 10 * 60 * 1000L;

    public final SecureRandom random = new SecureRandom();
    public final Map<String, User> usersByAccount = new HashMap<>();
    public final Map<String, User> usersByUid = new HashMap<>();
    /** Phone number or mail address to the code last sent there. */
    public final Map<String, Code> codes = new HashMap<>();
    /** bw_vhash to the login that waits for its second step. */
    public final Map<String, PendingLogin> pendingLogins = new HashMap<>();
    /** Session token to user. */
    public final Map<String, User> sessions = new HashMap<>();
    public final Map<String, Market> markets = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public long lastUid = 10000;
    public long lastOrderId = 0;

    public static class User {
        public String uid;
        public String email;
        public String mobile;
        public String regionCode = "CN";
        /** The country given at sign-up; binding a phone of another region leaves it. */
        public String regCountry = "CN";
        public String password;
        public String tradePassword;
        /** Second steps this user has turned on: "mobile", "email", "google". */
        public final List<String> verifyStyles = new ArrayList<>();
        /** The code the user's authenticator shows now. */
        public String googleCode;
        /** The authenticator secret handed out for binding, and the code it shows, until bound. */
        public String googleSecret;
        public String googlePendingCode;
        /** Real-name certification: the fields sent, and the state as the app reads it
         *  ("-2" none, "0" in review, "1" certified, "-1" refused). */
        public final Map<String, String> profile = new LinkedHashMap<>();
        public String verifyFlag = "-2";
        /** Coin to its available and frozen amounts. */
        public final Map<String, BigDecimal[]> balances = new LinkedHashMap<>();

        public String account() {
            return email != null ? email : mobile;
        }

        public BigDecimal[] balance(String coin) {
            BigDecimal[] b = balances.get(coin);
            if (b == null) {
                b = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO};
                balances.put(coin, b);
            }
            return b;
        }
    }

    public static class Code {
        public final String code;
        public final long expiresAt;

        public Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public static class PendingLogin {
        public final User user;
        public final long expiresAt;

        public PendingLogin(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    public static class Market {
        public String symbol;
        public String base;
        public String quote;
        /** "spot", "swap" or "options". */
        public String market;
        public String group;
        public int pricePrecision;
        public int volumePrecision;
        public BigDecimal price;
        public BigDecimal open24;
        public BigDecimal high24;
        public BigDecimal low24;
        public BigDecimal volume24 = BigDecimal.ZERO;
        public BigDecimal amount24 = BigDecimal.ZERO;
        public long time;
        public long sn;
    }

    public static class Order {
        public String id;
        public String uid;
        public String symbol;
        /** "buy" or "sell". */
        public String side;
        public BigDecimal price;
        public BigDecimal amount;
        public BigDecimal filled = BigDecimal.ZERO;
        /** "pending", "filled" or "canceled". */
        public String state = "pending";
        public long time;
    }

    public ExchangeState() {
        // spot pairs are named as the app names them (BASE_QUOTE, e.g. its default BTC_USDT)
        addMarket("BTC_USDT", "BTC", "USDT", "spot", "USDT", "43000", 2, 6);
        addMarket("ETH_USDT", "ETH", "USDT", "spot", "USDT", "2300", 2, 5);
        addMarket("LTC_USDT", "LTC", "USDT", "spot", "USDT", "72", 2, 4);
        addMarket("ETH_BTC", "ETH", "BTC", "spot", "BTC", "0.0535", 6, 4);
        addMarket("BTCUSDT_SWAP", "BTC", "USDT", "swap", "USDT", "43010", 1, 0);
        addMarket("ETHUSDT_SWAP", "ETH", "USDT", "swap", "USDT", "2301", 2, 0);
    }

    public synchronized Market addMarket(String symbol, String base, String quote, String market, String group,
                                         String price, int pricePrecision, int volumePrecision) {
        Market m = new Market();
        m.symbol = symbol;
        m.base = base;
        m.quote = quote;
        m.market = market;
        m.group = group;
        m.pricePrecision = pricePrecision;
        m.volumePrecision = volumePrecision;
        m.price = new BigDecimal(price);
        m.open24 = m.price;
        m.high24 = m.price;
        m.low24 = m.price;
        m.time = System.currentTimeMillis();
        markets.put(symbol, m);
        return m;
    }

    /** Moves every price by up to 0.5% either way and adds the trade to the 24 hour figures. */
    public synchronized void tick() {
        for (Market m : markets.values()) {
            double move = (random.nextDouble() - 0.5) * 0.01;
            m.price = m.price.multiply(BigDecimal.valueOf(1 + move)).setScale(m.pricePrecision, RoundingMode.HALF_UP);
            m.high24 = m.high24.max(m.price);
            m.low24 = m.low24.min(m.price);
            BigDecimal volume = BigDecimal.valueOf(random.nextDouble() * 10).setScale(Math.max(m.volumePrecision, 0), RoundingMode.HALF_UP);
            m.volume24 = m.volume24.add(volume);
            m.amount24 = m.amount24.add(volume.multiply(m.price));
            m.time = System.currentTimeMillis();
            m.sn++;
        }
    }

    public synchronized User addUser(String account, String password) {
        if (usersByAccount.containsKey(account)) {
            throw new ApiException(ApiException.ACCOUNT_EXISTS, "The account is already registered");
        }
        User u = new User();
        u.uid = String.valueOf(++lastUid);
        if (account.contains("@")) {
            u.email = account;
        } else {
            u.mobile = account;
        }
        u.password = password;
        u.balance("USDT")[0] = new BigDecimal("10000");
        usersByAccount.put(account, u);
        usersByUid.put(u.uid, u);
        return u;
    }

    public synchronized User findUser(String account) {
        return account == null ? null : usersByAccount.get(account);
    }

    public String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Sends a 6 digit code to a phone or mailbox; the latest one replaces any earlier one. */
    public synchronized String issueCode(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, new Code(code, System.currentTimeMillis() + VERIFY_TTL_MS));
        return code;
    }

    /** The code last sent to a phone or mailbox, as its owner would read it; null when none. */
    public synchronized String lastCode(String target) {
        Code c = codes.get(target);
        return c == null ? null : c.code;
    }

    /** Checks and uses up a code; a wrong or old one is refused. */
    public synchronized void checkCode(String target, String code) {
        Code c = target == null ? null : codes.get(target);
        if (c == null || code == null || !c.code.equals(code) || c.expiresAt < System.currentTimeMillis()) {
            throw new ApiException(ApiException.WRONG_CODE, "Wrong or expired verification code");
        }
        codes.remove(target);
    }

    public synchronized String startLogin(User user) {
        String hash = randomToken();
        pendingLogins.put(hash, new PendingLogin(user, System.currentTimeMillis() + VERIFY_TTL_MS));
        return hash;
    }

    public synchronized PendingLogin pendingLogin(String hash) {
        PendingLogin p = hash == null ? null : pendingLogins.get(hash);
        if (p == null || p.expiresAt < System.currentTimeMillis()) {
            throw new ApiException(ApiException.VERIFY_EXPIRED, "The verification has expired, please log in again");
        }
        return p;
    }

    public synchronized String openSession(User user, String hash) {
        pendingLogins.remove(hash);
        String token = randomToken();
        sessions.put(token, user);
        return token;
    }

    public synchronized User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    public synchronized Market market(String symbol) {
        Market m = symbol == null ? null : markets.get(symbol.toUpperCase());
        if (m == null) {
            throw new ApiException(ApiException.NOT_FOUND, "Unknown symbol: " + symbol);
        }
        return m;
    }
}
