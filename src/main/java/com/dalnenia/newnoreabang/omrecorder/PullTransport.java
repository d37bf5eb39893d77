/*
 * Runs one AudioRecord per recording on a thread of its own. start creates and starts the recorder
 * on the caller's thread, then the thread loops in pull, writing each block read to the stream and
 * passing a copy to the listener. pause and resume only flip volatile flags that the loop polls.
 * stop clears pulling and joins the thread, which releases the recorder as it exits. Called before
 * start, stop only clears the flag, since thread is still null.
 */
package com.dalnenia.newnoreabang.omrecorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Pulls audio from a PullableSource on its own thread, writes it to a stream and hands every block
 * to a listener.
 */
public interface PullTransport {

    PullableSource source();

    void start(OutputStream out);

    void pause();

    void resume();

    /** Returns once the pulling thread has ended and the AudioRecord is released. */
    void stop() throws InterruptedException;

    interface OnAudioChunkPulledListener {
        /** Called on the pulling thread. */
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {

        public final PullableSource source;
        public final OnAudioChunkPulledListener listener;
        /**
         * Volatile so that the pulling thread sees writes made by pause, resume and stop from
         * other threads.
         */
        public volatile boolean pulling = false;
        public volatile boolean paused = false;
        public Thread thread;

        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public PullableSource source() {
            return source;
        }

        /** Starts the AudioRecord here, so a refused microphone throws to the caller. */
        @Override
        public void start(final OutputStream out) {
            final AudioRecord audioRecord = source.newAudioRecord();
            try {
                audioRecord.startRecording();
            } catch (RuntimeException e) {
                // Released before rethrowing so that a recorder that would not start is freed and
                // no pulling thread is created.
                audioRecord.release();
                throw e;
            }
            // Both flags are reset before the thread starts, so a transport started again after
            // stop pulls and is not paused.
            pulling = true;
            paused = false;
            thread = new Thread(() -> pull(audioRecord, out), "omrecorder");
            thread.start();
        }

        /** The AudioRecord is only touched on this thread; pausing stops it until resumed. */
        public void pull(AudioRecord audioRecord, OutputStream out) {
            // One buffer is reused for every read; the listener gets a copy trimmed to the bytes
            // read, so later reads cannot overwrite a chunk it still holds.
            byte[] buffer = new byte[source.pullSizeInBytes()];
            try {
                while (pulling) {
                    if (paused) {
                        // While paused, the recorder is stopped once, and the loop then polls
                        // every 20 ms, so resume takes effect within about one sleep.
                        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                            audioRecord.stop();
                        }
                        Thread.sleep(20);
                        continue;
                    }
                    // After a pause, the recorder is restarted here before the next read.
                    if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        audioRecord.startRecording();
                    }
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // A negative count is an AudioRecord error code and ends the loop; a read of
                    // zero bytes writes nothing and the loop goes on.
                    if (read < 0) {
                        break;
                    }
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        listener.onAudioChunkPulled(new AudioChunk(Arrays.copyOf(buffer, read)));
                    }
                }
            } catch (IOException | InterruptedException | RuntimeException e) {
                // Any of these exceptions ends the loop with only a stack trace, so stop still
                // returns normally once the thread is gone.
                e.printStackTrace();
            } finally {
                // Runs on every exit path, so the recorder is always freed on this thread.
                audioRecord.release();
            }
        }

        @Override
        public void pause() {
            paused = true;
        }

        @Override
        public void resume() {
            paused = false;
        }

        @Override
        public void stop() throws InterruptedException {
            // The loop sees the cleared flag after its current read returns; join then waits, so
            // the stream holds every block when stop returns.
            pulling = false;
            if (thread != null) {
                thread.join();
            }
        }
    }
}
