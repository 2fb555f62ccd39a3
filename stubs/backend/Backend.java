package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the backend at app-host.example, on 127.0.0.1: answers category/ID and teacher/ID
 * with that record of data.json, serves the images beside it, and 404 to anything else.
 */
public class Backend {
    /** Starts the server on a free port and returns its base address. */
    public static String start() throws IOException {
        JsonObject data = JsonParser.parseReader(Files.newBufferedReader(Paths.get("stubs/backend/data.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/app/".length());
            File image = new File("stubs/backend", path);
            byte[] body = data.has(path) ? data.get(path).toString().getBytes("UTF-8")
                    : image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }
}
