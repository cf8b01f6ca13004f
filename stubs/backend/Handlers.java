// Stand-in for the app's backend server, which can't be had: the work behind each app/...do path.
package backend;

import backend.Backend.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static backend.Backend.GSON;
import static backend.Backend.TIME;
import static backend.Backend.now;
import static backend.Backend.round;
import static backend.Backend.time;

/**
 * One method per path. Form fields are named as the app's presenters (persenter/impl) send them; answers carry the
 * field names of the app's models.
 */
final class Handlers {
    private final Backend b;

    Handlers(Backend b) {
        this.b = b;
    }

    void register(Map<String, Route> r) {
        r.put("app/member/sendVerificationCode.do", this::sendVerificationCode);
        r.put("app/member/login.do", this::login);
        r.put("app/member/updatePass.do", this::updatePass);
        r.put("app/member/authorizationLogin.do", q -> ok(sign("app_id=stand-in&apiname=com.alipay.account.auth"
                + "&auth_type=AUTHACCOUNT&target_id=" + UUID.randomUUID().toString().replace("-", ""))));
        r.put("app/member/memberInfo.do", q -> ok(fresh(me(q))));
        r.put("app/member/personalPro.do", this::personalPro);
        r.put("app/member/checkCard.do", this::checkCard);
        r.put("app/member/checkDrivingLicence.do", this::checkDrivingLicence);
        r.put("app/member/updateMemberBasic.do", this::updateMemberBasic);
        r.put("app/member/queryMemberCarIllegalData.do", q -> page(mine(b.violations.values(), me(q)), q));
        r.put("app/member/getMemberDepositList.do", q -> page(newestFirst(mine(b.depositRecords, me(q))), q));
        r.put("app/appConfig/initAppConfig.do", this::initAppConfig);
        r.put("app/home/getHomeAdvertData.do", q -> ok(b.list("banners")));
        r.put("app/home/getCity.do", this::getCity);
        r.put("app/home/getHomeCarModelData.do", q -> ok(cars(q, null)));
        r.put("app/home/NewProjectVersion.do", q -> ok(b.config().get("version")));
        r.put("app/carInfo/getDifferentCity.do", this::getDifferentCity);
        r.put("app/carInfo/getSelectCarModelData.do", this::getSelectCarModelData);
        r.put("app/carInfo/querySelectCarListData.do", q -> page(cars(q, q.s("operLabel")), q));
        r.put("app/carInfo/setRentalCarOrder.do", this::setRentalCarOrder);
        r.put("app/carInfo/getLongPurposeList.do", this::getLongPurposeList);
        r.put("app/store/getStoreData.do", this::getStoreData);
        r.put("app/store/getStoreDataNew.do", this::getStoreDataNew);
        r.put("app/orderday/confirmOrder.do", this::confirmOrder);
        r.put("app/orderday/list.do", this::orderList);
        r.put("app/orderday/orderDayDetail.do", q -> ok(order(q, q.s("orderNo"))));
        r.put("app/orderday/cancelOrderDaypPrompt.do", this::cancelPrompt);
        r.put("app/orderday/cancelOrderDay.do", this::cancelOrderDay);
        r.put("app/orderday/forRenewal.do", this::forRenewal);
        r.put("app/orderday/comments.do", this::comments);
        r.put("app/orderday/memberCouponList.do", this::couponList);
        r.put("app/pay/getOrderStr.do", this::getOrderStr);
        r.put("app/pay/illegalOrder.do", this::illegalOrder);
        r.put("app/pay/fundAuthOrderAppFreeze.do", this::freeze);
        r.put("app/pay/fundAuthOrderUnFreeze.do", this::unfreeze);
        r.put("app/rescue/getOngiongOrder.do", this::rentedCars);
        r.put("app/rescue/addRescue.do", this::addRescue);
        r.put("app/rescue/getRescueList.do", this::rescueList);
        r.put("app/rescue/getOngoingRescue.do", q -> ok(rescue(q)));
        r.put("app/rescue/rescueComments.do", this::rescueComments);
        r.put("app/message/getMessageList.do", q -> page(newestFirst(mine(b.messages.values(), me(q))), q));
        r.put("app/message/details.do", this::messageDetails);
        r.put("app/message/unreadCount.do", this::unreadCount);
        r.put("app/invoice/mobileList.do", q -> page(invoiceRows(me(q)), q));
        r.put("app/invoice/applyInvoice.do", this::applyInvoice);
        r.put("app/tour/queryTourList.do", this::queryTourList);
        r.put("app/tour/getTourDetails.do", this::getTourDetails);
    }

    // ---- member ------------------------------------------------------------------------------

