// Stand-in for a real LLM provider's OpenAI-style chat-completions API, for runs and tests: a loopback server that answers each prompt from the prompt's own words.
package llmstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves {@code POST /v1/chat/completions} (so a provider's base URL is
 * {@code http://127.0.0.1:<port>/v1}): reads {@code model} and the last message's {@code content},
 * and answers {@code {"model": model, "choices": [{"message": {"role": "assistant", "content": text}}]}}
 * where the text is numbered and built from the last twelve distinct words of the prompt. A body that is not such
 * JSON gets 400, other paths 404.
 */
public final class LlmStubServer {
    private static final AtomicInteger ANSWERS = new AtomicInteger();
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+");
    private final HttpServer server;

    private LlmStubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static LlmStubServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/chat/completions", LlmStubServer::answer);
        server.start();
        return new LlmStubServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Any HTTP method is answered and no Authorization header is checked, while the OpenAI API
     * takes only POST and answers a request without a valid key with 401.
     */
    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            reply = reply(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            status = 400;
            reply = e.getMessage();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String reply(String requestBody) throws JSONException {
        JSONObject request = new JSONObject(requestBody);
        JSONArray messages = request.getJSONArray("messages");
        Set<String> distinct = new LinkedHashSet<>();
        // Content must be a string here; the list of content parts that the OpenAI API also
        // accepts makes getString throw, which gives 400.
        Matcher words = WORD.matcher(messages.getJSONObject(messages.length() - 1).getString("content"));
        while (words.find()) {
            distinct.add(words.group());
        }
        // Each answer is numbered, so that repeated prompts get tales that tell apart.
        List<String> list = new ArrayList<>(distinct);
        String text = "Tale " + ANSWERS.incrementAndGet() + ": a short tale of "
                + String.join(" ", list.subList(Math.max(0, list.size() - 12), list.size())) + ".";
        JSONObject message = new JSONObject().put("role", "assistant").put("content", text);
        // Unlike the OpenAI API, the answer carries no id, created, usage or finish_reason.
        return new JSONObject()
                .put("model", request.optString("model"))
                .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message)))
                .toString();
    }

    /** Starts the server and prints its port; it runs until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().port());
    }
}
