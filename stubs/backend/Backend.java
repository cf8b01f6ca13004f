// Stand-in for the app's backend server, which can't be had: a small in-memory replacement (JDK HttpServer + Gson).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server, rebuilt small. Every request is a POST to a path like "app/member/login.do" (form or JSON body,
 * token in the header "token"), answered as {"code","message","data"} with code 200 on success. Uploads go to
 * "app/file/upload.do" and are served back under "image-server/". State lives in the public maps below, which
 * tests read and change directly (e.g. orders.get(no).orderStatus = 3, or markPaid(payNo)).
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** The data file: cities, stores, car models, fee rules, dictionaries, tours, banners, seeds, config. */
    public final JsonObject data;
    public final Map<String, Member> members = new LinkedHashMap<>();
    /** The SMS code last sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Long-rental consultations, by rentalCarNo. */
    public final Map<String, Consultation> consultations = new LinkedHashMap<>();
    public final Map<String, Rescue> rescues = new LinkedHashMap<>();
    public final Map<String, Message> messages = new LinkedHashMap<>();
    public final Map<String, Invoice> invoices = new LinkedHashMap<>();
    public final Map<String, Violation> violations = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    /** Payment orders made by getOrderStr / illegalOrder; none is paid until markPaid. */
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Balance changes (recharges, balance payments): the deposit list. */
    public final List<DepositRecord> depositRecords = new ArrayList<>();
    /** Uploaded files by relative path ("upload/1.jpg"). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> dataImages = new HashSet<>();
    final Random random = new Random();
    private int seq;
    private HttpServer server;

    Backend(JsonObject data) {
        this.data = data;
        collectImages(data);
        new Handlers(this).register(routes);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(loadData());
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + b.url());
        Thread.currentThread().join();
    }

    // ---- what tests call -------------------------------------------------------------------

    public synchronized Member memberByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Member m : members.values()) if (phone.equals(m.phone)) return m;
        return null;
    }

    /** The payment provider's confirmation: marks a payment order paid and applies it. */
    public synchronized void markPaid(String payNo) {
        Payment p = payments.get(payNo);
        if (p == null || p.paid) return;
        p.paid = true;
        Member m = members.get(p.memberNo);
        if ("C".equals(p.kind)) {
            m.deposit = round(m.deposit + p.amount);
            record(m, p.amount, "1", "充值");
        } else if ("D".equals(p.kind)) {
            markOrderPaid(p.orderNo);
        } else {
            settleIllegal(p.orderNo, Integer.parseInt(p.paymentMethod));
        }
    }

    /** Marks an order's rent paid (full for rentPayType "0", the down payment for "1"); 待支付 becomes 待取车. */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        o.downPaymentPayStatus = 1;
        if ("0".equals(o.rentPayType)) o.payStatus = 1;
        if (o.orderStatus == 1) o.orderStatus = 2;
        for (Payment p : payments.values()) if ("D".equals(p.kind) && orderNo.equals(p.orderNo)) p.paid = true;
    }

    // ---- state -------------------------------------------------------------------------------

    /** A member; serialised as the app's MemberInfoModel. */
    public static class Member {
        public String memberNo, phone = "", token, openId = "", nickName = "", imgAvatar = "";
        public String realName = "", addrDetail = "", birthday = "", sex = "", levelName = "";
        public int statusExamine, censorStatus, integral, authorizationState = 1;
        public double levelDiscount = 1, deposit;
        public String couponNum = "0";
        public String idCard = "", validDate = "", driverType = "", drivingNo = "", timeDrivinglicence = "";
        public String imgIdcardFront = "", imgIdcardBack = "", imgDrivingOriginals = "", imgDrivingCopies = "";
        public transient String password, freezeNo;
        public transient int openIdType;
    }

    /** A short-rental order; serialised as the app's OrderModel. Status 1 待支付 2 待取车 3 待还车 4 已还车 5 待结算 6 已完成 7 已取消 8 已退款 9 退款中. */
    public static class Order {
        public String orderNo, memberNo, carModelId, modelName, carModelInfo, carPlateNo = "", url, createTime;
        public int orderStatus, payStatus, downPaymentPayStatus, lease, isDoor, isBackDoor, isGeneration, refundStatus;
        public int isComments = 2, isForRenewal = 1, forRenewal, forRenewalStatus = 1, forRenewalDay;
        public double orderAmount, downPayment, discount = 1, forRenewalCost, forRenewalFee, deposit;
        public String rentPayType = "0", depositPayType, returnAmount = "0", forRenewalTime = "";
        public String takeAddress, alsoAddress, takeTime, alsoTime, startParkNo, terminalParkNo, couponId, preAuthNo;
        public double takeLat, takeLon, alsoLat, alsoLon;
        /** Epoch-ms text, set by whoever hands the car over / takes it back (tests); "" until then. */
        public String actualTakeTime = "", actualReturnTime = "";
        public boolean invoiced;
        public String commentScore, commentContent, commentsUrlOne;
        public List<JsonObject> feeList = new ArrayList<>(), forRenewalList = new ArrayList<>();
        public IllegalDto orderIllegalDto = new IllegalDto();
    }

    /** The violation deposit / car deposit of an order (OrderIllegalDtoModel); 1 = paid / returned. */
    public static class IllegalDto {
        public String illegalPayType = "0", illegalDeposit = "0", deposit = "0", carRentalAmount = "0";
        public int illegalPayStatus, depositStatus, illegalDepositStatus, illegalPaymentMethod;
    }

    public static class Coupon {
        public String couponId, memberNo, couponName, standardReduction, startTime, endTime;
        public int couponType, isStandard, couponStatus;
        public double fullAmountReduction;
    }

    /** A traffic violation (IllegalModel); processingStatus "0" 未处理 "1" 处理中 "2" 已处理. */
    public static class Violation {
        public String illegalId, memberNo, carPlateNo, illegalLocation, illegalTime, illegalFines, pointsDeduction;
        public String processingStatus = "0", illegalDetail;
    }

    public static class Message {
        public String messageId, memberNo, title, content, pushTime, memo;
        public int readStatus;
    }

    /** A rescue (RescueCarOrderModel); rescueApplyStatus 1 申请中 2 救援中 3 已完成, rescueStatus 1 未接单 2 已出发 3 已到达. */
    public static class Rescue {
        public String rescueNo, memberNo, carAddress, carPlateNo, modelName, lon, lat, startTime, endTime = "";
        public String rescueFaultName, rescueUrl, rescueHead, rescueHeadPhone, userName, userPhone;
        public int rescueApplyStatus = 1, rescueStatus = 1, commentStatus = 1;
        public JsonObject rpbe;
        public String content, commentsUrlOne, serviceAttitude, rescueAttitude, faultAttitude;
    }

    /** A long-rental consultation (LongOrderModel); processingState 1 待处理 2 处理中 3 已处理. */
    public static class Consultation {
        public String rentalCarNo, memberNo, cityId, cityName, estimatedDate, endTime, intentionLease;
        public String modelId, modelName, rentalCarType, contacts, contactsPhone, companyName, createTime;
        public int processingState = 1;
    }

    public static class Invoice {
        public String invoiceNo, memberNo, orderNo, createTime;
        public double amount;
        public JsonObject details;
    }

    /** kind "D" order rent, "C" recharge, "I" violation or violation deposit (orderNo = illegalId or orderNo). */
    public static class Payment {
        public String payNo, kind, memberNo, orderNo, paymentMethod, createTime;
        public double amount;
        public boolean paid;
    }

    /** type "1" recharge, "2" payment from the balance. */
    public static class DepositRecord {
        public String recordNo, memberNo, type, remark, createTime;
        public double amount, balance;
    }

    // ---- helpers shared with Handlers ------------------------------------------------------

    interface Route {
        Ans run(Req r);
    }

    record Ans(int code, String message, Object data) {
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    /** One request: its fields (form or JSON) and the member its token names, if any. */
    static final class Req {
        final JsonObject p;
        final Member member;

        Req(JsonObject p, Member member) {
            this.p = p;
            this.member = member;
        }

        /** The field as text; a missing value, "" and "null" are all null. */
        String s(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return null;
            return blank(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }

        int i(String k, int def) {
            return (int) d(k, def);
        }

        double d(String k, double def) {
            try {
                return s(k) == null ? def : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static String blank(String v) {
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    synchronized String id(String prefix) {
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String s) {
        try {
            return s == null ? null : LocalDateTime.parse(s.trim(), TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    JsonObject config() {
        return data.getAsJsonObject("config");
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** Makes a member (as a first login does); one with a phone gets the new-member coupons, messages and violations. */
    public synchronized Member newMember(String phone) {
        Member m = new Member();
        m.memberNo = id("M");
        m.levelName = config().get("levelName").getAsString();
        m.levelDiscount = config().get("levelDiscount").getAsDouble();
        members.put(m.memberNo, m);
        if (phone != null && !phone.isEmpty()) givePhone(m, phone);
        return m;
    }

    void givePhone(Member m, String phone) {
        m.phone = phone;
        for (JsonObject c : list("newMemberCoupons")) {
            Coupon k = GSON.fromJson(c, Coupon.class);
            k.couponId = id("C");
            k.memberNo = m.memberNo;
            k.startTime = now();
            k.endTime = LocalDateTime.now().plusDays(c.get("validDays").getAsInt()).format(TIME);
            coupons.put(k.couponId, k);
        }
        for (JsonObject j : list("newMemberMessages")) {
            Message msg = GSON.fromJson(j, Message.class);
            msg.messageId = id("N");
            msg.memberNo = m.memberNo;
            msg.pushTime = now();
            msg.memo = url() + "message/" + msg.messageId + ".html";
            messages.put(msg.messageId, msg);
        }
        for (JsonObject j : list("newMemberViolations")) {
            Violation v = GSON.fromJson(j, Violation.class);
            v.illegalId = id("W");
            v.memberNo = m.memberNo;
            violations.put(v.illegalId, v);
        }
    }

    /** Issues a fresh token (as login does); the member's earlier one stops working (code 10086). */
    public synchronized String newToken(Member m) {
        if (m.token != null) tokens.remove(m.token);
        m.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(m.token, m);
        return m.token;
    }

    void record(Member m, double amount, String type, String remark) {
        DepositRecord r = new DepositRecord();
        r.recordNo = id("R");
        r.memberNo = m.memberNo;
        r.amount = amount;
        r.type = type;
        r.remark = remark;
        r.balance = m.deposit;
        r.createTime = now();
        depositRecords.add(r);
    }

    /** A violation (by illegalId) or an order's violation deposit (by orderNo) is paid. */
    void settleIllegal(String no, int method) {
        Violation v = violations.get(no);
        if (v != null) {
            v.processingStatus = "2";
        } else {
            orders.get(no).orderIllegalDto.illegalPayStatus = 1;
            orders.get(no).orderIllegalDto.illegalPaymentMethod = method;
        }
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Ans ans;
            synchronized (this) {
                ans = answer(ex, path, body);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(ans).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Ans answer(HttpExchange ex, String path, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject p = new JsonObject();
        if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) p = e.getAsJsonObject();
        } else if (!type.contains("multipart")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Req r = new Req(p, null);
        String token = blank(ex.getRequestHeaders().getFirst("token"));
        if (token == null) token = r.s("token");
        Member m = token == null ? null : tokens.get(token);
        if (token != null && m == null) return new Ans(10086, "登录已失效，请重新登录", null);
        try {
            if (path.equals("app/file/upload.do")) return upload(type, body);
            Route route = routes.get(path);
            if (route == null) return new Ans(404, "没有这个接口: " + path, null);
            return route.run(new Req(p, m));
        } catch (Fail f) {
            return new Ans(f.code, f.getMessage(), null);
        }
    }

    /** Multipart upload: keeps the part named "file" and answers its relative path. */
    private Ans upload(String type, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) throw new Fail(1, "请上传文件");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (Pattern.compile("(^|[;\\s])name=\"file\"").matcher(head).find()) {
                Matcher fm = Pattern.compile("filename=\"[^\"]*\\.([A-Za-z0-9]{1,5})\"").matcher(head);
                String rel = "upload/" + (uploads.size() + 1) + "." + (fm.find() ? fm.group(1).toLowerCase() : "jpg");
                uploads.put(rel, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                return new Ans(200, "上传成功", rel);
            }
            pos = next;
        }
        throw new Fail(1, "请上传文件");
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String type = "image/png";
        synchronized (this) {
            if (path.startsWith("image-server/")) {
                String rel = path.substring("image-server/".length());
                bytes = uploads.get(rel);
                if (bytes != null) type = rel.endsWith(".png") ? "image/png" : "image/jpeg";
                else if (dataImages.contains(rel)) bytes = png(rel);
            } else if (path.startsWith("message/") && path.endsWith(".html")) {
                Message m = messages.get(path.substring(8, path.length() - 5));
                if (m != null) {
                    type = "text/html; charset=utf-8";
                    bytes = ("<html><body><h3>" + m.title + "</h3><p>" + m.pushTime + "</p><p>" + m.content
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.startsWith("tour/") && path.endsWith(".html")) {
                for (JsonObject t : list("tours")) {
                    if (path.equals("tour/" + t.get("tourismNo").getAsString() + ".html")) {
                        type = "text/html; charset=utf-8";
                        bytes = ("<html><body><h3>" + t.get("title").getAsString() + "</h3><p>" + t.get("content").getAsString()
                                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    /** A small plain picture standing in for an image the data file names. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() | 0x404040));
        g.fillRect(0, 0, 96, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collectImages(en.getValue());
        else if (e.isJsonArray()) for (JsonElement x : (JsonArray) e) collectImages(x);
        else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w/.-]+\\.(png|jpg)")) dataImages.add(e.getAsString());
    }

    /** data.json: from -Dbackend.data, the class path (backend/data.json) or stubs/backend/data.json under the working dir. */
    static JsonObject loadData() throws IOException {
        String prop = System.getProperty("backend.data");
        if (prop != null) return JsonParser.parseString(Files.readString(Paths.get(prop))).getAsJsonObject();
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return JsonParser.parseString(Files.readString(Paths.get("stubs", "backend", "data.json"))).getAsJsonObject();
    }
}
