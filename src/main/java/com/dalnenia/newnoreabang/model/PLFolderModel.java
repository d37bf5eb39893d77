package com.dalnenia.newnoreabang.model;

public class PLFolderModel {
    public String title;

    /**
     * Number of files under the local playlist folder.
     */
    public int fileCnt;     // 로컬 재생목록 폴더 하위 파일 갯수
}
