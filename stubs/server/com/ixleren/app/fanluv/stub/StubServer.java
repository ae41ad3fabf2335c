/*
 * Server stand-in: the app's REST server cannot be had, so this small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver and Gson) answers the app's endpoints from data kept in memory
 * (Store) and a seed file. It reuses the app's own request, response and model classes: an
 * endpoint is registered by the name of its method in HttpService.ApiService (JSON) or
 * HttpService2.ApiService (multipart), which gives its path and classes. Every answer is HTTP 200
 * JSON with `code`. Uploaded files are served back at GET /files/<folder>/<name>.
 * Run main() [port] from the project root (the seed is read from this folder when it is not on
 * the class path): it prints the base URL; the app then runs with -Dfanluv.server=<that URL>.
 */
package com.ixleren.app.fanluv.stub;

import com.google.gson.Gson;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.POST;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    public interface Handler<Q, A> {
        void handle(Q req, A res) throws IOException;
    }

    /** Thrown by a handler to answer with a non-zero code. */
    public static class Fail extends RuntimeException {
        public final int code;
        public Fail(int code) { super("code " + code, null, false, false); this.code = code; }
    }

    public static void check(boolean ok, int code) {
        if (!ok) throw new Fail(code);
    }

    /** A multipart/form-data body: its text parts by name and its file parts in order. */
    public static class Form {
        public final Map<String, String> text = new HashMap<>();
        public final List<Part> files = new ArrayList<>();

        public static class Part {
            public String name, filename;
            public byte[] data;
        }

        Form(String contentType, byte[] body) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = chunk.substring(0, head), data = chunk.substring(head + 4, chunk.length() - 2);
                Part p = new Part();
                p.name = attr(headers, "name");
                p.filename = attr(headers, "filename");
                p.data = data.getBytes(ISO_8859_1);
                if (p.filename == null) text.put(p.name, new String(p.data, UTF_8));
                else files.add(p);
            }
        }

        private static String attr(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        public String str(String name) {
            String v = text.get(name);
            StubServer.check(v != null, 101);
            return v;
        }

        public int num(String name) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                throw new Fail(101);
            }
        }
    }

    private static class Route {
        Class<?> req, res;
        Handler<Object, Object> handler;
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer() {
        AccountApi.register(this);
        SpaceApi.register(this);
        HeartApi.register(this);
        BoardApi.register(this);
        CommentApi.register(this);
        LetterApi.register(this);
        FeedApi.register(this);
    }

    /** Registers a JSON endpoint under the name of its HttpService.ApiService method. */
    public <Q, A extends Response> void on(String method, Handler<Q, A> handler) {
        route(HttpService.ApiService.class, "json", method, handler);
    }

    /** Registers a multipart endpoint under the name of its HttpService2.ApiService method. */
    public <A extends Response> void onForm(String method, Handler<Form, A> handler) {
        route(HttpService2.ApiService.class, "form", method, handler);
    }

    @SuppressWarnings("unchecked")
    private void route(Class<?> api, String kind, String name, Handler<?, ?> handler) {
        for (Method m : api.getMethods()) {
            if (!m.getName().equals(name)) continue;
            Route r = new Route();
            r.req = m.getParameterTypes()[0];
            r.res = (Class<?>) ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            r.handler = (Handler<Object, Object>) handler;
            routes.put(kind + m.getAnnotation(POST.class).value(), r);
            return;
        }
        throw new IllegalArgumentException("no endpoint " + name);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        store.base = base();
        return this;
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if ("GET".equals(x.getRequestMethod())) {
                get(x, path);
                return;
            }
            String type = x.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.startsWith("multipart/");
            byte[] body = readAll(x.getRequestBody());
            Route r = routes.get((form ? "form" : "json") + path);
            Response res = r == null ? blank(Response.class) : (Response) blank(r.res);
            try {
                check(r != null, 100);
                r.handler.handle(form ? new Form(type, body) : gson.fromJson(new String(body, UTF_8), r.req), res);
            } catch (Fail f) {
                res.setCode(f.code);
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                res.setCode(100);
            }
            if (r == null) System.err.println("[stub] no endpoint " + path);
            send(x, 200, "application/json; charset=UTF-8", gson.toJson(res).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    private void get(HttpExchange x, String path) throws IOException {
        if (path.equals("/confirmEmail")) {
            String q = x.getRequestURI().getQuery();
            send(x, 200, "text/plain; charset=UTF-8", store.confirmEmail(q == null ? "" : q.replace("token=", "")).getBytes(UTF_8));
            return;
        }
        byte[] file = path.startsWith("/files/") ? store.files.get(path.substring(7)) : null;
        if (file == null) send(x, 404, "text/plain", new byte[0]);
        else send(x, 200, String.valueOf(URLConnection.guessContentTypeFromName(path)), file);
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /**
     * A response with every field present: the response classes have only a Parcel constructor,
     * so Gson allocates them without their initialisers; strings become "", lists [] and nested
     * models their no-argument instances, as the app's screens expect (they assert on nulls).
     */
    public static <T> T blank(Class<T> c) {
        T o = new Gson().fromJson("{}", c);
        try {
            for (Class<?> k = c; k != Object.class; k = k.getSuperclass())
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                    f.setAccessible(true);
                    if (f.get(o) != null) continue;
                    Class<?> t = f.getType();
                    f.set(o, t == String.class ? "" : List.class.isAssignableFrom(t) ? new ArrayList<>() : t.getDeclaredConstructor().newInstance());
                }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + s.base() + "  (start the app with -Dfanluv.server=" + s.base() + ")");
    }
}
