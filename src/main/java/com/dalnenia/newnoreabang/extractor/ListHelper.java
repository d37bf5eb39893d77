/*
 * Holds constant, fixed-size ordered lists: three lists of NewPipe media formats, where a format's
 * position is its rank, and one list of resolution labels.
 */
package com.dalnenia.newnoreabang.extractor;

import java.util.Arrays;
import java.util.List;

import org.schabi.newpipe.extractor.MediaFormat;

public final class ListHelper {

    public static final List VIDEO_FORMAT_QUALITY_RANKING = Arrays.asList(MediaFormat.v3GPP, MediaFormat.WEBM, MediaFormat.MPEG_4);
    public static final List AUDIO_FORMAT_QUALITY_RANKING = Arrays.asList(MediaFormat.MP3, MediaFormat.WEBMA, MediaFormat.M4A);

    public static final List AUDIO_FORMAT_EFFICIENCY_RANKING = Arrays.asList(MediaFormat.WEBMA, MediaFormat.M4A, MediaFormat.MP3);
    public static final List HIGH_RESOLUTION_LIST = Arrays.asList("1440p", "2160p", "1440p60", "2160p60");

}
