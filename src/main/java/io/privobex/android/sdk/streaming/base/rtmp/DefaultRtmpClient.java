package io.privobex.android.sdk.streaming.base.rtmp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okio.Sink;

import io.privobex.android.sdk.streaming.base.rtmp.amf.ResponseHandler;
import io.privobex.android.sdk.streaming.base.rtmp.connection.PacketFactory;
import io.privobex.android.sdk.streaming.base.rtmp.connection.RtmpConnection;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.AudioPacket;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.CommandMessage;
import io.privobex.android.sdk.streaming.base.rtmp.connection.packets.VideoPacket;
import io.privobex.android.sdk.streaming.base.rtmp.playback.PlayableStream;
import io.privobex.android.sdk.streaming.base.rtmp.playback.SourcePlayable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RtmpClient backed by a single RtmpConnection that holds all session state.
 */
public class DefaultRtmpClient implements RtmpClient {

  private RtmpConnection connection;

  public DefaultRtmpClient(@Nullable EventHandler handler) {
    connection = new RtmpConnection(handler);
  }

  public DefaultRtmpClient(@Nullable EventHandler handler, long timeoutMillis) {
    connection = new RtmpConnection(handler, timeoutMillis);
  }

  /**
   * Indicate that the broadcast ended, however it does not close the RTMP session.
   *
   * @throws IllegalStateException not connected to the RTMP server, no stream exists or publishing has not started.
   */
  @Override
  public void closeStream() throws IllegalStateException {
    // Closing requires a connection, a non-zero stream id and a granted publish.
    if (!connection.connected) {
      throw new IllegalStateException("Not connected to RTMP server");
    }
    if (connection.currentStreamId == 0) {
      throw new IllegalStateException("No current stream object exists");
    }
    if (!connection.publishPermitted) {
      throw new IllegalStateException("Not get _result(Netstream.Publish.Start)");
    }
    // Transaction id 0 is used here, unlike publish, which uses increasing ids.
    CommandMessage closeStream = new CommandMessage("closeStream", 0);
    // Command messages in this class all go on chunk stream 5.
    closeStream.getHeader().chunkStreamId = 5;
    closeStream.getHeader().messageStreamId = connection.currentStreamId;
    closeStream.addData(new ResponseHandler());
    connection.send(closeStream);
    // The stopped event fires right after sending, without waiting for a reply.
    connection.eventHandler.onRtmpStopped("stopped");
  }

