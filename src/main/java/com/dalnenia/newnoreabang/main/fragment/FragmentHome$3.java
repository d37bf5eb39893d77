package com.dalnenia.newnoreabang.main.fragment;

import com.dalnenia.newnoreabang.extractor.ExtractorWrapper;
import com.dalnenia.newnoreabang.main.ScreenCallback;

/**
 * Network-thread load of the home tab's first row; ScreenCallback's page callback then fills the
 * row and starts the second one.
 */
public final class FragmentHome$3 implements Runnable {
    public final FragmentHome owner;

    public FragmentHome$3(FragmentHome owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A new wrapper with no next page makes the fetch start from the first page of
        // the playlist.
        owner.wrapper    = new ExtractorWrapper();
        owner.wrapper.nextPage = null;
        owner.wrapper.CTYPE = ExtractorWrapper.TYPE.PLAYLIST_ID;
        // ScreenCallback 9 gets this Runnable, not the fragment, so it reaches the fragment
        // through the public owner field.
        owner.wrapper.fetchPage("https://www.youtube.com/watch?v=Gcj76T_rS4M&list=PL5rkMpxC5Ex-Pcr8KxI-CsPDbDMttQ8ZW",
                owner.wrapper.CTYPE,
                new ScreenCallback(9, this));
    }
}
