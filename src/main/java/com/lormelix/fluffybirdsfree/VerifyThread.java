/*
 * Runs once off the UI thread. It reads the whole download into memory, posting a PROGRESS
 * percentage after each chunk, writes the bytes to the app's private file, then records a hash and
 * the time in shared preferences and posts SUCCESS. A download or save failure posts FAILURE with
 * a user message and the exception text and stops, so nothing is hashed or stored.
 */
package com.lormelix.fluffybirdsfree;

import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads MobirooLibraries.apk from the library server into the files folder, stores its
 * hash and time for MobirooActivity.isLibraryVerified, and reports to the LoaderHandler.
 */
class VerifyThread extends Thread
{
	MobirooActivity parent;
	Handler handler;

	public VerifyThread(MobirooActivity parent, Handler handler)
	{
		this.parent = parent;
		this.handler = handler;
	}

	public void run()
	{
		byte[] data;
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(parent.downloadUrl).openConnection();
			InputStream in = connection.getInputStream();
			// This is -1 when the server sends no length, and then no progress is posted.
			int length = connection.getContentLength();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, read);
				// Example: 16384 of 65536 bytes gives 16384 * 100 / 65536 = 25 percent.
				if (length > 0)
					handler.sendMessage(handler.obtainMessage(LoaderHandler.PROGRESS, out.size() * 100 / length, 0));
			}
			in.close();
			data = out.toByteArray();
		}
		catch (IOException e)
		{
			Log.e("MobirooActivity", "Could not download MobirooLibraries: " + e);
			fail(parent.connectionErrorMessage, e.toString());
			return;
		}

		// The time is stored and also mixed into the hash, so the hash and its time are written
		// together.
		long time = System.currentTimeMillis();
		try
		{
			// Mode 0 is MODE_PRIVATE, and an existing file of that name is overwritten.
			FileOutputStream fos = parent.openFileOutput(parent.libraryFileName, 0);
			fos.write(data);
			fos.close();
		}
		catch (IOException e)
		{
			Log.e("MobirooActivity", "Could not save MobirooLibraries: " + e);
			fail(parent.saveErrorMessage, e.toString());
			return;
		}

		// Same mix as isLibraryVerified: the low byte of the hash time replaces the first byte
		data[0] = (byte)(time & 0xFF);
		parent.getSharedPreferences(parent.hashPrefsKey, 0).edit()
			.putString(parent.hashPrefsKey, MobirooActivity.md5Hex(data))
			.putLong(parent.hashPrefsKey + "Time", time)
			.commit();
		handler.sendEmptyMessage(LoaderHandler.SUCCESS);
	}

	private void fail(String message, String errorMessage)
	{
		handler.sendMessage(handler.obtainMessage(LoaderHandler.FAILURE, new String[] { message, errorMessage }));
	}
}
