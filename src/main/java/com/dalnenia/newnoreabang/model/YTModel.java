/*
 * One video row: thumbnail, link and title, set directly or by constructor, plus a folder name
 * outside both.
 */
package com.dalnenia.newnoreabang.model;

public class YTModel {
    public String thumbUrl;
    public String videoUrl;
    public String title;


    public YTModel(){}
    public YTModel(String thumbUrl, String videoUrl, String title){
        this.thumbUrl = thumbUrl;
        this.videoUrl = videoUrl;
        this.title = title;
    }

    @Override
    public String toString() {
        // The date, hits, playTime and author entries are fixed text, not fields.
        return "YTModel{" +
                "thumbUrl='" + thumbUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", title='" + title + '\'' +
                ", date='null'" +
                ", hits='null'" +
                ", playTime='0'" +
                ", author='null'" +
                '}';
    }

    public String plFolderNm;
}
