package tv.reader.pi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

// Stand-in for the quota service, the maker's server, which can't be had: a JDK HttpServer on loopback.
// It gives a request without ids a new device id and user id, and answers each user's
// free reads and audited state as it keeps them.
final class QuotaService {
    private static final int FREE_READS = 3;
    private static final int AUDITED = 1;

    private final HttpServer server;
    private final AtomicLong lastId = new AtomicLong();
    // user id to {free reads, audited state}
    private final Map<Long, int[]> users = new ConcurrentHashMap<>();

    private QuotaService(HttpServer server) {
        this.server = server;
    }

    // listens on loopback at the port of the app's quota URL
    static QuotaService start(String quotaUrl) throws IOException {
        URI uri = URI.create(quotaUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        QuotaService service = new QuotaService(server);
        server.createContext(uri.getPath(), service::answer);
        server.start();
        return service;
    }

    final void stop() {
        this.server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, Long> ids = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            ids.put(parts[0], parts.length > 1 ? Long.parseLong(parts[1]) : 0);
        }
        long deviceId = this.idOrNew(ids.get("kk_edev_id"));
        long userId = this.idOrNew(ids.get("kk_euser_id"));
        int[] user = this.users.computeIfAbsent(userId, id -> new int[]{FREE_READS, AUDITED});
        byte[] body = String.format("{\"kk_edev_id\":%d,\"kk_euser_id\":%d,\"kk_frees\":%d,\"kk_audited\":%d}",
                deviceId, userId, user[0], user[1]).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private long idOrNew(Long id) {
        return id == null || id <= 0 ? this.lastId.incrementAndGet() : id;
    }
}
