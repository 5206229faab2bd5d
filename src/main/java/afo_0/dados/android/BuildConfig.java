package afo_0.dados.android;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
