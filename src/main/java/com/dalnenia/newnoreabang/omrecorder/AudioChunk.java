package com.dalnenia.newnoreabang.omrecorder;

/**
 * One block of 16-bit little-endian PCM as read from the microphone.
 */
public final class AudioChunk {

    public final byte[] bytes;

    public AudioChunk(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Scale: decibels of the block's peak sample, 20*log10(peak) (silence 0, full scale about 90.3),
     * so the player's amp (this / 200) changes by 0.01 to 0.09 between blocks for a 2 to 18 dB step.
     */
    public double maxAmplitude() {
        int peak = 0;
        // Steps two bytes per sample, so an odd trailing byte is ignored.
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            // The low byte is masked to drop its sign. A sample of -32768 is widened to int before
            // abs, so it gives 32768.
            int sample = Math.abs((short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8)));
            if (sample > peak) {
                peak = sample;
            }
        }
        // Peak 0 returns 0 instead of log10(0). Peak 1000 gives 60.
        return peak > 0 ? 20 * Math.log10(peak) : 0;
    }
}
