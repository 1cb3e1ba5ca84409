/*
 * Runs a local HTTP server on port 8080 that answers the app's requests with whatever each test
 * scripts per endpoint. The handler takes the last path segment as the endpoint and decodes the
 * urlencoded form body into params. It records the call in chamadas before looking up the scripted
 * answer, so a call is counted even when it gets a 404. Tests set answers with responde before
 * starting the app, read the results with contar and ultima, and wait on the app's async work with
 * aguardar. close must run before another Central can bind the same port.
 */
package br.com.selteren.cpmtracking.bsbop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * The tests' central: an HTTP server at urlDominio's address that answers each endpoint with what
 * the test sets, from the form the app sent, and records every call.
 */
public class Central implements AutoCloseable {
    public static final class Chamada {
        public final String endpoint;
        public final Map<String, String> params;

        Chamada(String endpoint, Map<String, String> params) {
            this.endpoint = endpoint;
            this.params = params;
        }
    }

    /**
     * Server threads add to this list while the test thread reads it, hence the copy-on-write
     * list.
     */
    public final List<Chamada> chamadas = new CopyOnWriteArrayList<>();
    /**
     * Keyed by endpoint; a later responde for the same endpoint replaces the earlier answer.
     */
    private final Map<String, Function<Map<String, String>, String>> respostas = new ConcurrentHashMap<>();
    private final HttpServer server;

    public Central() throws Exception {
        server = HttpServer.create(new InetSocketAddress(8080), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the last segment counts, so a request to "/x/gpsMulti.php" is recorded as
            // "gpsMulti.php".
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = new ConcurrentHashMap<>();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                for (String par : body.toString(StandardCharsets.UTF_8).split("&")) {
                    int i = par.indexOf('=');
                    // Pairs without '=' or with an empty name are dropped, and an empty body gives
                    // an empty map.
                    if (i > 0)
                        params.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                                URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            chamadas.add(new Chamada(endpoint, params));
            Function<Map<String, String>, String> resposta = respostas.get(endpoint);
            byte[] saida = (resposta == null ? "" : resposta.apply(params)).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, where 0 would announce a chunked
            // body; an endpoint with no script gets 404 and nothing else.
            exchange.sendResponseHeaders(resposta == null ? 404 : 200, saida.length == 0 ? -1 : saida.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(saida);
            }
        });
        server.start();
    }

    public Central responde(String endpoint, Function<Map<String, String>, String> resposta) {
        respostas.put(endpoint, resposta);
        return this;
    }

    public Central responde(String endpoint, String resposta) {
        // Wraps a fixed body as a function that ignores the params.
        return responde(endpoint, params -> resposta);
    }

    public long contar(String endpoint) {
        return chamadas.stream().filter(c -> c.endpoint.equals(endpoint)).count();
    }

    public Chamada ultima(String endpoint) {
        Chamada ultima = null;
        // Keeps overwriting, so the last matching call wins; null if the endpoint was never
        // called.
        for (Chamada c : chamadas)
            if (c.endpoint.equals(endpoint))
                ultima = c;
        return ultima;
    }

    @Override
    public void close() {
        // Stops with no delay so port 8080 is free for a new Central within the same test.
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, as the app's threads finish their work. */
    public static void aguardar(BooleanSupplier condicao) {
        // Allows 15 s in all. Each round idles the main looper so results that background threads
        // post back get delivered, then polls again after 20 ms.
        long fim = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean())
                return;
            if (System.currentTimeMillis() > fim)
                throw new AssertionError("condição não atingida");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
