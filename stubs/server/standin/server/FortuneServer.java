/*
 * Stand-in for the servers that Prefix names and that cannot be had: the fortune API
 * (external_getsugaku: contents_info, last_update, preresult), the result API (webapi/fwreon/SenpoResult)
 * and the app-manager endpoints (AppManager apps/show and apps/sort/recent, NewAppInfoGenerator).
 * A JDK HttpServer on 127.0.0.1; the app reaches it when the system property kinoshita.server holds its
 * base URL. It serves the catalogue and app data of the files in resources/server and computes readings
 * from the profile it is sent. Run alone: java standin.server.FortuneServer [port] (default 8089).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class FortuneServer {
    private static final String[] FIELDS = {"appCode", "itemcd", "name", "caption", "category", "flags", "price",
            "oldPrice", "person", "recommends", "openedAt", "closedAt", "orderNum"};
    private static final Pattern FORTUNE = Pattern.compile("/external_getsugaku/(\\w+)/(?:(contents_info|last_update)|(\\w+)/preresult)");

    private final int port;
    private HttpServer server;
    private final List<String[]> menus = new ArrayList<>();
    private final Properties texts = load("readings.properties");
    private final Properties apps = load("apps.properties");

    public FortuneServer(int port) {
        this.port = port;
        for (String line : read("contents.tsv").split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) menus.add(line.split("\t", -1));
        }
    }

    public static void main(String[] args) {
        String base = new FortuneServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("FortuneServer at " + base);
    }

    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            Matcher m = FORTUNE.matcher(path);
            if (m.matches()) {
                String appCode = m.group(1);
                if ("last_update".equals(m.group(2))) body = lastUpdate(appCode);
                else if (m.group(2) != null) body = contents(appCode);
                else body = preResult(appCode, m.group(3));
            } else if (path.equals("/webapi/fwreon/SenpoResult")) {
                if (!"POST".equals(ex.getRequestMethod())) throw new HttpError(405);
                body = result(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (path.equals("/AppManager/apps/show")) {
                String pkg = query.getOrDefault("packagename", "");
                body = obj("packageName", pkg, "showAdFlag", apps.getProperty("showAdFlag." + pkg, "0"));
            } else if (path.equals("/AppManager/apps/sort/recent")) {
                body = iconAds(Integer.parseInt(query.getOrDefault("num", "15")));
            } else if (path.equals("/NewAppInfoGenerator/json/show")) {
                body = obj("version", apps.getProperty("newAppInfo.version"), "message", apps.getProperty("newAppInfo.message"));
            } else {
                throw new HttpError(404);
            }
        } catch (HttpError e) {
            status = e.status;
            body = obj("error", String.valueOf(e.status));
        } catch (RuntimeException e) {
            status = 400;
            body = obj("error", String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // {"appCode":"TRE","lastUpdate":"<crc of the app code's catalogue lines>"}
    private String lastUpdate(String appCode) {
        CRC32 crc = new CRC32();
        for (String[] menu : menusOf(appCode)) crc.update(String.join("\t", menu).getBytes(StandardCharsets.UTF_8));
        return obj("appCode", appCode, "lastUpdate", Long.toHexString(crc.getValue()));
    }

    // {"appCode":"TRE","contents":[{"id":1,"appCode":..,"itemcd":..,...,"orderNum":..},...]}
    private String contents(String appCode) {
        StringBuilder sb = new StringBuilder();
        List<String[]> list = menusOf(appCode);
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> menu = new LinkedHashMap<>();
            menu.put("id", i + 1);
            for (int f = 0; f < FIELDS.length; f++) menu.put(FIELDS[f], list.get(i)[f]);
            sb.append(i > 0 ? "," : "").append(json(menu));
        }
        return "{\"appCode\":" + quote(appCode) + ",\"contents\":[" + sb + "]}";
    }

    // {"appCode":"TRE","itemcd":..,"subMenus":[{"id":0,"subMenuTitle":..,"openedAt":..},...]}
    private String preResult(String appCode, String itemcd) {
        String[] menu = menu(appCode, itemcd);
        String[] subs = menu[13].split("\\|");
        LocalDateTime opened = LocalDateTime.parse(menu[10]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < subs.length; i++) {
            String[] titleAndDays = subs[i].split("@");
            int days = titleAndDays.length > 1 ? Integer.parseInt(titleAndDays[1]) : 0;
            // a 1xxx year counts days after install: the offset moves the year, as the app reads it
            LocalDateTime at = opened.getYear() / 1000 == 1 ? opened.plusYears(days) : opened.plusDays(days);
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("id", i);
            sub.put("subMenuTitle", titleAndDays[0]);
            sub.put("openedAt", at.format(DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss")));
            sb.append(i > 0 ? "," : "").append(json(sub));
        }
        return "{\"appCode\":" + quote(appCode) + ",\"itemcd\":" + quote(itemcd) + ",\"subMenus\":[" + sb + "]}";
    }

    /*
     * {"itemcd":..,"subMenus":[{"id":0,"title":..,"body":..,"cardId":"1".."12"},...],
     *  "images":[{"id":0,"cardID":..,"motifDataMe":"N_M","motifDataYou":"A_B,C]D"}]}
     * The numbers come from the birthdays and names (numerology reduced to 1..9), the card ids from a hash of
     * the whole profile and the itemcd (and today's date for the daily menu FW007000).
     */
    private String result(Map<String, String> form) {
        if (!apps.getProperty("result.authId").equals(form.get("authId"))
                || !apps.getProperty("result.authPassword").equals(form.get("authPassword"))) throw new HttpError(401);
        String itemcd = form.getOrDefault("itemcd", "");
        String[] menu = menu(null, itemcd);
        String today = LocalDate.now(ZoneId.of("Asia/Tokyo")).toString();
        boolean daily = itemcd.equals("FW007000");
        String name = form.getOrDefault("fullName", "");
        String target = form.getOrDefault("targetFullName", "");
        int me = root(digits(form.get("birthday")));
        int me2 = root(me + letters(name) + ("true".equals(form.get("birthtimeUnknown")) ? 0 : digits(form.get("birthtime"))));
        int you = target.isEmpty() ? root(me + letters(itemcd)) : root(digits(form.get("targetBirthday")));
        int you2 = root(you + letters(target) + ("true".equals(form.get("targetBirthtimeUnknown")) ? 0 : digits(form.get("targetBirthtime"))));
        int compat = root(me + you);
        int luck = root(me * you + letters(itemcd) + (daily ? digits(today) : 0));
        int[] motifs = {me, me2, compat, luck};
        String seed = itemcd + "|" + String.join("|", new TreeMap<>(form).values()) + (daily ? "|" + today : "");
        String[] subs = menu[13].split("\\|");
        StringBuilder sb = new StringBuilder();
        String firstCard = "";
        for (int i = 0; i < subs.length; i++) {
            int card = Math.floorMod(UUID.nameUUIDFromBytes((seed + "#" + i).getBytes(StandardCharsets.UTF_8)).getMostSignificantBits(), 12) + 1;
            int motif = motifs[i % 4];
            String body = (name.isEmpty() ? "" : name + "さん、") + texts.getProperty("lead." + (i % 4))
                    + texts.getProperty("card." + card) + (daily ? "" : "__SEPARATE_S__")
                    + texts.getProperty("motif." + motif)
                    + (menu[8].equals("2") && !target.isEmpty() ? String.format(texts.getProperty("partner." + compat), target) : "")
                    + texts.getProperty("advice." + root(motif + card));
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("id", i);
            sub.put("title", subs[i].split("@")[0]);
            sub.put("body", body);
            sub.put("cardId", String.valueOf(card));
            sb.append(i > 0 ? "," : "").append(json(sub));
            if (i == 0) firstCard = String.valueOf(card);
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", 0);
        image.put("cardID", firstCard);
        image.put("motifDataMe", me + "_" + me2);
        image.put("motifDataYou", you + "_" + you2 + "," + compat + "]" + luck);
        return "{\"itemcd\":" + quote(itemcd) + ",\"subMenus\":[" + sb + "],\"images\":[" + json(image) + "]}";
    }

    // {"apps":[{"displayName":..,"packageName":..,"projectName":..},...]} (at most num)
    private String iconAds(int num) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= num && apps.containsKey("iconAd." + i); i++) {
            String[] iconAd = apps.getProperty("iconAd." + i).split("\\|");
            sb.append(i > 1 ? "," : "").append(obj("displayName", iconAd[0], "packageName", iconAd[1], "projectName", iconAd[2]));
        }
        return "{\"apps\":[" + sb + "]}";
    }

    private List<String[]> menusOf(String appCode) {
        List<String[]> list = new ArrayList<>();
        for (String[] menu : menus) if (menu[0].equals(appCode)) list.add(menu);
        if (list.isEmpty()) throw new HttpError(404);
        return list;
    }

    /** The menu of itemcd in appCode's catalogue (any app code's when null). */
    private String[] menu(String appCode, String itemcd) {
        for (String[] menu : appCode == null ? menus : menusOf(appCode)) if (menu[1].equals(itemcd)) return menu;
        throw new HttpError(404);
    }

    /** Sum of the digits of s (0 for null). */
    private static int digits(String s) {
        int sum = 0;
        if (s != null) for (char c : s.toCharArray()) if (Character.isDigit(c)) sum += c - '0';
        return sum;
    }

    /** Sum of the code points of s, the numeric value of a name. */
    private static int letters(String s) {
        return s.codePoints().sum();
    }

    /** Digit root 1..9. */
    private static int root(int n) {
        return Math.floorMod(n - 1, 9) + 1;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static String obj(String... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return json(map);
    }

    private static String json(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            Object v = e.getValue();
            sb.append(quote(e.getKey())).append(':').append(v instanceof Integer ? v.toString() : quote(String.valueOf(v)));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static String read(String name) {
        try (InputStream in = FortuneServer.class.getResourceAsStream("/server/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("missing resource server/" + name, e);
        }
    }

    private static Properties load(String name) {
        Properties props = new Properties();
        try {
            props.load(new StringReader(read(name)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return props;
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }
}
