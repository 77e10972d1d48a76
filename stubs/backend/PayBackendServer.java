/*
 * Stand-in for the app's payment backend (BaseImpUrl + endpoint ids), which is not served here.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) for the two order endpoints:
 * "app_wx_pay" answers a WeChat prepay order, "app_alipay/" an Alipay order string, both built
 * from the posted fields (multipart/form-data or urlencoded; with Base64=Y the fields are decoded
 * first). A request without order_no is refused with HTTP 400 and an empty body.
 * Run alone: java -cp <classes> backend.PayBackendServer [port]   (default 18090)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class PayBackendServer {
    // The merchant's WeChat account, as the app's WxPay names it.
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";
    static final String WX_PATH = "/app_wx_pay";
    static final String ALI_PATH = "/app_alipay/";

    private final HttpServer server;
    private volatile Map<String, String> lastFields = Collections.emptyMap();
    private final SecureRandom random = new SecureRandom();

    private PayBackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        };
        server.createContext(WX_PATH, handler);
        server.createContext(ALI_PATH, handler);
    }

    public static PayBackendServer start(int port) {
        try {
            PayBackendServer backend = new PayBackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The decoded fields of the last request. */
    public Map<String, String> lastFields() {
        return lastFields;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())
                    || !(path.equals(WX_PATH) || path.equals(ALI_PATH))) {
                send(exchange, 404, "");
                return;
            }
            Map<String, String> fields = fields(exchange);
            lastFields = Collections.unmodifiableMap(fields);
            String orderNo = fields.get("order_no");
            if (orderNo == null || orderNo.trim().isEmpty()) {
                send(exchange, 400, "");
                return;
            }
            send(exchange, 200, path.equals(WX_PATH) ? wxOrder(fields) : aliOrder(fields));
        } catch (RuntimeException e) {
            send(exchange, 400, "");
        }
    }

    private String wxOrder(Map<String, String> fields) {
        Map<String, String> order = new TreeMap<String, String>();
        order.put("appid", WX_APP_ID);
        order.put("partnerid", WX_PARTNER_ID);
        order.put("prepayid", "wx" + digest("SHA-1", fields.get("order_no")).substring(0, 30).toLowerCase());
        order.put("noncestr", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is an MD5 of the sorted fields plus package=Sign=WXPay with no merchant key
        // appended, and the prepayid on the line above is derived locally from order_no rather
        // than obtained from WeChat's unified order. WeChat Pay signs with the merchant's API key
        // and issues its own prepay ids, so WeChat would not accept this order.
        order.put("sign", digest("MD5", join(order, false) + "&package=Sign=WXPay"));
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> e : order.entrySet()) {
            json.append(json.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"")
                    .append(e.getValue()).append('"');
        }
        return json.append('}').toString();
    }

    private String aliOrder(Map<String, String> fields) {
        Map<String, String> order = new TreeMap<String, String>(fields);
        order.remove("Base64");
        order.put("out_trade_no", order.remove("order_no"));
        order.put("method", "alipay.trade.app.pay");
        order.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        String orderInfo = join(order, true);
        // The sign is a bare SHA-256 hex of the string, and no sign_type is added. Alipay's order
        // strings carry an RSA signature made with the merchant's private key, so the Alipay SDK
        // would not accept this string; only the PayTask stub, which does not check signatures,
        // takes it.
        orderInfo += "&sign=" + digest("SHA-256", orderInfo);
        return "{\"orderInfo\":\"" + orderInfo.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<String, String>();
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        if ("Y".equals(fields.get("Base64"))) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (!e.getKey().equals("Base64") && !e.getValue().isEmpty()) {
                    e.setValue(new String(Base64.getMimeDecoder().decode(e.getValue()), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : map.entrySet()) {
                out.append(out.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                        .append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