  /**
   * Connect to server with application name.
   *
   * @param appName application name
   */
  @Override
  public boolean connect(@NonNull String appName) throws IOException {
    return connection.connect(appName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final EventHandler getEventHandler() {
    return connection.eventHandler;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getPublishError() {
    return connection.publishError;
  }

  /**
   * Get the server id of the current connection.
   *
   * @return server id, or 0 if not available.
   */
  @Override
  public final int getServerId() {
    if (connection.serverId == null) {
      return 0;
    }
    // The value is narrowed to int and truncates if it exceeds int range.
    return (int) connection.serverId.value;
  }

  /**
   * Get server IP address of current connection.
   *
   * @return IP address of current connection, or null if not available.
   */
  @Override
  @Nullable
  public final String getServerIpAddr() {
    if (connection.serverIpAddr == null) {
      return null;
    }
    return connection.serverIpAddr.getValue();
  }

  /**
   * Get server process id of current connection.
   *
   * @return process id of current connection, or 0 if not available.
   */
  @Override
  public final int getServerPid() {
    if (connection.serverPid == null) {
      return 0;
    }
    return (int) connection.serverPid.value;
  }

  /**
   * Get cache number of video frames.
   *
   * @return cached video frame number.
   */
  @Override
  public AtomicInteger getVideoFrameCacheNumber() {
    return connection.videoFrameCacheNumber;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void play(Sink source) throws IllegalStateException, IOException {
    connection.play(new SourcePlayable(source));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void play(PlayableStream stream) throws IllegalStateException, IOException {
    connection.play(stream);
  }

  /**
   * Publish the media stream with publish type to the RTMP server.
   *
   * @param publishType specify the type of publishing the stream to server
   * @return true if successfully publish
   * @throws IllegalStateException no publish type, not connected to the RTMP server or a stream already exists.
   */
  @Override
  public boolean publish(@NonNull String publishType) throws IllegalStateException, IOException {
    // A null type is reported as IllegalStateException rather than NullPointerException.
    if (publishType == null) {
      throw new IllegalStateException("No publish type specified");
    }
    if (!connection.connected) {
      throw new IllegalStateException("Not connected to RTMP server");
    }
    // Only one stream can exist per connection; close it first before publishing again.
    if (connection.currentStreamId != 0) {
      throw new IllegalStateException("Current stream object has existed");
    }
    // Stored before the commands go out, presumably for use by the connection's later publish
    // step.
    connection.publishType = publishType;
    // releaseStream and FCPublish each take the next transaction id, so the counter advances by
    // two.
    CommandMessage releaseStream = new CommandMessage("releaseStream", ++connection.transactionIdCounter);
    releaseStream.getHeader().chunkStreamId = 5;
    releaseStream.addData(new ResponseHandler());
    releaseStream.addData(connection.streamName);
    connection.send(releaseStream);
    CommandMessage fcPublish = new CommandMessage("FCPublish", ++connection.transactionIdCounter);
    fcPublish.getHeader().chunkStreamId = 5;
    fcPublish.addData(new ResponseHandler());
    fcPublish.addData(connection.streamName);
    connection.send(fcPublish);
    // The packet built by the factory with argument 3 is sent after FCPublish, and
    // publishPermitted is read right after.
    connection.send(connection.packetFactory.createPacket(PacketFactory.CREATE_STREAM));
    // On refusal the whole connection is shut down, not only the stream.
    if (connection.publishPermitted) {
      connection.eventHandler.onRtmpConnected("connected" + connection.connectedTarget);
    } else {
      connection.shutdown();
    }
    return connection.publishPermitted;
  }

  /**
   * Publish the raw audio data to the RTMP server.
   *
   * @param data audio data
   * @param dts decoding time stamp
   * @throws IllegalStateException invalid data, or not connected or not publishing
   */
  @Override
  public void publishAudioData(@NonNull byte[] data, int dts) throws IllegalStateException {
    // An empty payload or negative timestamp is rejected before any connection check.
    if (data == null || data.length == 0 || dts < 0) {
      throw new IllegalStateException("Invalid Audio Data");
    }
    if (!connection.connected) {
      throw new IllegalStateException("Not connected to RTMP server");
    }
    if (connection.currentStreamId == 0) {
      throw new IllegalStateException("No current stream object exists");
    }
    if (!connection.publishPermitted) {
      throw new IllegalStateException("Not get _result(Netstream.Publish.Start)");
    }
    AudioPacket audioPacket = new AudioPacket();
    audioPacket.setData(data);
    audioPacket.getHeader().absoluteTimestamp = dts;
    audioPacket.getHeader().messageStreamId = connection.currentStreamId;
    connection.send(audioPacket);
    int packetLength = audioPacket.getHeader().packetLength;
    // Bytes are counted from the header's packet length after sending.
    connection.audioBytesSent += packetLength;
    // bitrate is reported once every 48 audio packets
    if (connection.audioFrameCount == 0) {
      // The first packet only starts the clock, and bitrate is measured from it.
      connection.audioStartTimeMs = System.nanoTime() / 1000000L;
      connection.audioFrameCount++;
    } else if (++connection.audioFrameCount >= 48) {
      long elapsedMs = System.nanoTime() / 1000000L - connection.audioStartTimeMs;
      // bits per second = bytes*8*1000/ms; e.g. 48000 bytes in 1000 ms gives 384000. If elapsedMs
      // is 0, the division yields infinity.
      connection.eventHandler.onRtmpAudioBitrate(connection.audioBytesSent * 8.0 * 1000.0 / elapsedMs);
      // Resetting to 0 makes the next packet restart the timing window.
      connection.audioFrameCount = 0;
      connection.audioBytesSent = 0;
    }
    connection.eventHandler.onRtmpAudioStreaming("audio streaming");
  }

  /**
   * Publish the raw video data to the RTMP server.
   *
   * @param data video data
   * @param dts decoding time stamp
   * @throws IllegalStateException invalid data, or not connected or not publishing
   */
  @Override
  public void publishVideoData(@NonNull byte[] data, int dts) throws IllegalStateException {
    if (data == null || data.length == 0 || dts < 0) {
      throw new IllegalStateException("Invalid Video Data");
    }
    if (!connection.connected) {
      throw new IllegalStateException("Not connected to RTMP server");
    }
    if (connection.currentStreamId == 0) {
      throw new IllegalStateException("No current stream object exists");
    }
    if (!connection.publishPermitted) {
      throw new IllegalStateException("Not get _result(Netstream.Publish.Start)");
    }
    VideoPacket videoPacket = new VideoPacket();
    videoPacket.setData(data);
    videoPacket.getHeader().absoluteTimestamp = dts;
    videoPacket.getHeader().messageStreamId = connection.currentStreamId;
    connection.send(videoPacket);
    // Each sent frame takes one off the cache count, which is presumably raised elsewhere as
    // frames are queued.
    connection.videoFrameCacheNumber.decrementAndGet();
    int packetLength = videoPacket.getHeader().packetLength;
    connection.videoBytesSent += packetLength;
    // fps and bitrate are reported once every 48 video packets
    if (connection.videoFrameCount == 0) {
      connection.videoStartTimeMs = System.nanoTime() / 1000000L;
      connection.videoFrameCount++;
    } else if (++connection.videoFrameCount >= 48) {
      long elapsedMs = System.nanoTime() / 1000000L - connection.videoStartTimeMs;
      // fps = frames*1000/ms; e.g. 48 frames in 1600 ms gives 30.
      double frames = connection.videoFrameCount * 1000.0;
      double elapsed = elapsedMs;
      connection.eventHandler.onRtmpOutputFps(frames / elapsed);
      connection.eventHandler.onRtmpVideoBitrate(connection.videoBytesSent * 8.0 * 1000.0 / elapsed);
      connection.videoFrameCount = 0;
      connection.videoBytesSent = 0;
    }
    connection.eventHandler.onRtmpVideoStreaming("video streaming");
  }

  /**
   * Set the video data resolution (width/height)
   *
   * @param width resolution width
   * @param height resolution height
   */
  @Override
  public void setVideoResolution(int width, int height) {
    // Only stored here; not checked against the data actually sent.
    connection.videoWidth = width;
    connection.videoHeight = height;
  }

  /**
   * Shut down the entire RTMP client.
   */
  @Override
  public void shutdown() {
    connection.shutdown();
  }
}
