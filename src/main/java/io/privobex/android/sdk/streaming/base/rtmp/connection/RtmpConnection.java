/*
 * Runs an RTMP client session over a socket. connect parses the URL, does the handshake, starts a
 * reader thread and sends the connect command; play, or a createStream passed to send, then opens
 * a NetStream. The reader thread rebuilds messages from chunks and handles control messages, media
 * for the playing stream and command answers, updating volatile flags such as connected,
 * currentStreamId, publishPermitted and publishError. Calling threads block in awaitCondition on a
 * shared lock that each handled command and shutdown notify, until their condition holds, the
 * socket is gone or the timeout passes.
 */
package io.privobex.android.sdk.streaming.base.rtmp.connection;

import android.support.annotation.Nullable;

import io.privobex.android.sdk.streaming.base.rtmp.HmacSigner;
import io.privobex.android.sdk.streaming.base.rtmp.RtmpByteUtils;
import io.privobex.android.sdk.streaming.base.rtmp.RtmpClient;
import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfData;
import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfNumber;
import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfObject;
import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfString;
import io.privobex.android.sdk.streaming.base.rtmp.amf.ResponseHandler;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.CommandMessage;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.ControlPacket;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.RtmpHeader;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.RtmpPacket;
import io.privobex.android.sdk.streaming.base.rtmp.playback.PlayableStream;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * One RTMP session and all its state: the socket, the handshake, the chunk streams both ways, the
 * NetConnection and the NetStream that is published or played. A reader thread handles what the
 * server sends; requests that need an answer wait for it up to the timeout.
 */
public class RtmpConnection {
    private static final Pattern URL = Pattern.compile("^rtmps?://([^/:]+)(?::(\\d+))?/([^/]+)/?(.*)$");
    /**
     * HMAC key used to sign C1 during the handshake.
     */
    private static final byte[] FLASH_PLAYER_KEY = "Genuine Adobe Flash Player 001".getBytes(Charset.forName("US-ASCII"));
    /**
     * Byte size of each of C1, S1, S2 and C2.
     */
    private static final int HANDSHAKE_SIZE = 1536;

    public final RtmpClient.EventHandler eventHandler;
    private final long timeoutMillis;

    public volatile boolean connected;
    public volatile int currentStreamId;
    public volatile boolean publishPermitted;
    public volatile String publishError;
    /**
     * When non-null, the createStream answer triggers a publish with this type, and send waits for
     * the server's verdict; when null, no publish is sent.
     */
    public String publishType;
    public String streamName;
    /**
     * Set to a space plus tcUrl only after connect succeeds.
     */
    public String connectedTarget = "";
    /**
     * The last transaction id handed out. connect and PacketFactory pre-increment it, so ids start
     * at 1.
     */
    public int transactionIdCounter;
    public final PacketFactory packetFactory = new PacketFactory(this);
    /**
     * These three are filled from the data object of the connect result when the server includes
     * the matching keys.
     */
    public AmfNumber serverId;
    public AmfString serverIpAddr;
    public AmfNumber serverPid;
    public final AtomicInteger videoFrameCacheNumber = new AtomicInteger();
    public int videoWidth;
    public int videoHeight;
    public long audioBytesSent;
    public int audioFrameCount;
    public long audioStartTimeMs;
    public long videoBytesSent;
    public int videoFrameCount;
    public long videoStartTimeMs;

    /**
     * Monitor for awaitCondition. handleCommand, the exit of readLoop and shutdown call notifyAll
     * on it so waiting callers recheck their conditions.
     */
    private final Object lock = new Object();
    private Socket socket;
    private BufferedSource in;
    private BufferedSink out;
    private Thread reader;
    private String appName;
    private String tcUrl;
    private int connectTransactionId;
    private volatile int createStreamTransactionId;
    private volatile PlayableStream playable;
    private int outChunkSize = 128;
    /**
     * Both directions start at the protocol default of 128 bytes per chunk; a set-chunk-size
     * message from the server replaces inChunkSize.
     */
    private int inChunkSize = 128;
    /**
     * Bytes that may be read before an acknowledgement is due; a window-acknowledgement-size
     * message from the server replaces it.
     */
    private long windowAckSize = 2500000;
    private long bytesRead;
    private long bytesAcknowledged;
    /**
     * Indexed by chunk stream id. The largest three-byte basic header id is 64 + 255 + 255 * 256 =
     * 65599, so 65600 slots cover every id.
     */
    private final ChunkState[] chunkStates = new ChunkState[65600];

