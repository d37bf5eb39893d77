/*
 * Groups five video entries, each a thumbnail URL, video URL and title.
 */
package com.dalnenia.newnoreabang.model;

public class YTModel4 {
    public String thumbUrl1, videoUrl1, title1;
    public String thumbUrl2, videoUrl2, title2;
    public String thumbUrl3, videoUrl3, title3;
    public String thumbUrl4, videoUrl4, title4;
    public String thumbUrl5, videoUrl5, title5;
}
