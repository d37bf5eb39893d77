package com.dalnenia.newnoreabang.omrecorder;

import android.media.AudioRecord;

/**
 * Where the audio comes from: an AudioRecord made from a config, read pullSizeInBytes at a time.
 */
public interface PullableSource {

    AudioRecordConfig config();

    int pullSizeInBytes();

    /** A new, not yet started AudioRecord for one recording. */
    AudioRecord newAudioRecord();

    class Default implements PullableSource {

        public final AudioRecordConfig config;
        public final int pullSizeInBytes;

        public Default(AudioRecordConfig config) {
            this.config = config;
            // This is the platform's minimum buffer size. It is a negative error code when the
            // device rejects this rate, mask and encoding.
            this.pullSizeInBytes = AudioRecord.getMinBufferSize(config.frequency, config.channelMask, config.audioEncoding);
        }

        @Override
        public AudioRecordConfig config() {
            return config;
        }

        @Override
        public int pullSizeInBytes() {
            return pullSizeInBytes;
        }

        @Override
        public AudioRecord newAudioRecord() {
            // The pull size is also the record's internal buffer size, so each read asks for one
            // full buffer.
            return new AudioRecord(config.audioSource, config.frequency, config.channelMask, config.audioEncoding, pullSizeInBytes);
        }
    }
}
