package com.ib.qezyplay.Utils;

import android.content.res.Configuration;

import com.ib.qezyplay.SplashScreen;

import java.util.Locale;

public class LanguageSingleton {
	SplashScreen splashScreen = new SplashScreen();
	private static LanguageSingleton languageSingleton = new LanguageSingleton();

	private LanguageSingleton() {
	}

	public static LanguageSingleton getInstance() {

		return languageSingleton;
	}

	/**
	 * An empty code leaves the locale as it is. Only the JVM default locale changes; the new
	 * Configuration is built but never applied to resources.
	 */
	public void changeLocale(String LanguageCode) {
		if (!LanguageCode.equalsIgnoreCase("")) {
			Locale myLocale = new Locale(LanguageCode);// Set Selected Locale
			Locale.setDefault(myLocale);// set new locale as default
			Configuration config = new Configuration();// create Configuration
			config.locale = myLocale;// set config locale as selected locale

		}

	}
}
