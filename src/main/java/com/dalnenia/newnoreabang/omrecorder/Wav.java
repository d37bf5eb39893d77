/*
 * Writes a WAV file in two passes. startRecording opens a buffered stream, writes 44 zero bytes
 * and lets the transport append raw PCM after them. stopRecording waits for the transport, closes
 * the stream, then overwrites those first bytes with a RIFF header whose sizes come from the
 * file's length. The config read for the header is the one the source recorded with.
 */
package com.dalnenia.newnoreabang.omrecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Records through a PullTransport into a .wav file. The 44-byte RIFF/WAVE header is reserved at
 * the start and written with the real sizes once the recording stops.
 */
public final class Wav {

    public static final int HEADER_SIZE = 44;

    public final PullTransport transport;
    public final File file;
    public OutputStream out;

    public Wav(PullTransport transport, File file) {
        this.transport = transport;
        this.file = file;
    }

    public void startRecording() throws IOException {
        out = new BufferedOutputStream(new FileOutputStream(file));
        out.write(new byte[HEADER_SIZE]);
        transport.start(out);
    }

    public void pauseRecording() {
        transport.pause();
    }

    public void resumeRecording() {
        transport.resume();
    }

    public void stopRecording() throws IOException, InterruptedException {
        // The transport is stopped first so no more bytes arrive, and the stream is closed so its
        // buffer is flushed before file.length() is read.
        transport.stop();
        out.close();
        writeHeader();
    }

    public void writeHeader() throws IOException {
        AudioRecordConfig config = transport.source().config();
        int channels = config.channels();
        int bits = config.bitsPerSample();
        // Example: a 10-second mono 16-bit take at 44100 Hz gives dataSize 882000, RIFF size 36 +
        // 882000 = 882036, byte rate 88200 and block align 2.
        int dataSize = (int) (file.length() - HEADER_SIZE);

        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1) // PCM
                .putShort((short) channels)
                .putInt(config.frequency)
                .putInt(config.frequency * channels * bits / 8) // byte rate
                .putShort((short) (channels * bits / 8)) // block align
                .putShort((short) bits)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);

        // Mode "rw" keeps the file's contents and overwrites only the first 44 bytes.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(header.array());
        }
    }
}
