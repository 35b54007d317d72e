package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The signed-in user's chat: the channels the user is a member of with their messages, sending a message with the
 * files uploaded for it, downloading a message's file, marking a channel read, and the websocket whose messaging
 * topic delivers new messages to the other members as they are written.
 */
final class ChatRoutes {
    private static final String MESSAGING_TOPIC = "/user/topic/messaging";
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final JsonAdapter<Map<String, Object>> JSON_OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    /**
     * Username to the open websocket sessions of that user.
     */
    private static final Map<String, List<StompSession>> SESSIONS = new ConcurrentHashMap<>();

    /**
     * Id to the files uploaded (POST files) and the file's content, kept until the server stops.
     */
    private static final Map<String, Seed.ChatAttachment> FILES = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> CONTENTS = new ConcurrentHashMap<>();

    private ChatRoutes() {
    }

    /**
     * Delivers to the open websockets subscribed to destination the body made for their user; a null body skips the user.
     */
    static void publish(String destination, java.util.function.Function<String, String> bodyFor) {
        SESSIONS.forEach((username, sessions) -> {
            String body = bodyFor.apply(username);
            if (body != null) {
                sessions.forEach(session -> session.deliver(destination, body));
            }
        });
    }

    /**
     * The answer to a chat request of user, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String method = request.getMethod();
        if (method.equals("GET") && path.equals("websocket")) {
            return new MockResponse().withWebSocketUpgrade(new StompSession(user.username));
        }
        if (method.equals("GET") && path.equals("messages")) {
            return json(200, messagesSince(tenant, user, request.getRequestUrl().queryParameter("since")));
        }
        if (method.equals("POST") && path.equals("files")) {
            return upload(request);
        }
        List<String> segments = List.of(path.split("/"));
        if (!segments.getFirst().equals("channels")) {
            return null;
        }
        if (method.equals("POST") && segments.size() == 1) {
            return create(request, tenant, user);
        }
        if (method.equals("GET") && segments.size() == 1) {
            List<Map<String, Object>> channels = new ArrayList<>();
            for (Seed.Channel channel : tenant.channels) {
                if (channel.members.contains(user.username) && !channel.archivedBy.contains(user.username)) {
                    channels.add(channel(tenant, channel, user));
                }
            }
            return json(200, channels);
        }
        Seed.Channel channel = segments.size() > 1 ? memberChannel(tenant, user, segments.get(1)) : null;
        if (channel == null) {
            return json(404, Map.of("message", "No such channel"));
        }
        if (method.equals("GET") && segments.size() == 2) {
            return json(200, channel(tenant, channel, user));
        }
        if (method.equals("POST") && segments.size() == 3 && segments.get(2).equals("messages")) {
            return send(request, tenant, user, channel);
        }
        if (method.equals("GET") && segments.size() == 4 && segments.get(2).equals("attachments")) {
            return download(channel, segments.get(3));
        }
        if (method.equals("POST") && segments.size() == 3 && segments.get(2).equals("read")) {
            channel.readUntil.put(user.username, channel.messages.isEmpty() ? 0L : channel.messages.getLast().created);
            return new MockResponse();
        }
        if (method.equals("PUT") && segments.size() == 3 && segments.get(2).equals("members") && channel.type.equals("GROUP")) {
            List<?> memberIds = jsonList(request);
            if (memberIds == null) {
                return json(400, Map.of("message", "The body is not a list of user ids"));
            }
            List<String> members = members(tenant, user, memberIds);
            if (members == null) {
                return json(400, Map.of("message", "A member is no user of this network"));
            }
            for (String member : channel.members) {
                if (!members.contains(member)) {
                    channelLeft(member, channel);
                }
            }
            channel.members = members;
            channelUpdated(tenant, channel);
            return new MockResponse();
        }
        if (method.equals("POST") && segments.size() == 3 && segments.get(2).equals("leave") && channel.type.equals("GROUP")) {
            channel.members.remove(user.username);
            channelLeft(user.username, channel);
            return new MockResponse();
        }
        if (method.equals("POST") && segments.size() == 3 && segments.get(2).equals("leave")) {
            // Leaving a single channel archives it for the user
            if (!channel.archivedBy.contains(user.username)) {
                channel.archivedBy.add(user.username);
            }
            channelLeft(user.username, channel);
            return new MockResponse();
        }
        if (method.equals("PUT") && segments.size() == 3 && segments.get(2).equals("mute")) {
            String muted = formField(request, "muted");
            if (muted == null) {
                return json(400, Map.of("message", "muted is required"));
            }
            channel.mutedBy.remove(user.username);
            if (Boolean.parseBoolean(muted)) {
                channel.mutedBy.add(user.username);
            }
            return new MockResponse();
        }
        return json(404, Map.of("message", "No such path"));
    }

    /** The user and the users the ids name, each once; null when an id names no user. */
    private static List<String> members(Seed.Tenant tenant, Seed.User user, List<?> memberIds) {
        List<String> members = new ArrayList<>(List.of(user.username));
        for (Object memberId : memberIds) {
            Seed.User member = userById(tenant, memberId);
            if (member == null) {
                return null;
            }
            if (!members.contains(member.username)) {
                members.add(member.username);
            }
        }
        return members;
    }

