// Stand-in for Amazon DynamoDB on 127.0.0.1: JSON 1.0 over POST (X-Amz-Target DynamoDB_20120810.GetItem / UpdateItem), items kept in memory.
package com.calretix.stub.dynamodb;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class DynamoDbServer {
    private static final String TARGET_PREFIX = "DynamoDB_20120810.";
    private static final String ERROR_PREFIX = "com.amazonaws.dynamodb.v20120810#";
    /** Table name, then the item's key (its key attributes in name order), then the item. */
    private static final Map<String, Map<String, JsonObject>> TABLES = new HashMap<>();
    private static HttpServer server;

    private DynamoDbServer() {
    }

    /** Starts on 127.0.0.1 (0 = any free port), once; returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", DynamoDbServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("DynamoDbServer listening on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        String op = target != null && target.startsWith(TARGET_PREFIX) ? target.substring(TARGET_PREFIX.length()) : "";
        JsonObject answer;
        int status = 200;
        try {
            JsonObject request;
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = JsonParser.parseReader(reader).getAsJsonObject();
            }
            // DynamoDB serves many more operations; this stub answers anything but GetItem and
            // UpdateItem with 400 UnknownOperationException.
            switch (op) {
                case "GetItem":
                    answer = getItem(request);
                    break;
                case "UpdateItem":
                    answer = updateItem(request);
                    break;
                default:
                    status = 400;
                    answer = error("UnknownOperationException", "Unsupported operation: " + op);
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = error("ValidationException", String.valueOf(e.getMessage()));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.0");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject getItem(JsonObject request) {
        JsonObject answer = new JsonObject();
        synchronized (TABLES) {
            JsonObject item = table(request).get(keyOf(request.getAsJsonObject("Key")));
            if (item != null) answer.add("Item", item.deepCopy());
        }
        return answer;
    }

    /** AttributeUpdates: PUT sets the value, DELETE removes the attribute; the item is made when missing. */
    private static JsonObject updateItem(JsonObject request) {
        JsonObject key = request.getAsJsonObject("Key");
        JsonObject answer = new JsonObject();
        synchronized (TABLES) {
            Map<String, JsonObject> table = table(request);
            JsonObject item = table.containsKey(keyOf(key)) ? table.get(keyOf(key)).deepCopy() : key.deepCopy();
            // Only the legacy AttributeUpdates form is read. An UpdateExpression is ignored here,
            // whereas DynamoDB applies it.
            JsonObject updates = request.has("AttributeUpdates") ? request.getAsJsonObject("AttributeUpdates") : new JsonObject();
            for (Map.Entry<String, JsonElement> update : updates.entrySet()) {
                JsonObject change = update.getValue().getAsJsonObject();
                // DELETE drops the whole attribute here even when a Value names set members to
                // remove, and ADD, which DynamoDB supports, is rejected.
                String action = change.has("Action") ? change.get("Action").getAsString() : "PUT";
                if ("PUT".equals(action)) {
                    item.add(update.getKey(), change.get("Value"));
                } else if ("DELETE".equals(action)) {
                    item.remove(update.getKey());
                } else {
                    throw new IllegalArgumentException("Unsupported action: " + action);
                }
            }
            table.put(keyOf(key), item);
            if (request.has("ReturnValues") && "ALL_NEW".equals(request.get("ReturnValues").getAsString())) {
                answer.add("Attributes", item.deepCopy());
            }
        }
        return answer;
    }

    private static Map<String, JsonObject> table(JsonObject request) {
        // Tables come into being on first use here, where DynamoDB answers
        // ResourceNotFoundException for a missing table.
        return TABLES.computeIfAbsent(request.get("TableName").getAsString(), name -> new HashMap<>());
    }

    private static String keyOf(JsonObject key) {
        // Any non-empty key is accepted here, while DynamoDB checks it against the table's key
        // schema.
        if (key == null || key.size() == 0) throw new IllegalArgumentException("The provided key element does not match the schema");
        return new TreeMap<>(key.asMap()).toString();
    }

    private static JsonObject error(String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("__type", ERROR_PREFIX + type);
        error.addProperty("message", message);
        return error;
    }
}
