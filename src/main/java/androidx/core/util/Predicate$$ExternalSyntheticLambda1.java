/*
 * One class serves as many single-method callbacks. Each instance stores an integer id when it is
 * built, and the methods that switch on that id use it to choose which existing static factory,
 * creator or dispatcher call to forward to. Methods that never read the id behave the same for
 * every instance. Predicate.isEqual builds an instance with id 0, and that instance's test reports
 * whether its argument is null.
 */
package androidx.core.util;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Map;

public final class Predicate$$ExternalSyntheticLambda1 implements Predicate, TransportScheduleCallback, ListenerSet.IterationFinishedEvent, Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, DrmSessionManager.DrmSessionReference, ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * Set once in the constructor and never changed. Any id outside a switch's listed cases falls
     * to that switch's default branch, so no id value causes an exception here.
     */
    public final int classId;

    public Predicate$$ExternalSyntheticLambda1(int i) {
        this.classId = i;
    }

    public final boolean test(Object obj) {
        // Ignores classId and returns true exactly when obj is null, so the predicate from
        // isEqual(null) matches only null inputs.
        return Predicate._lambda$isEqual$3(obj);
    }

    /**
     * The body is empty, so the scheduling outcome is dropped, including any non-null exception.
     */
    public final void onSchedule(Exception exception) {
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // For example, id 28 rebuilds an AdPlaybackState from the bundle, while id 0 or any
        // unlisted id rebuilds an AdGroup.
        switch (this.classId) {
            case 4:
                return AudioAttributes.CREATOR.fromBundle(bundle);
            case 28:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            default:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        }
    }

    public final void release() {
        // Ignores classId and forwards to the shared EMPTY reference.
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    public final void accept(Object obj) {
        // The cast runs before the switch, so an argument that is not a dispatcher throws
        // ClassCastException whatever the id.
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) obj;
        // Id 5 reports keys removed and id 6 reports keys loaded; every other id reports keys
        // restored.
        switch (this.classId) {
            case 5:
                eventDispatcher.drmKeysRemoved();
                return;
            case 6:
                eventDispatcher.drmKeysLoaded();
                return;
            default:
                eventDispatcher.drmKeysRestored();
                return;
        }
    }

    public final Extractor[] createExtractors() {
        // Each listed id picks one format's factory, and id 11 returns whatever the EMPTY factory
        // produces. Any id that is not listed, such as 0, yields the WAV extractors.
        switch (this.classId) {
            case 11:
                return ExtractorsFactory.EMPTY.createExtractors();
            case 12:
                return AmrExtractor.FACTORY.createExtractors();
            case 13:
                return FlacExtractor.FACTORY.createExtractors();
            case 14:
                return FlvExtractor.FACTORY.createExtractors();
            case 15:
                return MatroskaExtractor.FACTORY.createExtractors();
            case 16:
                return Mp3Extractor.FACTORY.createExtractors();
            case 18:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            case 19:
                return Mp4Extractor.FACTORY.createExtractors();
            case 20:
                return OggExtractor.FACTORY.createExtractors();
            case 21:
                return Ac3Extractor.FACTORY.createExtractors();
            case 22:
                return Ac4Extractor.FACTORY.createExtractors();
            case 23:
                return AdtsExtractor.FACTORY.createExtractors();
            case 24:
                return PsExtractor.FACTORY.createExtractors();
            case 25:
                return TsExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    /**
     * Ignores classId and does nothing, like the analytics collector's own finished-event hook.
     */
    public final void invoke(Object obj, FlagSet flagSet) {
    }

    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The id is read but not used, so every instance takes the interface's default behaviour
        // for the Uri and the header map.
        int i = this.classId;
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    /**
     * Every id uses the ID3 decoder's predicate, with all five ints passed through unchanged.
     */
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.classId) {
            default:
                return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
        }
    }
}
