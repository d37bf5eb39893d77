package androidx.core.util;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend$HttpRequest;
import com.google.android.datatransport.cct.CctTransportBackend$HttpResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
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
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves many single-method interfaces. classId picks the behaviour inside each method,
 * and each switch gives its default branch to every id it does not list. Methods that ignore
 * classId act the same for every instance.
 */
public final class Predicate$$ExternalSyntheticLambda1 implements Predicate, RetryStrategy, TransportScheduleCallback, ListenerSet.IterationFinishedEvent, Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, DrmSessionManager.DrmSessionReference, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, ComponentFactory {
    public final int classId;

    public Predicate$$ExternalSyntheticLambda1(int i) {
        this.classId = i;
    }

    /**
     * A response carrying a redirect URL yields a new request to that URL that reuses the original
     * body and API key. A null return means there is no further request to make.
     */
    public final Object shouldRetry(Object obj, Object obj2) {
        CctTransportBackend$HttpRequest request = (CctTransportBackend$HttpRequest) obj;
        CctTransportBackend$HttpResponse response = (CctTransportBackend$HttpResponse) obj2;
        URL url = response.redirectUrl;
        if (url != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", url);
            return new CctTransportBackend$HttpRequest(response.redirectUrl, request.requestBody, request.apiKey);
        }
        return null;
    }

    /**
     * Ignores classId: every instance matches only null, which is how isEqual(null) gets its
     * predicate.
     */
    public final boolean test(Object obj) {
        return Predicate._lambda$isEqual$3(obj);
    }

    /**
     * Ids 0 to 7 are listed. Any other id, including negative ones, falls through to the
     * user-agent publisher factory.
     */
    public final Object create(ComponentContainer componentProvider) {
        switch (this.classId) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            // lazy4 is read but never used. This case always returns the shared UiExecutor
            // instance.
            case 3:
                Lazy lazy4 = ExecutorsRegistrar.BG_EXECUTOR;
                return UiExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.$r8$lambda$cPZPPfWZLxVwhtSgzJNU9TpSidE(componentProvider);
            case 5:
                return TransportRegistrar.$r8$lambda$mPHsLLb3xSURGe7x7ESTjNkE14I(componentProvider);
            case 6:
                return TransportRegistrar.$r8$lambda$AeGq9PbnRmFkIlbEm4gOj_nxv3Y(componentProvider);
            case 7:
                return FirebaseInstallationsRegistrar.$r8$lambda$S_TGqLUnPeNlFWH4x9vB3gPxkgs(componentProvider);
            default:
                return DefaultUserAgentPublisher.$r8$lambda$4ig3kBSwJpLAUmRXJRn9olP8BdE(componentProvider);
        }
    }

    /**
     * The scheduling result is ignored, so a non-null exception is silently dropped.
     */
    public final void onSchedule(Exception exception) {
    }

    /**
     * Only ids 4 and 28 are listed. Any other id builds an ad group from the bundle.
     */
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.classId) {
            case 4:
                return AudioAttributes.$r8$lambda$Hsm865OCX9SfmXIbNUEMkp8KZVk(bundle);
            case 28:
                return AdPlaybackState.$r8$lambda$v7MSQh9nkbSNgVVbdfE7aSUxQOQ(bundle);
            default:
                return AdPlaybackState.AdGroup.$r8$lambda$C29_JxihoVs9_kyxHjAM5HCSTvU(bundle);
        }
    }

    /**
     * Ignores classId. Every instance releases through the same static hook.
     */
    public final void release() {
        DrmSessionManager.DrmSessionReference._lambda$static$0();
    }

    /**
     * The argument must be a DRM event dispatcher, or the cast throws ClassCastException. Id 5
     * reports keys removed and id 6 keys loaded. Every other id reports keys restored.
     */
    public final void accept(Object obj) {
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) obj;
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

    /**
     * Ids 11 to 25 are listed, except 17. Id 17 and any unlisted id fall to the WAV extractor.
     */
    public final Extractor[] createExtractors() {
        switch (this.classId) {
            case 11:
                return ExtractorsFactory._lambda$static$0();
            case 12:
                return AmrExtractor.$r8$lambda$_w_M83VVDu2orWPc_XnpV9hzd2g();
            case 13:
                return FlacExtractor.$r8$lambda$fh3RYYIyjNVY7ZLQFS_1oTiu7io();
            case 14:
                return FlvExtractor.$r8$lambda$uGPIR_OZmcT4Rba70dWWmnPAxgs();
            case 15:
                return MatroskaExtractor.$r8$lambda$qsltAvNq8qIdGQ0GczXR26lySrU();
            case 16:
                return Mp3Extractor.$r8$lambda$fie3nhznfCc0U0X0BP034izefnI();
            case 18:
                return FragmentedMp4Extractor.$r8$lambda$nTvOltF7Hh61n3UwwVozMumvhfw();
            case 19:
                return Mp4Extractor.$r8$lambda$zxba_Jp1gvw4wckCw1roj6rXQ6M();
            case 20:
                return OggExtractor.$r8$lambda$x5S9ZuvYeTCYHzRIpLS7txVhG14();
            case 21:
                return Ac3Extractor.$r8$lambda$37aVf_b2LCldDJg5WXI_8RjtP3E();
            case 22:
                return Ac4Extractor.$r8$lambda$uz_mSztEhxs65jST1AMfg85CXco();
            case 23:
                return AdtsExtractor.$r8$lambda$RRZPZ_dt0w4tptcNvg0s35Qja4c();
            case 24:
                return PsExtractor.$r8$lambda$CK4V9Qlbd3gXb_1ZE44fwxEYD2k();
            case 25:
                return TsExtractor.$r8$lambda$bYe9QyXe_uycRO2Fcb_UvfjPyNo();
            default:
                return WavExtractor.$r8$lambda$Qwcn1NjCsgxYvA5Vzd4jHyQOX2k();
        }
    }

    /**
     * Ignores classId. The object passed in must be an AnalyticsListener.
     */
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.$r8$lambda$tx9Y_YHIUyJTe9NCO9PEXjYGMKg((AnalyticsListener) obj, flagSet);
    }

    /**
     * classId is read but unused. Every instance uses the interface's default URI-and-header
     * overload.
     */
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.classId;
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    /**
     * Id 9 selects one constructor supplier. Every other id selects the other. Reflection failures
     * propagate as the declared checked exceptions.
     */
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.classId) {
            case 9:
                return DefaultExtractorsFactory.$r8$lambda$UB0XGN4xVYWMpbhQ5lQLSZUR148();
            default:
                return DefaultExtractorsFactory.$r8$lambda$KA91uXS3do9mxsnM_plEBujl2vs();
        }
    }

    /**
     * Id 17 uses the MP3 frame predicate. Every other id uses the ID3 decoder's predicate, with
     * all five ints passed through unchanged.
     */
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.classId) {
            case 17:
                return Mp3Extractor.$r8$lambda$oXmHmQzHuSLzkD1_qQ8f5Gs3QVU(i, i2, i3, i4, i5);
            default:
                return Id3Decoder.$r8$lambda$W_mYB_9iemPK4h_cIYDuj0g_KGc(i, i2, i3, i4, i5);
        }
    }
}
