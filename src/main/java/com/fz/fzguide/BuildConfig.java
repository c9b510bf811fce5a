package com.fz.fzguide;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
