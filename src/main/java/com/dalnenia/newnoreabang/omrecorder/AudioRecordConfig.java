/*
 * Holds the four values passed to AudioRecord and derives the two WAV header fields, bits per
 * sample and channel count, from them; Default is the one preset.
 */
package com.dalnenia.newnoreabang.omrecorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * What the recorder asks AudioRecord for: input, sample format, channel mask and sample rate.
 */
public class AudioRecordConfig {

    public final int audioSource;
    public final int audioEncoding;
    public final int channelMask;
    public final int frequency;

    public AudioRecordConfig(int audioSource, int audioEncoding, int channelMask, int frequency) {
        this.audioSource = audioSource;
        this.audioEncoding = audioEncoding;
        this.channelMask = channelMask;
        this.frequency = frequency;
    }

    /**
     * Every encoding except ENCODING_PCM_8BIT reports 16 bits.
     */
    public int bitsPerSample() {
        return audioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    /**
     * Only CHANNEL_IN_STEREO counts as two channels; any other mask gives 1.
     */
    public int channels() {
        return channelMask == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    /** Microphone, 16-bit PCM, mono, 44100 Hz. */
    public static class Default extends AudioRecordConfig {
        public Default() {
            super(MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 44100);
        }
    }
}
