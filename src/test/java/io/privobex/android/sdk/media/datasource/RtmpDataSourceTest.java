/*
 * Plays an rtmp URL through RtmpDataSource against a minimal RTMP server on a background thread
 * over a loopback socket, then checks that the bytes read back form an FLV stream. The server
 * performs the handshake and reads AMF0 command messages chunk by chunk with readCommand. It
 * answers connect, createStream and play, then sends one video message through write. The data
 * source is expected to turn that message into an FLV header plus one video tag and its trailing
 * size.
 */
package io.privobex.android.sdk.media.datasource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import io.privobex.android.sdk.streaming.base.rtmp.amf.AmfObject;
import io.privobex.android.sdk.streaming.base.rtmp.amf.ResponseHandler;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.CommandMessage;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.RtmpHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

/** A live's low-latency stream: played over RTMP from a small local server and read back as FLV. */
@RunWith(RobolectricTestRunner.class)
public class RtmpDataSourceTest {

    @Test
    public void playsAStreamAsFlv() throws Exception {
        // Port 0 lets the system choose a free port. Backlog 1 and the loopback address suffice,
        // because the data source is the only client.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The socket is closed once serve returns, which happens only after its last
                // message is flushed.
                try (Socket socket = server.accept()) {
                    serve(new DataInputStream(socket.getInputStream()), socket.getOutputStream());
                } catch (IOException ignored) {
                    // the test reports what arrived
                }
            }
        });
        thread.start();

        DataSource source = new RtmpDataSource.RtmpDataSourceFactory().createDataSource();
        // open returns -1, ExoPlayer's C.LENGTH_UNSET, because the stream's length is unknown.
        assertEquals(-1, source.open(new DataSpec(Uri.parse("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/promo"))));
        // 13 bytes of FLV header and first previous-tag-size, 11 bytes of tag header, 4 bytes of
        // video data and 4 bytes of the tag's trailing size: 32 in all.
        byte[] flv = new byte[13 + 11 + 4 + 4];
        int read = 0;
        // read may return fewer bytes than asked, so it is called again until all 32 bytes are in.
        while (read < flv.length) {
            read += source.read(flv, read, flv.length - read);
        }
        server.close();

        assertEquals("FLV", new String(flv, 0, 3, "US-ASCII"));
        // Tag header layout: the type is at byte 13, the data size in bytes 14 to 16, and the
        // timestamp in bytes 17 to 19. Only the low bytes are checked, because the values are
        // small.
        assertEquals(9, flv[13]); // a video tag
        assertEquals(4, flv[16]); // of 4 bytes
        assertEquals(40, flv[19]); // at 40 ms
        // Bytes 24 to 27 are the tag's data: the 4-byte message body the server sent, unchanged.
        assertArrayEquals(new byte[]{0x17, 1, 2, 3}, Arrays.copyOfRange(flv, 24, 28));
        assertEquals(15, flv[31]); // previous tag size 11 + 4
    }

    /** Handshake, then answers connect, createStream and play, and sends one video message. */
    private static void serve(DataInputStream in, OutputStream out) throws IOException {
        // The client's C0 version byte and 1536-byte C1 are read together as 1537 bytes.
        byte[] c0c1 = new byte[1537];
        in.readFully(c0c1);
        // S0 is version 3 and S1 is all zeros. S2 then echoes the client's C1, which is bytes 1 to
        // 1536 of what was read, skipping C0.
        out.write(3);
        out.write(new byte[1536]);
        out.write(c0c1, 1, 1536);
        // C2 is read and discarded; no handshake field is checked.
        in.readFully(new byte[1536]);
        // Loops until play. A command with any other name is read and left unanswered. If the
        // input ends, readUnsignedByte throws, and the server thread ends.
        while (true) {
            CommandMessage command = readCommand(in);
            if (command.getCommandName().equals("connect")) {
                // The _result reuses the request's transaction id, so the client can match it to
                // its connect.
                CommandMessage result = new CommandMessage("_result", command.getTransactionId());
                result.addData(new AmfObject().put("fmsVer", "FMS/3,0,1,123"));
                result.addData(new AmfObject().put("code", "NetConnection.Connect.Success"));
                write(out, 3, 0, RtmpHeader.TYPE_COMMAND_AMF0, 0, result.getBody());
            } else if (command.getCommandName().equals("createStream")) {
                CommandMessage result = new CommandMessage("_result", command.getTransactionId());
                result.addData(new ResponseHandler());
                // The value 1 is the stream id given to the client; play's answers below are sent
                // on message stream 1.
                result.addData(1);
                write(out, 3, 0, RtmpHeader.TYPE_COMMAND_AMF0, 0, result.getBody());
            } else if (command.getCommandName().equals("play")) {
                CommandMessage status = new CommandMessage("onStatus", 0);
                status.addData(new ResponseHandler());
                status.addData(new AmfObject().put("code", "NetStream.Play.Start"));
                // The onStatus and the video message both go on message stream 1, using chunk
                // streams 5 and 6 instead of the 3 used for the connection's answers.
                write(out, 5, 1, RtmpHeader.TYPE_COMMAND_AMF0, 0, status.getBody());
                // One video message with timestamp 40, whose 4-byte body is expected back
                // unchanged as the FLV tag's data.
                write(out, 6, 1, RtmpHeader.TYPE_VIDEO, 40, new byte[]{0x17, 1, 2, 3});
                // Flushed before returning, so both messages leave before the caller closes the
                // socket.
                out.flush();
                return;
            }
        }
    }

    private static CommandMessage readCommand(DataInputStream in) throws IOException {
        // The low 6 bits of the basic header are the chunk stream id. This reader always expects a
        // one-byte basic header followed by a full 11-byte message header.
        int basic = in.readUnsignedByte();
        byte[] header = new byte[11];
        in.readFully(header);
        // Bytes 3 to 5 of the message header hold the 24-bit body length, big-endian; for example,
        // 00 01 2C gives 300.
        int length = ((header[3] & 0xff) << 16) | ((header[4] & 0xff) << 8) | (header[5] & 0xff);
        byte[] body = new byte[length];
        // Bodies longer than the default 128-byte chunk size arrive in pieces, each after a
        // one-byte continuation header. For example, 300 bytes are read as 128, 128 and 44, with
        // two header bytes skipped.
        for (int offset = 0; offset < length; offset += 128) {
            if (offset > 0) in.readUnsignedByte(); // continuation chunk header
            in.readFully(body, offset, Math.min(128, length - offset));
        }
        // header[6] is the message type id; only it and the chunk stream id are passed to
        // CommandMessage.read.
        return CommandMessage.read(new RtmpHeader(basic & 0x3f, header[6]), body);
    }

    /** One message in a single chunk (bodies here stay under 128 bytes). */
    private static void write(OutputStream out, int chunkStream, int stream, int type, int timestamp, byte[] body) throws IOException {
        out.write(chunkStream);
        out.write(new byte[]{(byte) (timestamp >> 16), (byte) (timestamp >> 8), (byte) timestamp,
                (byte) (body.length >> 16), (byte) (body.length >> 8), (byte) body.length, (byte) type,
                (byte) stream, 0, 0, 0});
        out.write(body);
    }
}
