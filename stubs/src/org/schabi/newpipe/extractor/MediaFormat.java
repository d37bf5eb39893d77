/* Stand-in for the NewPipe extractor's MediaFormat: the formats the app ranks. */
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    v3GPP, WEBM, MPEG_4, MP3, WEBMA, M4A
}
