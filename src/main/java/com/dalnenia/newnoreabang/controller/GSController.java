package com.dalnenia.newnoreabang.controller;

import com.dalnenia.newnoreabang.model.YTModel;

import java.util.ArrayList;

/**
 * Process-wide state shared by the screens: ad pacing, the reservation queue, the song to play next
 * and the current search.
 */
public enum GSController {

    /**
     * A one-element enum gives one instance per process; its fields are plain mutable state that
     * every screen shares.
     */
    INSTANCE;

    /** Song starts and background returns since the last ad; an ad shows when it reaches 3. */
    public int SING_CNT = 0;
    public boolean ALREADY_SEE_AD = false;

    /** A song waiting for a playlist folder to be picked; cleared after one attempt. */
    public YTModel addPlFile = null;
    /** The song ActivityPlay starts with. */
    public YTModel firstSingItem = null;
    /** The reservation queue; every screen shares it by reference. */
    public final ArrayList<YTModel> mReservedList = new ArrayList<>();

    public String query = "";
    /** One page of raw search results (InfoItem), refilled for each page. */
    public final ArrayList queryItems = new ArrayList();
}
