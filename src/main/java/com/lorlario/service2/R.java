package com.lorlario.service2;

/**
 * 리소스 클래스
 */
public final class R {

  /** 아이콘 */
  public static final class mipmap {}

  /** 문자열 */
  public static final class string {}

  /** 스타일 */
  public static final class style {}
}
