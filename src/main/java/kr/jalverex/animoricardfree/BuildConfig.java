package kr.jalverex.animoricardfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
