/*
 * Holds app settings read once from the asset app_setup.xml into public fields. get() creates the
 * single instance on first call, and its constructor runs load(). load() registers an android.sax
 * listener for each child element of the app root, each copying that element's attributes into
 * fields, then parses. Failures are printed and swallowed, so any field not parsed keeps its
 * default: null strings and true flags.
 */
package com.garrorel.animeradio;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.garrorel.utils.FileUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.xml.sax.Attributes;

public class AppSetup
{
	private static AppSetup instance;

	public String billingPublicKey;
	public String crittercismId;

	public String playlistUrl;
	public String versionUrl;
	public String recordDir;

	public String vkUrl = null;
	public String facebookUrl = null;
	public String promoUrl = null;

	public boolean enableAds = true;
	public boolean enableIap = true;
	
	private AppSetup()
	{
		try {
			load();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized so concurrent first calls build only one instance.
	 */
	public synchronized static AppSetup get()
	{
		if (instance == null)
			instance = new AppSetup();

		return instance;
	}

	private void load() throws UnsupportedEncodingException, IOException
	{
		// Needs MyApp's instance to be set, so it works only after the Application object has been
		// constructed.
		String setupData = FileUtils.readAssetTextFile(MyApp.getContext(), "app_setup.xml");

		RootElement root = new RootElement("app");
		Element billing = root.getChild("billing");
		billing.setStartElementListener(new StartElementListener()
		{	
			@Override
			public void start(Attributes attr)
			{
				billingPublicKey = attr.getValue("key");
			}
		});

		Element crittercism = root.getChild("crittercism");
		crittercism.setStartElementListener(new StartElementListener()
		{	
			@Override
			public void start(Attributes attr)
			{
				crittercismId = attr.getValue("id");
			}
		});

		Element paths = root.getChild("paths");
		paths.setStartElementListener(new StartElementListener()
		{	
			@Override
			public void start(Attributes attr)
			{
				recordDir = attr.getValue("records");
				vkUrl = attr.getValue("vkUrl");
				facebookUrl = attr.getValue("facebookUrl");
				promoUrl = attr.getValue("promoUrl");
			}
		});

		Element urls = root.getChild("files");
		urls.setStartElementListener(new StartElementListener()
		{	
			@Override
			public void start(Attributes attr)
			{
				playlistUrl = attr.getValue("playlist");
				versionUrl = attr.getValue("version");
			}
		});

		Element config = root.getChild("config");
		config.setStartElementListener(new StartElementListener()
		{	
			@Override
			public void start(Attributes attr)
			{
				// Boolean.valueOf yields true only for "true" in any case, so if the config
				// element lacks enableAds the flag becomes false rather than keeping its default
				// true.
				enableAds = Boolean.valueOf(attr.getValue("enableAds"));
				enableIap = Boolean.valueOf(attr.getValue("enableIap"));
			}
		});

		try {
			Xml.parse(setupData, root.getContentHandler());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
