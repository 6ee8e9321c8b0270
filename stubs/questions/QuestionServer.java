/*
 * Stand-in for the question server (the app's questions_api.php), which can't be had here.
 * JDK only; run from the project's root:  java stubs/questions/QuestionServer.java [port] [data file]
 * (port 8080 and stubs/questions/questions.txt by default).
 *
 * GET /questions_api.php answers the JSON list the app parses: "_id", "qu", "ans" and "dated",
 * each Base64-encoded UTF-8. "dated" is the day as dd-MMM: the file's first five questions are
 * today's, the next five yesterday's, and so on. Any other path answers 404.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

public class QuestionServer {

    private static final int PER_DAY = 5;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/questions/questions.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("GET")
                    && exchange.getRequestURI().getPath().equals("/questions_api.php")) {
                send(exchange, 200, questionsJson(data));
            } else {
                send(exchange, 404, "Not found");
            }
        });
        server.start();
        System.out.println("Question server on http://localhost:" + port + "/questions_api.php, data " + data);
    }

    static String questionsJson(Path data) throws IOException {
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("dd-MMM", Locale.ENGLISH);
        LocalDate today = LocalDate.now();
        StringBuilder json = new StringBuilder("[");
        int n = 0;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (line.startsWith("#") || fields.length < 3) {
                continue;
            }
            String dated = today.minusDays(n / PER_DAY).format(dayFormat);
            json.append(n++ == 0 ? "" : ",")
                    .append("{\"_id\":\"").append(base64(fields[0]))
                    .append("\",\"qu\":\"").append(base64(fields[1]))
                    .append("\",\"ans\":\"").append(base64(fields[2]))
                    .append("\",\"dated\":\"").append(base64(dated)).append("\"}");
        }
        return json.append("]").toString();
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
