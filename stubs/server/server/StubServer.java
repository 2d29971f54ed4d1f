/*
 * Stand-in for the app's back end (BASE_URL http://localhost:8765/): a small JDK HTTP server on this machine. Its
 * state lives in memory, loaded from seed.json beside this file, and it answers every ApiInterface call the way the
 * app's callers read it. Codes it issues (OTPs) are printed to its log, as an SMS would bring them. Its payment
 * gateway is a billing stand-in: a payment stays unpaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int PORT = Integer.getInteger("stub.port", 8765);
    static final String SESSION = "sessionid", SSO = "sso_session", SIGNUP_AUTH = "X-Device-Signup-Auth";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    static final Map<Integer, StubServer> RUNNING = new HashMap<>();

    final HttpServer http;
    final String base;
    final JsonObject db;
    final Map<String, JsonObject> sessions = new HashMap<>(), ssoSessions = new HashMap<>();
    /** X-Device-Signup-Auth or social token -> {purpose, user, to, otp, verified}. */
    final Map<String, JsonObject> pending = new LinkedHashMap<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Route> routes = new LinkedHashMap<>();
    final Map<String, Route> actions = new HashMap<>();
    final long started = System.currentTimeMillis();
    int txnCounter = 200000;

    interface Route {
        Out answer(Req r) throws Exception;
    }

    static class Req {
        String method, path, id, headerSignup;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>(), cookies = new HashMap<>(), outHeaders = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();
        JsonObject user;
        Headers headers;

        String f(String k) {
            if (form.containsKey(k)) return form.get(k);
            JsonElement e = json.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(k);
        }
    }

    static class Out {
        int code = 200;
        String type;
        byte[] body;

        Out(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** The server this JVM runs on that port, else a new one from the seed. */
    public static synchronized StubServer start(int port) throws Exception {
        StubServer s = RUNNING.get(port);
        if (s != null) return s;
        s = new StubServer(port);
        s.http.start();
        RUNNING.put(port, s);
        log("listening on " + s.base);
        return s;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (RUNNING.remove(http.getAddress().getPort(), this)) http.stop(0);
        }
    }

    void complete(JsonObject pay) {
        if (pay.get("done").getAsBoolean()) return;
        db.getAsJsonArray("purchases").add(obj("user", pay.get("user"), "package", pay.get("package"), "date", System.currentTimeMillis(),
                "validity_days", pay.get("days"), "txnid", s(pay, "txnid")));
        pay.addProperty("done", true);
    }

    /** What the SDK of that app has sent for one of its users (its last device add, its reported events), or null. */
    public synchronized JsonObject sdkRecord(String app, String uniqueId) {
        JsonObject users = db.getAsJsonObject("sdk_apps").getAsJsonObject(app).getAsJsonObject("users");
        return users.has(uniqueId) ? users.getAsJsonObject(uniqueId).deepCopy() : null;
    }

    /** The last code sent to a phone or e-mail (what the SMS/mail would show). */
    public synchronized String lastCode(String to) {
        String code = null;
        for (JsonObject p : pending.values()) if (p.has("otp") && to.equals(s(p, "to"))) code = s(p, "otp");
        return code;
    }

    StubServer(int port) throws Exception {
        base = "http://localhost:" + port + "/";
        db = loadSeed();
        long now = System.currentTimeMillis();
        for (String table : new String[]{"purchases", "attempts", "news", "current_affairs"})
            for (JsonElement e : db.getAsJsonArray(table)) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("date", now - p.remove("days_ago").getAsLong() * DAY);
            }
        db.add("leads", new JsonArray());
        db.add("cod_orders", new JsonArray());
        for (Map.Entry<String, JsonElement> a : db.getAsJsonObject("sdk_apps").entrySet()) a.getValue().getAsJsonObject().add("users", new JsonObject());
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        routes();
    }

    static JsonObject loadSeed() throws Exception {
        String seed = System.getProperty("stub.seed");
        InputStream in = seed == null ? StubServer.class.getResourceAsStream("seed.json") : null;
        if (in == null) in = new FileInputStream(new File(seed == null ? "stubs/server/server/seed.json" : seed));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    void routes() {
        route("GET /api/v1/android/app_update_version", r -> ok(db.get("app_version")));
        route("GET /api/v1/social_keys", r -> ok(db.get("social")));
        route("GET /api/v1/languages", r -> json(db.get("languages")));
        route("GET /api/v1/states", r -> json(db.get("states")));
        route("GET /api/v1/cities", r -> json(db.get("cities")));
        route("GET /api/v1/notification/topics", r -> {
            JsonObject exam = find("exams", "id", r.f("exam_id"));
            if (exam == null || find(exam.getAsJsonArray("l3"), "id", r.f("l3_id")) == null) return fail("Unknown exam");
            return ok(arr("eg_" + r.f("exam_id") + "_channel", "eg_" + r.f("exam_id") + "_" + r.f("l3_id") + "_channel"));
        });
        route("GET /api/v1/l0", r -> {
            int tests = db.getAsJsonArray("tests").size();
            JsonObject stats = db.getAsJsonObject("stats");
            return ok(obj("tests_available", tests, "users_month", stats.get("users_month"),
                    "questions_attempted", stats.get("questions_attempted"), "exams_covered", db.getAsJsonArray("exams").size()));
        });
        route("GET /api/v1/l3/*", r -> {
            JsonObject exam = find("exams", "id", r.id);
            if (exam == null) return fail("Unknown exam");
            JsonArray quizzes = new JsonArray();
            for (JsonElement e : rowsOf("tests", r.id)) {
                JsonObject t = e.getAsJsonObject();
                int questions = 0;
                for (JsonElement sec : t.getAsJsonArray("sections")) questions += sec.getAsJsonObject().getAsJsonArray("questions").size();
                if (t.get("quiz").getAsBoolean()) quizzes.add(obj("id", t.get("id"), "name", s(t, "name"), "total_questions", questions, "duration", t.get("time")));
            }
            return ok(obj("l3", exam.get("l3"), "quiz_lists", quizzes));
        });
        route("GET /api/v1/interests", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("exams")) a.add(arr(i(e, "id"), s(e.getAsJsonObject(), "name")));
            return ok(a);
        });
        route("GET /api/v1/feature_status/*", r -> {
            JsonObject exam = find("exams", "id", r.id);
            if (exam == null) return fail("Unknown exam");
            JsonObject d = exam.getAsJsonObject("features").deepCopy();
            JsonArray videos = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("video_courses")) if (r.id.equals(s(e.getAsJsonObject(), "exam"))) videos.add(i(e, "id"));
            int ebooks = 0;
            for (JsonElement e : db.getAsJsonArray("ebook_courses")) if (r.id.equals(s(e.getAsJsonObject(), "exam"))) ebooks++;
            d.add("video_course_ids", videos);
            d.addProperty("ft_allow_e_library", ebooks);
            JsonArray updates = new JsonArray();
            for (JsonElement e : exam.getAsJsonArray("updates"))
                updates.add(obj("title", s(e.getAsJsonObject(), "title"), "date", s(e.getAsJsonObject(), "date"), "url", url("exam_update/" + s(e.getAsJsonObject(), "id"))));
            d.add("exam_updates", updates);
            d.add("package_id", exam.get("package"));
            for (Map.Entry<String, JsonElement> c : db.getAsJsonObject("contact").entrySet()) d.add(c.getKey(), c.getValue());
            return ok(d);
        });

        // Accounts: login, social and SSO login, sign-up codes, forgotten password, profile.
        route("POST /api/v1/auth/login", r -> {
            JsonObject u = userBy(r.f("username") != null ? r.f("username") : r.f("email"));
            if (!passwordOk(u, r.f("password"))) return fail("Wrong credentials", 0);
            if (!u.get("verified").getAsBoolean()) return fail("Please verify your mobile number first", 0);
            startSession(r, u);
            return ok(1);
        });
        route("POST /api/v2/auth/loginsignup/fb/go/st1", r -> {
            String email = r.f("email");
            if (email == null || email.isEmpty() || r.f("idToken") == null || r.f("idToken").isEmpty())
                return fail("Sign-in was not completed", new JsonObject());
            JsonObject u = userBy(email);
            String type = u == null ? "signup" : "login";
            if (u == null) u = addUser(r.f("name"), email, "", null, r.f("imgURL"), true);
            startSession(r, u);
            JsonObject d = obj("type", type);
            if (s(u, "phone").isEmpty()) d.addProperty("token", newPending("social", u, null));
            return ok(d);
        });
        route("POST /api/v2/auth/signup", r -> {
            String email = r.f("email"), phone = r.f("phone"), pass = r.f("password");
            if (email == null || email.isEmpty() || phone == null || phone.isEmpty() || pass == null || pass.length() < 6)
                return fail("Please fill in name, e-mail, mobile number and a password of at least 6 characters");
            JsonObject u = userBy(email) != null ? userBy(email) : userBy(phone);
            if (u != null && u.get("verified").getAsBoolean()) return fail("An account with this e-mail or mobile number already exists");
            if (u == null) u = addUser(r.f("name"), email, phone, pass, null, false);
            String token = newPending("signup", u, phone);
            sendCode(pending.get(token));
            r.outHeaders.put(SIGNUP_AUTH, token);
            return ok("OTP sent to " + phone, JsonNull.INSTANCE);
        });
        route("POST /api/v1/auth/save_mobile", r -> {
            JsonObject p = pending.get(r.f("token"));
            if (p == null || !"social".equals(s(p, "purpose"))) return fail("Your sign-in has expired, please sign in again");
            JsonObject other = userBy(r.f("phone_no"));
            if (other != null && other != user(p)) return fail("This mobile number is already registered");
            p.addProperty("to", r.f("phone_no"));
            sendCode(p);
            return ok(JsonNull.INSTANCE);
        });
        route("POST /api/v1/auth/verify_social_mobile", r -> {
            JsonObject p = pending.get(r.f("token"));
            if (p == null || !"social".equals(s(p, "purpose")) || !String.valueOf(r.f("phone")).equals(s(p, "to")) || !String.valueOf(r.f("otp")).equals(s(p, "otp")))
                return fail("Wrong OTP");
            JsonObject u = user(p);
            u.addProperty("phone", r.f("phone"));
            pending.remove(r.f("token"));
            startSession(r, u);
            return ok(1);
        });
        route("POST /api/v1/auth/forgot_password", r -> {
            String to = r.f("phone") != null && !r.f("phone").isEmpty() ? r.f("phone") : r.f("email");
            JsonObject u = to == null ? null : userBy(to);
            if (u == null) return fail("No account found for " + to);
            String token = newPending("forgot", u, to);
            sendCode(pending.get(token));
            r.outHeaders.put(SIGNUP_AUTH, token);
            return ok("OTP sent to " + to, JsonNull.INSTANCE);
        });
        route("POST /api/v1/auth/resend_otp", r -> {
            JsonObject p = pending.get(r.headerSignup);
            if (p == null || s(p, "to") == null) return fail("Your request has expired, please start again");
            sendCode(p);
            return ok(JsonNull.INSTANCE);
        });
        route("POST /api/v1/auth/verify_otp", r -> {
            JsonObject p = pending.get(r.headerSignup);
            if (p == null || !"signup".equals(s(p, "purpose")) || !String.valueOf(r.f("otp")).equals(s(p, "otp"))) return fail("Wrong OTP");
            user(p).addProperty("verified", true);
            pending.remove(r.headerSignup);
            return ok(1);
        });
        route("POST /api/v1/auth/verify_otp_forget_password", r -> {
            JsonObject p = pending.get(r.headerSignup);
            if (p == null || !"forgot".equals(s(p, "purpose")) || !String.valueOf(r.f("otp")).equals(s(p, "otp"))) return fail("Wrong OTP");
            p.addProperty("verified", true);
            return ok(1);
        });
        route("POST /api/v1/auth/change_password_forget", r -> {
            JsonObject p = pending.get(r.headerSignup);
            if (p == null || !p.has("verified") || !String.valueOf(r.f("otp")).equals(s(p, "otp"))) return fail("Your request has expired, please start again", 0);
            String pass = r.f("password");
            if (pass == null || pass.length() < 6 || !pass.equals(r.f("confirm_password"))) return fail("Passwords do not match", 0);
            user(p).addProperty("password", pass);
            pending.remove(r.headerSignup);
            return ok(1);
        });
        route("POST /api/v1/auth/change_password", auth(r -> {
            if (!s(r.user, "password").equals(r.f("old_pass"))) return fail("Old password is wrong", 0);
            String pass = r.f("new_pass");
            if (pass == null || pass.length() < 6 || !pass.equals(r.f("new_conf_pass"))) return fail("Passwords do not match", 0);
            r.user.addProperty("password", pass);
            return ok(1);
        }));
        route("GET /api/v1/profile_card", auth(r -> {
            JsonObject u = r.user;
            JsonArray coi = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("coi")) coi.add(s(find("exams", "id", e.getAsString()), "name"));
            String address = s(u, "city") == null || s(u, "city").isEmpty() ? "" : s(u, "city") + ", " + s(u, "state");
            return ok(obj("user_id", s(u, "id"), "name", s(u, "name"), "email", s(u, "email"), "phone_no", s(u, "phone"),
                    "address", address, "coi", coi, "profile_image", url(s(u, "image"))));
        }));
        route("POST /api/v1/profile/update", auth(r -> {
            String name = r.f("name");
            if (name == null || name.trim().isEmpty()) return fail("Name is missing", 0);
            r.user.addProperty("name", name.trim());
            r.user.addProperty("state", r.f("state"));
            r.user.addProperty("city", r.f("city"));
            r.user.add("coi", examIds(r.f("coi") == null ? new String[0] : r.f("coi").split(",")));
            byte[] pic = r.files.get("profile_pic");
            if (pic != null) {
                uploads.put("profile/" + s(r.user, "id") + ".jpg", pic);
                r.user.addProperty("image", "media/profile/" + s(r.user, "id") + ".jpg");
                log("profile photo of user " + s(r.user, "id") + " uploaded: " + pic.length + " bytes");
            }
            return ok(1);
        }));
        route("GET /api/v1/coi", auth(r -> {
            JsonArray coi = new JsonArray();
            for (JsonElement e : r.user.getAsJsonArray("coi")) coi.add(arr(e.getAsInt(), s(find("exams", "id", e.getAsString()), "name")));
            return ok(obj("coi", coi));
        }));
        route("POST /api/v1/coi", auth(r -> {
            JsonArray ids = r.json.has("coi") ? r.json.getAsJsonArray("coi") : new JsonArray();
            String[] list = new String[ids.size()];
            for (int k = 0; k < list.length; k++) list[k] = ids.get(k).getAsString();
            r.user.add("coi", examIds(list));
            return ok(1);
        }));
        route("GET /sso_client/login_initiate", r -> html(ssoPage("")));
        route("POST /sso_client/login", r -> {
            JsonObject u = userBy(r.f("email"));
            if (!passwordOk(u, r.f("password"))) return html(ssoPage("Wrong e-mail or password"));
            String token = hex(16);
            ssoSessions.put(token, u);
            return html("<html><body>Signed in.<script>Android.ssoSuccessCloseWindow('" + SSO + "=" + token + "');</script></body></html>");
        });

        // Exams of interest, upcoming tests, bought packages, coupons and payments.
        route("POST /api/v1/upcoming_tests", auth(r -> {
            Date from = new SimpleDateFormat("MM:yyyy").parse(r.f("period"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'+00'");
            f.setTimeZone(TimeZone.getTimeZone("IST"));
            JsonArray a = new JsonArray();
            for (JsonElement c : r.user.getAsJsonArray("coi")) {
                JsonObject exam = find("exams", "id", c.getAsString());
                for (JsonElement e : exam.getAsJsonArray("upcoming_tests")) {
                    long start = started + e.getAsJsonObject().get("starts_in_hours").getAsLong() * HOUR;
                    long end = start + e.getAsJsonObject().get("duration_hours").getAsLong() * HOUR;
                    if (end >= from.getTime())
                        a.add(obj("name", s(e.getAsJsonObject(), "name"), "exam_id", exam.get("id"), "sch_start", f.format(new Date(start)), "sch_end", f.format(new Date(end))));
                }
            }
            return ok(a);
        }));
        route("GET /api/v1/attempted", auth(r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("purchases")) {
                JsonObject p = e.getAsJsonObject();
                if (!s(p, "user").equals(s(r.user, "id"))) continue;
                JsonObject pack = find("packages", "id", s(p, "package"));
                rows.add(arr(s(pack, "name"), pack.get("id"), day(p.get("date").getAsLong()), p.get("validity_days"), expiry(p) > System.currentTimeMillis()));
            }
            JsonArray attempted = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("attempts")) {
                JsonObject a = e.getAsJsonObject();
                if (s(a, "user").equals(s(r.user, "id")))
                    attempted.add(obj("test_id", a.get("test"), "name", s(find("tests", "id", s(a, "test")), "name"), "score", a.get("score"),
                            "max_score", a.get("max_score"), "date", day(a.get("date").getAsLong())));
            }
            return ok(obj("bought", arr(rows.size(), rows), "attempted", attempted));
        }));
        route("GET /api/v1/package_info/*", auth(r -> {
            JsonObject p = purchase(r.user, r.id);
            if (p == null) return fail("You have not bought this package");
            long left = expiry(p) - System.currentTimeMillis();
            String remaining = left <= 0 ? "Expired" : left >= DAY ? left / DAY + " days" : (left / HOUR) + " hours";
            return ok(arr(arr(arr("Purchase Date", day(p.get("date").getAsLong())), arr("Validity", s(p, "validity_days") + " days"),
                    arr("Remaining", remaining), arr("Transaction Id", s(p, "txnid")), arr("Package Id", s(p, "package")))));
        }));
        route("POST /api/v1/coupon/apply", auth(r -> {
            JsonObject c = coupon(r.f("coupon"));
            return c == null ? fail("Invalid activation key") : ok("api/v1/coupon/packages?coupon=" + s(c, "code"));
        }));
        route("GET /api/v1/coupon/packages", r -> {
            JsonObject c = coupon(r.f("coupon"));
            JsonArray a = new JsonArray();
            if (c != null) for (JsonElement id : c.getAsJsonArray("packages")) {
                JsonObject pack = find("packages", "id", id.getAsString());
                a.add(arr(s(pack, "name"), pack.get("id"), pack.get("products")));
            }
            return json(a);
        });
        route("POST /api/v1/payment/start", auth(r -> {
            JsonObject[] pp = packPlan(r.f("pack_id"));
            if (pp == null) return fail("Unknown package");
            JsonObject pack = pp[0], plan = pp[1], price = price(pp, r.f("coupon_code"));
            if (price.has("coupon_valid") && !price.get("coupon_valid").getAsBoolean()) return fail(s(price, "coupon_status"));
            int amount = price.get("total_payable").getAsInt();
            String txnid = "TXN" + (++txnCounter);
            payments.put(txnid, obj("txnid", txnid, "user", r.user.get("id"), "package", pack.get("id"), "days", plan.get("days"),
                    "amount", amount, "gateway", r.f("gateway_type"), "done", false));
            String first = s(r.user, "name").split(" ")[0], key = "stub_merchant";
            return ok(obj("txnid", txnid, "amount", amount, "surl", "/api/v1/payment/success", "furl", "/api/v1/payment/failure",
                    "PAYU_GATEWAY_URL", base + "payment/gateway", "key", key, "service_provider", "payu_paisa",
                    "productinfo", s(pack, "name"), "firstname", first, "email", s(r.user, "email"), "phone", s(r.user, "phone"),
                    "hash", sha("SHA-512", key + "|" + txnid + "|" + amount + "|" + s(pack, "name") + "|" + first + "|" + s(r.user, "email"))));
        }));
        route("POST /api/v1/payment/success", auth(r -> {
            JsonObject pay = payments.get(r.f("txnid"));
            if (pay == null || !s(pay, "user").equals(s(r.user, "id"))) return fail("Unknown transaction");
            if (pay.get("amount").getAsInt() > 0) return fail("Payment not received yet");
            complete(pay);
            return ok("Package unlocked", 1);
        }));
        route("POST /api/v1/payment/failure", r -> fail("Payment failed"));
        route("GET /payment/gateway", this::gateway);
        route("POST /payment/gateway", this::gateway);

        // Video and ebook courses.
        route("GET /api/v1/video_course/*", r -> {
            JsonObject c = find("video_courses", "id", r.id);
            if (c == null) return fail("Unknown course");
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                rows.add(arr(v.get("id"), s(v, "title"), v.get("duration"), base + "static/thumbs/" + r.id + "_" + s(v, "id") + ".png", v.get("free"), v.get("pdfs")));
            }
            return ok(obj("video_course_details", course(r, c, "video_courses", rows)));
        });
        route("GET /api/v1/ebook_course/*", r -> {
            JsonObject c = find("ebook_courses", "id", r.id);
            if (c == null) return fail("Unknown course");
            JsonArray rows = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("ebooks")) rows.add(arr(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "name"), e.getAsJsonObject().get("free")));
            return ok(obj("ebook_course_details", course(r, c, "ebook_courses", rows)));
        });
        route("POST /api/v1/android/generic_handler", r -> {
            Route a = actions.get(String.valueOf(r.f("action")));
            return a == null ? fail("Unknown action " + r.f("action")) : a.answer(r);
        });
        actions.put("get_video_course_selected_video_play_url", r -> {
            JsonObject v = video(r);
            if (v == null) return fail("Unknown video");
            if (!v.get("free").getAsBoolean() && !owns(r.user, "video_courses", r.f("course_id"))) return fail("Buy this course to watch this video");
            return ok(base + "media/video/" + r.f("course_id") + "_" + r.f("video_id") + ".mp4" + (r.f("start_time") == null ? "" : "?start=" + r.f("start_time")));
        });
        actions.put("get_study_material_dropbox_file_url", r -> {
            JsonObject v = video(r);
            if (v == null || v.get("pdfs").isJsonNull() || find(v.getAsJsonArray("pdfs"), "0", r.f("dropbox_file_id")) == null) return fail("Unknown file");
            if (!v.get("free").getAsBoolean() && !owns(r.user, "video_courses", r.f("course_id"))) return fail("Buy this course to read this file");
            return ok(base + "media/pdf/" + r.f("dropbox_file_id") + ".pdf");
        });
        actions.put("get_ebook_course_selected_ebook_open_url", r -> {
            JsonObject c = find("ebook_courses", "id", r.f("course_id"));
            JsonObject b = c == null ? null : find(c.getAsJsonArray("ebooks"), "id", r.f("dropbox_ebook_file_id"));
            if (b == null) return fail("Unknown ebook");
            if (!b.get("free").getAsBoolean() && !owns(r.user, "ebook_courses", r.f("course_id"))) return fail("Buy this course to read this ebook");
            return ok(base + "media/ebook/" + r.f("dropbox_ebook_file_id") + ".pdf");
        });

        // The marketing SDK's calls: its config, device add and the tracked events, per app and per SDK user.
        route("POST /v3/sdkconfig/android/*", sdk(r -> json(db.getAsJsonObject("sdk_apps").getAsJsonObject(r.id).get("config"))));
        route("POST /v2/sdk/device/*", sdk(r -> {
            JsonObject meta = r.json.getAsJsonObject("meta");
            if (meta == null || !sha("SHA-256", s(meta, "bid") + s(meta, "request_time") + r.id).equals(r.headers.getFirst("MOE-REQUEST-ID")))
                return sdkAnswer(401, "error");
            sdkUser(r).add("device", r.json);
            JsonObject q = r.json.getAsJsonObject("query_params");
            log("SDK device added for user " + s(q, "unique_id") + ", push_id " + s(q, "push_id") + (q.has("mi_push_id") ? ", mi_push_id " + s(q, "mi_push_id") : ""));
            return sdkAnswer(200, "success");
        }));
        route("POST /v2/sdk/report/*", sdk(r -> {
            JsonObject u = sdkUser(r);
            StringBuilder names = new StringBuilder();
            for (JsonElement e : r.json.getAsJsonArray("viewsInfo")) {
                u.getAsJsonArray("events").add(e);
                names.append(names.length() == 0 ? "" : ", ").append(s(e.getAsJsonObject(), "e"));
                if ("EVENT_ACTION_USER_ATTRIBUTE".equals(s(e.getAsJsonObject(), "e")))
                    for (Map.Entry<String, JsonElement> a : e.getAsJsonObject().getAsJsonObject("a").entrySet()) u.getAsJsonObject("attributes").add(a.getKey(), a.getValue());
            }
            log("SDK user " + s(r.json.getAsJsonObject("query_params"), "unique_id") + ": " + u.getAsJsonArray("events").size() + " events (new: " + names + "), attributes " + u.get("attributes"));
            return sdkAnswer(200, "success");
        }));
        // The SDK's in-app campaigns (seed sdk_apps.<app>.inapp), geofences and test devices; the app id is in MOE-APPKEY.
        route("POST /v3/campaigns/inapp/live", r -> {
            JsonObject inapp = sdkApp(r).getAsJsonObject("inapp"), d = obj("sync_interval", inapp.get("sync_interval"), "min_delay_btw_inapps", inapp.get("min_delay_btw_inapps"));
            JsonArray metas = new JsonArray();
            for (JsonElement e : inapp.getAsJsonArray("campaigns")) {
                JsonObject meta = e.getAsJsonObject().deepCopy();
                meta.remove("payload");
                metas.add(meta);
            }
            d.add("campaigns", metas);
            return json(d);
        });
        route("POST /v3/campaigns/inapp/campaign/*", r -> inAppPayload(r, "campaign for " + r.json.get("screen_name")));
        route("GET /v3/campaigns/inapp/test/*", r -> inAppPayload(r, "test campaign"));
        route("POST /v1/geoFences", r -> {
            JsonObject q = r.json.getAsJsonObject("query_params");
            double lat = Double.parseDouble(s(q, "lat")), lng = Double.parseDouble(s(q, "lng"));
            JsonArray near = new JsonArray();
            for (JsonElement e : sdkApp(r).getAsJsonArray("geofences"))
                if (metres(lat, lng, e.getAsJsonObject().get("lat").getAsDouble(), e.getAsJsonObject().get("lng").getAsDouble()) <= 50_000) near.add(e);
            log("SDK geofences near " + lat + "," + lng + " for user " + s(q, "unique_id") + ": " + near.size());
            return json(obj("result", "OK", "fencesInfo", near));
        });
        route("POST /v1/geoFenceHit", r -> {
            JsonObject q = r.json.getAsJsonObject("query_params");
            log("SDK geofence hit " + s(q, "geoIds") + " (" + s(q, "transitionType") + ") at " + s(q, "curr_lat") + "," + s(q, "curr_long") + " by user " + s(q, "unique_id"));
            return json(obj("result", "OK"));
        });
        route("POST /integration/register_device", r -> {
            JsonObject q = r.json.getAsJsonObject("query_params");
            sdkApp(r).getAsJsonObject("test_devices").add(s(q, "unique_id"), q);
            log("SDK test device registered: " + s(q, "unique_id") + " (" + s(q, "manufacturer") + " " + s(q, "model") + "), "
                    + sdkApp(r).getAsJsonObject("test_devices").size() + " registered");
            return sdkAnswer(200, "success");
        });
        route("POST /integration/unregister_device", r -> {
            String id = s(r.json.getAsJsonObject("query_params"), "unique_id");
            sdkApp(r).getAsJsonObject("test_devices").remove(id);
            log("SDK test device unregistered: " + id + ", " + sdkApp(r).getAsJsonObject("test_devices").size() + " registered");
            return sdkAnswer(200, "success");
        });
        // The SDK's device triggers (seed sdk_apps.<app>.triggers): the campaigns changed since the device's last sync, and
        // whether the SDK user is in a campaign's segment (its device added with an app version of at least min_app_ver).
        route("POST /v1/sdk-trigger/sync", r -> {
            long since = r.json.get("last_sync_time").getAsLong();
            JsonArray changed = new JsonArray();
            for (JsonElement e : sdkApp(r).getAsJsonObject("triggers").getAsJsonArray("campaigns"))
                if (e.getAsJsonObject().get("last_updated_time").getAsLong() > since) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("segment");
                    changed.add(c);
                }
            log("SDK trigger sync for user " + s(r.json.getAsJsonObject("query_params"), "unique_id") + " since " + since + ": " + changed.size() + " campaigns");
            return json(obj("campaigns", changed));
        });
        route("POST /v1/sdk-trigger/user-in-segment", r -> {
            String id = s(r.json.getAsJsonObject("query_params"), "unique_id");
            JsonObject c = find(sdkApp(r).getAsJsonObject("triggers").getAsJsonArray("campaigns"), "campaign_id", s(r.json, "campaign_id"));
            JsonObject u = sdkApp(r).getAsJsonObject("users").getAsJsonObject(id);
            boolean in = c != null && u != null && u.has("device") && u.getAsJsonObject("device").getAsJsonObject("query_params").get("app_ver").getAsInt()
                    >= c.getAsJsonObject("segment").get("min_app_ver").getAsInt();
            log("SDK trigger user-in-segment: campaign " + s(r.json, "campaign_id") + " on event " + s(r.json, "e") + " for user " + id + ": " + in);
            return json(obj("user_in_segment", in));
        });
        actions.put("get_ebook_courses_with_l2_id", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("ebook_courses")) {
                JsonObject c = e.getAsJsonObject();
                if (s(c, "exam").equals(r.f("l2_id"))) a.add(arr(c.get("id"), s(c, "name"), s(c, "image"), c.getAsJsonArray("ebooks").size()));
            }
            return a.size() == 0 ? fail("No ebooks for this exam yet") : ok(a);
        });
        actions.put("get_popular_exams", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("exams")) a.add(obj("id", e.getAsJsonObject().get("id"), "name", s(e.getAsJsonObject(), "name"), "imageurl", url(s(e.getAsJsonObject(), "image"))));
            return ok(a);
        });
        actions.put("get_offer_banners", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : rowsOf("offers", r.f("l2_id"))) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!s(o, "target_url").isEmpty()) o.addProperty("target_url", url(s(o, "target_url")));
                a.add(o);
            }
            return ok(a);
        });
        actions.put("get_daily_news", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : rowsOf("news", r.f("l2_id"))) {
                JsonObject n = e.getAsJsonObject();
                a.add(obj("title", s(n, "title"), "image", s(n, "image"), "body", s(n, "body"), "date", day(n.get("date").getAsLong())));
            }
            return ok(a);
        });
        actions.put("get_current_affairs", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : rowsOf("current_affairs", r.f("l2_id"))) {
                JsonObject n = e.getAsJsonObject();
                a.add(obj("id", n.get("id"), "title", s(n, "title"), "date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(n.get("date").getAsLong()))));
            }
            return ok(a);
        });
        actions.put("get_current_affair_detail", r -> {
            JsonObject n = find("current_affairs", "id", r.f("id"));
            return n == null ? fail("Article not found") : ok(obj("id", n.get("id"), "title", s(n, "title"), "date", day(n.get("date").getAsLong()), "body", s(n, "body")));
        });
        actions.put("submit_lead", r -> {
            if (r.f("name") == null || r.f("name").isEmpty() || r.f("phone") == null || r.f("phone").isEmpty()) return fail("Please give your name and mobile number");
            db.getAsJsonArray("leads").add(obj("exam", r.f("l2_id"), "name", r.f("name"), "phone", r.f("phone"), "email", r.f("email"), "message", r.f("message")));
            log("lead from " + r.f("name") + " (" + r.f("phone") + "): " + r.f("message"));
            return ok("Thank you, our counsellor will call you soon", 1);
        });
        actions.put("get_package_plans", r -> {
            JsonObject[] pp = packPlan(r.f("pack_id"));
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("packages"))
                if (pp != null && pp[0] == e) a.addAll(e.getAsJsonObject().getAsJsonArray("plans"));
            return ok(a);
        });
        actions.put("get_cart_details", r -> {
            String id = r.f("pack_id") != null ? r.f("pack_id") : r.f("ts_pack_id");
            JsonObject course = null;
            String kind = r.f("video_course_id") != null ? "video_course" : r.f("ebook_course_id") != null ? "ebook_course" : "package";
            if (!kind.equals("package")) {
                course = find(kind + "s", "id", r.f(kind + "_id"));
                for (JsonElement e : db.getAsJsonArray("packages"))
                    if (course != null && find(e.getAsJsonObject().getAsJsonArray(kind + "s"), null, s(course, "id")) != null) id = s(e.getAsJsonObject(), "id");
            }
            JsonObject[] pp = packPlan(id);
            if (pp == null) return fail("This item is not on sale");
            JsonObject cart = price(pp, r.f("coupon"));
            cart.addProperty("pack_id", Integer.parseInt(id));
            JsonObject item = obj("title", course == null ? s(pp[0], "name") : s(course, "name"), "price", pp[1].get("price_normal"),
                    "strike_price", pp[1].get("price_discount"), "validity_days", pp[1].get("days"));
            if (course != null) item.addProperty("total", course.getAsJsonArray(kind.equals("video_course") ? "videos" : "ebooks").size());
            cart.add(kind, item);
            return ok(cart);
        });
        actions.put("place_cod_order", auth(r -> {
            JsonObject[] pp = packPlan(r.f("pack_id"));
            if (pp == null) return fail("Unknown package");
            for (String k : new String[]{"name", "phone", "address", "pincode"}) if (r.f(k) == null || r.f(k).trim().isEmpty()) return fail("Please fill in all fields");
            JsonObject price = price(pp, r.f("coupon_code"));
            db.getAsJsonArray("cod_orders").add(obj("user", r.user.get("id"), "package", pp[0].get("id"), "days", pp[1].get("days"), "amount", price.get("total_payable"),
                    "name", r.f("name"), "phone", r.f("phone"), "address", r.f("address"), "pincode", r.f("pincode"), "paid", false));
            return ok("Order placed: pay Rs " + price.get("total_payable") + " on delivery; the package unlocks once the payment is received", 1);
        }));
        actions.put("get_package_tests", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("tests")) {
                JsonObject t = e.getAsJsonObject();
                if (String.valueOf(r.f("pack_id")).equals(s(t, "package")) || String.valueOf(r.f("pack_id")).equals(s(t, "l3")))
                    a.add(obj("id", t.get("id"), "name", s(t, "name"), "free", t.get("free"), "package", t.get("package"), "unlocked", unlocked(r.user, t)));
            }
            return ok(a);
        });
        actions.put("get_test_questions", r -> {
            JsonObject t = find("tests", "id", r.f("test_id"));
            if (t == null) return fail("Unknown test");
            if (!unlocked(r.user, t)) return fail("Buy the package to attempt this test");
            JsonArray sections = t.getAsJsonArray("sections").deepCopy();
            JsonObject m = t.getAsJsonObject("marks");
            JsonArray table = new JsonArray();
            for (JsonElement sec : sections) {
                JsonArray qs = sec.getAsJsonObject().getAsJsonArray("questions");
                for (JsonElement q : qs) q.getAsJsonObject().remove("answer");
                double max = qs.size() * m.get("positive").getAsDouble();
                table.add(obj("section_name", s(sec.getAsJsonObject(), "name"), "num_of_ques", String.valueOf(qs.size()), "sec_time", 0,
                        "max_marks", max == Math.rint(max) ? String.valueOf((long) max) : String.valueOf(max), "pos_marks", s(m, "positive"), "neg_marks", s(m, "negative")));
            }
            return ok(obj("id", t.get("id"), "title", s(t, "name"), "instructions", s(t, "instructions"), "time", t.get("time"), "sections", sections,
                    "instruction_data", db.get("instruction_labels"), "marks_distribution", table));
        });
        actions.put("submit_test", auth(this::submitTest));
        actions.put("decode_login_cookie_data", r -> {
            JsonObject u = ssoSessions.remove(String.valueOf(r.cookies.get(SSO)));
            if (u == null) return fail("Sign-in was not completed, please try again");
            return ok(startSession(r, u));
        });

        // Files the app loads from BASE_URL: images, PDFs, uploaded profile pictures.
        route("GET /about_exam/*", r -> {
            JsonObject exam = find("exams", "id", r.id);
            return exam == null ? notFound() : html("<html><body><h2>" + s(exam, "name") + "</h2><p>" + s(exam, "about") + "</p></body></html>");
        });
        route("GET /exam_update/*", r -> {
            for (JsonElement e : db.getAsJsonArray("exams")) {
                JsonObject u = find(e.getAsJsonObject().getAsJsonArray("updates"), "id", r.id);
                if (u != null) return html("<html><body><h2>" + s(u, "title") + "</h2><p>" + s(u, "date") + "</p><p>" + s(u, "body") + "</p></body></html>");
            }
            return notFound();
        });
        route("GET /static/*", r -> new Out("image/png", png(r.id)));
        route("GET /media/*", r -> {
            if (uploads.containsKey(r.id)) return new Out("image/jpeg", uploads.get(r.id));
            String file = r.id.replaceAll("^(pdf|ebook)/(.*)\\.pdf$", "$2");
            String title = null;
            for (JsonElement c : db.getAsJsonArray("video_courses"))
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                    JsonElement pdfs = v.getAsJsonObject().get("pdfs");
                    JsonObject row = pdfs.isJsonNull() ? null : find(pdfs.getAsJsonArray(), "0", file);
                    if (row != null) title = s(row, "1");
                }
            for (JsonElement c : db.getAsJsonArray("ebook_courses")) {
                JsonObject b = find(c.getAsJsonObject().getAsJsonArray("ebooks"), "id", file);
                if (b != null) title = s(b, "name");
            }
            return title == null ? notFound() : new Out("application/pdf", pdf(title));
        });
    }

    /** Scores an attempt per section (correct x positive - wrong x negative), ranks it among earlier attempts and stores it. */
    Out submitTest(Req r) throws Exception {
        JsonObject t = find("tests", "id", r.f("test_id"));
        if (t == null || !unlocked(r.user, t)) return fail("Unknown test");
        JsonObject answers = JsonParser.parseString(r.f("answers") == null ? "{}" : r.f("answers")).getAsJsonObject();
        JsonArray times = JsonParser.parseString(r.f("section_times") == null ? "[]" : r.f("section_times")).getAsJsonArray();
        double pos = t.getAsJsonObject("marks").get("positive").getAsDouble(), neg = t.getAsJsonObject("marks").get("negative").getAsDouble();
        double[] sum = new double[5];
        JsonArray sections = new JsonArray();
        for (JsonElement sec : t.getAsJsonArray("sections")) {
            JsonArray qs = sec.getAsJsonObject().getAsJsonArray("questions");
            int attempted = 0, correct = 0;
            for (JsonElement q : qs) {
                JsonElement a = answers.get(s(q.getAsJsonObject(), "id"));
                if (a == null) continue;
                attempted++;
                if (a.getAsInt() == q.getAsJsonObject().get("answer").getAsInt()) correct++;
            }
            double score = correct * pos - (attempted - correct) * neg, total = qs.size() * pos;
            sections.add(obj("sid", String.valueOf(sections.size() + 1), "section_name", s(sec.getAsJsonObject(), "name"), "total_question", qs.size(),
                    "attempted", attempted, "not_attempted", qs.size() - attempted, "correct", correct, "wrong", attempted - correct, "score", score,
                    "total_marks", total, "percentage", round(score * 100 / total), "accuracy", attempted == 0 ? 0 : round(correct * 100.0 / attempted),
                    "time", sections.size() < times.size() ? times.get(sections.size()).getAsDouble() : 0));
            sum[0] += qs.size();
            sum[1] += attempted;
            sum[2] += correct;
            sum[3] += score;
            sum[4] += total;
        }
        int better = 0, all = 0, worse = 0;
        for (JsonElement e : db.getAsJsonArray("attempts"))
            if (s(e.getAsJsonObject(), "test").equals(s(t, "id"))) {
                all++;
                double other = e.getAsJsonObject().get("score").getAsDouble();
                if (other > sum[3]) better++;
                if (other < sum[3]) worse++;
            }
        db.getAsJsonArray("attempts").add(obj("user", r.user.get("id"), "test", t.get("id"), "score", sum[3], "max_score", sum[4], "date", System.currentTimeMillis()));
        JsonObject summary = obj("score", sum[3], "total_score", sum[4], "total_ques", sum[0], "attempted", sum[1], "correct", sum[2], "incorrect", sum[1] - sum[2],
                "not_attempted", sum[0] - sum[1], "not_visited", 0, "accuracy", sum[1] == 0 ? 0 : round(sum[2] * 100 / sum[1]), "percentage", round(sum[3] * 100 / sum[4]),
                "percentile", all == 0 ? 100 : round(worse * 100.0 / all), "time_taken", r.f("time_taken") == null ? 0 : Double.parseDouble(r.f("time_taken")),
                "total_time", t.get("time"), "air1", better + 1, "air2", all + 1);
        return ok(obj("summary", summary, "sections", sections));
    }

    static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    void route(String key, Route r) {
        routes.put(key, r);
    }

    Route auth(Route r) {
        return q -> q.user == null ? fail("Please log in again", 0) : r.answer(q);
    }

    /** The app an SDK call names in its MOE-APPKEY header (401 through the handler's error path when unknown). */
    JsonObject sdkApp(Req r) {
        JsonObject app = db.getAsJsonObject("sdk_apps").getAsJsonObject(String.valueOf(r.headers.getFirst("MOE-APPKEY")));
        if (app == null) throw new IllegalArgumentException("unknown app key");
        if (!app.has("test_devices")) app.add("test_devices", new JsonObject());
        return app;
    }

    /** A seeded in-app campaign's payload (r.id), its image paths made absolute. */
    Out inAppPayload(Req r, String what) {
        JsonObject c = find(sdkApp(r).getAsJsonObject("inapp").getAsJsonArray("campaigns"), "campaign_id", r.id);
        if (c == null) {
            Out o = json(obj("error", "No campaign " + r.id));
            o.code = 404;
            return o;
        }
        JsonObject payload = c.getAsJsonObject("payload").deepCopy();
        for (JsonElement w : payload.getAsJsonObject("primary_container").getAsJsonArray("widgets"))
            if ("image".equals(s(w.getAsJsonObject(), "type"))) w.getAsJsonObject().addProperty("content", url(s(w.getAsJsonObject(), "content")));
        log("SDK in-app " + what + ": " + r.id);
        return json(payload);
    }

    /** Distance in metres between two points on the earth. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The SDK names its app in the path and in MOE-APPKEY; an unknown app is refused. */
    Route sdk(Route r) {
        return q -> db.getAsJsonObject("sdk_apps").has(q.id) && q.id.equals(q.headers.getFirst("MOE-APPKEY")) ? r.answer(q) : sdkAnswer(401, "error");
    }

    static Out sdkAnswer(int code, String status) {
        Out o = json(obj("status", status));
        o.code = code;
        return o;
    }

    /** The SDK's record of a user of the app, by the query_params.unique_id its calls carry. */
    JsonObject sdkUser(Req r) {
        String id = s(r.json.getAsJsonObject("query_params"), "unique_id");
        if (id == null) throw new IllegalArgumentException("no unique_id");
        JsonObject users = db.getAsJsonObject("sdk_apps").getAsJsonObject(r.id).getAsJsonObject("users");
        if (!users.has(id)) users.add(id, obj("events", new JsonArray(), "attributes", new JsonObject()));
        return users.getAsJsonObject(id);
    }

    synchronized void handle(HttpExchange ex) {
        Out out;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parse(ex, r);
            Route route = routes.get(r.method + " " + r.path);
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String k = e.getKey();
                if (route == null && k.endsWith("*") && (r.method + " " + r.path).startsWith(k.substring(0, k.length() - 1))) {
                    route = e.getValue();
                    r.id = (r.method + " " + r.path).substring(k.length() - 1);
                }
            }
            out = route == null ? notFound() : route.answer(r);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Out("application/json", fail("Bad request: " + e).body);
            out.code = 400;
        }
        log(r.method + " " + ex.getRequestURI() + (r.user != null ? " [user " + s(r.user, "id") + "]" : "") + " -> " + out.code);
        try {
            for (Map.Entry<String, String> h : r.outHeaders.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.getResponseHeaders().set("Content-Type", out.type);
            ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out.body);
            }
        } catch (Exception e) {
            log("could not answer: " + e);
        }
        ex.close();
    }

    void parse(HttpExchange ex, Req r) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        byte[] body = buf.toByteArray();
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) for (String c : cookie.split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0) r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
        }
        r.user = sessions.get(String.valueOf(r.cookies.get(SESSION)));
        r.headers = ex.getRequestHeaders();
        r.headerSignup = r.headers.getFirst(SIGNUP_AUTH);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/form-data")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : all.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) r.files.put(m.group(1), bytes);
                else r.form.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static void decodeForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- answers

    static Out json(JsonElement e) {
        return new Out("application/json", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static Out html(String s) {
        return new Out("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Out envelope(boolean status, String msg, Object data, boolean withResult) {
        JsonObject o = obj("status", status, "msg", msg);
        o.add("result", withResult ? obj("data", data) : JsonNull.INSTANCE);
        return json(o);
    }

    static Out ok(Object data) {
        return envelope(true, "", data, true);
    }

    static Out ok(String msg, Object data) {
        return envelope(true, msg, data, true);
    }

    static Out fail(String msg) {
        return envelope(false, msg, null, false);
    }

    /** A failed answer that still carries data, for callers that read it as a number or JSON first. */
    static Out fail(String msg, Object data) {
        return envelope(false, msg, data, true);
    }

    static Out notFound() {
        Out o = html("Not found");
        o.code = 404;
        return o;
    }

    /**
     * The billing stand-in: nothing is ever paid here. An order with nothing to pay is completed and sent straight to
     * its surl; any other stays unpaid, and its page returns to the furl after 20 seconds.
     */
    Out gateway(Req r) {
        JsonObject pay = payments.get(String.valueOf(r.f("txnid")));
        boolean free = pay != null && pay.get("amount").getAsInt() == 0;
        if (free) complete(pay);
        String state = pay == null ? "Unknown transaction" : free ? "Nothing to pay: order complete" : "Payment not received (unpaid)";
        String page = "<h3>Billing stand-in</h3><p>Transaction " + r.f("txnid") + ": " + state + "</p>";
        String back = free ? r.f("surl") : r.f("furl");
        if (back == null) return html("<html><body>" + page + "</body></html>");
        back = (back.startsWith("http") ? back : base + back.replaceFirst("^/", "")) + "?txnid=" + r.f("txnid")
                + (free ? "&status=success" : "&status=failure&error_Message=" + state.replace(' ', '+'));
        if (!free) return html("<html><head><meta http-equiv='refresh' content='20;url=" + back + "'></head><body>" + page
                + "<p>Returning to the shop...</p></body></html>");
        r.outHeaders.put("Location", back);
        Out o = html("<html><body>" + page + "</body></html>");
        o.code = 302;
        return o;
    }

    static String ssoPage(String error) {
        return "<html><body><h3>Sign in</h3><p>" + error + "</p><form method='post' action='/sso_client/login'>"
                + "<input name='email' placeholder='E-mail'><input name='password' type='password' placeholder='Password'>"
                + "<button type='submit'>Sign in</button></form></body></html>";
    }

    // ---- data

    String startSession(Req r, JsonObject u) {
        String token = hex(16);
        sessions.put(token, u);
        r.outHeaders.put("X-Device-Logged-In-Auth", SESSION + "=" + token);
        return SESSION + "=" + token;
    }

    String newPending(String purpose, JsonObject u, String to) {
        String token = hex(16);
        JsonObject p = obj("purpose", purpose, "user", u.get("id"));
        if (to != null) p.addProperty("to", to);
        pending.put(token, p);
        return token;
    }

    static void sendCode(JsonObject p) {
        String otp = String.format("%06d", RND.nextInt(1000000));
        p.addProperty("otp", otp);
        p.remove("verified");
        log("SMS to " + s(p, "to") + ": <#> Your verification code: " + otp);
    }

    /** A new account; sign-up leaves it unverified until its code is checked. */
    JsonObject addUser(String name, String email, String phone, String password, String image, boolean verified) {
        int id = 0;
        for (JsonElement e : db.getAsJsonArray("users")) id = Math.max(id, i(e, "id"));
        JsonObject u = obj("id", id + 1, "name", name == null ? "" : name, "email", email == null ? "" : email, "phone", phone == null ? "" : phone,
                "password", password == null ? "" : password, "verified", verified, "state", "", "city", "", "image", image == null ? "" : image);
        u.add("coi", new JsonArray());
        db.getAsJsonArray("users").add(u);
        return u;
    }

    JsonObject userBy(String emailOrPhone) {
        if (emailOrPhone == null || emailOrPhone.trim().isEmpty()) return null;
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(u, "email").equalsIgnoreCase(emailOrPhone.trim()) || s(u, "phone").equals(emailOrPhone.trim())) return u;
        }
        return null;
    }

    /** Accounts made by social sign-in have no password and cannot log in with one. */
    static boolean passwordOk(JsonObject u, String password) {
        return u != null && !s(u, "password").isEmpty() && s(u, "password").equals(password);
    }

    JsonObject user(JsonObject pendingEntry) {
        return find("users", "id", s(pendingEntry, "user"));
    }

    JsonArray examIds(String[] ids) {
        JsonArray a = new JsonArray();
        for (String id : ids)
            if (find("exams", "id", id.trim()) != null && !a.contains(GSON.toJsonTree(Integer.parseInt(id.trim()))))
                a.add(Integer.parseInt(id.trim()));
        return a;
    }

    /** A package by its id, or by one of its plans' ids, with that plan (else its first plan). */
    JsonObject[] packPlan(String id) {
        for (JsonElement e : db.getAsJsonArray("packages")) {
            JsonObject pack = e.getAsJsonObject();
            if (s(pack, "id").equals(id)) return new JsonObject[]{pack, pack.getAsJsonArray("plans").get(0).getAsJsonObject()};
            JsonObject plan = find(pack.getAsJsonArray("plans"), "id", id);
            if (plan != null) return new JsonObject[]{pack, plan};
        }
        return null;
    }

    /** The price of a plan: list price, offer discount, coupon discount and what is left to pay. */
    JsonObject price(JsonObject[] pp, String code) {
        int normal = pp[1].get("price_discount").getAsInt(), offer = pp[1].get("price_normal").getAsInt(), couponOff = 0;
        JsonObject p = obj("actual_price", normal, "offer_discount", normal - offer);
        if (code != null && !code.trim().isEmpty()) {
            JsonObject c = coupon(code);
            boolean valid = c != null && find(c.getAsJsonArray("packages"), null, s(pp[0], "id")) != null;
            if (valid) couponOff = offer * c.get("discount").getAsInt() / 100;
            p.addProperty("coupon_valid", valid);
            p.addProperty("coupon_status", valid ? "Coupon " + s(c, "code") + " applied" : "Coupon " + code.trim() + " does not apply to this package");
        }
        p.addProperty("coupon_discount", couponOff);
        p.addProperty("total_payable", offer - couponOff);
        return p;
    }

    JsonArray rowsOf(String table, String examId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(table)) if (s(e.getAsJsonObject(), "exam").equals(examId)) a.add(e);
        return a;
    }

    boolean holds(JsonObject u, String packageId) {
        if (u == null) return false;
        for (JsonElement e : db.getAsJsonArray("purchases")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "user").equals(s(u, "id")) && s(p, "package").equals(packageId) && expiry(p) > System.currentTimeMillis()) return true;
        }
        return false;
    }

    boolean unlocked(JsonObject u, JsonObject test) {
        return test.get("free").getAsBoolean() || holds(u, s(test, "package"));
    }

    JsonObject coupon(String code) {
        for (JsonElement e : db.getAsJsonArray("coupons"))
            if (code != null && s(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        return null;
    }

    JsonObject purchase(JsonObject u, String packageId) {
        JsonObject last = null;
        for (JsonElement e : db.getAsJsonArray("purchases"))
            if (s(e.getAsJsonObject(), "user").equals(s(u, "id")) && s(e.getAsJsonObject(), "package").equals(packageId)) last = e.getAsJsonObject();
        return last;
    }

    static long expiry(JsonObject purchase) {
        return purchase.get("date").getAsLong() + purchase.get("validity_days").getAsLong() * DAY;
    }

    /** Whether the user holds a valid package that unlocks this video or ebook course. */
    boolean owns(JsonObject u, String kind, String courseId) {
        for (JsonElement e : db.getAsJsonArray("packages"))
            if (find(e.getAsJsonObject().getAsJsonArray(kind), null, courseId) != null && holds(u, s(e.getAsJsonObject(), "id"))) return true;
        return false;
    }

    /** Course details by position: id, name, description, image path, package, count, rows, bought. */
    JsonArray course(Req r, JsonObject c, String kind, JsonArray rows) {
        Object pack = 0;
        for (JsonElement e : db.getAsJsonArray("packages"))
            if (find(e.getAsJsonObject().getAsJsonArray(kind), null, s(c, "id")) != null) pack = e.getAsJsonObject().get("id");
        return arr(c.get("id"), s(c, "name"), s(c, "description"), s(c, "image"), pack, rows.size(), rows, owns(r.user, kind, s(c, "id")));
    }

    JsonObject video(Req r) {
        JsonObject c = find("video_courses", "id", r.f("course_id"));
        return c == null ? null : find(c.getAsJsonArray("videos"), "id", r.f("video_id"));
    }

    JsonObject find(String table, String key, String value) {
        return find(db.getAsJsonArray(table), key, value);
    }

    /** The element of a whose key (a field name, a position, or null for the element itself) has this value. */
    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            JsonElement v = key == null ? e : e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(key)) : e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.isJsonObject() ? e.getAsJsonObject() : wrap(e);
        }
        return null;
    }

    static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        if (e.isJsonArray()) for (int k = 0; k < e.getAsJsonArray().size(); k++) o.add(String.valueOf(k), e.getAsJsonArray().get(k));
        else o.add("value", e);
        return o;
    }

    // ---- small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonElement o, String k) {
        return o.getAsJsonObject().get(k).getAsInt();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(GSON.toJsonTree(x));
        return a;
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    static String day(long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(millis));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha(String algorithm, String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    /** A small square image whose colour comes from its path. */
    static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A three-page PDF: the title, then two pages of notes under it. */
    static byte[] pdf(String title) {
        String[] pages = {title, title + ": notes, page 2", title + ": notes, page 3"};
        String[] objs = new String[3 + 2 * pages.length];
        StringBuilder kids = new StringBuilder();
        objs[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objs[2] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        for (int k = 0; k < pages.length; k++) {
            String text = "BT /F1 20 Tf 50 780 Td (" + pages[k].replaceAll("[()\\\\]", "") + ") Tj ET";
            objs[3 + 2 * k] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (5 + 2 * k) + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>";
            objs[4 + 2 * k] = "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream";
            kids.append(kids.length() == 0 ? "" : " ").append(4 + 2 * k).append(" 0 R");
        }
        objs[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.length + " >>";
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int k = 0; k < objs.length; k++) {
            offsets[k] = sb.length();
            sb.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
