/*
 * Static helpers for song titles and score timestamps: stripping karaoke-source tags from a
 * fetched title, checking whether a title comes from an accepted source, and formatting the
 * current time.
 */
package com.dalnenia.newnoreabang;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtility {

  /** 가져온 곡명을 필터링함 */
  public static String filterName(String path) {
    String regex;
    // Each branch picks the tag pattern for one source, and some strip extra variants first; a
    // title matching no source is returned untouched, without trimming.
    if (path.contains("[TJ노래방") || path.contains("TJ Karaoke")) {
      path = path.replaceAll("\\[TJ노래방\\]", "").replaceAll("\\[TJ노래방 / ", "[");
      regex = "\\/ TJ Karaoke";
    } else if (path.contains("은성 반주기")) {
      regex = "\\[은성 반주기\\]";
    } else if (path.contains("LaLaKaraoke")) {
      regex = "LaLaKaraoke";
      path = path.replaceAll("LaLaKaraoke Kpop", "");
    } else if (path.contains("짱가라오케") || path.contains("ZZang")) {
      path = path.replaceAll("\\[짱가라오케/노래방\\]", "").replaceAll("\\[ZZang KARAOKE\\]", "");
      regex = "\\[짱가라오케/원키/노래방\\]";
    } else {
      return path;
    }
    return path.replaceAll(regex, "").trim();
  }

  /** 점수 기록용 현재 시각 문자열 (실패 시 빈 문자열) */
  public static String getScoreDateFormat() {
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
      // The constructor pattern is replaced at once, so only the two-digit-year pattern is ever
      // used for output.
      dateFormat.applyPattern("yy.MM.dd HH:mm:ss");
      return dateFormat.format(new Date());
    } catch (Exception e) {
      return "";
    }
  }

  /** 검증된 반주 곡명인지 확인함 */
  public static boolean isVerified(String title) {
    // Exclusion tags are checked first, so a title holding both an excluded and an accepted tag is
    // rejected.
    if (title.contains("TJ노래방라운지") || title.contains("노래방레전드")) {
      return false;
    }
    return title.contains("[TJ노래방") || title.contains("TJ Karaoke")
        || title.contains("은성 반주기");
  }
}
