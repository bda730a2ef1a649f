// Stand-in for the message server that server_url names, which is not to be had here: it listens
// on localhost:18080 and answers each GET ?msg=<UTF-8 encoded text> with a reply made from the
// decoded message. Start it with: java stubs/EchoServer.java
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class EchoServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18080), 0);
        server.createContext("/", exchange -> {
            String message = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("msg=")) {
                    message = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
                }
            }
            byte[] reply = ("Server received: " + message).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        System.out.println("Echo server stand-in listening on http://localhost:18080/");
    }
}