    private Ans sendVerificationCode(Req r) {
        String phone = phone(r);
        String code = String.format("%06d", b.random.nextInt(1_000_000));
        b.smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    /** type 0 SMS code, 3 password, 1 WeChat / 2 Alipay (code = openId; with phone + veCode it binds the phone). */
    private Ans login(Req r) {
        int type = r.i("type", 0);
        String code = r.s("code");
        Member m;
        if (type == 3) {
            String psw = r.s("psw") != null ? r.s("psw") : r.s("veCode");
            m = b.memberByPhone(r.s("phone"));
            if (m == null || m.password == null || !m.password.equals(psw)) throw fail(1, "手机号或密码错误");
        } else if (type == 1 || type == 2) {
            if (code == null) throw fail(1, "授权失败，请重试");
            Member bound = null;
            for (Member x : b.members.values()) if (x.openIdType == type && code.equals(x.openId)) bound = x;
            if (r.s("phone") == null) {
                m = bound != null ? bound : b.newMember(null);
            } else {
                String phone = checkCode(r);
                m = b.memberByPhone(phone);
                if (m == null && bound != null && bound.phone.isEmpty()) {
                    m = bound;
                    b.givePhone(m, phone);
                } else if (m == null) {
                    m = b.newMember(phone);
                } else if (bound != null && bound != m && bound.phone.isEmpty()) {
                    b.members.remove(bound.memberNo);
                    b.tokens.remove(bound.token);
                } else if (bound != null && bound != m) {
                    bound.openId = "";
                }
            }
            m.openId = code;
            m.openIdType = type;
        } else if (type == 0) {
            String phone = checkCode(r);
            m = b.memberByPhone(phone);
            if (m == null) m = b.newMember(phone);
        } else {
            throw fail(1, "不支持的登录方式");
        }
        b.newToken(m);
        return ok(fresh(m), "登录成功");
    }

    /** Sets the password for login type 3; veCode must be the phone's last SMS code. */
    private Ans updatePass(Req r) {
        String phone = phone(r), psw = r.s("psw");
        if (psw == null || psw.length() < 8) throw fail(1, "密码不能少于8位");
        checkCode(r);
        Member m = b.memberByPhone(phone);
        if (m == null) m = b.newMember(phone);
        m.password = psw;
        return ok(fresh(m), "密码设置成功");
    }

    private Ans personalPro(Req r) {
        Member m = me(r);
        return ok(map("realname", m.realName, "phone", m.phone, "idCard", m.idCard, "validDate", m.validDate,
                "driverType", m.driverType, "drivingNo", m.drivingNo, "timeDrivinglicence", m.timeDrivinglicence,
                "imgIdcardFront", m.imgIdcardFront, "imgIdcardBack", m.imgIdcardBack,
                "imgDrivingOriginals", m.imgDrivingOriginals, "imgDrivingCopies", m.imgDrivingCopies));
    }

    /** "Reads" the ID card: both sides must be uploads; name and number are derived from the member. */
    private Ans checkCard(Req r) {
        Member m = me(r);
        m.imgIdcardFront = upload(r, "idCardPhotoUrl");
        m.imgIdcardBack = upload(r, "idCardPhotoReverseUrl");
        readCard(m);
        return ok(map("idCard", m.idCard, "memberName", m.realName, "censorStatus", m.censorStatus, "validDate", m.validDate),
                "身份证识别成功");
    }

    private Ans checkDrivingLicence(Req r) {
        Member m = me(r);
        m.imgDrivingOriginals = upload(r, "driverLicensePhotoUrl1");
        m.imgDrivingCopies = upload(r, "driverLicensePhotoUrl2");
        if (m.idCard.isEmpty()) readCard(m);
        m.drivingNo = m.idCard;
        m.driverType = "C1";
        m.timeDrivinglicence = LocalDate.now().plusYears(6).format(Backend.DAY);
        m.statusExamine = 1;
        m.censorStatus = 1;
        return ok(map("driverNo", m.drivingNo, "censorStatus", m.censorStatus), "驾驶证认证成功");
    }

    private void readCard(Member m) {
        String digits = (m.phone + m.memberNo).replaceAll("\\D", "");
        int h = Math.abs(digits.hashCode());
        LocalDate birth = LocalDate.of(1970 + h % 35, 1 + h / 35 % 12, 1 + h / 420 % 28);
        String s = "440304" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%03d", h % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        m.idCard = s + "10X98765432".charAt(sum % 11);
        if (m.realName.isEmpty()) m.realName = !m.nickName.isEmpty() ? m.nickName
                : "会员" + (m.phone.length() > 4 ? m.phone.substring(m.phone.length() - 4) : m.memberNo);
        m.birthday = birth.format(Backend.DAY);
        m.sex = (h % 1000) % 2 == 1 ? "男" : "女";
        LocalDate issued = LocalDate.now().minusYears(1);
        m.validDate = issued.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + "-"
                + issued.plusYears(20).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
    }

    /** type 1 nickname, 2 avatar (an upload path). */
    private Ans updateMemberBasic(Req r) {
        Member m = me(r);
        String info = r.s("info");
        if (info == null) throw fail(1, "修改内容不能为空");
        if ("1".equals(r.s("type"))) m.nickName = info;
        else if ("2".equals(r.s("type"))) m.imgAvatar = info;
        else throw fail(1, "不支持的修改类型");
        return ok(info, "修改成功");
    }

    // ---- home, cities, cars, stores ----------------------------------------------------------

    private Ans initAppConfig(Req r) {
        JsonObject c = b.config(), out = new JsonObject();
        for (String k : new String[]{"shareVo", "dayTime", "appointmentTime", "appointmentDay", "mStartTimeMinutes",
                "mEndTimeMinutes", "callCommissioner"}) out.add(k, c.get(k));
        List<JsonObject> cities = b.list("cities");
        JsonObject near = nearest(cities, r.d("lon", Double.NaN), r.d("lat", Double.NaN));
        out.add("cityListVo", near != null ? near : cities.get(0));
        out.add("listCitys", GSON.toJsonTree(cities));
        out.add("listSysDict", b.data.get("listSysDict"));
        out.add("listSysDictTour", b.data.get("listSysDictTour"));
        return ok(out);
    }

    /** A list of {index letter: [cities]}. */
    private Ans getCity(Req r) {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject c : b.list("cities")) byLetter.computeIfAbsent(str(c, "letter"), k -> new JsonArray()).add(c);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            JsonObject o = new JsonObject();
            o.add(e.getKey(), e.getValue());
            out.add(o);
        }
        return ok(out);
    }

    private Ans getDifferentCity(Req r) {
        String from = r.s("cityId"), to = r.s("citySecondId");
        if (cityFee(from, to) == null) throw fail(1, "暂不支持" + cityName(from) + "与" + cityName(to) + "之间异地还车");
        return ok(null);
    }

    /** The fee for returning in another city: 0 for the same city, null when the data file allows no such pair. */
    private Double cityFee(String from, String to) {
        if (from == null || to == null || from.equals(to)) return 0.0;
        for (JsonObject p : b.list("differentCity")) {
            if ((from.equals(str(p, "from")) && to.equals(str(p, "to"))) || (to.equals(str(p, "from")) && from.equals(str(p, "to")))) {
                return p.get("fee").getAsDouble();
            }
        }
        return null;
    }

    private String cityName(String code) {
        for (JsonObject c : b.list("cities")) if (str(c, "cityCode").equals(code)) return str(c, "cityName");
        return String.valueOf(code);
    }

    /** Car models (CarModel) with their free count at the store (stroeNo, or the store nearest lat/lon, or all) for sTime..eTime. */
    private List<JsonObject> cars(Req r, String carClass) {
        String store = r.s("stroeNo");
        if (store == null) {
            JsonObject near = nearest(b.list("stores"), r.d("lon", Double.NaN), r.d("lat", Double.NaN));
            if (near != null) store = str(near, "storeId");
        }
        LocalDateTime s = time(r.s("sTime")), e = time(r.s("eTime"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : b.list("carModels")) {
            if (carClass != null && !"0".equals(carClass) && !carClass.equals(str(m, "carClass"))) continue;
            JsonObject c = new JsonObject();
            for (String k : new String[]{"modelId", "modelName", "url", "displacement", "carTags", "seating", "bodyStructure",
                    "bodyStructureName", "variableBox"}) c.add(k, m.get(k));
            c.add("carStartPrice", m.get("1".equals(r.s("type")) ? "monthPrice" : "dayPrice"));
            c.addProperty("modelCount", available(m, store, s, e));
            out.add(c);
        }
        return out;
    }

    /** Stock at the store (or all stores) less the active orders (待支付..待还车) overlapping the window. */
    private int available(JsonObject m, String store, LocalDateTime s, LocalDateTime e) {
        int n = 0;
        for (Map.Entry<String, JsonElement> st : m.getAsJsonObject("stock").entrySet()) {
            if (store == null || store.equals(st.getKey())) n += st.getValue().getAsInt();
        }
        for (Order o : b.orders.values()) {
            if (!str(m, "modelId").equals(o.carModelId) || o.orderStatus < 1 || o.orderStatus > 3) continue;
            if (store != null && !store.equals(o.startParkNo)) continue;
            LocalDateTime os = time(o.takeTime), oe = time(o.alsoTime);
            if (s == null || e == null || os == null || oe == null || (os.isBefore(e) && s.isBefore(oe))) n--;
        }
        return Math.max(0, n);
    }

    /** CarDetailsModel: the price of each day of the window, its average, the fee rows that apply, deposit, pictures. */
    private Ans getSelectCarModelData(Req r) {
        JsonObject m = model(r.s("modelId"));
        LocalDateTime s = time(r.s("sTime")), e = time(r.s("eTime"));
        if (s == null || e == null || !e.isAfter(s)) throw fail(1, "请选择正确的取还车时间");
        int days = days(s, e);
        JsonArray prices = new JsonArray();
        double sum = 0;
        for (int i = 0; i < days; i++) {
            LocalDate d = s.toLocalDate().plusDays(i);
            double p = price(m, d);
            sum += p;
            JsonObject x = new JsonObject();
            x.addProperty("times", d.format(Backend.DAY));
            x.addProperty("price", num(p));
            x.addProperty("isSelect", "1");
            prices.add(x);
        }
        JsonArray charges = new JsonArray();
        for (JsonObject c : b.list("listOrderCharge")) {
            JsonElement when = c.remove("when");
            if (when == null || ("takeDoor".equals(when.getAsString()) && r.i("isTakeCarDoor", 0) == 1)
                    || ("backDoor".equals(when.getAsString()) && r.i("isBackCarDoor", 0) == 1)) charges.add(c);
        }
        Double fee = cityFee(r.s("cityId"), r.s("citySecondId"));
        if (fee == null) throw fail(1, "暂不支持该城市异地还车");
        if (fee > 0) charges.add(charge("异地还车费", "0", fee, "异地还车每单" + num(fee) + "元"));
        JsonObject out = new JsonObject();
        out.add("modelId", m.get("modelId"));
        out.addProperty("averagePrice", round(sum / days));
        out.add("depositFee", m.get("deposit"));
        out.add("listPics", m.get("pics"));
        out.add("listConfig", m.get("config"));
        out.add("listServer", m.get("server"));
        out.add("listPrices", prices);
        out.add("listOrderCharge", charges);
        out.add("downPayment", m.get("downPayment"));
        return ok(out);
    }

    private Ans getStoreData(Req r) {
        List<JsonObject> stores = stores(r);
        if (stores.isEmpty()) throw fail(3, "附近没有门店");
        return ok(stores);
    }

    /** Stores grouped by district (ShopListModel: districtName, storeCityListVo), nearest first. */
    private Ans getStoreDataNew(Req r) {
        Map<String, JsonObject> byDistrict = new LinkedHashMap<>();
        for (JsonObject s : stores(r)) {
            JsonObject d = byDistrict.computeIfAbsent(str(s, "districtName"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("districtName", k);
                o.addProperty("select", false);
                o.add("storeCityListVo", new JsonArray());
                return o;
            });
            d.getAsJsonArray("storeCityListVo").add(s);
        }
        return ok(new ArrayList<>(byDistrict.values()));
    }

    private List<JsonObject> stores(Req r) {
        String city = r.s("cityCode"), key = r.s("storeName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : b.list("stores")) {
            if (city != null && !city.equals(str(s, "cityCode"))) continue;
            if (key != null && !(str(s, "storeName") + str(s, "addrDetail") + str(s, "districtName")).contains(key)) continue;
            out.add(s);
        }
        double lon = r.d("lon", Double.NaN), lat = r.d("lat", Double.NaN);
        if (!Double.isNaN(lon) && !Double.isNaN(lat)) out.sort(Comparator.comparingDouble(s -> dist(s, lon, lat)));
        return out;
    }

    // ---- long rental -------------------------------------------------------------------------

    private Ans setRentalCarOrder(Req r) {
        Member m = me(r);
        if (r.s("contacts") == null) throw fail(1, "联系人不能为空！");
        if (r.s("contactsPhone") == null) throw fail(1, "联系人电话号码不能为空！");
        if ("2".equals(r.s("rentalCarType")) && r.s("companyName") == null) throw fail(1, "公司名称不能为空！");
        Consultation c = GSON.fromJson(r.p, Consultation.class);
        c.rentalCarNo = b.id("L");
        c.memberNo = m.memberNo;
        c.processingState = 1;
        c.createTime = now();
        b.consultations.put(c.rentalCarNo, c);
        return ok(null, "提交成功，客服将尽快与您联系");
    }

    private Ans getLongPurposeList(Req r) {
        int state = r.i("rentalStatus", 0);
        List<Consultation> out = new ArrayList<>();
        for (Consultation c : newestFirst(mine(b.consultations.values(), me(r)))) {
            if (state == 0 || c.processingState == state) out.add(c);
        }
        return page(out, r);
    }

    // ---- short-rental orders -----------------------------------------------------------------

    /** Stores the order (CreateOrderBean) with the amounts sent: 待支付 when downPayment > 0, else 待取车. */
    private Ans confirmOrder(Req r) {
        Member m = me(r);
        if (m.censorStatus != 1) throw fail(1, "请先完成身份认证");
        JsonObject model = model(r.s("carModelId"));
        LocalDateTime s = time(r.s("appointmentTakeTime")), e = time(r.s("appointmentReturnTime"));
        if (s == null || e == null || !e.isAfter(s)) throw fail(1, "请选择正确的取还车时间");
        Order o = new Order();
        o.startParkNo = parkNo(r, "startPark");
        o.terminalParkNo = parkNo(r, "terminalPark");
        if (available(model, o.startParkNo, s, e) <= 0) throw fail(1, "该车型已租完，请选择其它门店");
        Coupon coupon = r.s("couponId") == null ? null : b.coupons.get(r.s("couponId"));
        if (r.s("couponId") != null && (coupon == null || !coupon.memberNo.equals(m.memberNo) || coupon.couponStatus != 0)) {
            throw fail(1, "优惠券不可用");
        }
        int sameModel = 0;
        for (Order x : b.orders.values()) if (str(model, "modelId").equals(x.carModelId)) sameModel++;
        JsonArray plates = model.getAsJsonArray("plates");
        o.orderNo = b.id("D");
        o.memberNo = m.memberNo;
        o.createTime = now();
        o.carModelId = str(model, "modelId");
        o.modelName = str(model, "modelName");
        o.carModelInfo = o.modelName + " " + str(model, "seating") + " " + str(model, "bodyStructureName") + " " + str(model, "variableBox");
        o.url = b.url() + "image-server/" + str(model, "url");
        o.carPlateNo = plates.get(sameModel % plates.size()).getAsString();
        o.takeTime = s.format(TIME);
        o.alsoTime = e.format(TIME);
        o.takeAddress = r.s("startParkName");
        o.takeLat = r.d("startParkLat", 0);
        o.takeLon = r.d("startParkLot", 0);
        o.alsoAddress = r.s("terminalParkName");
        o.alsoLat = r.d("terminalParkLat", 0);
        o.alsoLon = r.d("terminalParkLot", 0);
        o.isDoor = r.i("isTakeCarDoor", 0);
        o.isBackDoor = r.i("isBackCarDoor", 0);
        o.lease = r.i("orderDuration", days(s, e));
        o.rentPayType = "1".equals(r.s("rentPayType")) ? "1" : "0";
        o.orderAmount = r.d("orderAmount", 0);
        o.downPayment = r.d("downPayment", 0);
        o.deposit = r.d("deposit", 0);
        o.discount = m.levelDiscount;
        o.couponId = r.s("couponId");
        o.preAuthNo = r.s("orderNo");
        o.depositPayType = "0".equals(r.s("depositPayType")) ? "0" : "1";
        o.forRenewal = b.config().get("forRenewalHours").getAsInt();
        o.orderStatus = o.downPayment > 0 ? 1 : 2;
        if (o.downPayment <= 0) o.downPaymentPayStatus = 1;
        JsonElement fees = r.p.get("listOrderCharge");
        if (fees != null && fees.isJsonArray()) {
            for (JsonElement f : fees.getAsJsonArray()) {
                JsonObject fo = f.getAsJsonObject();
                if ("0".equals(str(fo, "isSelect")) || "1".equals(str(fo, "isSelected"))) o.feeList.add(fo);
            }
        }
        o.orderIllegalDto.illegalDeposit = num(b.config().get("illegalDeposit").getAsDouble());
        o.orderIllegalDto.deposit = num(o.deposit);
        o.orderIllegalDto.carRentalAmount = num(r.d("carRentalAmount", o.orderAmount));
        if (coupon != null) coupon.couponStatus = 1;
        b.orders.put(o.orderNo, o);
        return ok(o, "下单成功");
    }

    /** The store of one side of the order: its No, or for door service the store nearest the address. */
    private String parkNo(Req r, String side) {
        if (r.s(side + "No") != null) return r.s(side + "No");
        JsonObject near = nearest(b.list("stores"), r.d(side + "Lot", Double.NaN), r.d(side + "Lat", Double.NaN));
        return near == null ? null : str(near, "storeId");
    }

    private Ans orderList(Req r) {
        int status = r.i("orderStatus", 0);
        List<Order> out = new ArrayList<>();
        // The 已完成 tab asks for 5 and shows the orders awaiting settlement (5) and finished (6).
        for (Order o : newestFirst(mine(b.orders.values(), me(r))))
            if (status == 0 || o.orderStatus == status || status == 5 && o.orderStatus == 6) out.add(o);
        return page(out, r);
    }

    private Ans cancelPrompt(Req r) {
        Order o = order(r, r.s("orderNo"));
        if (o.orderStatus != 1 && o.orderStatus != 2) throw fail(1, "当前订单状态不能取消");
        double paid = paid(o);
        return ok(null, paid > 0 ? "取消后已支付的¥" + num(paid) + "将原路退回，确定取消订单吗？" : "确定取消订单吗？");
    }

    /** Unpaid → 7 已取消 (the coupon comes back); paid → 9 退款中 with returnAmount. */
    private Ans cancelOrderDay(Req r) {
        Member m = me(r);
        Order o = order(r, r.s("orderNo"));
        if (!m.memberNo.equals(o.memberNo)) throw fail(3, "订单不存在");
        if (o.orderStatus != 1 && o.orderStatus != 2) throw fail(1, "当前订单状态不能取消");
        double paid = paid(o);
        if (paid > 0) {
            o.orderStatus = 9;
            o.returnAmount = num(paid);
        } else {
            o.orderStatus = 7;
            if (o.couponId != null && b.coupons.containsKey(o.couponId)) b.coupons.get(o.couponId).couponStatus = 0;
        }
        return ok(null, "取消成功");
    }

    /** Moves the return time by `day` days (car out, renewal open, more than forRenewal hours left). */
    private Ans forRenewal(Req r) {
        Order o = order(r, r.s("orderNo"));
        int days = r.i("day", 0);
        LocalDateTime end = time(o.alsoTime);
        if (days < 1) throw fail(1, "请选择续租天数");
        if (o.orderStatus != 3 || o.isForRenewal != 1 || o.forRenewalStatus != 1 || end == null
                || !LocalDateTime.now().plusHours(o.forRenewal).isBefore(end)) throw fail(1, "该订单暂时无法续租！");
        JsonObject model = model(o.carModelId);
        double cost = 0;
        for (int i = 0; i < days; i++) cost += price(model, end.toLocalDate().plusDays(i)) * o.discount;
        o.alsoTime = end.plusDays(days).format(TIME);
        o.forRenewalTime = o.alsoTime;
        o.lease += days;
        o.forRenewalDay += days;
        o.forRenewalStatus = 2;
        o.forRenewalFee = round(cost / days);
        o.forRenewalCost = round(o.forRenewalCost + cost);
        o.forRenewalList.add(charge("续租费", "1", o.forRenewalFee, "续租" + days + "天"));
        return ok(null, "续租成功");
    }

    private Ans comments(Req r) {
        me(r);
        Order o = order(r, r.s("bizNo"));
        if (r.s("content") == null) throw fail(1, "请输入评价内容");
        if (o.isComments != 2) throw fail(1, "该订单已评价");
        o.commentScore = r.s("score");
        o.commentContent = r.s("content");
        o.commentsUrlOne = r.s("commentsUrlOne");
        o.isComments = 1;
        return ok(null, "评价成功");
    }

    /** Unused, unexpired coupons; with carVehicleRental (picker) only those whose threshold the rent reaches. */
    private Ans couponList(Req r) {
        double rent = r.d("carVehicleRental", Double.NaN);
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : mine(b.coupons.values(), me(r))) {
            if (c.couponStatus != 0 || c.endTime.compareTo(now()) < 0) continue;
            if (!Double.isNaN(rent) && c.isStandard == 1 && rent < Double.parseDouble(c.standardReduction)) continue;
            out.add(c);
        }
        return page(out, r);
    }

    // ---- payment -----------------------------------------------------------------------------

    /** orderType D: the order's amount due; C: a recharge of trnasactionAmount. Never paid until markPaid. */
    private Ans getOrderStr(Req r) {
        Member m = me(r);
        Payment p = new Payment();
        if ("C".equals(r.s("orderType"))) {
            p.kind = "C";
            p.amount = r.d("trnasactionAmount", 0);
            if (p.amount <= 0) throw fail(1, "请输入正确的充值金额！");
        } else {
            Order o = order(r, r.s("orderNo"));
            if (o.orderStatus != 1) throw fail(1, "该订单无需支付");
            p.kind = "D";
            p.orderNo = o.orderNo;
            p.amount = money(o);
        }
        return payOrder(m, p, r.s("paymentMethod"));
    }

    /** Pays a violation (orderNo = illegalId) or an order's violation deposit: 1/2 provider, 3 balance, 4 offline. */
    private Ans illegalOrder(Req r) {
        Member m = me(r);
        String no = r.s("orderNo"), method = String.valueOf(r.s("paymentMethod"));
        Violation v = no == null ? null : b.violations.get(no);
        Order o = v != null ? null : order(r, no);
        if (v != null ? "2".equals(v.processingStatus) : o.orderIllegalDto.illegalPayStatus == 1) throw fail(1, "已支付，无需重复支付");
        double amount = Double.parseDouble(v != null ? v.illegalFines : o.orderIllegalDto.illegalDeposit);
        switch (method) {
            case "3":
                if (m.deposit < amount) throw fail(1, "余额不足，请先充值");
                m.deposit = round(m.deposit - amount);
                b.record(m, amount, "2", v != null ? "违章罚款" : "违章押金");
                b.settleIllegal(no, 3);
                return ok(null, "支付成功");
            case "4":
                if (v != null) v.processingStatus = "1";
                else {
                    o.orderIllegalDto.illegalPayType = "1";
                    o.orderIllegalDto.illegalPaymentMethod = 4;
                }
                return ok(null, "请到门店进行线下支付");
            default:
                Payment p = new Payment();
                p.kind = "I";
                p.orderNo = no;
                p.amount = amount;
                return payOrder(m, p, method);
        }
    }

    /** Records the payment order and answers what the provider's SDK takes: a WxPayBean (method 2) or an Alipay order string. */
    private Ans payOrder(Member m, Payment p, String method) {
        if (!"1".equals(method) && !"2".equals(method) && !"3".equals(method)) throw fail(1, "请选择支付方式");
        p.payNo = b.id("P");
        p.memberNo = m.memberNo;
        p.paymentMethod = method;
        p.createTime = now();
        b.payments.put(p.payNo, p);
        if ("2".equals(method)) {
            Map<String, String> w = new TreeMap<>();
            w.put("appid", b.config().get("wxAppId").getAsString());
            w.put("partnerid", "stand-in");
            w.put("prepayid", p.payNo);
            w.put("packageStr", "Sign=WXPay");
            w.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Hashes the map's toString form (braces, commas and spaces included) with no merchant
            // key, whereas WeChat Pay signs the sorted key=value pairs joined by & with the
            // merchant key appended, so a real WeChat SDK would not accept this sign.
            w.put("sign", md5(w.toString()));
            return ok(w, "获取支付信息成功");
        }
        return ok(sign("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + p.payNo + "&total_amount=" + num(p.amount)
                + "&subject=" + ("C".equals(p.kind) ? "余额充值" : p.orderNo)), "获取支付信息成功");
    }

    /**
     * A deposit pre-authorisation: message = its number, data = the Alipay auth string; code 10 while one is held.
     * The member is authorised (state 2) only when Alipay confirms it, which a test or run sets on the store.
     */
    private Ans freeze(Req r) {
        Member m = me(r);
        if (m.authorizationState == 2) throw fail(10, "您需要解除芝麻信用免押金授权才能继续使用，请先解除！");
        m.freezeNo = b.id("F");
        return ok(sign("app_id=stand-in&method=alipay.fund.auth.order.app.freeze&out_order_no=" + m.freezeNo
                + "&amount=" + num(r.d("amount", 0))), m.freezeNo);
    }

    private Ans unfreeze(Req r) {
        Member m = me(r);
        if (m.authorizationState == 1) throw fail(1, "当前没有免押授权");
        m.authorizationState = 1;
        m.freezeNo = null;
        return ok(null, "解除授权成功");
    }

    // ---- rescue ------------------------------------------------------------------------------

    /** The member's cars that are out (orders in status 3): RescueCarModel with carNo = orderNo, carModelNo = modelId. */
    private Ans rentedCars(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : newestFirst(mine(b.orders.values(), me(r)))) {
            if (o.orderStatus == 3) out.add(map("carNo", o.orderNo, "carModelNo", o.carModelId, "carPlateNo", o.carPlateNo, "modelName", o.modelName));
        }
        if (out.isEmpty()) throw fail(3, "暂无需要救援得车辆！");
        return page(out, r);
    }

    private Ans addRescue(Req r) {
        Member m = me(r);
        Order o = null;
        for (Order x : mine(b.orders.values(), m)) if (x.orderStatus == 3 && r.s("carPlateNo") != null && r.s("carPlateNo").equals(x.carPlateNo)) o = x;
        if (o == null) throw fail(1, "该车辆不在租用中，无法申请救援");
        if (r.s("address") == null) throw fail(1, "请选择救援地点");
        Rescue x = new Rescue();
        x.rescueNo = b.id("J");
        x.memberNo = m.memberNo;
        x.carAddress = r.s("address");
        x.carPlateNo = o.carPlateNo;
        x.modelName = o.modelName;
        x.lon = r.s("lon");
        x.lat = r.s("lat");
        x.startTime = now();
        x.rescueFaultName = r.s("rescueDescribe");
        x.rescueUrl = r.s("rescueUrl");
        x.userName = r.s("userName");
        x.userPhone = r.s("userPhone") != null ? r.s("userPhone") : m.phone;
        JsonObject near = nearest(b.list("stores"), r.d("lon", Double.NaN), r.d("lat", Double.NaN));
        x.rpbe = near != null ? near : store(o.startParkNo);
        x.rescueHead = x.rpbe == null ? "" : str(x.rpbe, "contacts");
        x.rescueHeadPhone = x.rpbe == null ? "" : str(x.rpbe, "phone");
        b.rescues.put(x.rescueNo, x);
        return ok(x, "救援申请已提交");
    }

    private Ans rescueList(Req r) {
        List<Rescue> out = newestFirst(mine(b.rescues.values(), me(r)));
        if (out.isEmpty()) throw fail(3, "暂无救援记录");
        return ok(out);
    }

    private Rescue rescue(Req r) {
        Rescue x = r.s("rescueNo") == null ? null : b.rescues.get(r.s("rescueNo"));
        if (x == null) throw fail(3, "救援单不存在");
        return x;
    }

    private Ans rescueComments(Req r) {
        Rescue x = rescue(r);
        if (x.commentStatus == 2) throw fail(1, "该救援已评价");
        x.content = r.s("content");
        x.commentsUrlOne = r.s("commentsUrlOne");
        x.serviceAttitude = r.s("serviceAttitude");
        x.rescueAttitude = r.s("rescueAttitude");
        x.faultAttitude = r.s("faultAttitude");
        x.commentStatus = 2;
        return ok(null, "评价成功");
    }

    // ---- messages, invoices, tours -----------------------------------------------------------

    private Ans messageDetails(Req r) {
        Message msg = r.s("messageId") == null ? null : b.messages.get(r.s("messageId"));
        if (msg == null) throw fail(3, "消息不存在");
        msg.readStatus = 1;
        return ok(msg);
    }

    private Ans unreadCount(Req r) {
        int n = 0;
        for (Message msg : mine(b.messages.values(), me(r))) if (msg.readStatus == 0) n++;
        return ok(n);
    }

    /** Paid or finished orders not yet invoiced, as InvoiceModel rows. */
    private List<Map<String, Object>> invoiceRows(Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : newestFirst(mine(b.orders.values(), m))) {
            if (invoiceable(o)) out.add(map("orderNo", o.orderNo, "payableAmount", num(money(o)), "actualTakeTime", o.actualTakeTime,
                    "actualReturnTime", o.actualReturnTime, "actualTakeParkName", o.takeAddress, "actualTerminalParkName", o.alsoAddress));
        }
        return out;
    }

    private boolean invoiceable(Order o) {
        return !o.invoiced && o.orderStatus >= 2 && o.orderStatus <= 6 && (paid(o) > 0 || o.orderStatus == 6);
    }

    /** JSON InvoiceModel; "orderNos" holds the orders (comma-separated, or a JSON array); the rest is kept as sent. */
    private Ans applyInvoice(Req r) {
        Member m = me(r);
        List<String> nos = new ArrayList<>();
        JsonElement e = r.p.get("orderNos");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) nos.add(x.getAsString());
        else if (r.s("orderNos") != null) for (String x : r.s("orderNos").split(",")) if (!x.isBlank()) nos.add(x.trim());
        if (nos.isEmpty()) throw fail(1, "请选择要开票的订单");
        double amount = 0;
        for (String no : nos) {
            Order o = b.orders.get(no);
            if (o == null || !m.memberNo.equals(o.memberNo) || !invoiceable(o)) throw fail(1, "订单" + no + "不能开票");
            amount += money(o);
        }
        Invoice inv = new Invoice();
        inv.invoiceNo = b.id("I");
        inv.memberNo = m.memberNo;
        inv.orderNo = String.join(",", nos);
        inv.amount = round(amount);
        inv.details = r.p.deepCopy();
        inv.createTime = now();
        b.invoices.put(inv.invoiceNo, inv);
        for (String no : nos) b.orders.get(no).invoiced = true;
        return ok(map("invoiceNo", inv.invoiceNo, "amount", inv.amount), "申请成功");
    }

    private Ans queryTourList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : b.list("tours")) if (r.s("LabelType") == null || r.s("LabelType").equals(str(t, "dictId"))) out.add(tour(t));
        return page(out, r);
    }

    private Ans getTourDetails(Req r) {
        for (JsonObject t : b.list("tours")) if (str(t, "tourismNo").equals(r.s("tourismNo"))) return ok(tour(t));
        throw fail(3, "攻略不存在");
    }

    /** TraveGuidesModel: url and linkUrl (the guide's page) are full addresses, sharePicUrl is under image-server/. */
    private JsonObject tour(JsonObject t) {
        t.addProperty("url", b.url() + "image-server/" + str(t, "img"));
        t.addProperty("linkUrl", b.url() + "tour/" + str(t, "tourismNo") + ".html");
        t.addProperty("sharePicUrl", str(t, "img"));
        return t;
    }

    // ---- helpers -----------------------------------------------------------------------------

    static Ans ok(Object data) {
        return new Ans(200, "成功", data);
    }

    static Ans ok(Object data, String message) {
        return new Ans(200, message, data);
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    /** The member named by memberNo (or userNo), else by the token; code 3 when there is none. */
    private Member me(Req r) {
        String no = r.s("memberNo") != null ? r.s("memberNo") : r.s("userNo");
        Member m = no == null ? null : b.members.get(no);
        if (m == null) m = r.member;
        if (m == null) throw fail(3, "会员不存在，请先登录");
        return m;
    }

    private Member fresh(Member m) {
        int n = 0;
        for (Coupon c : mine(b.coupons.values(), m)) if (c.couponStatus == 0 && c.endTime.compareTo(now()) >= 0) n++;
        m.couponNum = String.valueOf(n);
        return m;
    }

    private String phone(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail(1, "请输入正确的手机号码！");
        return phone;
    }

    private String checkCode(Req r) {
        String phone = phone(r), sent = b.smsCodes.get(phone);
        if (sent == null || !sent.equals(r.s("veCode"))) throw fail(1, "验证码错误");
        return phone;
    }

    private String upload(Req r, String key) {
        String path = r.s(key);
        if (path == null || !b.uploads.containsKey(path)) throw fail(1, "请先上传证件照片");
        return path;
    }

    private Order order(Req r, String no) {
        Order o = no == null ? null : b.orders.get(no);
        if (o == null || (r.member != null && !r.member.memberNo.equals(o.memberNo))) throw fail(3, "订单不存在");
        return o;
    }

    private JsonObject model(String id) {
        for (JsonObject m : b.list("carModels")) if (str(m, "modelId").equals(id)) return m;
        throw fail(3, "车型不存在");
    }

    private JsonObject store(String id) {
        for (JsonObject s : b.list("stores")) if (str(s, "storeId").equals(id)) return s;
        return null;
    }

    /** The amount the order asks for: all of it when paid in full online or settled, else the down payment. */
    static double money(Order o) {
        return "0".equals(o.rentPayType) || o.payStatus == 1 ? o.orderAmount : o.downPayment;
    }

    static double paid(Order o) {
        return o.payStatus == 1 ? o.orderAmount : o.downPaymentPayStatus == 1 ? o.downPayment : 0;
    }

    static int days(LocalDateTime s, LocalDateTime e) {
        return (int) Math.max(1, (Duration.between(s, e).toMinutes() + 1439) / 1440);
    }

    static double price(JsonObject m, LocalDate d) {
        boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
        return m.get(weekend ? "weekendPrice" : "dayPrice").getAsDouble();
    }

    static JsonObject charge(String name, String ruleType, double amount, String description) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("ruleType", ruleType);
        c.addProperty("amount", num(amount));
        c.addProperty("isSelect", "0");
        c.addProperty("isSelected", "1");
        c.addProperty("isExplain", "1");
        c.addProperty("feeDescription", description);
        JsonArray arr = new JsonArray();
        arr.add(description);
        c.add("feeDescriptionArr", arr);
        return c;
    }

    static JsonObject nearest(List<JsonObject> places, double lon, double lat) {
        if (Double.isNaN(lon) || Double.isNaN(lat) || (lon == 0 && lat == 0)) return null;
        JsonObject best = null;
        for (JsonObject p : places) if (best == null || dist(p, lon, lat) < dist(best, lon, lat)) best = p;
        return best;
    }

    static double dist(JsonObject p, double lon, double lat) {
        double dx = (p.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat)), dy = p.get("latitude").getAsDouble() - lat;
        return dx * dx + dy * dy;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round(v));
    }

    /**
     * Signs with a plain MD5 of the string itself and no key, whereas Alipay's app payment and
     * authorisation strings carry an RSA or RSA2 signature made with the merchant's private key,
     * so the real Alipay SDK would reject these strings.
     */
    static String sign(String s) {
        return s + "&sign_type=MD5&sign=" + md5(s);
    }

    static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02X", x));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of one member (each row class has a memberNo field). */
    private <T> List<T> mine(Iterable<T> rows, Member m) {
        List<T> out = new ArrayList<>();
        for (T row : rows) {
            try {
                if (m.memberNo.equals(row.getClass().getField("memberNo").get(row))) out.add(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static <T> List<T> newestFirst(List<T> rows) {
        List<T> out = new ArrayList<>();
        for (T row : rows) out.add(0, row);
        return out;
    }

    /** pageNo (from 1) of pageSize (10); an empty first page is code 3. */
    private static Ans page(List<?> all, Req r) {
        int no = Math.max(1, r.i("pageNo", 1)), size = r.i("pageSize", 10) > 0 ? r.i("pageSize", 10) : 10;
        int from = Math.min(all.size(), (no - 1) * size);
        List<?> out = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        if (out.isEmpty() && no == 1) throw fail(3, "暂无数据");
        return ok(out);
    }
}
