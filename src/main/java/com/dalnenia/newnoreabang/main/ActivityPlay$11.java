/*
 * Feeds the recorder's audio chunks into the activity's amp list, which the score button later
 * turns into a score.
 */
package com.dalnenia.newnoreabang.main;

import com.dalnenia.newnoreabang.omrecorder.AudioChunk;
import com.dalnenia.newnoreabang.omrecorder.PullTransport;

public final class ActivityPlay$11 implements PullTransport.OnAudioChunkPulledListener {
    public final ActivityPlay owner;

    public ActivityPlay$11(ActivityPlay activityPlay) {
        this.owner = activityPlay;
    }

    @Override // com.dalnenia.newnoreabang.omrecorder.PullTransport.OnAudioChunkPulledListener
    public final void onAudioChunkPulled(AudioChunk audioChunk) {
        // Each chunk's peak is divided by 200, so a peak of 10 is stored as 0.05.
        this.owner.amp.add((float) (audioChunk.maxAmplitude() / 200.0d));
    }
}