    /**
     * Opens a channel of the user with the members the request names. A single channel has exactly one other
     * member, and an existing single channel with that member is answered instead of a new one; a group needs a
     * name.
     */
    private static MockResponse create(RecordedRequest request, Seed.Tenant tenant, Seed.User user) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !(body.get("type") instanceof String type) || !(body.get("memberIds") instanceof List<?> memberIds)) {
            return json(400, Map.of("message", "A channel needs a type and members"));
        }
        List<String> members = members(tenant, user, memberIds);
        if (members == null) {
            return json(400, Map.of("message", "A member is no user of this network"));
        }
        Seed.Channel channel = new Seed.Channel();
        if (type.equals("SINGLE")) {
            if (members.size() != 2) {
                return json(400, Map.of("message", "A single channel has one other member"));
            }
            for (Seed.Channel existing : tenant.channels) {
                if (existing.type.equals("SINGLE") && existing.members.containsAll(members)) {
                    existing.archivedBy.remove(user.username);
                    return json(200, channel(tenant, existing, user));
                }
            }
        } else if (type.equals("GROUP")) {
            if (!(body.get("name") instanceof String name) || name.isBlank()) {
                return json(400, Map.of("message", "A group needs a name"));
            }
            channel.name = name;
        } else {
            return json(400, Map.of("message", "No such channel type: " + type));
        }
        channel.id = UUID.randomUUID().toString();
        channel.type = type;
        channel.members = members;
        tenant.channels.add(channel);
        channelUpdated(tenant, channel);
        return json(200, channel(tenant, channel, user));
    }

    /**
     * Stores the message the user wrote and delivers it to the websockets of the channel's other members. A blank
     * message is refused.
     */
    private static MockResponse send(RecordedRequest request, Seed.Tenant tenant, Seed.User user, Seed.Channel channel) {
        Map<String, Object> body = jsonObject(request);
        List<?> fileIds = body != null && body.get("fileIds") instanceof List<?> list ? list : List.of();
        if (body == null || !(body.get("message") instanceof String text) || (text.isBlank() && fileIds.isEmpty())) {
            return json(400, Map.of("message", "A message needs a text or a file"));
        }
        if (!fileIds.stream().allMatch(FILES::containsKey)) {
            return json(400, Map.of("message", "No such file"));
        }
        Seed.ChatMessage message = new Seed.ChatMessage();
        message.id = UUID.randomUUID().toString();
        message.author = user.username;
        message.text = text;
        fileIds.forEach(fileId -> message.attachments.add(FILES.get(fileId)));
        // Messages keep their order even when two arrive within one millisecond
        long latest = channel.messages.isEmpty() ? 0L : channel.messages.getLast().created;
        message.created = Math.max(System.currentTimeMillis(), latest + 1);
        channel.messages.add(message);
        channel.readUntil.put(user.username, message.created);
        Map<String, Object> content = message(tenant, channel, message);
        for (String member : channel.members) {
            if (!member.equals(user.username)) {
                deliver(member, "messageCreated", content);
            }
        }
        return json(200, content);
    }

    /**
     * Stores the file of the multipart part "file" under a new id, with the name and type the part gives.
     */
    private static MockResponse upload(RecordedRequest request) {
        MediaType type = MediaType.parse(request.getHeader("Content-Type"));
        if (type == null || type.parameter("boundary") == null) {
            return json(400, Map.of("message", "A file upload is multipart"));
        }
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition == null || !disposition.contains("name=\"file\"")) {
                    continue;
                }
                Seed.ChatAttachment file = new Seed.ChatAttachment();
                file.id = UUID.randomUUID().toString();
                file.name = disposition.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String contentType = part.headers().get("Content-Type");
                file.contentType = contentType == null ? "application/octet-stream" : contentType;
                byte[] content = part.body().readByteArray();
                file.length = content.length;
                FILES.put(file.id, file);
                CONTENTS.put(file.id, content);
                return json(200, Map.of("id", file.id));
            }
        } catch (IOException e) {
            return json(400, Map.of("message", "Unreadable upload"));
        }
        return json(400, Map.of("message", "The upload has no file"));
    }

    /**
     * The uploaded file under id, null when there is none.
     */
    static Seed.ChatAttachment file(String id) {
        return FILES.get(id);
    }

    /**
     * The file's content as its download answers it: the bytes uploaded, or for a file of the seed as many bytes as
     * its length.
     */
    static MockResponse content(Seed.ChatAttachment file) {
        return new MockResponse()
                .setHeader("Content-Type", file.contentType)
                .setBody(new Buffer().write(CONTENTS.getOrDefault(file.id, new byte[(int) file.length])));
    }

    /**
     * The file in the shape of the app's attachment responses, downloaded from downloadUrl.
     */
    static Map<String, Object> attachment(Seed.ChatAttachment file, String downloadUrl) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", file.id);
        response.put("name", file.name);
        response.put("contentType", file.contentType);
        response.put("length", file.length);
        response.put("downloadUrl", downloadUrl);
        return response;
    }

    /**
     * The content of a file of the channel's messages: the bytes uploaded, or for a file of the seed as many bytes
     * as its length.
     */
    private static MockResponse download(Seed.Channel channel, String attachmentId) {
        for (Seed.ChatMessage message : channel.messages) {
            for (Seed.ChatAttachment attachment : message.attachments) {
                if (attachment.id.equals(attachmentId)) {
                    return content(attachment);
                }
            }
        }
        return json(404, Map.of("message", "No such file"));
    }

    /**
     * Tells each member's websockets that the channel changed, as that member sees it.
     */
    private static void channelUpdated(Seed.Tenant tenant, Seed.Channel channel) {
        for (String member : channel.members) {
            deliver(member, "channelUpdated", channel(tenant, channel, user(tenant, member)));
        }
    }

    /**
     * Tells the sessions of username that the user has left the channel or was removed from it.
     */
    private static void channelLeft(String username, Seed.Channel channel) {
        deliver(username, "channelLeave", channel.id);
    }

    /**
     * Sends the messaging event with its content to the websockets of username.
     */
    private static void deliver(String username, String event, Object content) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("uid", UUID.randomUUID().toString());
        frame.put("route", "messaging");
        frame.put("event", event);
        frame.put("content", content);
        for (StompSession session : SESSIONS.getOrDefault(username, List.of())) {
            session.deliver(MESSAGING_TOPIC, JSON.toJson(frame));
        }
    }

    /**
     * The messages of the user's channels written after since (milliseconds since 1970), oldest first.
     */
    private static List<Map<String, Object>> messagesSince(Seed.Tenant tenant, Seed.User user, String since) {
        long after = since == null ? 0L : Long.parseLong(since);
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Seed.Channel channel : tenant.channels) {
            if (channel.members.contains(user.username)) {
                for (Seed.ChatMessage message : channel.messages) {
                    if (message.created > after) {
                        messages.add(message(tenant, channel, message));
                    }
                }
            }
        }
        messages.sort((first, second) -> Long.compare((Long) first.get("created"), (Long) second.get("created")));
        return messages;
    }

    private static Seed.Channel memberChannel(Seed.Tenant tenant, Seed.User user, String channelId) {
        for (Seed.Channel channel : tenant.channels) {
            if (channel.id.equals(channelId) && channel.members.contains(user.username)) {
                return channel;
            }
        }
        return null;
    }

    /**
     * The channel in the shape of the app's ChannelResponse as user sees it; each member counts the others'
     * messages after the member's last read one as unread.
     */
    private static Map<String, Object> channel(Seed.Tenant tenant, Seed.Channel channel, Seed.User user) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", channel.id);
        response.put("type", channel.type);
        if (channel.name != null) {
            response.put("name", channel.name);
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (String username : channel.members) {
            long readUntil = channel.readUntil.getOrDefault(username, 0L);
            long unread = channel.messages.stream()
                    .filter(message -> !message.author.equals(username) && message.created > readUntil)
                    .count();
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("contact", BackendReplacement.contact(user(tenant, username)));
            member.put("isAdmin", false);
            member.put("isActive", true);
            member.put("unreadCount", unread);
            members.add(member);
        }
        response.put("members", members);
        if (!channel.messages.isEmpty()) {
            Seed.ChatMessage last = channel.messages.getLast();
            response.put("lastActivity", last.created);
            response.put("lastMessage", message(tenant, channel, last));
        }
        response.put("muted", channel.mutedBy.contains(user.username));
        response.put("archived", channel.archivedBy.contains(user.username));
        return response;
    }

    /**
     * The message in the shape of the app's MessageResponse, its author as contact id and as contact.
     */
    private static Map<String, Object> message(Seed.Tenant tenant, Seed.Channel channel, Seed.ChatMessage message) {
        Seed.User author = user(tenant, message.author);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", message.id);
        response.put("channelId", channel.id);
        response.put("message", message.text);
        response.put("created", message.created);
        response.put("contact", author.id);
        response.put("contactResponse", BackendReplacement.contact(author));
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (Seed.ChatAttachment attachment : message.attachments) {
            attachments.add(attachment(attachment, "channels/" + channel.id + "/attachments/" + attachment.id));
        }
        response.put("attachments", attachments);
        return response;
    }

    private static Seed.User userById(Seed.Tenant tenant, Object id) {
        return tenant.users.stream().filter(user -> user.id.equals(id)).findFirst().orElse(null);
    }

    private static Map<String, Object> jsonObject(RecordedRequest request) {
        try {
            return JSON_OBJECT.fromJson(request.getBody().readUtf8());
        } catch (IOException e) {
            return null;
        }
    }

    private static List<?> jsonList(RecordedRequest request) {
        try {
            return JSON.fromJson(request.getBody().readUtf8()) instanceof List<?> list ? list : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static String formField(RecordedRequest request, String name) {
        for (String field : request.getBody().readUtf8().split("&")) {
            if (field.startsWith(name + "=")) {
                return field.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static Seed.User user(Seed.Tenant tenant, String username) {
        return tenant.users.stream().filter(user -> user.username.equals(username)).findFirst().orElseThrow();
    }

    /**
     * A STOMP session of one user: it answers CONNECT, keeps the subscription id of each destination and sends
     * what is delivered to a subscribed destination as a MESSAGE frame.
     */
    private static final class StompSession extends WebSocketListener {
        private final String username;
        private final Map<String, String> subscriptions = new ConcurrentHashMap<>();
        private volatile WebSocket webSocket;

        StompSession(String username) {
            this.username = username;
            SESSIONS.computeIfAbsent(username, name -> new CopyOnWriteArrayList<>()).add(this);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            this.webSocket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            String[] lines = text.split("\n");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
                }
            }
            switch (lines[0]) {
                case "CONNECT" -> webSocket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000");
                case "SUBSCRIBE" -> subscriptions.put(headers.get("destination"), headers.get("id"));
                case "UNSUBSCRIBE" -> subscriptions.values().remove(headers.get("id"));
                default -> {
                }
            }
        }

        void deliver(String destination, String body) {
            String subscription = subscriptions.get(destination);
            if (subscription != null && webSocket != null) {
                webSocket.send("MESSAGE\ndestination:" + destination + "\nsubscription:" + subscription
                        + "\nmessage-id:" + UUID.randomUUID() + "\ncontent-type:application/json\n\n" + body + "\u0000");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            SESSIONS.get(username).remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            SESSIONS.get(username).remove(this);
        }
    }
}
