/*
 * Backend stand-in: a small lottery server that answers the paths of app.account.LotteryApi over
 * HTTP on localhost, for tests and manual runs of the app (the real backend can't be had).
 * It keeps everything in memory: users with bearer tokens, balances, tickets priced from the rules
 * data, draws, payouts, deposits, withdrawals, vouchers, customers and promo codes. Reference data
 * comes from stubs/backend/lottery-data.json. HTTP is okhttp's MockWebServer with this Dispatcher.
 * Start: see the README ("Backend stand-in"); point the app at it with -Dbackend.url=<printed url>.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class LotteryBackend extends Dispatcher {

    public static final String DEFAULT_DATA = "stubs/backend/lottery-data.json";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final Duration TOKEN_LIFETIME = Duration.ofDays(30);
    private static final Set<String> AUTHENTICATED_ROOTS = new HashSet<>(java.util.Arrays.asList(
            "logout", "profile", "user", "email", "phone", "password", "sso-token", "promo-code", "play",
            "repurchase", "tickets", "multi-draw", "payments", "withdrawals", "deposits", "customers", "vouchers"));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final String currency;
    private final int perPage;

    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<TicketRec> tickets = new ArrayList<>();
    private final List<DrawRec> draws = new ArrayList<>();
    private final List<Txn> transactions = new ArrayList<>();
    private final List<VoucherRec> vouchers = new ArrayList<>();
    private final List<CustomerRec> customers = new ArrayList<>();
    /** Raffle numbers sold, per rule id (starts with the data's taken_numbers). */
    private final Map<Integer, Set<Integer>> takenNumbers = new LinkedHashMap<>();
    private int nextId = 1000;

    // ----- records -----

    private static class User {
        int id;
        String email, phone, phoneCountry, passwordHash, salt, name, lastName, gender, address,
                address2, city, timezone, postalCode, country, state, resellerToken, ssoToken;
        LocalDate birthday;
        BigDecimal balance = BigDecimal.ZERO;
        int isReseller, printSignature;
        LocalDateTime updatedAt;
        final Map<String, String> promoCodes = new LinkedHashMap<>();
    }

    private static class Session {
        User user;
        LocalDateTime expiresAt;
    }

    private static class TicketRec {
        String token, uuid, group, gameType, status = "pending";
        User owner;
        CustomerRec customer;
        JsonObject lottery;
        LocalDateTime drawDate, createdAt, updatedAt;
        BigDecimal amount, prize = BigDecimal.ZERO;
        int multiplier, numberOfDraws, prints, paidOut;
        List<List<List<Integer>>> lines = new ArrayList<>();
        List<BigDecimal> stakes = new ArrayList<>();
        List<LineResult> results = new ArrayList<>();
    }

    private static class LineResult {
        int id;
        JsonObject tier;
        BigDecimal prize = BigDecimal.ZERO;
    }

    private static class DrawRec {
        int id, lotteryId, drawNo;
        LocalDateTime date;
        List<List<Integer>> numbers;
        String jackpot;
    }

    private static class Txn {
        String token, kind, status = "pending", method;
        User user;
        BigDecimal amount, fee, value;
        LocalDateTime createdAt, confirmedAt;
    }

    private static class VoucherRec {
        int id;
        String code;
        BigDecimal amount;
        User seller, consumer;
        LocalDateTime createdAt, consumedAt;
    }

    private static class CustomerRec {
        int id;
        User reseller;
        String name, lastName, email, phone;
    }

    /** An answer other than 200: the status and the ErrorResponse body (message, error per field). */
    static class ApiError extends RuntimeException {
        final int status;
        final Map<String, List<String>> fields;

        ApiError(int status, String message, Map<String, List<String>> fields) {
            super(message);
            this.status = status;
            this.fields = fields;
        }

        ApiError(int status, String message) {
            this(status, message, new LinkedHashMap<>());
        }
    }

    /** Collects per-field messages; throwIfAny() answers 422 when any were added. */
    private static class Errors {
        final Map<String, List<String>> fields = new LinkedHashMap<>();

        void add(String field, String message) {
            fields.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
        }

        void throwIfAny() {
            if (!fields.isEmpty()) {
                throw new ApiError(422, "The given data was invalid.", fields);
            }
        }
    }

    // ----- start -----

    public LotteryBackend(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        currency = data.get("currency").getAsString();
        perPage = data.get("per_page").getAsInt();
        for (JsonElement e : data.getAsJsonArray("draws")) {
            JsonObject d = e.getAsJsonObject();
            DrawRec draw = new DrawRec();
            draw.id = d.get("id").getAsInt();
            draw.lotteryId = d.get("lottery_id").getAsInt();
            draw.drawNo = d.get("draw_no").getAsInt();
            draw.date = LocalDateTime.parse(d.get("date").getAsString(), DATE_TIME);
            draw.numbers = pools(d.getAsJsonArray("numbers"));
            draw.jackpot = d.get("jackpot").getAsString();
            draws.add(draw);
        }
        for (JsonElement e : data.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            Set<Integer> taken = new HashSet<>();
            if (rule.has("taken_numbers")) {
                for (JsonElement n : rule.getAsJsonArray("taken_numbers")) taken.add(n.getAsInt());
            }
            takenNumbers.put(rule.get("id").getAsInt(), taken);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(str(u, "email"), str(u, "phone"), "ZM", str(u, "password"));
            user.name = str(u, "name");
            user.lastName = str(u, "last_name");
            user.balance = money(u.get("balance").getAsBigDecimal());
            user.isReseller = u.get("is_reseller").getAsInt();
            if (user.isReseller == 1) user.resellerToken = randomHex(16);
        }
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject d = e.getAsJsonObject();
            CustomerRec c = new CustomerRec();
            c.id = nextId++;
            c.reseller = seededUser(str(d, "reseller"));
            c.name = str(d, "name");
            c.lastName = str(d, "last_name");
            c.email = str(d, "email");
            c.phone = str(d, "phone");
            customers.add(c);
        }
        // seeded tickets are settled against the seeded draw of their date on the first request
        for (JsonElement e : data.has("tickets") ? data.getAsJsonArray("tickets") : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            TicketRec t = new TicketRec();
            t.token = str(d, "token");
            t.uuid = str(d, "uuid");
            t.group = t.token;
            t.owner = seededUser(str(d, "owner"));
            t.lottery = findLottery(l -> l.get("slug").getAsString().equals(str(d, "lottery")));
            t.drawDate = LocalDateTime.parse(str(d, "draw_date"), DATE_TIME);
            t.createdAt = LocalDateTime.parse(str(d, "created_at"), DATE_TIME);
            t.updatedAt = t.createdAt;
            t.amount = money(d.get("amount").getAsBigDecimal());
            t.multiplier = 1;
            t.numberOfDraws = 1;
            for (JsonElement line : d.getAsJsonArray("lines")) {
                t.lines.add(pools(line.getAsJsonArray()));
                LineResult r = new LineResult();
                r.id = nextId++;
                t.results.add(r);
            }
            tickets.add(t);
        }
    }

    private User seededUser(String email) {
        for (User u : users) if (email.equals(u.email)) return u;
        throw new IllegalArgumentException("No seeded user " + email);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port); the caller shuts it down. */
    public static MockWebServer start(Path dataFile, int port) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new LotteryBackend(dataFile));
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    /** Arguments: [port (default 8080)] [data file (default stubs/backend/lottery-data.json)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        MockWebServer server = start(dataFile, port);
        System.out.println("Backend stand-in listening on " + server.url("/") + " (use -Dbackend.url=" + server.url("/") + ")");
        Thread.currentThread().join();
    }

    // ----- dispatch -----

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            List<String> seg = new ArrayList<>(url.pathSegments());
            seg.removeIf(String::isEmpty);
            String body = request.getBody().readUtf8();
            settleDrawsDue();
            Object result = route(request.getMethod(), seg, url, request, body);
            if (result instanceof MockResponse) return (MockResponse) result;
            return json(200, result == null ? JsonNull.INSTANCE : (JsonElement) result);
        } catch (ApiError e) {
            JsonObject out = new JsonObject();
            out.addProperty("message", e.getMessage());
            out.add("error", gson.toJsonTree(e.fields));
            return json(e.status, out);
        } catch (RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("message", "Server error: " + e);
            out.add("error", new JsonObject());
            return json(500, out);
        }
    }

    private MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(body));
    }

    private static boolean is(List<String> seg, String... pattern) {
        if (seg.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!"*".equals(pattern[i]) && !pattern[i].equals(seg.get(i))) return false;
        }
        return true;
    }

    private Object route(String method, List<String> s, HttpUrl url, RecordedRequest req, String body) {
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        boolean put = "PUT".equals(method);
        // public paths
        if (post && is(s, "login")) return login(parse(body));
        if (post && is(s, "register")) return register(parse(body));
        if (get && is(s, "countries")) return wrap("countries", data.get("countries"));
        if (get && is(s, "timezones")) return wrap("timezones", data.get("timezones"));
        if (get && is(s, "states", "*")) return states(s.get(1));
        if (get && is(s, "lotteries")) return lotteries(url);
        if (get && is(s, "lotteries", "*", "draws")) return drawsPage(intArg(s.get(1)), url);
        if (get && is(s, "lotteries", "*", "draws", "*")) return drawJson(findDraw(intArg(s.get(1)), intArg(s.get(3))));
        if (get && is(s, "rules", "*")) return rulesJson(findRule(intArg(s.get(1))));
        if (get && is(s, "multi-draw-ticket-packets")) return wrap("values", data.get("multi_draw_ticket_packets"));
        if (get && is(s, "faqs")) return data.get("faqs");
        if (get && is(s, "news")) return newsPage(url);
        if (get && is(s, "news", "*")) return news(intArg(s.get(1)));
        if (get && is(s, "articles", "*")) return article(s.get(1), url.queryParameter("lottery"));
        if (get && is(s, "payments")) return methods("payments");
        if (get && is(s, "withdrawal-payments")) return methods("withdrawal_payments");
        if (get && is(s, "payments", "*", "confirm")) return confirmDeposit(s.get(1));
        if (post && is(s, "calculate-price-and-prize")) return price(parse(body), optionalUser(req));
        if (post && is(s, "promo-code")) return applyPromo(parse(body), optionalUser(req));

        // paths that need the bearer token (others are unknown: 404)
        if (s.isEmpty() || !AUTHENTICATED_ROOTS.contains(s.get(0))) {
            throw new ApiError(404, "Not found: " + method + " /" + String.join("/", s));
        }
        User me = user(req);
        if (post && is(s, "logout")) return logout(req);
        if (get && is(s, "profile")) return profile(me);
        if (put && is(s, "user")) return updateUser(me, parse(body));
        if (put && is(s, "email")) return updateEmail(me, parse(body));
        if (put && is(s, "phone")) return updatePhone(me, parse(body));
        if (put && is(s, "password")) return changePassword(me, req, parse(body));
        if (get && is(s, "sso-token")) return ssoToken(me);
        if (post && is(s, "promo-code", "clear")) return clearPromo(me, parse(body));
        if (post && is(s, "play")) return play(me, parse(body));
        if (post && is(s, "repurchase")) return repurchase(me, parse(body));
        if (get && is(s, "tickets")) return page(mine(me), intQuery(url, "page"), url, t -> ticketJson((TicketRec) t));
        if (get && is(s, "multi-draw", "*")) return multiDraw(me, s.get(1), url);
        if (get && is(s, "tickets", "uuid", "*")) return ticketJson(visibleTicket(me, t -> t.uuid.equals(s.get(2))));
        if (get && is(s, "tickets", "*")) return ticketJson(visibleTicket(me, t -> t.token.equals(s.get(1))));
        if (post && is(s, "tickets", "*", "print")) return print(me, s.get(1));
        if (post && is(s, "tickets", "*", "payout")) return payout(me, s.get(1));
        if (post && is(s, "payments")) return createDeposit(me, parse(body), url);
        if (post && is(s, "withdrawals")) return requestWithdrawal(me, parse(body));
        if (get && is(s, "deposits")) return transactionsPage(me, "deposit", url);
        if (get && is(s, "withdrawals")) return transactionsPage(me, "withdrawal", url);
        if (get && is(s, "deposits", "*")) return txnJson(findTxn(me, "deposit", s.get(1)));
        if (get && is(s, "withdrawals", "*")) return txnJson(findTxn(me, "withdrawal", s.get(1)));
        if (post && is(s, "withdrawals", "*", "cancel")) return cancelWithdrawal(me, s.get(1));
        if (get && is(s, "customers")) return page(reseller(me).customersOf(), intQuery(url, "page"), url, c -> customerJson((CustomerRec) c));
        if (post && is(s, "customers")) return createCustomer(me, parse(body));
        if (get && is(s, "customers", "*")) return customerJson(findCustomer(me, intArg(s.get(1))));
        if (post && is(s, "vouchers")) return purchaseVoucher(me, parse(body));
        if (post && is(s, "vouchers", "use")) return useVoucher(me, parse(body));
        if (get && is(s, "vouchers", "used")) return voucherList(v -> v.consumer == me);
        if (get && is(s, "vouchers", "purchased")) return voucherList(v -> v.seller == me);
        if (get && is(s, "vouchers", "*", "print")) return voucherImage(me, intArg(s.get(1)));
        throw new ApiError(404, "Not found: " + method + " /" + String.join("/", s));
    }

    // ----- helpers: JSON input -----

    private static JsonObject parse(String body) {
        if (body == null || body.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(422, "The body must be a JSON object.");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.trim().isEmpty() ? null : v.trim();
    }

    private static BigDecimal num(JsonObject o, String key, Errors errors, String field) {
        String v = str(o, key);
        if (v == null) return null;
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            errors.add(field, "The " + field.replace('_', ' ') + " must be a number.");
            return null;
        }
    }

    private static int intArg(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Not found.");
        }
    }

    private static int intQuery(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        try {
            return v == null ? 1 : Math.max(1, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static List<List<Integer>> pools(JsonArray a) {
        List<List<Integer>> out = new ArrayList<>();
        for (JsonElement p : a) {
            List<Integer> pool = new ArrayList<>();
            for (JsonElement n : p.getAsJsonArray()) pool.add(n.getAsInt());
            out.add(pool);
        }
        return out;
    }

    // ----- helpers: JSON output -----

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String fmt(LocalDateTime t) {
        return t == null ? null : t.format(DATE_TIME);
    }

    private String withZone(LocalDateTime t) {
        return t == null ? null : t.format(DATE_TIME) + " " + data.get("timezone_label").getAsString();
    }

    private static String iso(LocalDateTime t) {
        // always with seconds ("2026-01-03T18:00:00Z"): ISO_OFFSET_DATE_TIME leaves them out when zero
        return t == null ? null : DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(t.atOffset(ZoneOffset.UTC));
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String amount(BigDecimal v) {
        return money(v).toPlainString();
    }

    private static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Laravel-style page: data, links and meta. */
    private JsonObject page(List<?> all, int page, HttpUrl url, java.util.function.Function<Object, JsonElement> toJson) {
        int from = (page - 1) * perPage;
        int last = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) items.add(toJson.apply(all.get(i)));
        JsonObject links = new JsonObject();
        links.addProperty("first", pageUrl(url, 1));
        links.addProperty("prev", page > 1 ? pageUrl(url, page - 1) : null);
        links.addProperty("last", pageUrl(url, last));
        links.addProperty("next", page < last ? pageUrl(url, page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("from", items.size() == 0 ? null : from + 1);
        meta.addProperty("last_page", last);
        meta.addProperty("path", url.newBuilder().query(null).build().toString());
        meta.addProperty("per_page", perPage);
        meta.addProperty("to", items.size() == 0 ? null : from + items.size());
        meta.addProperty("total", all.size());
        JsonObject out = new JsonObject();
        out.add("data", items);
        out.add("links", links);
        out.add("meta", meta);
        return out;
    }

    private static String pageUrl(HttpUrl url, int page) {
        return url.newBuilder().setQueryParameter("page", String.valueOf(page)).build().toString();
    }

    // ----- users and tokens -----

    private User newUser(String email, String phone, String phoneCountry, String password) {
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.phone = phone;
        u.phoneCountry = phone == null ? null : phoneCountry;
        setPassword(u, password);
        u.updatedAt = now();
        users.add(u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passwordHash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passwordMatches(User u, String password) {
        return password != null && hash(u.salt, password).equals(u.passwordHash);
    }

    private JsonObject issueToken(User u) {
        Session s = new Session();
        s.user = u;
        s.expiresAt = now().plus(TOKEN_LIFETIME);
        String token = randomHex(24);
        sessions.put(token, s);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        t.addProperty("expires_at", fmt(s.expiresAt));
        return t;
    }

    private static String bearer(RecordedRequest req) {
        String h = req.getHeader("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        return h.substring("Bearer ".length()).trim();
    }

    private User optionalUser(RecordedRequest req) {
        String token = bearer(req);
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null || s.expiresAt.isBefore(now())) return null;
        return s.user;
    }

    private User user(RecordedRequest req) {
        User u = optionalUser(req);
        if (u == null) throw new ApiError(401, "Unauthenticated.");
        return u;
    }

    private User findByIdentity(String email, String phone) {
        for (User u : users) {
            if (email != null && email.equalsIgnoreCase(u.email)) return u;
            if (phone != null && phone.equals(u.phone)) return u;
        }
        return null;
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean validPhone(String phone) {
        return phone.matches("\\d{9,12}");
    }

    private JsonObject login(JsonObject in) {
        String email = str(in, "email"), phone = str(in, "phone"), password = str(in, "password");
        Errors errors = new Errors();
        if (email == null && phone == null) errors.add("email", "The email or phone field is required.");
        if (password == null) errors.add("password", "The password field is required.");
        errors.throwIfAny();
        User u = findByIdentity(email, phone);
        if (u == null) {
            errors.add(email != null ? "email" : "phone", "These credentials do not match our records.");
        } else if (!passwordMatches(u, password)) {
            errors.add("password", "These credentials do not match our records.");
        }
        if (!errors.fields.isEmpty()) {
            throw new ApiError(422, "These credentials do not match our records.", errors.fields);
        }
        JsonObject out = new JsonObject();
        out.add("token", issueToken(u));
        out.add("user", profile(u));
        return out;
    }

    private JsonObject register(JsonObject in) {
        String email = str(in, "email"), phone = str(in, "phone"), password = str(in, "password");
        String promo = str(in, "promo_code");
        Errors errors = new Errors();
        if (email == null && phone == null) {
            errors.add("email", "The email field is required when phone is not present.");
        }
        if (email != null && !validEmail(email)) errors.add("email", "The email must be a valid email address.");
        if (phone != null && !validPhone(phone)) errors.add("phone", "The phone format is invalid.");
        if (phone != null && str(in, "phone_country") == null) errors.add("phone_country", "The phone country field is required with phone.");
        if (findByIdentity(email, phone) != null) {
            errors.add(email != null ? "email" : "phone", "The " + (email != null ? "email" : "phone") + " has already been taken.");
        }
        if (password == null || password.length() < 6) errors.add("password", "The password must be at least 6 characters.");
        else if (!password.equals(str(in, "password_confirmation"))) errors.add("password", "The password confirmation does not match.");
        if (promo != null && findPromo(promo, "register") == null) errors.add("promo_code", "The promo code is invalid.");
        errors.throwIfAny();
        User u = newUser(email, phone, str(in, "phone_country"), password);
        if (promo != null) u.promoCodes.put("purchase", promo);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("email", u.email);
        user.addProperty("phone", u.phone);
        return wrap("user", user);
    }

    private JsonObject logout(RecordedRequest req) {
        sessions.remove(bearer(req));
        return wrap("message", gson.toJsonTree("Logged out."));
    }

    private JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("reseller_token", u.resellerToken);
        o.addProperty("balance", amount(u.balance));
        o.addProperty("name", u.name);
        o.addProperty("last_name", u.lastName);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday == null ? null : fmt(u.birthday.atStartOfDay()));
        o.addProperty("address", u.address);
        o.addProperty("address2", u.address2);
        o.addProperty("city", u.city);
        o.addProperty("phone", u.phone);
        o.addProperty("phone_country", u.phoneCountry);
        o.addProperty("timezone", u.timezone);
        o.addProperty("postal_code", u.postalCode);
        o.addProperty("country", u.country);
        o.addProperty("state", u.state == null && u.country != null ? "" : u.state); // the app reads "" as no state
        o.addProperty("is_reseller", u.isReseller);
        o.addProperty("print_signature_input", u.printSignature);
        o.addProperty("is_confirmed", 1);
        o.addProperty("updated_at", fmt(u.updatedAt));
        return o;
    }

    private static boolean listHas(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) return true;
        }
        return false;
    }

    private JsonObject updateUser(User u, JsonObject in) {
        Errors errors = new Errors();
        String name = str(in, "name"), birthday = str(in, "birthday"), gender = str(in, "gender");
        String country = str(in, "country"), timezone = str(in, "timezone"), state = str(in, "state");
        LocalDate birth = null;
        if (name != null && name.length() > 255) errors.add("name", "The name may not be greater than 255 characters.");
        if (birthday != null) {
            try {
                birth = LocalDate.parse(birthday, BIRTHDAY);
                if (birth.isAfter(LocalDate.now(ZoneOffset.UTC).minusYears(18))) errors.add("birthday", "You must be at least 18 years old.");
            } catch (DateTimeParseException e) {
                errors.add("birthday", "The birthday does not match the format dd/mm/yyyy.");
            }
        }
        if (gender != null && !gender.equals("male") && !gender.equals("female")) errors.add("gender", "The selected gender is invalid.");
        if (country != null && !listHas(data.getAsJsonArray("countries"), "code", country)) errors.add("country", "The selected country is invalid.");
        if (timezone != null && !listHas(data.getAsJsonArray("timezones"), "code", timezone)) errors.add("timezone", "The selected timezone is invalid.");
        if (state != null) {
            String c = country != null ? country : u.country;
            JsonObject states = c == null ? null : data.getAsJsonObject("states").getAsJsonObject(c);
            if (states == null || !listHas(states.getAsJsonArray("regions"), "value", state)) errors.add("state", "The selected state is invalid.");
        }
        errors.throwIfAny();
        if (name != null) u.name = name;
        if (str(in, "last_name") != null) u.lastName = str(in, "last_name");
        if (birth != null) u.birthday = birth;
        if (gender != null) u.gender = gender;
        if (str(in, "address") != null) u.address = str(in, "address");
        if (str(in, "address2") != null) u.address2 = str(in, "address2");
        if (str(in, "postal_code") != null) u.postalCode = str(in, "postal_code");
        if (str(in, "city") != null) u.city = str(in, "city");
        if (timezone != null) u.timezone = timezone;
        if (country != null) u.country = country;
        if (state != null) u.state = state;
        u.updatedAt = now();
        return profile(u);
    }

    private void checkCurrentPassword(User u, JsonObject in, Errors errors) {
        if (!passwordMatches(u, str(in, "current_password"))) errors.add("password", "The current password is incorrect.");
    }

    private JsonObject updateEmail(User u, JsonObject in) {
        String email = str(in, "email");
        Errors errors = new Errors();
        checkCurrentPassword(u, in, errors);
        if (email == null || !validEmail(email)) errors.add("email", "The email must be a valid email address.");
        else if (findByIdentity(email, null) != null && findByIdentity(email, null) != u) errors.add("email", "The email has already been taken.");
        errors.throwIfAny();
        u.email = email;
        u.updatedAt = now();
        return new JsonObject();
    }

    private JsonObject updatePhone(User u, JsonObject in) {
        String phone = str(in, "phone");
        Errors errors = new Errors();
        checkCurrentPassword(u, in, errors);
        if (phone == null || !validPhone(phone)) errors.add("phone", "The phone format is invalid.");
        else if (findByIdentity(null, phone) != null && findByIdentity(null, phone) != u) errors.add("phone", "The phone has already been taken.");
        if (str(in, "phone_country") == null) errors.add("phone_country", "The phone country field is required.");
        errors.throwIfAny();
        u.phone = phone;
        u.phoneCountry = str(in, "phone_country");
        u.updatedAt = now();
        return new JsonObject();
    }

    private JsonObject changePassword(User u, RecordedRequest req, JsonObject in) {
        String newPassword = str(in, "new_password");
        Errors errors = new Errors();
        checkCurrentPassword(u, in, errors);
        if (newPassword == null || newPassword.length() < 6) errors.add("new_password", "The new password must be at least 6 characters.");
        errors.throwIfAny();
        setPassword(u, newPassword);
        u.updatedAt = now();
        // the old tokens stop working; the answer carries a fresh one
        sessions.values().removeIf(s -> s.user == u);
        return wrap("token", issueToken(u));
    }

    private JsonObject ssoToken(User u) {
        u.ssoToken = randomHex(16);
        return wrap("token", gson.toJsonTree(u.ssoToken));
    }

    private JsonObject states(String country) {
        JsonObject states = data.getAsJsonObject("states").getAsJsonObject(country);
        if (states == null) throw new ApiError(404, "Unknown country " + country + ".");
        return states;
    }

    // ----- lotteries, rules, draws -----

    private JsonObject findLottery(Predicate<JsonObject> test) {
        for (JsonElement e : data.getAsJsonArray("lotteries")) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject lotteryById(int id) {
        JsonObject l = findLottery(o -> o.get("id").getAsInt() == id);
        if (l == null) throw new ApiError(404, "Lottery not found.");
        return l;
    }

    private JsonObject findRule(int id) {
        for (JsonElement e : data.getAsJsonArray("rules")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(404, "Rules not found.");
    }

    private JsonObject ruleOf(JsonObject lottery) {
        return findRule(lottery.get("lottery_rule_id").getAsInt());
    }

    /** Draw slot k of a lottery: first_draw + k * draw_every_minutes. */
    private static LocalDateTime slot(JsonObject lottery, long k) {
        LocalDateTime first = LocalDateTime.parse(lottery.get("first_draw").getAsString(), DATE_TIME);
        return first.plusMinutes(k * lottery.get("draw_every_minutes").getAsLong());
    }

    /** The first slot still open for sale (its cut-off not yet passed), plus the following ones. */
    private static List<LocalDateTime> upcomingDraws(JsonObject lottery, int count) {
        LocalDateTime first = LocalDateTime.parse(lottery.get("first_draw").getAsString(), DATE_TIME);
        long every = lottery.get("draw_every_minutes").getAsLong();
        LocalDateTime openUntil = now().plusSeconds(lottery.get("cut_off_offset_seconds").getAsLong());
        long k = Math.max(0, Duration.between(first, openUntil).toMinutes() / every);
        while (!slot(lottery, k).isAfter(openUntil)) k++;
        List<LocalDateTime> out = new ArrayList<>();
        for (int i = 0; i < count; i++) out.add(slot(lottery, k + i));
        return out;
    }

    private DrawRec lastDraw(int lotteryId) {
        DrawRec last = null;
        for (DrawRec d : draws) {
            if (d.lotteryId == lotteryId && (last == null || d.date.isAfter(last.date))) last = d;
        }
        return last;
    }

    private JsonArray lotteries(HttpUrl url) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lotteries")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject rule = ruleOf(l);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "slug", "type", "logo", "jackpot", "is_default", "lottery_rule_id",
                    "cut_off_offset_seconds", "max_lines_per_ticket", "min_lines_per_ticket", "max_payout",
                    "multipliers_array", "reseller_system_type", "rule_url", "win_details_hidden"}) {
                o.add(k, l.get(k));
            }
            // the rules page as a full address on this server, as the app opens it in a browser
            o.addProperty("rule_url", url.resolve(l.get("rule_url").getAsString()).toString());
            o.add("numbers_per_line", rule.get("numbers_per_line"));
            DrawRec last = lastDraw(l.get("id").getAsInt());
            JsonObject lastJson = last == null ? null : drawJson(last);
            o.addProperty("last_draw_date", last == null ? null : fmt(last.date));
            o.addProperty("last_draw_date_with_timezone", last == null ? null : withZone(last.date));
            o.add("last_numbers", last == null ? new JsonArray() : gson.toJsonTree(last.numbers));
            o.add("last_prize_total", lastJson == null ? JsonNull.INSTANCE : lastJson.get("prize_total"));
            o.add("last_winners_total", lastJson == null ? JsonNull.INSTANCE : lastJson.get("lines_won_count"));
            o.add("last_lines_won_count", lastJson == null ? JsonNull.INSTANCE : lastJson.get("lines_won_count"));
            o.add("prize_breakdown", lastJson == null ? new JsonArray() : lastJson.get("prize_breakdown"));
            int selectable = Math.max(2, l.get("selectable_draws").getAsInt());
            List<LocalDateTime> next = upcomingDraws(l, selectable);
            o.addProperty("next_draw_date", fmt(next.get(0)));
            o.addProperty("next_draw_date_iso8601", iso(next.get(0)));
            o.addProperty("next_draw_date_with_timezone", withZone(next.get(0)));
            o.addProperty("next_next_draw_date", fmt(next.get(1)));
            o.addProperty("next_next_draw_date_iso8601", iso(next.get(1)));
            JsonArray dates = new JsonArray();
            for (LocalDateTime d : next.subList(0, l.get("selectable_draws").getAsInt())) {
                JsonObject sd = new JsonObject();
                sd.addProperty("dateTimeToDisplay", d.format(DISPLAY));
                sd.addProperty("dateTimeString", fmt(d));
                sd.addProperty("time", d.format(TIME));
                dates.add(sd);
            }
            o.add("selectable_draw_dates", dates);
            out.add(o);
        }
        return out;
    }

    /** The prize one line wins in a tier: fixed (x multiplier) or, for prize_type 1, x the line's stake. */
    private BigDecimal tierPrize(JsonObject lottery, JsonObject tier) {
        if (tier.get("is_jackpot").getAsInt() == 1) return new BigDecimal(lottery.get("jackpot").getAsString());
        return tier.get("prize_float").getAsBigDecimal();
    }

    private JsonObject tierJson(JsonObject lottery, JsonObject tier) {
        JsonObject o = new JsonObject();
        BigDecimal prize = tierPrize(lottery, tier);
        o.add("matches", tier.get("matches"));
        JsonArray multipliers = lottery.getAsJsonArray("multipliers_array");
        JsonArray multiplied = new JsonArray();
        for (JsonElement m : multipliers.size() == 0 ? gson.toJsonTree(Collections.singletonList(1)).getAsJsonArray() : multipliers) {
            JsonObject mp = new JsonObject();
            mp.addProperty("prize", amount(prize.multiply(BigDecimal.valueOf(m.getAsInt()))));
            mp.addProperty("multiplier", m.getAsInt());
            multiplied.add(mp);
        }
        o.add("multiplied_prize", multiplied);
        o.add("multipliers_array", multipliers);
        o.addProperty("prize", amount(prize));
        o.add("prize_type", tier.get("prize_type"));
        o.add("prize_fund_percent", tier.get("prize_fund_percent"));
        o.add("odds", tier.get("odds"));
        o.add("is_jackpot", tier.get("is_jackpot"));
        o.addProperty("prize_float", prize);
        o.addProperty("currency_code", currency);
        o.add("slug", tier.get("slug"));
        o.add("name", tier.get("name"));
        o.add("kindPrizeUrl", JsonNull.INSTANCE);
        return o;
    }

    /** The tiers a ticket plays in: its game type's, or the rule's. */
    private static JsonArray tiersFor(JsonObject rule, String gameType) {
        if (gameType != null) {
            for (JsonElement g : rule.getAsJsonArray("game_types")) {
                if (gameType.equals(str(g.getAsJsonObject(), "slug"))) return g.getAsJsonObject().getAsJsonArray("lottery_rule_tiers");
            }
        }
        return rule.getAsJsonArray("tiers");
    }

    private static JsonArray allTiers(JsonObject rule) {
        JsonArray all = new JsonArray();
        all.addAll(rule.getAsJsonArray("tiers"));
        for (JsonElement g : rule.getAsJsonArray("game_types")) all.addAll(g.getAsJsonObject().getAsJsonArray("lottery_rule_tiers"));
        return all;
    }

    private JsonObject rulesJson(JsonObject rule) {
        JsonObject lottery = lotteryById(rule.get("lottery_id").getAsInt());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "lottery_id", "start", "end", "odds", "counts", "numbers_per_line", "ranges",
                "ticket_price", "ticket_price_net", "ticket_price_gross", "stake_min", "stake_max", "payout_percent"}) {
            o.add(k, rule.get(k));
        }
        JsonArray tiers = new JsonArray();
        for (JsonElement t : rule.getAsJsonArray("tiers")) tiers.add(tierJson(lottery, t.getAsJsonObject()));
        o.add("tiers", tiers);
        JsonArray gameTypes = new JsonArray();
        for (JsonElement g : rule.getAsJsonArray("game_types")) {
            JsonObject gt = g.getAsJsonObject();
            JsonObject go = new JsonObject();
            go.add("name", gt.get("name"));
            go.add("slug", gt.get("slug"));
            go.add("numbers_to_pick", gt.get("numbers_to_pick"));
            JsonArray gtTiers = new JsonArray();
            for (JsonElement t : gt.getAsJsonArray("lottery_rule_tiers")) gtTiers.add(tierJson(lottery, t.getAsJsonObject()));
            go.add("lottery_rule_tiers", gtTiers);
            gameTypes.add(go);
        }
        o.add("game_types", gameTypes);
        Set<Integer> taken = takenNumbers.get(rule.get("id").getAsInt());
        JsonArray free = new JsonArray();
        if (lottery.get("type").getAsString().startsWith("raffle")) {
            JsonArray range = rule.getAsJsonArray("ranges").get(0).getAsJsonArray();
            for (int n = range.get(0).getAsInt(); n <= range.get(1).getAsInt(); n++) {
                if (!taken.contains(n)) free.add(n);
            }
        }
        o.add("free_numbers", free);
        List<Integer> takenSorted = new ArrayList<>(taken);
        Collections.sort(takenSorted);
        o.add("taken_numbers", gson.toJsonTree(takenSorted));
        return o;
    }

    private DrawRec findDraw(int lotteryId, int drawId) {
        lotteryById(lotteryId);
        for (DrawRec d : draws) {
            if (d.lotteryId == lotteryId && d.id == drawId) return d;
        }
        throw new ApiError(404, "Draw not found.");
    }

    private JsonObject drawJson(DrawRec d) {
        JsonObject lottery = lotteryById(d.lotteryId);
        JsonObject rule = ruleOf(lottery);
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("lottery_rule_id", rule.get("id").getAsInt());
        o.addProperty("draw_no", d.drawNo);
        o.addProperty("date", fmt(d.date));
        o.addProperty("date_with_timezone", withZone(d.date));
        o.addProperty("exact_start", fmt(d.date));
        o.addProperty("exact_start_with_timezone", withZone(d.date));
        o.addProperty("exact_end", fmt(d.date.plusMinutes(1)));
        o.addProperty("exact_end_with_timezone", withZone(d.date.plusMinutes(1)));
        o.addProperty("jackpot", d.jackpot);
        o.add("numbers", gson.toJsonTree(d.numbers));
        // the breakdown counts the winning lines of the tickets played in this draw
        JsonArray breakdown = new JsonArray();
        BigDecimal prizeTotal = BigDecimal.ZERO;
        int linesWon = 0;
        for (JsonElement t : allTiers(rule)) {
            JsonObject tier = t.getAsJsonObject();
            int count = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (TicketRec ticket : tickets) {
                if (ticket.lottery != lottery || !ticket.drawDate.equals(d.date)) continue;
                for (LineResult r : ticket.results) {
                    if (r.tier != null && r.tier.get("slug").equals(tier.get("slug"))) {
                        count++;
                        total = total.add(r.prize);
                    }
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("id", d.id * 100 + breakdown.size() + 1);
            b.addProperty("lottery_draw_id", d.id);
            b.addProperty("lines_won_count", count);
            b.addProperty("total", amount(total));
            b.addProperty("per_user", count == 0 ? amount(tierPrize(lottery, tier)) : amount(total.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP)));
            b.add("lottery_rule_tier", tierJson(lottery, tier));
            breakdown.add(b);
            prizeTotal = prizeTotal.add(total);
            linesWon += count;
        }
        o.addProperty("prize_total", amount(prizeTotal));
        o.addProperty("lines_won_count", String.valueOf(linesWon));
        o.add("prize_breakdown", breakdown);
        return o;
    }

    private JsonObject drawsPage(int lotteryId, HttpUrl url) {
        lotteryById(lotteryId);
        int page = intQuery(url, "page");
        int size = perPage;
        try {
            if (url.queryParameter("per_page") != null) size = Math.max(1, Integer.parseInt(url.queryParameter("per_page")));
        } catch (NumberFormatException ignored) {
            // default page size
        }
        List<DrawRec> list = new ArrayList<>();
        for (DrawRec d : draws) if (d.lotteryId == lotteryId) list.add(d);
        list.sort((a, b) -> a.date.compareTo(b.date));
        if ("DESC".equalsIgnoreCase(url.queryParameter("order"))) Collections.reverse(list);
        int from = (page - 1) * size;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) items.add(drawJson(list.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", items);
        o.addProperty("from", items.size() == 0 ? null : from + 1);
        o.addProperty("per_page", String.valueOf(size));
        o.addProperty("to", items.size() == 0 ? null : from + items.size());
        return o;
    }

    /** Draws every slot that has passed and has pending tickets, then settles those tickets. */
    private void settleDrawsDue() {
        LocalDateTime now = now();
        for (TicketRec t : tickets) {
            if (!"pending".equals(t.status) || t.drawDate.isAfter(now)) continue;
            int lotteryId = t.lottery.get("id").getAsInt();
            DrawRec draw = null;
            for (DrawRec d : draws) if (d.lotteryId == lotteryId && d.date.equals(t.drawDate)) draw = d;
            if (draw == null) draw = runDraw(t.lottery, t.drawDate);
            settle(t, draw);
        }
    }

    private DrawRec runDraw(JsonObject lottery, LocalDateTime date) {
        JsonObject rule = ruleOf(lottery);
        DrawRec d = new DrawRec();
        d.id = draws.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        d.lotteryId = lottery.get("id").getAsInt();
        d.drawNo = draws.stream().filter(x -> x.lotteryId == d.lotteryId).mapToInt(x -> x.drawNo).max().orElse(0) + 1;
        d.date = date;
        d.jackpot = lottery.get("jackpot").getAsString();
        d.numbers = new ArrayList<>();
        if (lottery.get("type").getAsString().startsWith("raffle")) {
            // one of the sold numbers wins
            List<Integer> sold = new ArrayList<>(takenNumbers.get(rule.get("id").getAsInt()));
            Collections.sort(sold);
            d.numbers.add(Collections.singletonList(sold.get(random.nextInt(sold.size()))));
        } else {
            JsonArray counts = rule.getAsJsonArray("counts");
            for (int p = 0; p < counts.size(); p++) {
                JsonArray range = rule.getAsJsonArray("ranges").get(p).getAsJsonArray();
                List<Integer> all = new ArrayList<>();
                for (int n = range.get(0).getAsInt(); n <= range.get(1).getAsInt(); n++) all.add(n);
                Collections.shuffle(all, random);
                List<Integer> pool = new ArrayList<>(all.subList(0, counts.get(p).getAsInt()));
                Collections.sort(pool);
                d.numbers.add(pool);
            }
        }
        draws.add(d);
        return d;
    }

    private void settle(TicketRec t, DrawRec draw) {
        JsonObject rule = ruleOf(t.lottery);
        JsonArray tiers = tiersFor(rule, t.gameType);
        t.prize = BigDecimal.ZERO;
        for (int i = 0; i < t.lines.size(); i++) {
            List<List<Integer>> line = t.lines.get(i);
            JsonArray matches = new JsonArray();
            // keno tiers match [numbers played, numbers hit]
            if ("keno".equals(t.lottery.get("type").getAsString())) matches.add(line.get(0).size());
            for (int p = 0; p < line.size(); p++) {
                int hits = 0;
                for (Integer n : line.get(p)) if (p < draw.numbers.size() && draw.numbers.get(p).contains(n)) hits++;
                matches.add(hits);
            }
            LineResult r = t.results.get(i);
            for (JsonElement tier : tiers) {
                if (tier.getAsJsonObject().get("matches").equals(matches)) {
                    r.tier = tier.getAsJsonObject();
                    BigDecimal base = tierPrize(t.lottery, r.tier);
                    r.prize = money(r.tier.get("prize_type").getAsInt() == 1
                            ? base.multiply(lineStake(t, rule, i))
                            : base.multiply(BigDecimal.valueOf(t.multiplier)));
                    t.prize = t.prize.add(r.prize);
                }
            }
        }
        t.status = t.prize.signum() > 0 ? "won" : "nowinnings";
        t.updatedAt = now();
    }

    private static BigDecimal lineStake(TicketRec t, JsonObject rule, int line) {
        if (line < t.stakes.size()) return t.stakes.get(line);
        return rule.get("ticket_price_gross").getAsBigDecimal().multiply(BigDecimal.valueOf(t.multiplier));
    }

    // ----- pricing and playing -----

    private JsonObject findPromo(String code, String useplace) {
        for (JsonElement e : data.getAsJsonArray("promo_codes")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("value").getAsString().equalsIgnoreCase(code) && p.get("useplace").getAsString().equals(useplace)) return p;
        }
        return null;
    }

    /** A price quote: net, gross and tax, the same after the promo code, and the top prize of a line. */
    private static class Quote {
        BigDecimal net, gross, tax, netPromo, grossPromo, taxPromo, prize;
        int draws, multiplier, lines;
        List<BigDecimal> stakes = new ArrayList<>();
    }

    private Quote quote(JsonObject lottery, int lines, JsonObject in, User user, Errors errors) {
        JsonObject rule = ruleOf(lottery);
        Quote q = new Quote();
        q.lines = lines;
        q.multiplier = 1;
        if (str(in, "multiplier") != null) {
            BigDecimal m = num(in, "multiplier", errors, "amount");
            JsonArray allowed = lottery.getAsJsonArray("multipliers_array");
            if (m != null) {
                q.multiplier = m.intValue();
                if (allowed.size() == 0 ? q.multiplier != 1 : !allowed.contains(gson.toJsonTree(q.multiplier))) {
                    errors.add("amount", "The selected multiplier is invalid.");
                }
            }
        }
        q.draws = 1;
        if (str(in, "multiTicketCount") != null) {
            BigDecimal n = num(in, "multiTicketCount", errors, "amount");
            if (n != null) {
                q.draws = n.intValue();
                if (!data.getAsJsonArray("multi_draw_ticket_packets").contains(gson.toJsonTree(q.draws))) {
                    errors.add("amount", "The number of draws is not offered.");
                }
            }
        }
        int min = lottery.get("min_lines_per_ticket").getAsInt(), max = lottery.get("max_lines_per_ticket").getAsInt();
        // the play screens ask a price while nothing is picked yet: no lines cost 0 (buying needs a line, see checkLines)
        if (lines != 0 && (lines < min || lines > max)) errors.add("amount", "A ticket holds " + min + " to " + max + " lines.");
        String gameType = str(in, "gameType");
        if (gameType != null && tiersFor(rule, gameType) == rule.getAsJsonArray("tiers") && rule.getAsJsonArray("game_types").size() > 0) {
            errors.add("amount", "The selected game type is invalid.");
        }
        JsonElement stakes = in.get("stakes");
        if (stakes != null && !stakes.isJsonNull()) {
            // org.json may send the list as its text "[1.0, 2.0]"
            JsonArray list = stakes.isJsonArray() ? stakes.getAsJsonArray() : JsonParser.parseString(stakes.getAsString()).getAsJsonArray();
            BigDecimal stakeMin = rule.get("stake_min").getAsBigDecimal(), stakeMax = rule.get("stake_max").getAsBigDecimal();
            for (JsonElement s : list) {
                BigDecimal stake = s.getAsBigDecimal();
                if (stake.compareTo(stakeMin) < 0 || stake.compareTo(stakeMax) > 0) {
                    errors.add("amount", "A stake must be between " + stakeMin + " and " + stakeMax + ".");
                }
                q.stakes.add(money(stake));
            }
            if (list.size() != lines) errors.add("amount", "Each line needs one stake.");
        }
        errors.throwIfAny();

        BigDecimal priceNet = rule.get("ticket_price_net").getAsBigDecimal();
        BigDecimal priceGross = rule.get("ticket_price_gross").getAsBigDecimal();
        BigDecimal draws = BigDecimal.valueOf(q.draws);
        if (!q.stakes.isEmpty()) {
            BigDecimal stakeSum = q.stakes.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
            q.gross = stakeSum.multiply(draws);
            q.net = q.gross.multiply(priceNet).divide(priceGross, 2, RoundingMode.HALF_UP);
        } else {
            BigDecimal perDraw = BigDecimal.valueOf((long) lines * q.multiplier);
            q.gross = priceGross.multiply(perDraw).multiply(draws);
            q.net = priceNet.multiply(perDraw).multiply(draws);
        }
        q.gross = money(q.gross);
        q.net = money(q.net);
        q.tax = q.gross.subtract(q.net);

        // the promo code of the body, else the one the user attached for purchases
        String code = str(in, "promo_code");
        if (code == null && user != null) code = user.promoCodes.get("purchase");
        q.grossPromo = q.gross;
        if (code != null) {
            JsonObject promo = findPromo(code, "purchase");
            if (promo == null) {
                errors.add("promo_code", "The promo code is invalid.");
            } else if (str(promo, "lottery") != null && !str(promo, "lottery").equals(lottery.get("slug").getAsString())) {
                errors.add("promo_code", "The promo code is not valid for this lottery.");
            } else {
                BigDecimal discount = new BigDecimal(promo.get("discount").getAsString());
                switch (promo.get("bonus").getAsString()) {
                    case "percentage_discount":
                        q.grossPromo = q.gross.multiply(BigDecimal.valueOf(100).subtract(discount)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                        break;
                    case "amount_discount":
                        q.grossPromo = q.gross.subtract(discount).max(BigDecimal.ZERO);
                        break;
                    case "ticket":
                        // that many lines of the first draw free
                        if (lines == 0) break;
                        BigDecimal line = q.gross.divide(BigDecimal.valueOf((long) lines * q.draws), 2, RoundingMode.HALF_UP);
                        q.grossPromo = q.gross.subtract(line.multiply(discount.min(BigDecimal.valueOf(lines)))).max(BigDecimal.ZERO);
                        break;
                    default:
                        break;
                }
            }
            errors.throwIfAny();
        }
        q.grossPromo = money(q.grossPromo);
        q.netPromo = q.gross.signum() == 0 ? q.grossPromo : money(q.grossPromo.multiply(q.net).divide(q.gross, 2, RoundingMode.HALF_UP));
        q.taxPromo = q.grossPromo.subtract(q.netPromo);

        // the top prize of one line
        BigDecimal top = BigDecimal.ZERO;
        BigDecimal maxStake = q.stakes.stream().reduce(BigDecimal.ZERO, BigDecimal::max);
        for (JsonElement t : tiersFor(rule, gameType)) {
            JsonObject tier = t.getAsJsonObject();
            BigDecimal p = tierPrize(lottery, tier);
            p = tier.get("prize_type").getAsInt() == 1
                    ? p.multiply(maxStake.signum() > 0 ? maxStake : priceGross)
                    : p.multiply(BigDecimal.valueOf(q.multiplier));
            top = top.max(p);
        }
        q.prize = money(top.min(new BigDecimal(lottery.get("max_payout").getAsString())));
        return q;
    }

    private JsonObject lotteryBySlug(String slug, Errors errors) {
        JsonObject lottery = slug == null ? null : findLottery(o -> slug.equals(o.get("slug").getAsString()));
        if (lottery == null) {
            errors.add("amount", "The selected lottery is invalid.");
            errors.throwIfAny();
        }
        return lottery;
    }

    private JsonObject price(JsonObject in, User user) {
        Errors errors = new Errors();
        JsonObject lottery = lotteryBySlug(str(in, "lottery"), errors);
        BigDecimal count = num(in, "countLines", errors, "amount");
        if (str(in, "customer_id") != null) {
            if (user == null) throw new ApiError(401, "Unauthenticated.");
            findCustomer(user, intArg(str(in, "customer_id")));
        }
        Quote q = quote(lottery, count == null ? 0 : count.intValue(), in, user, errors);
        JsonObject o = new JsonObject();
        o.addProperty("net", amount(q.net));
        o.addProperty("gross", amount(q.gross));
        o.addProperty("tax", amount(q.tax));
        o.addProperty("net_promo_code", amount(q.netPromo));
        o.addProperty("gross_promo_code", amount(q.grossPromo));
        o.addProperty("tax_promo_code", amount(q.taxPromo));
        o.addProperty("prize", amount(q.prize));
        o.addProperty("gross_float", q.gross.floatValue());
        o.addProperty("gross_promo_code_float", q.grossPromo.floatValue());
        return o;
    }

    /** Checks each line against the rule (pools, counts, ranges, no repeats; raffle numbers unsold). */
    private void checkLines(JsonObject lottery, List<List<List<Integer>>> lines, String gameType, Errors errors) {
        JsonObject rule = ruleOf(lottery);
        JsonArray perPool = rule.getAsJsonArray("numbers_per_line");
        JsonArray ranges = rule.getAsJsonArray("ranges");
        Integer toPick = null;
        for (JsonElement g : rule.getAsJsonArray("game_types")) {
            if (g.getAsJsonObject().get("slug").getAsString().equals(gameType)) toPick = g.getAsJsonObject().get("numbers_to_pick").getAsInt();
        }
        Set<Integer> taken = takenNumbers.get(rule.get("id").getAsInt());
        if (lines.isEmpty()) {
            errors.add("amount", "A ticket holds " + lottery.get("min_lines_per_ticket").getAsInt() + " to " + lottery.get("max_lines_per_ticket").getAsInt() + " lines.");
        }
        Set<Integer> inThisTicket = new HashSet<>();
        boolean raffle = lottery.get("type").getAsString().startsWith("raffle");
        for (List<List<Integer>> line : lines) {
            if (line.size() != perPool.size()) {
                errors.add("amount", "Each line needs " + perPool.size() + " pool(s) of numbers.");
                continue;
            }
            for (int p = 0; p < line.size(); p++) {
                List<Integer> pool = line.get(p);
                int need = toPick != null ? toPick : perPool.get(p).getAsInt();
                int lo = ranges.get(p).getAsJsonArray().get(0).getAsInt(), hi = ranges.get(p).getAsJsonArray().get(1).getAsInt();
                // keno: the player types how many numbers to play, from 1 up to numbers_per_line
                boolean keno = "keno".equals(lottery.get("type").getAsString());
                if (keno ? pool.isEmpty() || pool.size() > need : pool.size() != need) {
                    errors.add("amount", "Pool " + (p + 1) + " needs " + (keno ? "1 to " : "") + need + " number(s).");
                }
                if (new HashSet<>(pool).size() != pool.size()) errors.add("amount", "A number is picked twice.");
                for (Integer n : pool) {
                    if (n < lo || n > hi) errors.add("amount", "Number " + n + " is outside " + lo + "-" + hi + ".");
                    if (raffle && (taken.contains(n) || !inThisTicket.add(n))) errors.add("amount", "Number " + n + " is already sold.");
                }
            }
        }
        if (toPick == null && gameType != null && rule.getAsJsonArray("game_types").size() > 0) errors.add("amount", "The selected game type is invalid.");
        if (toPick == null && gameType == null && rule.getAsJsonArray("game_types").size() > 0) errors.add("amount", "A game type is required.");
        errors.throwIfAny();
    }

    /** Buys the lines for the chosen draw and the following ones, debiting the buyer's balance. */
    private List<TicketRec> buy(User me, JsonObject lottery, List<List<List<Integer>>> lines, JsonObject in) {
        Errors errors = new Errors();
        String gameType = str(in, "gameType");
        checkLines(lottery, lines, gameType, errors);
        CustomerRec customer = str(in, "customer_id") == null ? null : findCustomer(me, intArg(str(in, "customer_id")));
        Quote q = quote(lottery, lines.size(), in, me, errors);
        if (me.balance.compareTo(q.grossPromo) < 0) {
            errors.add("amount", "Your balance is too low for this ticket.");
            throw new ApiError(422, "Insufficient balance.", errors.fields);
        }
        List<LocalDateTime> slots = upcomingDraws(lottery, Math.max(q.draws, lottery.get("selectable_draws").getAsInt()));
        int start = 0;
        String chosen = str(in, "selectableDrawDateTime");
        if (chosen != null) {
            start = -1;
            for (int i = 0; i < slots.size(); i++) if (fmt(slots.get(i)).equals(chosen)) start = i;
            if (start < 0) {
                errors.add("amount", "The selected draw date is not open for sale.");
                errors.throwIfAny();
            }
            slots = upcomingDraws(lottery, start + q.draws);
        }
        me.balance = me.balance.subtract(q.grossPromo);
        if (me.promoCodes.containsKey("purchase") && str(in, "promo_code") == null) me.promoCodes.remove("purchase");
        if (lottery.get("type").getAsString().startsWith("raffle")) {
            Set<Integer> taken = takenNumbers.get(lottery.get("lottery_rule_id").getAsInt());
            for (List<List<Integer>> line : lines) taken.addAll(line.get(0));
        }
        BigDecimal perDraw = q.grossPromo.divide(BigDecimal.valueOf(q.draws), 2, RoundingMode.HALF_UP);
        List<TicketRec> bought = new ArrayList<>();
        for (int d = 0; d < q.draws; d++) {
            TicketRec t = new TicketRec();
            t.token = randomHex(10);
            t.uuid = UUID.randomUUID().toString();
            t.group = bought.isEmpty() ? t.token : bought.get(0).group;
            t.owner = me;
            t.customer = customer;
            t.lottery = lottery;
            t.gameType = gameType;
            t.drawDate = slots.get(start + d);
            t.createdAt = now();
            t.updatedAt = t.createdAt;
            t.amount = perDraw;
            t.multiplier = q.multiplier;
            t.numberOfDraws = q.draws;
            t.lines = lines;
            t.stakes = q.stakes;
            for (int i = 0; i < lines.size(); i++) {
                LineResult r = new LineResult();
                r.id = nextId++;
                t.results.add(r);
            }
            tickets.add(t);
            bought.add(t);
        }
        return bought;
    }

    private JsonObject playResponse(List<TicketRec> bought) {
        JsonObject o = new JsonObject();
        o.add("lines", gson.toJsonTree(bought.get(0).lines));
        o.add("ticket", ticketJson(bought.get(0)));
        return o;
    }

    private JsonObject play(User me, JsonObject in) {
        Errors errors = new Errors();
        JsonObject lottery = lotteryBySlug(str(in, "lottery"), errors);
        JsonElement linesJson = in.get("lines");
        if (linesJson == null || !linesJson.isJsonArray()) {
            errors.add("amount", "The lines field is required.");
            errors.throwIfAny();
        }
        List<List<List<Integer>>> lines = new ArrayList<>();
        try {
            for (JsonElement line : linesJson.getAsJsonArray()) lines.add(pools(line.getAsJsonArray()));
        } catch (RuntimeException e) {
            errors.add("amount", "Each line is a list of pools of numbers.");
            errors.throwIfAny();
        }
        return playResponse(buy(me, lottery, lines, in));
    }

    private JsonObject repurchase(User me, JsonObject in) {
        String token = str(in, "token");
        TicketRec old = null;
        for (TicketRec t : tickets) if (t.owner == me && t.token.equals(token)) old = t;
        if (old == null) throw new ApiError(404, "Ticket not found.");
        JsonObject again = new JsonObject();
        again.addProperty("multiplier", old.multiplier);
        if (old.gameType != null) again.addProperty("gameType", old.gameType);
        if (!old.stakes.isEmpty()) again.add("stakes", gson.toJsonTree(old.stakes));
        if (old.customer != null) again.addProperty("customer_id", old.customer.id);
        return playResponse(buy(me, old.lottery, old.lines, again));
    }

    private List<TicketRec> mine(User me) {
        List<TicketRec> out = new ArrayList<>();
        for (TicketRec t : tickets) if (t.owner == me) out.add(0, t);
        return out;
    }

    private JsonObject multiDraw(User me, String group, HttpUrl url) {
        // the token of any ticket of the purchase names the purchase
        for (TicketRec t : tickets) if (t.owner == me && t.token.equals(group)) group = t.group;
        List<TicketRec> out = new ArrayList<>();
        for (TicketRec t : tickets) if (t.owner == me && t.group.equals(group)) out.add(t);
        if (out.isEmpty()) throw new ApiError(404, "Ticket not found.");
        return page(out, intQuery(url, "page"), url, t -> ticketJson((TicketRec) t));
    }

    /** A ticket its owner, or any reseller (who scans players' tickets), may see. */
    private TicketRec visibleTicket(User me, Predicate<TicketRec> which) {
        for (TicketRec t : tickets) {
            if (which.test(t) && (t.owner == me || me.isReseller == 1)) return t;
        }
        throw new ApiError(404, "Ticket not found.");
    }

    private int maxPrints() {
        return data.get("max_prints_per_ticket").getAsInt();
    }

    private JsonObject ticketJson(TicketRec t) {
        DrawRec draw = null;
        for (DrawRec d : draws) if (d.lotteryId == t.lottery.get("id").getAsInt() && d.date.equals(t.drawDate)) draw = d;
        JsonObject o = new JsonObject();
        o.addProperty("token", t.token);
        o.add("lottery_id", t.lottery.get("id"));
        o.add("lottery_name", t.lottery.get("name"));
        o.add("lottery_type", t.lottery.get("type"));
        // no draw yet: null, as the app reads a ticket without a draw
        o.add("draw", draw == null ? JsonNull.INSTANCE : gson.toJsonTree(draw.numbers));
        o.addProperty("draw_date", fmt(t.drawDate));
        o.addProperty("draw_date_with_timezone", withZone(t.drawDate));
        o.addProperty("amount", amount(t.amount));
        o.addProperty("price_for_customer", amount(t.amount));
        o.addProperty("currency_code", currency);
        o.add("customer", t.customer == null ? JsonNull.INSTANCE : customerJson(t.customer));
        o.addProperty("status", t.status);
        o.addProperty("paid_out", t.paidOut);
        o.addProperty("is_synced", 1);
        o.addProperty("prize", amount(t.prize));
        o.addProperty("created_at", fmt(t.createdAt));
        o.addProperty("created_at_with_timezone", withZone(t.createdAt));
        o.addProperty("updated_at", fmt(t.updatedAt));
        o.addProperty("updated_at_with_timezone", withZone(t.updatedAt));
        o.addProperty("can_buy_again", true);
        o.addProperty("can_be_paid_out", "won".equals(t.status) && t.paidOut == 0);
        o.addProperty("can_be_print", t.prints < maxPrints());
        o.addProperty("official_uuid", t.uuid);
        o.add("jackpot", t.lottery.get("jackpot"));
        JsonArray lines = new JsonArray();
        BigDecimal linePrice = t.amount.divide(BigDecimal.valueOf(t.lines.size()), 2, RoundingMode.HALF_UP);
        for (int i = 0; i < t.lines.size(); i++) {
            LineResult r = t.results.get(i);
            JsonObject l = new JsonObject();
            l.addProperty("id", r.id);
            l.add("numbers", gson.toJsonTree(t.lines.get(i)));
            if (r.tier == null) {
                l.add("lottery_prize", JsonNull.INSTANCE);
            } else {
                JsonObject p = new JsonObject();
                p.addProperty("id", r.id);
                p.addProperty("per_user", amount(r.prize));
                p.addProperty("lines_won_count", 1);
                p.addProperty("total", amount(r.prize));
                p.add("lottery_rule_tier", tierJson(t.lottery, r.tier));
                l.add("lottery_prize", p);
            }
            l.addProperty("status", "pending".equals(t.status) ? "pending" : (r.prize.signum() > 0 ? "won" : "nowinnings"));
            l.addProperty("created_at", fmt(t.createdAt));
            l.addProperty("updated_at", fmt(t.updatedAt));
            // a line bought without a stake plays the single stake (the app reads every stake as a number)
            l.addProperty("stake", i < t.stakes.size() ? amount(t.stakes.get(i)) : "1.00");
            l.addProperty("price", i < t.stakes.size() ? amount(t.stakes.get(i)) : amount(linePrice));
            lines.add(l);
        }
        o.add("lines", lines);
        o.addProperty("number_of_draws", t.numberOfDraws);
        o.addProperty("multiplier", t.multiplier);
        o.addProperty("game_type", t.gameType);
        return o;
    }

    private JsonObject print(User me, String token) {
        TicketRec t = visibleTicket(me, x -> x.token.equals(token));
        if (t.prints >= maxPrints()) throw new ApiError(422, "This ticket was already printed.");
        t.prints++;
        JsonObject o = new JsonObject();
        o.addProperty("message", "Ticket printed.");
        o.addProperty("prints", t.prints);
        return o;
    }

    private JsonObject payout(User me, String token) {
        TicketRec t = visibleTicket(me, x -> x.token.equals(token));
        if (!"won".equals(t.status)) throw new ApiError(422, "Only a winning ticket can be paid out.");
        if (t.paidOut == 1) throw new ApiError(422, "This ticket was already paid out.");
        // the one who pays out (the player, or the agent paying the player) is credited
        t.paidOut = 1;
        t.updatedAt = now();
        me.balance = me.balance.add(t.prize);
        return new JsonObject();
    }

    // ----- money -----

    private JsonArray methods(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove("redirect");
            out.add(m);
        }
        return out;
    }

    private JsonObject findMethod(String key, String slug) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        }
        return null;
    }

    private static BigDecimal fee(JsonObject method, BigDecimal amount) {
        return money(new BigDecimal(method.get("fixed_fee").getAsString())
                .add(amount.multiply(new BigDecimal(method.get("fee_percent").getAsString())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
    }

    private Txn newTxn(User me, String kind, JsonObject method, BigDecimal amount) {
        Txn t = new Txn();
        t.token = randomHex(10);
        t.kind = kind;
        t.user = me;
        t.method = method.get("name").getAsString();
        t.amount = money(amount);
        t.fee = fee(method, amount);
        t.value = t.amount.subtract(t.fee);
        t.createdAt = now();
        transactions.add(t);
        return t;
    }

    private JsonObject checkedMethod(JsonObject in, String key, String slugField, Errors errors) {
        JsonObject method = findMethod(key, str(in, slugField));
        if (method == null) errors.add("payment_slug", "The selected payment method is invalid.");
        BigDecimal amount = num(in, "amount", errors, "amount");
        if (amount == null) errors.add("amount", "The amount field is required.");
        else if (method != null && amount.compareTo(method.get("min_payment").getAsBigDecimal()) < 0) {
            errors.add("amount", "The amount must be at least " + method.get("min_payment").getAsString() + ".");
        }
        if (method != null && method.get("show_phone_field").getAsBoolean()) {
            String phone = str(in, "phone_number");
            if (phone == null || !validPhone(phone)) errors.add("phone_number", "The phone number format is invalid.");
        }
        return method;
    }

    private JsonObject createDeposit(User me, JsonObject in, HttpUrl url) {
        Errors errors = new Errors();
        JsonObject method = checkedMethod(in, "payments", "payment_slug", errors);
        errors.throwIfAny();
        Txn t = newTxn(me, "deposit", method, num(in, "amount", errors, "amount"));
        String redirect = "";
        if (method.has("redirect") && method.get("redirect").getAsBoolean()) {
            // paid on a page: the deposit stays pending until that page is opened
            redirect = url.newBuilder().encodedPath("/payments/" + t.token + "/confirm").query(null).build().toString();
        } else {
            confirm(t);
        }
        return wrap("redirect_url", gson.toJsonTree(redirect));
    }

    private void confirm(Txn t) {
        t.status = "confirmed";
        t.confirmedAt = now();
        t.user.balance = t.user.balance.add(t.value);
    }

    /** The payment page of a redirect method: opening it pays the pending deposit. */
    private MockResponse confirmDeposit(String token) {
        for (Txn t : transactions) {
            if ("deposit".equals(t.kind) && t.token.equals(token)) {
                if ("pending".equals(t.status)) confirm(t);
                return new MockResponse().setHeader("Content-Type", "text/html")
                        .setBody("<html><body>Deposit " + t.token + ": " + t.status + "</body></html>");
            }
        }
        throw new ApiError(404, "Deposit not found.");
    }

    private JsonObject requestWithdrawal(User me, JsonObject in) {
        Errors errors = new Errors();
        JsonObject method = checkedMethod(in, "withdrawal_payments", "withdrawal_slug", errors);
        BigDecimal amount = num(in, "amount", errors, "amount");
        if (amount != null && amount.compareTo(me.balance) > 0) errors.add("amount", "The amount is more than your balance.");
        errors.throwIfAny();
        newTxn(me, "withdrawal", method, amount);
        // held from the balance until paid, or given back on cancel
        me.balance = me.balance.subtract(money(amount));
        return new JsonObject();
    }

    private Txn findTxn(User me, String kind, String token) {
        for (Txn t : transactions) {
            if (t.user == me && t.kind.equals(kind) && t.token.equals(token)) return t;
        }
        throw new ApiError(404, "Transaction not found.");
    }

    private JsonObject transactionsPage(User me, String kind, HttpUrl url) {
        String status = url.queryParameter("status");
        List<Txn> out = new ArrayList<>();
        for (Txn t : transactions) {
            if (t.user == me && t.kind.equals(kind) && (status == null || status.equals(t.status))) out.add(0, t);
        }
        return page(out, intQuery(url, "page"), url, t -> txnJson((Txn) t));
    }

    private JsonObject txnJson(Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("token", t.token);
        o.addProperty("amount", amount(t.amount));
        o.addProperty("status", t.status);
        o.addProperty("date_confirmed", fmt(t.confirmedAt));
        o.addProperty("date_confirmed_with_timezone", t.confirmedAt == null ? "-" : withZone(t.confirmedAt));
        o.addProperty("created_at_with_timezone", withZone(t.createdAt));
        o.addProperty("fee", amount(t.fee));
        o.addProperty("value", amount(t.value));
        o.addProperty("method", t.method);
        return o;
    }

    private JsonObject cancelWithdrawal(User me, String token) {
        Txn t = findTxn(me, "withdrawal", token);
        if (!"pending".equals(t.status)) throw new ApiError(422, "Only a pending withdrawal can be canceled.");
        t.status = "canceled";
        me.balance = me.balance.add(t.amount);
        return wrap("message", gson.toJsonTree("Withdrawal canceled."));
    }

    // ----- customers -----

    /** The reseller's view: a player who is not a reseller gets 422. */
    private ResellerView reseller(User me) {
        if (me.isReseller != 1) throw new ApiError(422, "Only resellers have customers.");
        return new ResellerView(me);
    }

    private class ResellerView {
        final User me;

        ResellerView(User me) {
            this.me = me;
        }

        /** The reseller's customers, newest first. */
        List<CustomerRec> customersOf() {
            List<CustomerRec> out = new ArrayList<>();
            for (CustomerRec c : customers) if (c.reseller == me) out.add(0, c);
            return out;
        }
    }

    private CustomerRec findCustomer(User me, int id) {
        for (CustomerRec c : reseller(me).customersOf()) if (c.id == id) return c;
        throw new ApiError(404, "Customer not found.");
    }

    private JsonObject createCustomer(User me, JsonObject in) {
        reseller(me);
        Errors errors = new Errors();
        String email = str(in, "email"), phone = str(in, "phone"), name = str(in, "name");
        if (name == null) errors.add("name", "The name field is required.");
        if (email == null && phone == null) errors.add("email", "The email field is required when phone is not present.");
        if (email != null && !validEmail(email)) errors.add("email", "The email must be a valid email address.");
        if (phone != null && !validPhone(phone)) errors.add("phone", "The phone format is invalid.");
        for (CustomerRec c : customers) {
            if (email != null && email.equalsIgnoreCase(c.email)) errors.add("email", "The email has already been taken.");
            if (phone != null && phone.equals(c.phone)) errors.add("phone", "The phone has already been taken.");
        }
        errors.throwIfAny();
        CustomerRec c = new CustomerRec();
        c.id = nextId++;
        c.reseller = me;
        c.name = name;
        c.lastName = str(in, "last_name");
        c.email = email;
        c.phone = phone;
        customers.add(c);
        return customerJson(c);
    }

    private static JsonObject customerJson(CustomerRec c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("last_name", c.lastName);
        o.addProperty("email", c.email);
        o.addProperty("phone", c.phone);
        return o;
    }

    // ----- content -----

    private JsonObject newsPage(HttpUrl url) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) all.add(0, newsJson(e.getAsJsonObject()));
        int page = intQuery(url, "page");
        int from = (page - 1) * perPage;
        int last = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", items);
        o.addProperty("first_page_url", pageUrl(url, 1));
        o.addProperty("from", items.size() == 0 ? null : from + 1);
        o.addProperty("next_page_url", page < last ? pageUrl(url, page + 1) : null);
        o.addProperty("path", url.newBuilder().query(null).build().toString());
        o.addProperty("per_page", perPage);
        o.addProperty("prev_page_url", page > 1 ? pageUrl(url, page - 1) : null);
        o.addProperty("to", items.size() == 0 ? null : from + items.size());
        o.add("image_url", JsonNull.INSTANCE);
        o.add("image_thumbnail_url", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject newsJson(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("created_at_with_timezone", withZone(LocalDateTime.parse(n.get("created_at").getAsString(), DATE_TIME)));
        o.addProperty("updated_at_with_timezone", withZone(LocalDateTime.parse(n.get("updated_at").getAsString(), DATE_TIME)));
        return o;
    }

    private JsonObject news(int id) {
        for (JsonElement e : data.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return newsJson(e.getAsJsonObject());
        }
        throw new ApiError(404, "News not found.");
    }

    /** An article by slug; with a lottery, that lottery's version first, else the general one. */
    private JsonObject article(String slug, String lottery) {
        JsonObject general = null, specific = null;
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("slug").getAsString().equals(slug)) continue;
            String forLottery = str(a, "lottery");
            if (forLottery == null) general = a;
            else if (forLottery.equals(lottery)) specific = a;
        }
        JsonObject a = specific != null ? specific : general;
        if (a == null) throw new ApiError(404, "Article not found.");
        JsonObject o = newsJson(a);
        o.remove("lottery");
        return o;
    }

    // ----- promo codes -----

    private JsonObject applyPromo(JsonObject in, User user) {
        String code = str(in, "code"), useplace = str(in, "useplace");
        Errors errors = new Errors();
        if (useplace == null || !(useplace.equals("purchase") || useplace.equals("register"))) errors.add("code", "The use place is invalid.");
        errors.throwIfAny();
        JsonObject promo = code == null ? null : findPromo(code, useplace);
        if (promo == null) errors.add("code", "The promo code is invalid.");
        if (promo != null && useplace.equals("purchase") && user == null) throw new ApiError(401, "Unauthenticated.");
        errors.throwIfAny();
        if (user != null) user.promoCodes.put(useplace, promo.get("value").getAsString());
        JsonObject c = new JsonObject();
        for (String k : new String[]{"value", "bonus", "discount", "lottery"}) c.add(k, promo.get(k));
        return wrap("code", c);
    }

    private JsonElement clearPromo(User me, JsonObject in) {
        String useplace = str(in, "useplace");
        return gson.toJsonTree(useplace != null && me.promoCodes.remove(useplace) != null);
    }

    // ----- vouchers -----

    private JsonObject voucherJson(VoucherRec v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("code", v.code);
        o.addProperty("code_masked", "********" + v.code.substring(v.code.length() - 4));
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", amount(v.amount));
        amount.addProperty("currency", currency);
        o.add("amount", amount);
        o.addProperty("is_consumed", v.consumer != null);
        o.addProperty("consumed_at", fmt(v.consumedAt));
        o.addProperty("consumed_at_with_timezone", withZone(v.consumedAt));
        o.addProperty("created_at", fmt(v.createdAt));
        o.addProperty("created_at_with_timezone", withZone(v.createdAt));
        o.addProperty("can_be_printed", v.consumer == null);
        return o;
    }

    private JsonObject purchaseVoucher(User me, JsonObject in) {
        if (me.isReseller != 1) throw new ApiError(422, "Only resellers sell vouchers.");
        Errors errors = new Errors();
        BigDecimal amount = num(in, "amount", errors, "amount");
        if (amount == null || amount.signum() <= 0) errors.add("amount", "The amount must be greater than 0.");
        else if (amount.compareTo(me.balance) > 0) errors.add("amount", "The amount is more than your balance.");
        errors.throwIfAny();
        VoucherRec v = new VoucherRec();
        v.id = nextId++;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 12; i++) code.append(random.nextInt(10));
        v.code = code.toString();
        v.amount = money(amount);
        v.seller = me;
        v.createdAt = now();
        me.balance = me.balance.subtract(v.amount);
        vouchers.add(v);
        return voucherJson(v);
    }

    private JsonObject useVoucher(User me, JsonObject in) {
        String code = str(in, "code");
        for (VoucherRec v : vouchers) {
            if (v.code.equals(code == null ? null : code.replace("-", "").replace(" ", ""))) {
                if (v.consumer != null) {
                    Errors errors = new Errors();
                    errors.add("code", "This voucher was already used.");
                    errors.throwIfAny();
                }
                v.consumer = me;
                v.consumedAt = now();
                me.balance = me.balance.add(v.amount);
                return voucherJson(v);
            }
        }
        Map<String, List<String>> fields = new LinkedHashMap<>();
        fields.put("code", Collections.singletonList("No voucher has this code."));
        throw new ApiError(404, "Voucher not found.", fields);
    }

    private JsonArray voucherList(Predicate<VoucherRec> which) {
        JsonArray out = new JsonArray();
        for (VoucherRec v : vouchers) if (which.test(v)) out.add(voucherJson(v));
        return out;
    }

    /** The printable voucher: a PNG with the voucher code as a QR code (what a scan reads back). */
    private MockResponse voucherImage(User me, int id) {
        for (VoucherRec v : vouchers) {
            if (v.id == id && v.seller == me) {
                try {
                    BitMatrix matrix = new QRCodeWriter().encode(v.code, BarcodeFormat.QR_CODE, 240, 240);
                    BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
                    for (int x = 0; x < matrix.getWidth(); x++) {
                        for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                    }
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
                } catch (WriterException | IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new ApiError(404, "Voucher not found.");
    }
}