    /**
     * Per-chunk-stream state that later chunks with shorter headers (formats 1 to 3) rely on: the
     * last header, the last timestamp delta, whether extended timestamps are in use, and the
     * payload of a message still being assembled.
     */
    private static final class ChunkState {
        final RtmpHeader header = new RtmpHeader(0, 0);
        int timestampDelta;
        boolean extendedTimestamp;
        Buffer payload;
    }

    public RtmpConnection(@Nullable RtmpClient.EventHandler handler) {
        // Waits for the server up to 5000 ms by default.
        this(handler, 5000L);
    }

    /**
     * @param timeoutMillis how long connecting and each request wait for the server
     */
    public RtmpConnection(@Nullable RtmpClient.EventHandler handler, long timeoutMillis) {
        // A SilentHandler is used when null is passed, so every callback can be made without null
        // checks.
        this.eventHandler = handler != null ? handler : new SilentHandler();
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Returns true once the server answers connect with _result. Returns false if the wait times
     * out, an _error arrives or shutdown runs. Throws IllegalArgumentException for a malformed URL
     * and IOException from the socket or handshake.
     */
    public boolean connect(String url) throws IOException {
        Matcher matcher = URL.matcher(url);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not an rtmp URL: " + url);
        }
        String host = matcher.group(1);
        int port = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : 1935;
        appName = matcher.group(3);
        streamName = matcher.group(4);
        tcUrl = url.substring(0, url.length() - streamName.length()).replaceAll("/$", "");
        eventHandler.onRtmpConnecting("connecting");

        socket = new Socket();
        // The same timeoutMillis, cast to int, bounds the TCP connect.
        socket.connect(new InetSocketAddress(host, port), (int) timeoutMillis);
        in = Okio.buffer(Okio.source(socket));
        out = Okio.buffer(Okio.sink(socket));
        // Runs before the reader thread exists, because it reads the socket directly rather than
        // through the chunk parser.
        handshake();

        // The reader must be running before connect is sent, or the _result would never be read
        // and the wait below would always time out.
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop();
            }
        }, "RtmpConnection");
        reader.start();

        // connectTransactionId is stored before sending so that handleCommand can recognise the
        // matching _result.
        CommandMessage connect = new CommandMessage("connect", connectTransactionId = ++transactionIdCounter);
        connect.addData(new AmfObject()
                .put("app", appName)
                .put("flashVer", "LNX 11,1,102,55")
                .put("tcUrl", tcUrl)
                .put("fpad", false)
                .put("capabilities", 239)
                .put("audioCodecs", 3575)
                .put("videoCodecs", 252)
                .put("videoFunction", 1));
        send(connect);
        awaitCondition(new Condition() {
            @Override
            public boolean met() {
                return connected || publishError != null || socket == null;
            }
        });
        if (connected) {
            connectedTarget = " " + tcUrl;
        }
        return connected;
    }

    /**
     * Opens a stream and asks the server to play it; what arrives goes to the given stream.
     */
    public void play(PlayableStream stream) throws IllegalStateException, IOException {
        // play needs a finished connect and no stream already open; shutdown resets
        // currentStreamId to 0.
        if (!connected) {
            throw new IllegalStateException("Not connected to RTMP server");
        }
        if (currentStreamId != 0) {
            throw new IllegalStateException("Current stream object has existed");
        }
        // playable is set before createStream so that media arriving after play reaches it, and
        // onStart runs first so it can write any header (for example the FLV header) before tags.
        playable = stream;
        stream.onStart();
        // With publishType null, send returns right after writing, and the wait below watches for
        // the stream id that handleCommand sets.
        send(packetFactory.createPacket(PacketFactory.CREATE_STREAM));
        awaitCondition(new Condition() {
            @Override
            public boolean met() {
                return currentStreamId != 0 || socket == null;
            }
        });
        // A timeout or shutdown leaves the id at 0.
        if (currentStreamId == 0) {
            throw new IOException("No stream from the server");
        }
        // Sent on chunk stream 8 of the new message stream with transaction 0, and no answer is
        // awaited. Arguments are null, the stream name from the URL, then -2.
        CommandMessage play = new CommandMessage("play", 0);
        play.getHeader().chunkStreamId = 8;
        play.getHeader().messageStreamId = currentStreamId;
        play.addData(new ResponseHandler());
        play.addData(streamName);
        play.addData(-2);
        send(play);
    }

    /**
     * Writes a message in chunks. Creating a stream for publishing waits until the server
     * allows or refuses the publishing.
     */
    public void send(RtmpPacket packet) {
        // Only a createStream command is recognised here, so only that request can make send
        // block.
        boolean createStream = packet instanceof CommandMessage
                && "createStream".equals(((CommandMessage) packet).getCommandName());
        if (createStream) {
            // known before the server can answer
            createStreamTransactionId = (int) ((CommandMessage) packet).getTransactionId();
        }
        try {
            // getBody is called outside the lock; for a CommandMessage it also sets
            // header.packetLength.
            byte[] body = packet.getBody();
            RtmpHeader header = packet.getHeader();
            // Locked on this object so that chunks from the calling thread and from the reader
            // thread (acks, ping answers, publish, metadata) never interleave on the socket.
            synchronized (this) {
                if (out == null) {
                    throw new IOException("Not connected");
                }
                int timestamp = header.absoluteTimestamp;
                // A timestamp of 0xffffff or more is written as 0xffffff in the three-byte field,
                // followed by the full value in a four-byte field.
                boolean extended = timestamp >= 0xffffff;
                // Always a format-0 header with the full message header. chunkStreamId must stay
                // below 64, because only six bits are written.
                out.writeByte(header.chunkStreamId & 0x3f);
                out.write(RtmpByteUtils.toThreeBytes(extended ? 0xffffff : timestamp));
                out.write(RtmpByteUtils.toThreeBytes(body.length));
                out.writeByte(header.messageType);
                // The message stream id is little-endian, unlike every other header field.
                out.writeIntLe(header.messageStreamId);
                if (extended) out.writeInt(timestamp);
                // Splits the body at outChunkSize: a 300-byte body with 128-byte chunks goes out
                // as 128, 128 and 44 bytes.
                for (int offset = 0; offset < body.length; offset += outChunkSize) {
                    if (offset > 0) {
                        // Every chunk after the first gets a one-byte format-3 header (0xc0 plus
                        // the id) and repeats the extended timestamp when one is in use.
                        out.writeByte(0xc0 | (header.chunkStreamId & 0x3f));
                        if (extended) out.writeInt(timestamp);
                    }
                    out.write(body, offset, Math.min(outChunkSize, body.length - offset));
                }
                out.flush();
            }
        } catch (IOException e) {
            eventHandler.onRtmpException(e);
            return;
        }
        // Waits only for a publishing createStream. The reader thread then sends publish and sets
        // publishPermitted or publishError. The reader thread itself never sends createStream, so
        // this wait cannot stall the thread that must read the answer.
        if (createStream && publishType != null) {
            awaitCondition(new Condition() {
                @Override
                public boolean met() {
                    return publishPermitted || publishError != null || socket == null;
                }
            });
        }
    }

    /**
     * Clears socket under the lock before closing it. readLoop then stops without reporting the
     * close as an error, and every awaitCondition wakes and sees socket == null. After this, send
     * reports "Not connected" to the handler.
     */
    public void shutdown() {
        Socket current;
        synchronized (lock) {
            current = socket;
            socket = null;
            lock.notifyAll();
        }
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        synchronized (this) {
            out = null;
        }
        // playable is taken and cleared as endPlayback does, so a stream that endPlayback already
        // ended is not ended again.
        PlayableStream stream = playable;
        playable = null;
        if (stream != null) {
            stream.onEnd();
        }
        // The disconnected event fires only if connect had succeeded.
        boolean wasConnected = connected;
        connected = false;
        currentStreamId = 0;
        publishPermitted = false;
        publishError = null;
        if (wasConnected) {
            eventHandler.onRtmpDisconnected("disconnected");
        }
    }

    /**
     * Sends C0 and C1, reads S0 and S1, skips S2 and echoes S1 as C2 without checking the server's
     * digest.
     */
    private void handshake() throws IOException {
        // C0 + C1 with the digest of the Flash Player key at the offset bytes 8..11 point to.
        byte[] c1 = new byte[HANDSHAKE_SIZE];
        new SecureRandom().nextBytes(c1);
        // Seconds since the epoch, big-endian, in bytes 0 to 3.
        int time = (int) (System.currentTimeMillis() / 1000);
        c1[0] = (byte) (time >>> 24);
        c1[1] = (byte) (time >>> 16);
        c1[2] = (byte) (time >>> 8);
        c1[3] = (byte) time;
        c1[4] = (byte) 0x80;
        c1[5] = 0x00;
        c1[6] = 0x07;
        c1[7] = 0x02;
        // The offset is the sum of bytes 8 to 11 mod 728 plus 12. For bytes 10, 20, 30 and 40 that
        // is 100 + 12 = 112, so the digest fills 112..143. The largest offset is 739, ending at
        // 771, well inside 1536.
        int digestOffset = ((c1[8] & 0xff) + (c1[9] & 0xff) + (c1[10] & 0xff) + (c1[11] & 0xff)) % 728 + 12;
        // The 1504 bytes of C1 without the 32-byte digest slot, which is what gets signed.
        byte[] signed = new byte[HANDSHAKE_SIZE - 32];
        System.arraycopy(c1, 0, signed, 0, digestOffset);
        System.arraycopy(c1, digestOffset + 32, signed, digestOffset, HANDSHAKE_SIZE - digestOffset - 32);
        byte[] digest = new HmacSigner().sign(signed, FLASH_PLAYER_KEY);
        // If the signer returns null, the slot keeps its random bytes.
        if (digest != null) {
            System.arraycopy(digest, 0, c1, digestOffset, 32);
        }
        out.writeByte(0x03).write(c1).flush();

        // The read timeout bounds only the handshake; it is reset to 0 (no timeout) so the reader
        // thread can wait indefinitely between messages.
        socket.setSoTimeout((int) timeoutMillis);
        int version = in.readByte();
        if (version != 0x03) {
            throw new IOException("Unsupported RTMP version " + version);
        }
        byte[] s1 = in.readByteArray(HANDSHAKE_SIZE);
        in.skip(HANDSHAKE_SIZE); // S2
        out.write(s1).flush(); // C2 echoes S1
        socket.setSoTimeout(0);
    }

    /**
     * Reads chunks until shutdown clears socket or a read fails. The exception is reported only
     * while socket is still set. A failed read does not clear socket, so after the final
     * notifyAll, waiters whose condition is still false go on until their timeout.
     */
    private void readLoop() {
        try {
            while (socket != null) {
                readChunk();
            }
        } catch (IOException e) {
            if (socket != null) {
                eventHandler.onRtmpException(e);
            }
        } finally {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    private void readChunk() throws IOException {
        // The top two bits give the header format and the low six give the chunk stream id: 0x43
        // is format 1 on id 3. Ids 0 and 1 mean the id follows in one or two more bytes.
        int first = in.readByte() & 0xff;
        int format = first >>> 6;
        int chunkStreamId = first & 0x3f;
        if (chunkStreamId == 0) {
            chunkStreamId = 64 + (in.readByte() & 0xff);
        } else if (chunkStreamId == 1) {
            // The second byte is the low byte: bytes 5 and 1 give 64 + 5 + 256 = 325.
            chunkStreamId = 64 + (in.readByte() & 0xff) + ((in.readByte() & 0xff) << 8);
        }
        ChunkState state = chunkStates[chunkStreamId];
        // The first chunk on an id creates its state. The header keeps type 0 and length 0 until a
        // format 0 or 1 chunk fills them in.
        if (state == null) {
            state = chunkStates[chunkStreamId] = new ChunkState();
            state.header.chunkStreamId = chunkStreamId;
        }
        RtmpHeader header = state.header;
        int timestamp = 0;
        // Format 0 carries timestamp, length, type and stream id; format 1 drops the stream id;
        // format 2 carries only the timestamp; format 3 carries none of these.
        if (format <= 2) {
            timestamp = RtmpByteUtils.readUInt24(in);
        }
        if (format <= 1) {
            header.packetLength = RtmpByteUtils.readUInt24(in);
            header.messageType = in.readByte() & 0xff;
        }
        if (format == 0) {
            header.messageStreamId = in.readIntLe();
        }
        // Format 3 keeps the extended flag from the earlier chunk, so its four extended bytes are
        // still consumed but their value is ignored.
        if (format <= 2) {
            state.extendedTimestamp = timestamp == 0xffffff;
        }
        if (state.extendedTimestamp) {
            int extendedTimestamp = in.readInt();
            if (format <= 2) {
                timestamp = extendedTimestamp;
            }
        }
        // Format 0 gives an absolute time; formats 1 and 2 give a delta. After an absolute 1000, a
        // format-1 delta of 40 yields 1040, and a later format-3 chunk that starts a new message
        // adds the same 40 again, yielding 1080.
        if (format == 0) {
            header.absoluteTimestamp = timestamp;
            state.timestampDelta = 0;
        } else if (format <= 2) {
            state.timestampDelta = timestamp;
        }
        // A null payload means this chunk starts a new message, so the delta is applied only once
        // per message and not on continuation chunks.
        if (state.payload == null) {
            state.payload = new Buffer();
            if (format != 0) {
                header.absoluteTimestamp += state.timestampDelta;
            }
        }
        // Reads at most one chunk's worth of what the message still lacks: a 300-byte message with
        // 128-byte chunks arrives as 128, 128 and 44.
        int size = (int) Math.min(inChunkSize, header.packetLength - state.payload.size());
        in.readFully(state.payload, size);
        countRead(size + 1);
        // The completed message is handled on the reader thread, and the payload is reset so the
        // next chunk on this id starts a new message.
        if (state.payload.size() >= header.packetLength) {
            byte[] body = state.payload.readByteArray();
            state.payload = null;
            handleMessage(header, body);
        }
    }

    /**
     * Adds the bytes just read to a running total. Once the total is at least windowAckSize past
     * the last acknowledgement (2500000 by default), it sends an acknowledgement carrying the
     * total as four big-endian bytes.
     */
    private void countRead(long bytes) {
        bytesRead += bytes;
        if (bytesRead - bytesAcknowledged >= windowAckSize) {
            bytesAcknowledged = bytesRead;
            send(new ControlPacket(RtmpHeader.TYPE_ACKNOWLEDGEMENT, intBytes((int) bytesRead)));
        }
    }

    /**
     * Runs on the reader thread. It dispatches by message type and ignores every type not listed.
     */
    private void handleMessage(RtmpHeader header, byte[] body) throws IOException {
        Buffer buffer = new Buffer().write(body);
        switch (header.messageType) {
            case RtmpHeader.TYPE_SET_CHUNK_SIZE:
                // The top bit is masked off. The new size applies from the next chunk read.
                inChunkSize = buffer.readInt() & 0x7fffffff;
                break;
            case RtmpHeader.TYPE_WINDOW_ACK_SIZE:
                // Read as an unsigned 32-bit value.
                windowAckSize = buffer.readInt() & 0xffffffffL;
                break;
            case RtmpHeader.TYPE_USER_CONTROL: {
                int event = RtmpByteUtils.readUInt16(buffer);
                if (event == 6) { // ping request: answered with the same time
                    // The answer is a two-byte event type 7 followed by the four timestamp bytes
                    // copied from the request.
                    byte[] answer = new byte[6];
                    answer[1] = 7;
                    buffer.read(answer, 2, 4);
                    send(new ControlPacket(RtmpHeader.TYPE_USER_CONTROL, answer));
                } else if (event == 1) { // stream EOF
                    // Stream EOF ends playback in the same way as the Play.Stop status.
                    endPlayback();
                }
                break;
            }
            case RtmpHeader.TYPE_AUDIO:
            case RtmpHeader.TYPE_VIDEO:
            case RtmpHeader.TYPE_DATA_AMF0: {
                PlayableStream stream = playable;
                if (stream != null) {
                    // Media and script data go to the stream with the timestamp rebuilt in
                    // readChunk. Nothing is delivered once playable is null.
                    stream.onTag(header.messageType, header.absoluteTimestamp, body);
                    if (header.messageType == RtmpHeader.TYPE_VIDEO) {
                        eventHandler.onRtmpVideoStreaming("video streaming");
                    } else if (header.messageType == RtmpHeader.TYPE_AUDIO) {
                        eventHandler.onRtmpAudioStreaming("audio streaming");
                    }
                }
                break;
            }
            case RtmpHeader.TYPE_COMMAND_AMF0:
                handleCommand(CommandMessage.read(header, body));
                break;
            default:
                break;
        }
    }

    /**
     * info is the last AMF object among the arguments, and code is its string "code" entry, or ""
     * when there is none. Matching is by command name and by the transaction ids stored by connect
     * and send.
     */
    private void handleCommand(CommandMessage command) {
        String name = command.getCommandName();
        int transactionId = (int) command.getTransactionId();
        AmfObject info = null;
        for (AmfData value : command.getData()) {
            if (value instanceof AmfObject) info = (AmfObject) value;
        }
        String code = info != null && info.get("code") instanceof AmfString
                ? ((AmfString) info.get("code")).getValue() : "";
        if ("_result".equals(name) && transactionId == connectTransactionId) {
            // Server details come from a nested "data" object, and each one is taken only when it
            // has the expected AMF type.
            AmfData data = info != null ? info.get("data") : null;
            if (data instanceof AmfObject) {
                AmfObject serverData = (AmfObject) data;
                if (serverData.get("srs_server_ip") instanceof AmfString) serverIpAddr = (AmfString) serverData.get("srs_server_ip");
                if (serverData.get("srs_pid") instanceof AmfNumber) serverPid = (AmfNumber) serverData.get("srs_pid");
                if (serverData.get("srs_id") instanceof AmfNumber) serverId = (AmfNumber) serverData.get("srs_id");
            }
            connected = true;
        } else if ("_result".equals(name) && transactionId == createStreamTransactionId) {
            // The stream id is the last number among the arguments, which come as null followed by
            // the id.
            for (AmfData value : command.getData()) {
                if (value instanceof AmfNumber) currentStreamId = (int) ((AmfNumber) value).value;
            }
            // publish goes on chunk stream 5 with arguments null, stream name and publishType. It
            // is sent from this thread, and since it is not a createStream, send does not wait.
            if (publishType != null && currentStreamId != 0) {
                CommandMessage publish = new CommandMessage("publish", 0);
                publish.getHeader().chunkStreamId = 5;
                publish.getHeader().messageStreamId = currentStreamId;
                publish.addData(new ResponseHandler());
                publish.addData(streamName);
                publish.addData(publishType);
                send(publish);
            }
        } else if ("_error".equals(name)) {
            // Any _error sets publishError, whatever its transaction id. That also ends the wait
            // in connect, which then returns false.
            publishError = code.isEmpty() ? "_error" : code;
        } else if ("onStatus".equals(name)) {
            if ("NetStream.Publish.Start".equals(code)) {
                // Metadata is sent before publishPermitted is set, so it is written before the
                // waiting publisher goes on to send media.
                sendMetaData();
                publishPermitted = true;
            } else if ("NetStream.Play.Stop".equals(code) || "NetStream.Play.UnpublishNotify".equals(code)) {
                endPlayback();
            } else if (code.contains("Error") || code.contains("Failed") || code.contains("BadName")) {
                publishError = code;
            }
        }
        // Notifies after every command, so waiters recheck their conditions even on unrelated
        // messages.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private void sendMetaData() {
        CommandMessage metaData = new CommandMessage("@setDataFrame", 0);
        // A data message, not a command: name, then the event and its object.
        metaData.getHeader().messageType = RtmpHeader.TYPE_DATA_AMF0;
        metaData.getHeader().chunkStreamId = 4;
        metaData.getHeader().messageStreamId = currentStreamId;
        metaData.addData("onMetaData");
        metaData.addData(new AmfObject().put("width", videoWidth).put("height", videoHeight));
        send(metaData);
    }

    /**
     * Clears playable before calling onEnd, so a later EOF, Play.Stop or shutdown finds no stream
     * and does not end it twice.
     */
    private void endPlayback() {
        PlayableStream stream = playable;
        playable = null;
        if (stream != null) {
            stream.onEnd();
            eventHandler.onRtmpStopped("stopped");
        }
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Waits until the deadline set at entry and returns silently on timeout or interrupt,
     * restoring the interrupt flag. Callers therefore read the state afterwards to learn the
     * outcome.
     */
    private void awaitCondition(Condition condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (lock) {
            while (!condition.met()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return;
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Big-endian: 2500000 becomes 00 26 25 A0.
     */
    private static byte[] intBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * Ignores every event.
     */
    private static final class SilentHandler implements RtmpClient.EventHandler {
        @Override public void onRtmpConnecting(String msg) {}
        @Override public void onRtmpConnected(String msg) {}
        @Override public void onRtmpVideoStreaming(String msg) {}
        @Override public void onRtmpAudioStreaming(String msg) {}
        @Override public void onRtmpStopped(String msg) {}
        @Override public void onRtmpDisconnected(String msg) {}
        @Override public void onRtmpVideoBitrate(double bitrate) {}
        @Override public void onRtmpAudioBitrate(double bitrate) {}
        @Override public void onRtmpOutputFps(double fps) {}
        @Override public void onRtmpException(Exception e) {}
    }
}
